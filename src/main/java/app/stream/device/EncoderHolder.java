/*
 * Holds one shared encoder name, profile and VideoEncoder. getInstance creates the holder on its
 * first call and returns that same object afterward.
 */
package app.stream.device;

import com.lorvalin.libvideo.VideoEncoder;

// Singleton holder for encoder settings
public class EncoderHolder {
    public static EncoderHolder instance;
    public String encoderName;
    public String encoderProfile;
    public VideoEncoder encoder;

    public static EncoderHolder getInstance() {
        if (instance == null) {
            instance = new EncoderHolder();
        }
        return instance;
    }
}
