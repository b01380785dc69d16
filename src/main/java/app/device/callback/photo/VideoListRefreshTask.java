package app.device.callback.photo;

import com.lorvalin.mic.xht.activity.photo.DangdangliVideoListXtActivity;

public class VideoListRefreshTask implements Runnable {
    /**
     * The holder gives access to the activity whose video list is loaded again on each run.
     */
    public final DangdangliVideoListXtActivity.RefreshHolder holder;

    public VideoListRefreshTask(DangdangliVideoListXtActivity.RefreshHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        final DangdangliVideoListXtActivity.RefreshHolder holder = this.holder;

        // The holder's activity is read when the task runs, not when the task is created.
        holder.activity.loadVideos();
    }
}
