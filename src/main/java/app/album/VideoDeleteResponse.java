/*
 * Handles the device's reply to deleting the selected videos from the video list. On code 1 it
 * removes those items from fileInfoList, leaves edit mode, calls loadMoreData(0) and posts the
 * remaining count as m2_video_delete on the m2_device bus. Any other code shows an error toast
 * only.
 */
package app.album;

import common.log.AppLog;

import app.media.ToastHelper2;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.m2.M2VideoListActivity;
import com.jieli.lib.dv.control.connect.response.SendResponse;

import java.util.List;

import app.device.event.EventCenter;

public class VideoDeleteResponse implements SendResponse {
    public final M2VideoListActivity activity;
    public final List items;

    // 构造函数
    public VideoDeleteResponse(M2VideoListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onResponse(Object o) {
        Integer value = (Integer) o;
        AppLog.debug(activity.TAG, "---------------- 删除照片返回的code:----------------：" + value);
        
        if (value != 1) {
            ToastHelper2.showErrorToast(activity, "图片删除失败");
        } else {
            ToastHelper2.showSuccessToast(activity, "图片删除成功");
            // The items are removed before the reload, so the reload and the posted count both
            // exclude them. The count is sent as a decimal string, for example "7" when seven
            // videos remain.
            activity.fileInfoList.removeAll(items);
            activity.setEditMode(false);
            activity.loadMoreData(0);
            EventCenter.EventBus2.INSTANCE.with("m2_device")
                    .setValue(new CommonEvent("m2_video_delete", activity.fileInfoList != null ? new StringBuilder("").append(activity.fileInfoList.size()).toString() : "0"));
        }
    }
}
