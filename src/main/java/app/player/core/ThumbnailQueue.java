/*
 * A lock-free concurrent FIFO of camera files waiting for covers. Producers add through the public
 * queue, and poll returns null once it is empty.
 */
package app.player.core;

import com.lorvalin.mic.jieli.util.FileInfo;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The camera's files whose covers are awaited, in the order they were asked for.
 */
public class ThumbnailQueue {
    public final Queue<FileInfo> queue = new ConcurrentLinkedQueue<>();

    public FileInfo poll() {
        return queue.poll();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public void reset() {
        queue.clear();
    }
}
