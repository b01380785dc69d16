/*
 * Applies a single video deletion to the video list. It removes the FileInfo carried by the event,
 * reloads the list and posts the new count on the m2_device bus as m2_video_delete.
 */
package app.album;

import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.m2.M2VideoListActivity;

import app.device.event.EventCenter;

public class VideoDeleteRunnable implements Runnable {
    public final M2VideoListActivity activity;
    public final CommonEvent event;

    // 构造函数
    public VideoDeleteRunnable(M2VideoListActivity activity, CommonEvent event) {
        this.activity = activity;
        this.event = event;
    }

    /**
     * The event's value must be a FileInfo, or the cast throws. A value that is not in the list
     * leaves the list unchanged, but the reload and the post still happen.
     */
    @Override
    public void run() {
        // 从视频列表中移除已删除的视频文件
        activity.fileInfoList.remove((FileInfo) event.getValue());
        // 重新加载视频列表数据
        activity.loadMoreData(0);
        // 获取事件总线并设置新的事件
        EventCenter.EventBus2.INSTANCE.with("m2_device")
                .setValue(new CommonEvent("m2_video_delete", activity.fileInfoList != null ? new StringBuilder("").append(activity.fileInfoList.size()).toString() : "0"));
    }
}
