package app.player.tasks;

import com.lorvalin.mic.jieli.util.JZMediaIjk;

/**
 * Runnable that reports a finished seek to the media object's jzvd view through onSeekComplete.
 */
public final class SeekCompleteTask implements Runnable {

    public final JZMediaIjk media;

    public SeekCompleteTask(JZMediaIjk media) {
        this.media = media;
    }

    @Override
    public final void run() {
        media.jzvd.onSeekComplete();
    }
}
