/*
 * Handles the device's reply to a video delete request sent by VideoDeleteCoroutine. The reply
 * code is stored in the shared codeHolder, and code 1 means success. On success the callback posts
 * the deleted FileInfo on the m2_device_videolist channel so the video list can drop it, then
 * closes the video screen. Any other code only shows a failure toast and keeps the screen open.
 */
package app.m2.picture.task;

import app.device.event.EventCenter;
import app.media.ToastHelper2;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2VideoActivity;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import common.log.AppLog;
import kotlin.jvm.internal.Ref;

public final class VideoDeleteCallback implements SendResponse {
    public final Ref.IntRef codeHolder;
    public final M2VideoActivity activity;
    public final FileInfo info;

    public VideoDeleteCallback(Ref.IntRef codeHolder, M2VideoActivity m2VideoActivity, FileInfo fileInfo) {
        this.codeHolder = codeHolder;
        this.activity = m2VideoActivity;
        this.info = fileInfo;
    }

    public final void onResponse(Object obj) {
        Ref.IntRef codeHolder = this.codeHolder;
        M2VideoActivity m2VideoActivity = activity;
        FileInfo fileInfo = info;
        Integer num = (Integer) obj;

        // The code is stored before the check, so the coroutine's holder receives it on failure as
        // well as on success.
        codeHolder.element = num;

        AppLog.debug("TAG", "---------------- 删除视频返回的code:----------------：" + num);

        if (num.intValue() != 1) {
            ToastHelper2.showErrorToast(m2VideoActivity, "视频删除失败");
            return;
        }

        ToastHelper2.showErrorToast(m2VideoActivity, "视频删除成功");

        AppLog.debug("TAG", "---------------- 删除视频返回的code:----------------：" + codeHolder.element);

        EventCenter.EventBus2.INSTANCE.with("m2_device_videolist").postValue(new CommonEvent("m2_video_delete2", fileInfo));
        m2VideoActivity.finish();
    }
}
