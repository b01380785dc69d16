/*
 * A single process-wide slot; volatile so that a stream set on one thread is seen by others.
 */
package app.player.tasks;

import com.jieli.lib.dv.control.player.VideoThumbnail;

/**
 * The one stream of the camera's video covers.
 */
public class ThumbnailStreamHolder {
    public static volatile VideoThumbnail instance;
}
