package app.player.tasks;

import com.lorvalin.mic.jieli.util.JZMediaIjk;

/**
 * Runnable that tells the media object's jzvd view the player is prepared by calling its
 * onPrepared.
 */
public final class PlayerPreparedTask implements Runnable {

    public final JZMediaIjk media;

    public PlayerPreparedTask(JZMediaIjk media) {
        this.media = media;
    }

    @Override
    public final void run() {
        media.jzvd.onPrepared();
    }
}
