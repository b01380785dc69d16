/*
 * Tears down a player and its handler thread in order: detach the surface, release the player,
 * then quit the thread.
 */
package app.player.tasks;

import android.os.HandlerThread;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class PlayerReleaseTask implements Runnable {

    public final IjkMediaPlayer player;
    public final HandlerThread thread;

    public PlayerReleaseTask(IjkMediaPlayer player, HandlerThread thread) {
        this.player = player;
        this.thread = thread;
    }

    @Override
    public final void run() {
        player.setSurface(null);
        player.release();
        // HandlerThread.quit drops any messages still queued after this one.
        thread.quit();
    }
}
