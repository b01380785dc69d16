package app.player.tasks;

import com.lorvalin.mic.jieli.util.JZMediaIjk;

/**
 * Runnable that tells the media object's jzvd view that playback completed by calling its
 * onCompletion.
 */
public final class PlayerCompletionTask implements Runnable {
    public final JZMediaIjk media;

    public PlayerCompletionTask(JZMediaIjk media) {
        this.media = media;
    }

    @Override
    public final void run() {
        media.jzvd.onCompletion();
    }
}
