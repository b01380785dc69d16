package app.device.callback.photo;

import com.lorvalin.mic.xht.activity.photo.DangdangliPictureListXhtActivity;

public class PictureListRefreshTask implements Runnable {
    /**
     * The holder gives access to the activity whose photo list is loaded again on each run.
     */
    public final DangdangliPictureListXhtActivity.RefreshHolder holder;

    public PictureListRefreshTask(DangdangliPictureListXhtActivity.RefreshHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        final DangdangliPictureListXhtActivity.RefreshHolder holder = this.holder;

        // The holder's activity is read when the task runs, not when the task is created.
        holder.activity.loadPhotos();
    }
}
