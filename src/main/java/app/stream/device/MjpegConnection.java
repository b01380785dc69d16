/*
 * Owns the two UDP sockets of a device session: port 58080 carries start/stop commands and
 * incoming video packets, and port 58168 carries the control messages read by ControlReceiveTask.
 * readFrame rebuilds one JPEG from packets that have a 4-byte header. In that header, byte 0 is a
 * frame id compared between the first and last packet, byte 1 equal to 1 marks the last packet,
 * and byte 2 is a 1-based sequence number. Each payload is copied to offset (sequence-1)*1468 of a
 * 512 KiB frame buffer. The streaming flag, set and cleared by MjpegStreamTask and
 * StreamController, gates the read loop.
 */
package app.stream.device;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicBoolean;

// UDP MJPEG stream receiver
public class MjpegConnection {

    /**
     * readFrame compares only the second byte of each marker.
     */
    public static final byte[] SOI_MARKER = {(byte) 0xFF, (byte) 0xD8};
    public static final byte[] EOI_MARKER = {(byte) 0xFF, (byte) 0xD9};
    // UDP command packets
    public static final byte[] START_COMMAND = {0x20, 0x36}; // start MJPEG stream
    public static final byte[] STOP_COMMAND = {0x20, 0x37};  // stop stream
    // Discovery packet, broadcast to find the device
    public static final byte[] DISCOVER_PACKET = {0x66, 0x39, 0x01, 0x01};
    // ACK packet sent on the control port
    public static final byte[] ACK_PACKET = {0x32, 0x02, 0x01};

    // UDP socket for commands and video packets (port 58080)
    public DatagramSocket commandSocket = null;
    // Control socket (port 58168)
    public DatagramSocket ackSocket = null;
    /**
     * Wraps packetBuffer, so each receive overwrites packetBuffer and readFrame reads the header
     * and payload straight from that array.
     */
    public DatagramPacket framePacket = null;
    /**
     * Wraps the 64-byte ackBuffer, so longer control datagrams are cut to 64 bytes.
     */
    public DatagramPacket ackPacket = null;
    public byte[] packetBuffer = null;
    /**
     * 524288 bytes. The highest sequence, 255, starts at 254*1468 = 372872, so even a 4092-byte
     * payload there ends well inside the buffer.
     */
    public byte[] frameBuffer = null;
    public byte[] ackBuffer = null;
    public InetAddress address;

    /**
     * Atomic because the reader thread polls it while the controller thread sets and clears it.
     */
    public final AtomicBoolean streaming;
    /**
     * lastFpsTime, byteCount and frameCount form a one-second window of frame statistics that
     * readFrame updates and resets.
     */
    public long lastFpsTime;
    public int byteCount;
    public int frameCount;

    public StreamListener listener;

    public MjpegConnection(String deviceIp) {
        System.setProperty("java.net.preferIPv4Stack", "true");
        this.streaming = new AtomicBoolean(false);

        if (this.frameBuffer == null) this.frameBuffer = new byte[524288];
        if (this.packetBuffer == null) this.packetBuffer = new byte[4096];
        if (this.ackBuffer == null) this.ackBuffer = new byte[64];

        try {
            this.address = InetAddress.getByName(deviceIp);
            // Fixed local port. If another socket still holds it, binding fails, the catch below
            // swallows the error, and commandSocket and the later fields stay null.
            this.commandSocket = new DatagramSocket(58080);
            // Bounds each receive at 500 ms, so readFrame returns null periodically instead of
            // blocking forever.
            this.commandSocket.setSoTimeout(500);
            this.framePacket = new DatagramPacket(this.packetBuffer, this.packetBuffer.length);
            this.ackSocket = new DatagramSocket(58168);
            this.ackSocket.setSoTimeout(500);
            this.ackPacket = new DatagramPacket(this.ackBuffer, this.ackBuffer.length);
        } catch (IOException e) {
            String msg = e.getMessage();
        }
    }

    // Broadcast address of the first non-loopback interface that has one
    public static String getBroadcastAddress() throws SocketException {
        // Returns on the first match, in the order the platform lists interfaces.
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements()) {
            NetworkInterface iface = (NetworkInterface) interfaces.nextElement();
            if (!iface.isLoopback()) {
                for (InterfaceAddress addr : iface.getInterfaceAddresses()) {
                    if (addr.getBroadcast() != null) {
                        // InetAddress.toString() gives "/a.b.c.d" here, and substring(1) drops the
                        // leading slash.
                        return addr.getBroadcast().toString().substring(1);
                    }
                }
            }
        }
        // Limited-broadcast fallback when no non-loopback interface reports a broadcast address,
        // for example when only IPv6 addresses exist.
        return "255.255.255.255";
    }

    // Read one complete JPEG frame from UDP packets
    // Returns null if no valid frame was assembled
    public byte[] readFrame() {
        // Stays -1 until the sequence-1 packet arrives, and after that it is always 0.
        int frameStart = -1;
        int frameEnd = -1;
        int prevSeq = 0;
        int packetIdx = 0;
        int packetCount = 0;
        // Frame id taken from the first packet; the last packet must carry the same id.
        short expectedSeqNum = -1;
        int headerLen;
        boolean foundStartMarker = false;
        boolean foundEndMarker = false;

        // Loop until both ends of the frame are found or streaming stops
        while (this.streaming.get() && !(foundStartMarker && foundEndMarker)) {
            short seqByte;
            try {
                this.commandSocket.receive(this.framePacket);
                // Payload bytes after the 4-byte header; a 1472-byte datagram gives 1468.
                headerLen = this.framePacket.getLength() - 4; // payload length after the 4-byte header

                // Datagrams of 4 bytes or fewer carry no payload and are skipped without being
                // counted.
                if (headerLen <= 0) continue;

                // The mask makes the sequence 0..255 rather than a negative byte value.
                seqByte = (short) (this.packetBuffer[2] & 0xFF);
            } catch (IOException e) {
                String msg = "Get1Frame: " + e;
                return null;
            }

            // Detect packet loss
            if (seqByte - prevSeq > 1) {
                return null;
            }

            // More than 64 packets in one call aborts the frame.
            packetIdx = (short) (packetIdx + 1);
            if (packetIdx > 64) return null; // too many packets
            // Sequence 0 is rejected, since it would produce a negative buffer offset.
            if (seqByte < 1 || seqByte > 255) return null;

            // First packet of frame
            if (!foundStartMarker) {
                // Only the sequence-1 packet starts a frame, and its byte 0 becomes the expected
                // frame id.
                if (this.packetBuffer[2] == 1) {
                    expectedSeqNum = (short) (this.packetBuffer[0] & 0xFF);
                    frameStart = 0;
                }

                foundStartMarker = (frameStart >= 0);
                packetCount = 0;
            }

            if (foundStartMarker && !foundEndMarker) {
                // Last packet of frame — find EOI marker
                if (this.packetBuffer[1] == 1) {
                    // Sequence number mismatch means packets mixed up
                    if (expectedSeqNum != (short) (this.packetBuffer[0] & 0xFF)) {
                        short seqVal = (short) (this.packetBuffer[0] & 0xFF);
                        return null;
                    }

                    // Search for EOI marker in this packet
                    int eoiSearchStart = 4; // skip header
                    // Limits the search so the two-byte marker fits inside the payload: a 100-byte
                    // payload scans indexes 4 through 101.
                    int eoiSearchEnd = eoiSearchStart + headerLen - EOI_MARKER.length + 1;
                    boolean foundEoi = false;
                    int eoiOffset = -1;

                    for (int idx = eoiSearchStart; idx < eoiSearchEnd; idx++) {
                        boolean match = true;
                        for (int m = 0; m < EOI_MARKER.length; m++) {
                            if (this.packetBuffer[idx + m] != EOI_MARKER[m]) {
                                match = false;
                                break;
                            }
                        }
                        if (match) {
                            foundEoi = true;
                            eoiOffset = idx + EOI_MARKER.length;
                            break;
                        }
                    }

                    // When no marker is found, the frame is taken to end with this packet's full
                    // payload.
                    if (!foundEoi) {
                        // Full packet size
                        frameEnd = headerLen + packetCount;
                    } else {
                        // Frame ends right after the EOI marker
                        frameEnd = eoiOffset + (packetCount - 4);
                    }

                    prevSeq = 0;
                } else {
                    prevSeq = seqByte;
                }

                // Each packet carries up to 1468 payload bytes, placed by sequence number
                System.arraycopy(this.packetBuffer, 4,
                    this.frameBuffer, (seqByte - 1) * 1468,
                    headerLen);
                // frameStart is 0, so any positive frameEnd ends the loop after this packet is
                // copied.
                foundEndMarker = (frameEnd > frameStart);
                packetCount += headerLen;
                // Skips the prevSeq update below, because prevSeq was already set in this branch.
                continue;
            }

            prevSeq = seqByte;
        }

        // Stats + frame extraction
        long now = System.currentTimeMillis();
        // Counts the frame only if the SOI second byte sits at the start and the EOI second byte
        // at the end.
        if (this.streaming.get()) {
            // Verify frame has SOI/EOI markers
            if (this.frameBuffer[frameStart + 1] == SOI_MARKER[1] &&
                this.frameBuffer[frameEnd - 1] == EOI_MARKER[1]) {
                this.frameCount++;
                this.byteCount += (frameEnd - frameStart);
            }
        }

        // Once more than a second has passed since lastFpsTime, the window restarts and both
        // counters go back to zero.
        if (now - this.lastFpsTime > 1000) {
            StreamListener owner = this.listener;
            if (owner != null) {
                StreamController.ActivityHandle handle = ((StreamController) owner).activity;
                if (handle != null) {
                    DangdangliObserveActivity activity = (DangdangliObserveActivity) handle;
                }
            }
            this.lastFpsTime = now;
            this.byteCount = 0;
            this.frameCount = 0;
        }

        // Streaming stopped before a whole frame was collected
        if (frameStart < 0 || frameEnd <= frameStart) {
            return null;
        }

        // Copied out because the next call reuses frameBuffer.
        int frameLen = frameEnd - frameStart;
        byte[] frame = new byte[frameLen];
        System.arraycopy(this.frameBuffer, frameStart, frame, 0, frameLen);

        // The frame is returned only while streaming is still set and both marker bytes are in
        // place; otherwise the caller sees null.
        if (this.streaming.get() &&
            this.frameBuffer[frameStart + 1] == SOI_MARKER[1] &&
            this.frameBuffer[frameEnd - 1] == EOI_MARKER[1]) {
            return frame;
        }
        return null;
    }
}
