/*
 * Plain mutable fields with no logic. The frame rates start at 30, and the others start at Java's
 * defaults, 0 or false.
 */
package app.shared.mic.data.config;

/**
 * The connected device's settings as the app last learned them (MicroscopeApp.settings).
 * cameraType 0 is the front camera and 1 the rear one; mediaType 1 is the rear media folder.
 */
public class AppSettings {
    public int mediaType;
    public int cameraType;
    public int frontResolution;
    public int rearResolution;
    public int frontFrameRate = 30;
    public int rearFrameRate = 30;
    public int frontSampleRate;
    public int rearSampleRate;
    public int recordState;
    public boolean talkState;
}
