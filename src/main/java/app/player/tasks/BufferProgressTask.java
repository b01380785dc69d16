/*
 * Runnable that holds a buffer-progress value from creation and passes it to the media object's
 * jzvd view when run.
 */
package app.player.tasks;

import com.lorvalin.mic.jieli.util.JZMediaIjk;

public final class BufferProgressTask implements Runnable {

    public final JZMediaIjk media;
    public final int progress;

    public BufferProgressTask(JZMediaIjk media, int progress) {
        this.media = media;
        this.progress = progress;
    }

    @Override
    public final void run() {
        media.jzvd.setBufferProgress(progress);
    }
}
