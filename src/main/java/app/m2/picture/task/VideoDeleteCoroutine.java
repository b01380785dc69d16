package app.m2.picture.task;

import app.player.tasks.DeviceManager;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2VideoActivity;
import common.log.AppLog;
import coroutine.support.CoroutineUtils;
import g.n;
import g.q.d_2;
import g.q.i.a.e_2;
import g.q.i.a.i_2;
import g.s.b.p;
import g.s.c.o;

import java.util.ArrayList;

@e_2(c = "com.lorvalin.mic.m2.model.M2VideoModel$deleteFileInfo$1", f = "M2VideoModel.kt", l = {}, m = "invokeSuspend")
public final class VideoDeleteCoroutine extends i_2 implements p {
    public final FileInfo info;
    public final M2VideoActivity activity;

    public VideoDeleteCoroutine(FileInfo fileInfo, M2VideoActivity m2VideoActivity, d_2<? super VideoDeleteCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.info = fileInfo;
        this.activity = m2VideoActivity;
    }

    public final d_2<n> create(Object value, d_2<?> continuation) {
        return (d_2) new VideoDeleteCoroutine(this.info, this.activity, (d_2) continuation);
    }

    public Object invoke(Object obj, Object obj2) {
        // invoke creates a new instance and runs its body synchronously, returning n.a.
        VideoDeleteCoroutine coroutine = new VideoDeleteCoroutine(this.info, this.activity, (d_2) obj2);
        n unit = n.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        o codeHolder = new o();
        String str = this.info.path;
        arrayList.add(str);
        // Sends a one-path delete for this video; VideoDeleteCallback handles the response later.
        DeviceManager.getClient().tryToDeleteFile(arrayList, new VideoDeleteCallback(codeHolder, this.activity, this.info));
        // Read before the asynchronous response, so the logged code may not be the device's
        // answer.
        int i = codeHolder.f;
        AppLog.debug("TAG", "---------------- 删除视频返回的code   :----------------：" + i);
        return n.a;
    }
}
