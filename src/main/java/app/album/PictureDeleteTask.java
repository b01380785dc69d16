/*
 * Removes the photo carried by the event from the activity's fileList, rebuilds the grouped view
 * from index 0, and announces the new photo count on the m2_device channel.
 */
package app.album;

import app.device.event.EventCenter;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2PictureListActivity;

public class PictureDeleteTask
        implements Runnable
{
    public final M2PictureListActivity activity;

    public final CommonEvent event;

    public PictureDeleteTask(M2PictureListActivity m2PictureListActivity, CommonEvent commonEvent) {
        activity = m2PictureListActivity;
        event = commonEvent;
    }

    @Override
    public void run() {
        //从列表中移除事件携带的 FileInfo

        activity.fileList.remove((FileInfo) event.getValue());
        activity.loadGroupedData(0);

        // The count is sent as a decimal string, for example "12", and a null list sends "0".
        EventCenter.EventBus2.INSTANCE.with("m2_device").setValue(new CommonEvent("m2_pic_delete", activity.fileList != null ? new StringBuilder("").append(activity.fileList.size()).toString() : "0"));

    }
}
