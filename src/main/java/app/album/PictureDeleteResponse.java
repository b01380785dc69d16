/*
 * Handles the device's reply to deleting the selected photos from the picture list. On code 1 it
 * removes those items from fileList, leaves edit mode, calls loadGroupedData(0) and posts the
 * remaining count on the m2_device bus. Any other code shows an error toast only.
 */
package app.album;

import common.log.AppLog;

import app.media.ToastHelper2;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.m2.M2PictureListActivity;
import com.jieli.lib.dv.control.connect.response.SendResponse;

import java.util.List;

import app.device.event.EventCenter;

public class PictureDeleteResponse implements SendResponse {
    public final M2PictureListActivity activity;
    public final List items;

    public PictureDeleteResponse(M2PictureListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onResponse(Object o) {
        Integer value = (Integer) o;
        AppLog.debug(activity.tag, "---------------- 删除照片返回的code:----------------：" + value);
        // Any code other than 1 leaves the list and edit mode untouched.
        if (value != 1) {
            ToastHelper2.showErrorToast(activity, "图片删除失败");
        } else {

            // The items leave the list before the reload, so the reload and the posted count both
            // exclude them. The count is sent as a decimal string, for example "12" when twelve
            // photos remain.
            ToastHelper2.showSuccessToast(activity, "图片删除成功");

            // 从本地文件列表中移除这些文件信息
            activity.fileList.removeAll(items);

            // 更新 activity 的编辑模式
            activity.setEditMode(false);

            // 重新加载数据
            activity.loadGroupedData(0);

            // 更新事件总线的值
            EventCenter.EventBus2.INSTANCE.with("m2_device")
                    .setValue(new CommonEvent("m2_pic_delete", activity.fileList != null ? new StringBuilder("").append(activity.fileList.size()).toString() : "0"));
        }
    }
}
