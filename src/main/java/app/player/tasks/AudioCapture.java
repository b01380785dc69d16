/*
 * Holds the microphone state that AudioReadTask reads from. init opens the AudioRecord, the
 * recording flag keeps the read loop going, and stop clears the flag and frees the recorder.
 */
package app.player.tasks;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * The phone's microphone for the camera's intercom: 8 kHz mono 16-bit PCM from Android's
 * AudioRecord, read by an AudioReadTask while recording and handed to the callback.
 */
public class AudioCapture {
    public static final int SAMPLE_RATE = 8000;
    /**
     * A shared slot for the current capture; volatile so that a capture set on one thread is seen
     * by others.
     */
    public static volatile AudioCapture instance;
    public Callback callback;
    public volatile boolean recording;
    public AudioRecord audioRecord;
    public int bufferSize;

    /** Told of each piece of sound read. */
    public interface Callback {
        default void onAudio(byte[] data, int size) {
        }
    }

    @SuppressLint("MissingPermission")
    public void init() {
        // getMinBufferSize gives the smallest buffer, in bytes, that Android accepts for 8000 Hz
        // mono 16-bit audio; the read task sizes its own buffer from it.
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A recorder that failed to initialize is released at once, and audioRecord stays null,
        // which makes the read loop end.
        if (record.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord = record;
        } else {
            record.release();
        }
    }

    public void stop() {
        // Cleared before the release, so the read loop stops at its next check.
        recording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }
}
