/*
 * Marker interface with no methods; MjpegConnection keeps its listener as this type.
 */
package app.stream.device;

public interface StreamListener {
}
