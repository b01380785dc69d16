package app.device.callback.photo;

import com.lorvalin.mic.xht.activity.photo.DangdangliPictureListXhtActivity;

public class PictureListRefreshTask implements Runnable {
    /**
     * The activity whose photo list is loaded again on each run.
     */
    public final DangdangliPictureListXhtActivity holder;

    public PictureListRefreshTask(DangdangliPictureListXhtActivity holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        final DangdangliPictureListXhtActivity holder = this.holder;

                holder.loadPhotos();
    }
}
