/*
 * A Kotlin suspend lambda that asks the connected device to delete one video. create and invoke
 * each build a fresh instance with the same FileInfo and activity, and invoke then runs
 * invokeSuspend at once with Unit. invokeSuspend has no suspension point: it sends a delete
 * request for a single path, lets VideoDeleteCallback handle the reply, and returns Unit.
 */
package app.m2.picture.task;

import app.player.tasks.DeviceManager;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2VideoActivity;
import common.log.AppLog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

@DebugMetadata(c = "com.lorvalin.mic.m2.model.M2VideoModel$deleteFileInfo$1", f = "M2VideoModel.kt", l = {}, m = "invokeSuspend")
public final class VideoDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileInfo info;
    public final M2VideoActivity activity;

    public VideoDeleteCoroutine(FileInfo fileInfo, M2VideoActivity m2VideoActivity, Continuation<? super VideoDeleteCoroutine> continuation) {
        // Arity 2 matches the Function2 interface that invoke implements.
        super(2, (Continuation) continuation);
        this.info = fileInfo;
        this.activity = m2VideoActivity;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new VideoDeleteCoroutine(this.info, this.activity, (Continuation) continuation);
    }

    public Object invoke(Object obj, Object obj2) {
        VideoDeleteCoroutine coroutine = new VideoDeleteCoroutine(this.info, this.activity, (Continuation) obj2);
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
        DeviceManager.getClient().tryToDeleteFile(arrayList, new VideoDeleteCallback(codeHolder, this.activity, this.info));
        // A new IntRef starts at 0 and changes only when VideoDeleteCallback runs, so this logs
        // whatever the callback had stored by the time tryToDeleteFile returned.
        int i = codeHolder.element;
        AppLog.debug("TAG", "---------------- 删除视频返回的code   :----------------：" + i);
        return Unit.INSTANCE;
    }
}
