/*
 * Runs on a pool thread as the control receiver for the current connection. It first sends
 * ACK_PACKET to the device's port 58168, then loops reading datagrams from the connection's
 * ackSocket for as long as the controller's receiving flag stays true. Eight-byte messages whose
 * first byte is 0x64 supply a mode value from byte 4. That value is filtered by
 * RecordingFlagPredicate and delivered to ZoomConsumer on the Android main thread. The loop ends
 * only when stop() clears receiving, and the 500 ms socket timeout lets it notice that.
 */
package app.stream.device;

import app.observe.handlers.ErrorLogConsumer;
import app.observe.handlers.RecordingFlagPredicate;
import app.observe.handlers.ZoomConsumer;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import java.net.DatagramPacket;
import java.net.SocketTimeoutException;
import java.util.Objects;

// Receives 8-byte control messages from the device
public final class ControlReceiveTask implements Runnable {
    public final StreamController owner;

    public ControlReceiveTask(StreamController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        StreamController self = owner;
        MjpegConnection connection = self.connection;
        if (connection == null) return;

        // DeviceDiscoveryTask checks this flag before launching another receiver, and stop()
        // clears it to end the loop below.
        self.receiving = true;

        // Send initial ACK
        if (connection.ackSocket != null) {
            try {
                DatagramPacket ackPkt = new DatagramPacket(
                    MjpegConnection.ACK_PACKET,
                    MjpegConnection.ACK_PACKET.length,
                    connection.address, 58168
                );
                connection.ackSocket.send(ackPkt);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // Continuous receive loop
        while (self.receiving) {
            // Read again on each pass because the controller may replace or drop its connection
            // while this thread runs.
            MjpegConnection current = self.connection;
            Objects.requireNonNull(current);
            byte[] received = null;
            try {
                // Blocks for up to 500 ms (the ackSocket timeout). A timeout throws
                // SocketTimeoutException and leaves received null, so the loop just rechecks
                // receiving.
                current.ackSocket.receive(current.ackPacket);
                if (current.ackPacket.getLength() > 0) {
                    int length = current.ackPacket.getLength();
                    byte[] copy = new byte[length];
                    // Copy only the received length, because the 64-byte ackBuffer is reused by
                    // every receive.
                    System.arraycopy(current.ackPacket.getData(), 0, copy, 0, length);
                    received = copy;
                }
            } catch (Exception e) {
                if (!(e instanceof SocketTimeoutException)) {
                    e.getMessage();
                }
            }

            // If data received and activity alive, parse mode
            if (self.activity != null && received != null && received.length == 8) {
                DangdangliObserveActivity activity = (DangdangliObserveActivity) self.activity;
                if (received[0] == 0x64 && received.length == 8) {
                    // Masking keeps the value in 0..255, so a byte of 0xC8 gives 200 rather than
                    // -56.
                    int mode = received[4] & 0xFF;
                    // filter sits before observeOn, so the recording check runs on this thread and
                    // only ZoomConsumer runs on the main thread.
                    io.reactivex.Observable.just(mode)
                        .filter(new RecordingFlagPredicate(activity))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            new ZoomConsumer(activity),
                            ErrorLogConsumer.INSTANCE
                        );
                }
            }
        }
    }
}
