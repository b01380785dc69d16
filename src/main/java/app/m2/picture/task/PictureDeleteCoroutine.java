package app.m2.picture.task;

import app.player.tasks.DeviceManager;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import common.log.AppLog;
import coroutine.support.CoroutineUtils;
import g.n;
import g.q.d_2;
import g.q.i.a.e_2;
import g.q.i.a.i_2;
import g.s.b.p;
import g.s.c.o;

import java.util.ArrayList;

/**
 * 图片删除的协程
 */
@e_2(c = "com.lorvalin.mic.m2.model.M2PictureModel$deleteFileInfo$1", f = "M2PictureModel.kt", l = {}, m = "invokeSuspend")
public final class PictureDeleteCoroutine extends i_2 implements p {
    public final FileInfo info;
    public final M2PictureActivity activity;

    public PictureDeleteCoroutine(FileInfo fileInfo, M2PictureActivity m2PictureActivity, d_2<? super PictureDeleteCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.info = fileInfo;
        this.activity = m2PictureActivity;
    }

    public final d_2<n> create(Object value, d_2<?> continuation) {
        return (d_2) new PictureDeleteCoroutine(this.info, this.activity, (d_2) continuation);
    }

    public Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs its body at once, returning the unit value n.a.
        PictureDeleteCoroutine coroutine = new PictureDeleteCoroutine(this.info, this.activity, (d_2) obj2);
        n unit = n.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any device call.
        CoroutineUtils.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        o codeHolder = new o();
        String str = this.info.path;
        arrayList.add(str);
        // The delete request takes a list, here holding only this picture's path; the result
        // arrives later in PictureDeleteCallback.
        DeviceManager.getClient().tryToDeleteFile(arrayList, new PictureDeleteCallback(codeHolder, this.activity, this.info));
        // Read straight after sending, so this usually logs the holder's initial value rather than
        // the device's code.
        int i = codeHolder.f;
        AppLog.debug("TAG", "---------------- 删除照片返回的code   :----------------：" + i);
        return n.a;
    }
}
