package app.device.callback.photo;

import com.lorvalin.mic.xht.activity.photo.DangdangliVideoListXtActivity;

public class VideoListRefreshTask implements Runnable {
    /**
     * The activity whose video list is loaded again on each run.
     */
    public final DangdangliVideoListXtActivity holder;

    public VideoListRefreshTask(DangdangliVideoListXtActivity holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        final DangdangliVideoListXtActivity holder = this.holder;

                holder.loadVideos();
    }
}
