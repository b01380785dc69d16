/*
 * A Kotlin suspend lambda that asks the connected device to delete one photo. create and invoke
 * each build a fresh instance with the same FileInfo and activity, and invoke then runs
 * invokeSuspend at once with Unit. invokeSuspend has no suspension point: it sends a delete
 * request for a single path, lets PictureDeleteCallback handle the reply, and returns Unit.
 */
package app.m2.picture.task;

import app.player.tasks.DeviceManager;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import common.log.AppLog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * 图片删除的协程
 */
@DebugMetadata(c = "com.lorvalin.mic.m2.model.M2PictureModel$deleteFileInfo$1", f = "M2PictureModel.kt", l = {}, m = "invokeSuspend")
public final class PictureDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileInfo info;
    public final M2PictureActivity activity;

    public PictureDeleteCoroutine(FileInfo fileInfo, M2PictureActivity m2PictureActivity, Continuation<? super PictureDeleteCoroutine> continuation) {
        // Arity 2 matches the Function2 interface that invoke implements.
        super(2, (Continuation) continuation);
        this.info = fileInfo;
        this.activity = m2PictureActivity;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new PictureDeleteCoroutine(this.info, this.activity, (Continuation) continuation);
    }

    public Object invoke(Object obj, Object obj2) {
        PictureDeleteCoroutine coroutine = new PictureDeleteCoroutine(this.info, this.activity, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result carries a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        Ref.IntRef codeHolder = new Ref.IntRef();
        String str = this.info.path;
        arrayList.add(str);
        DeviceManager.getClient().tryToDeleteFile(arrayList, new PictureDeleteCallback(codeHolder, this.activity, this.info));
        // A new IntRef starts at 0 and changes only when PictureDeleteCallback runs, so this logs
        // whatever the callback had stored by the time tryToDeleteFile returned.
        int i = codeHolder.element;
        AppLog.debug("TAG", "---------------- 删除照片返回的code   :----------------：" + i);
        return Unit.INSTANCE;
    }
}
