/*
 * An immutable holder of one event type string, posted on the media channel.
 */
package app.device.model;

/**
 * A change of the media, posted on the "MEDIA" channel: EVENT_MEDIA_DELETE, EVENT_VIDEO_DELETE,
 * EVENT_MOVE_MEDIA.
 */
public class MediaEvent {
    public final String type;

    public MediaEvent(String type) {
        this.type = type;
    }
}
