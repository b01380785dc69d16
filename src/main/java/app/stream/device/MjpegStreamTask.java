/*
 * Frame-reader loop launched by startHeartbeat on the shared pool. It sends START_COMMAND to the
 * device if the connection is not yet streaming. It then calls readFrame repeatedly, stores each
 * result as the controller's latestFrame, and posts non-null frames to FrameRenderConsumer on the
 * main thread. The loop ends when heartbeatRunning is cleared, either by halt or by the two-second
 * no-frame rule here, or when the connection disappears. It then sends STOP_COMMAND if the
 * connection is still streaming.
 */
package app.stream.device;

import app.observe.handlers.ErrorLogConsumer;
import app.observe.handlers.FrameRenderConsumer;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import java.net.DatagramPacket;

// MJPEG frame reader loop: starts the stream, pushes frames to the activity, stops the stream on exit
public final class MjpegStreamTask implements Runnable {
    public final StreamController owner;

    public MjpegStreamTask(StreamController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        StreamController self = owner;
        MjpegConnection connection = self.connection;
        if (connection == null) return;

        // Set first so that NotStoppedPredicate stops passing ticks and startHeartbeat refuses to
        // launch a second reader.
        self.heartbeatRunning = true;
        // Zero means no frame has arrived yet, which keeps the timeout below from firing before
        // the first frame.
        self.lastFrameTime = 0;

        // Send start command if not already streaming
        if (!connection.streaming.get() && connection.commandSocket != null) {
            try {
                DatagramPacket startPkt = new DatagramPacket(
                    MjpegConnection.START_COMMAND,
                    MjpegConnection.START_COMMAND.length,
                    connection.address, 58080
                );
                connection.commandSocket.send(startPkt);
                connection.streaming.set(true);
            } catch (Exception e) {
                // ignore
            }
        }

        while (self.heartbeatRunning) {
            MjpegConnection current = self.connection;
            if (current == null) {
                self.heartbeatRunning = false;
                try { Thread.sleep(5); } catch (InterruptedException ignored) {}
                break;
            }

            byte[] frame = current.readFrame();
            // Overwritten with null after each failed read, and that null is what drives the
            // timing check below.
            self.latestFrame = frame;

            // Push the frame to the activity on the main thread
            if (self.activity != null && frame != null) {
                DangdangliObserveActivity activity = (DangdangliObserveActivity) self.activity;
                // While the activity is idle it also keeps the newest frame in its own field.
                if (activity.idle) {
                    activity.latestFrame = frame;
                }
                // Each frame gets its own one-shot Observable, so rendering runs on the main
                // thread while this thread reads the next frame.
                io.reactivex.Observable.just(frame)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        new FrameRenderConsumer(activity),
                        ErrorLogConsumer.INSTANCE
                    );
            }

            // Stop when no frame arrived for more than 2 seconds
            long now = System.currentTimeMillis();
            // For example, with the last frame at t=10000 and only nulls after it, the loop stops
            // at the first check after t=12000. If no frame ever arrives, lastFrameTime stays 0
            // and this rule never stops the loop.
            if (self.latestFrame != null) {
                self.lastFrameTime = now;
            } else if (self.lastFrameTime != 0 && now - self.lastFrameTime > 2000) {
                self.heartbeatRunning = false;
            }

            // Sleeps only after a failed read, to avoid a tight loop when readFrame returns at
            // once.
            if (self.latestFrame == null) {
                try { Thread.sleep(5); } catch (InterruptedException ignored) {}
            }
        }

        // Cleanup: send stop command
        MjpegConnection conn = self.connection;
        // stop() may already have dropped the connection and sent the stop command itself.
        if (conn == null) return;

        if (conn.streaming.get() && conn.commandSocket != null) {
            try {
                DatagramPacket stopPkt = new DatagramPacket(
                    MjpegConnection.STOP_COMMAND,
                    MjpegConnection.STOP_COMMAND.length,
                    conn.address, 58080
                );
                conn.commandSocket.send(stopPkt);
                conn.streaming.set(false);
            } catch (Exception e) {
                // ignore
            }
        } else {
            // Without a socket no command can be sent, so only the flag is cleared.
            conn.streaming.set(false);
        }
    }
}
