package app.player.tasks;

import com.lorvalin.mic.jieli.util.JZMediaIjk;

/**
 * Runnable that holds the what and extra codes of one player error and passes both unchanged to
 * the jzvd view's onError when run.
 */
public final class PlayerErrorTask implements Runnable {

    public final JZMediaIjk media;
    public final int what;
    public final int extra;

    public PlayerErrorTask(JZMediaIjk media, int what, int extra) {
        this.media = media;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public final void run() {
        media.jzvd.onError(what, extra);
    }
}
