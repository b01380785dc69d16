/*
 * Handles the device's reply to a photo delete request sent by PictureDeleteCoroutine. The reply
 * code is stored in the shared codeHolder, and code 1 means success. On success the callback posts
 * the deleted FileInfo on the m2_device_piclist channel so the list can drop it, then closes the
 * photo screen. Any other code only shows a failure toast and leaves the screen open.
 */
package app.m2.picture.task;

import app.device.event.EventCenter;
import app.media.ToastHelper2;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureActivity;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import common.log.AppLog;
import kotlin.jvm.internal.Ref;

/**
 * 图片删除的回调
 */
public final class PictureDeleteCallback implements SendResponse {
    public final Ref.IntRef codeHolder;
    public final M2PictureActivity activity;
    public final FileInfo info;

    public PictureDeleteCallback(Ref.IntRef codeHolder, M2PictureActivity m2PictureActivity, FileInfo fileInfo) {
        this.codeHolder = codeHolder;
        this.activity = m2PictureActivity;
        this.info = fileInfo;
    }

    public final void onResponse(Object obj) {
        Ref.IntRef codeHolder = this.codeHolder;
        M2PictureActivity m2PictureActivity = activity;
        FileInfo fileInfo = info;
        Integer num = (Integer) obj;

        // The code is stored before the check, so the coroutine's holder receives it whether the
        // delete succeeded or not.
        codeHolder.element = num;
        AppLog.debug("TAG", "---------------- 删除照片返回的code:----------------：" + num);
        if (num.intValue() != 1) {
            ToastHelper2.showErrorToast(m2PictureActivity, "图片删除失败");
            return;
        }
        ToastHelper2.showErrorToast(m2PictureActivity, "图片删除成功");
        AppLog.debug("TAG", "---------------- 删除照片返回的code:----------------：" + codeHolder.element);
        EventCenter.EventBus2.INSTANCE.with("m2_device_piclist").postValue(new CommonEvent("m2_pic_delete2", fileInfo));
        m2PictureActivity.finish();
    }
}
