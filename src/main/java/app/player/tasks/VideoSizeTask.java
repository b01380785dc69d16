package app.player.tasks;

import com.lorvalin.mic.jieli.util.JZMediaIjk;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Reads the video width and height from the given player when run, not when created, and passes
 * them to the jzvd view's onVideoSizeChanged.
 */
public final class VideoSizeTask implements Runnable {

    public final JZMediaIjk media;
    public final IMediaPlayer player;

    public VideoSizeTask(JZMediaIjk media, IMediaPlayer player) {
        this.media = media;
        this.player = player;
    }

    @Override
    public final void run() {
        media.jzvd.onVideoSizeChanged(player.getVideoWidth(), player.getVideoHeight());
    }
}
