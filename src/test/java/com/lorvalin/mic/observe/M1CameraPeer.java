/*
 * One background thread owns the socket. It polls for discovery with a short timeout so it can
 * interleave streaming, remembers the address that asked, and then sends a frame every 100 ms
 * until maxFrames is reached. zoom runs on the caller's thread and uses the same socket and
 * remembered address. close stops the loop, waits up to a second for the thread, and then closes
 * the socket.
 */
package com.lorvalin.mic.observe;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * Stands in for the M1 microscope on the WiFi, as a peer on 127.0.0.1 speaking the protocol of
 * app/stream/device: it answers the discovery packet on port 58090 with its name, then sends an
 * image as JPEG frames, ten a second, in the packets MjpegConnection reads (a 4-byte header: frame
 * number, last-packet flag, packet number from 1, 0; then up to 1468 bytes) to the app's port
 * 58080, and sends the device's zoom messages (8 bytes, 0x64, level at 4) to the app's port 58168.
 * The test points the app's discovery at it (setting m1.device.address). On one machine the device's
 * command and control ports are the app's own (the app binds 58080 and 58168 and sends its start,
 * stop and ACK to the device at those numbers), so those loop back into the app, which skips them;
 * the peer therefore streams from its answer until it is closed or has sent maxFrames.
 */
public class M1CameraPeer implements Closeable {
    /**
     * The exact request the peer answers; any other packet is ignored.
     */
    private static final byte[] DISCOVER = {0x66, 0x39, 0x01, 0x01};
    /**
     * The largest JPEG slice per packet; with the 4-byte header, a packet is at most 1472 bytes.
     */
    private static final int PAYLOAD = 1468;

    private final DatagramSocket socket;
    private final byte[] jpeg;
    private final int maxFrames;
    private final Thread thread;
    /**
     * These fields are volatile because the serve thread writes them while the test thread reads
     * them or calls zoom with app.
     */
    private volatile boolean running = true;
    private volatile InetAddress app;
    public volatile int framesSent;

    public M1CameraPeer(Bitmap image, int maxFrames) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg = out.toByteArray();
        this.maxFrames = maxFrames;
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", 58090));
        // A 20 ms receive timeout keeps the loop turning, so frames go out on time even when no
        // request comes.
        socket.setSoTimeout(20);
        thread = new Thread(this::serve, "m1-camera-peer");
        thread.start();
    }

    private void serve() {
        DatagramPacket request = new DatagramPacket(new byte[64], 64);
        long nextFrame = 0;
        while (running) {
            try {
                socket.receive(request);
                // Only the received length is compared, so a longer packet that starts with these
                // bytes does not match.
                if (Arrays.equals(DISCOVER, Arrays.copyOf(request.getData(), request.getLength()))) {
                    byte[] name = "DDL-M1".getBytes();
                    socket.send(new DatagramPacket(name, name.length, request.getAddress(), request.getPort()));
                    // Streaming starts once an answer has been sent. Frames go to this address at
                    // the fixed port 58080, not to the port the request came from.
                    app = request.getAddress();
                }
            } catch (SocketTimeoutException e) {
                // no request: go on streaming
            } catch (IOException e) {
                // Any other socket error, including the socket being closed by close, ends the
                // thread.
                return;
            }
            if (app != null && framesSent < maxFrames && System.currentTimeMillis() >= nextFrame) {
                nextFrame = System.currentTimeMillis() + 100;
                // Frame numbers wrap at 256 to fit the one-byte header; for example, the 257th
                // frame is numbered 0.
                sendFrame(framesSent++ & 0xFF);
            }
        }
    }

    private void sendFrame(int number) {
        // Ceiling division: a 3000-byte JPEG needs (3000 + 1467) / 1468 = 3 packets, of 1468, 1468
        // and 64 bytes.
        int packets = (jpeg.length + PAYLOAD - 1) / PAYLOAD;
        for (int i = 0; i < packets; i++) {
            int length = Math.min(PAYLOAD, jpeg.length - i * PAYLOAD);
            byte[] packet = new byte[4 + length];
            packet[0] = (byte) number;
            packet[1] = (byte) (i == packets - 1 ? 1 : 0);
            // Packet numbers count from 1, and byte 3 of the header stays 0.
            packet[2] = (byte) (i + 1);
            System.arraycopy(jpeg, i * PAYLOAD, packet, 4, length);
            send(packet, 58080);
        }
    }

    /** The device's zoom wheel: tells the app the zoom level it is at. */
    public void zoom(int level) {
        // The level goes in byte 4. Tests call this only after the live view shows frames, so the
        // app's address is already known.
        send(new byte[]{0x64, 0, 0, 0, (byte) level, 0, 0, 0}, 58168);
    }

    private void send(byte[] packet, int port) {
        try {
            socket.send(new DatagramPacket(packet, packet.length, app, port));
        } catch (IOException e) {
            // the app is not listening yet: the frame is lost, as on the air
        }
    }

    @Override
    public void close() {
        // Clearing running lets the loop end within about one receive timeout, and the socket is
        // closed only after the join.
        running = false;
        try {
            thread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        socket.close();
    }
}
