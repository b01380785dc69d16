/*
 * A loop meant for its own thread. It pulls PCM from the capture's recorder until recording is
 * cleared, or until the recorder is gone or a read returns an error.
 */
package app.player.tasks;

/**
 * Reads the capture's microphone while it records and hands each piece to its callback.
 */
public class AudioReadTask implements Runnable {
    public final AudioCapture capture;

    public AudioReadTask(AudioCapture capture) {
        this.capture = capture;
    }

    @Override
    public void run() {
        // At least 640 bytes, or the recorder's minimum buffer when that is larger.
        byte[] buffer = new byte[Math.max(capture.bufferSize, 640)];
        while (capture.recording) {
            android.media.AudioRecord record = capture.audioRecord;
            int size = record == null ? -1 : record.read(buffer, 0, buffer.length);
            if (size < 0) {
                return;
            }
            AudioCapture.Callback callback = capture.callback;
            if (callback != null && size > 0) {
                // Each piece is cloned because the same buffer is reused by the next read.
                callback.onAudio(buffer.clone(), size);
            }
        }
    }
}
