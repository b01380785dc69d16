/*
 * Runs on each discovery tick while no connection exists. It sends DISCOVER_PACKET to port 58090,
 * either at the address in the m1.device.address property or at the local broadcast address. It
 * then collects replies, keyed by sender address, until a 500 ms receive timeout ends the loop,
 * and stores them on the controller. For the first address it finds, it shows the video overlay if
 * nothing is streaming, opens an MjpegConnection, starts the heartbeat and the control receiver,
 * and disposes discovery so no more ticks arrive.
 */
package app.stream.device;

import app.observe.handlers.NotPlayingPredicate;
import app.observe.handlers.ShowVideoConsumer;

import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Broadcasts a discovery packet, collects replies and connects to the first device found
public final class DeviceDiscoveryTask implements io.reactivex.functions.Consumer {
    public final StreamController owner;

    public DeviceDiscoveryTask(StreamController owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {
        StreamController self = owner;
        Long ignored = (Long) obj;
        Objects.requireNonNull(self);

        byte[] buf = new byte[4096];
        DatagramSocket discoverSocket = null;
        DatagramPacket recvPacket = null;
        Map<InetAddress, String> result = null;

        try {
            recvPacket = new DatagramPacket(buf, 4096);
            discoverSocket = new DatagramSocket();
            // This timeout is the only way out of the endless receive loop below: the
            // SocketTimeoutException lands in the catch.
            discoverSocket.setSoTimeout(500);
            discoverSocket.setBroadcast(true);

            byte[] magic = MjpegConnection.DISCOVER_PACKET;
            DatagramPacket sendPacket = new DatagramPacket(magic, magic.length,
                InetAddress.getByName(System.getProperty("m1.device.address", MjpegConnection.getBroadcastAddress())), 58090);
            discoverSocket.send(sendPacket);

            // Collect replies until the receive times out
            do {
                discoverSocket.receive(recvPacket);
                if (result == null) {
                    // Created only on the first reply, so result stays null when no device
                    // answers.
                    result = new HashMap<InetAddress, String>();
                }
                // A second reply from the same address overwrites the first reply's text.
                result.put((InetAddress) recvPacket.getAddress(),
                    new String(recvPacket.getData(), 0, recvPacket.getLength(), StandardCharsets.UTF_8));
            } while (true);
        } catch (Exception e) {
            // timeout or error
        }

        // Closed after the loop whichever exception ended it, freeing the ephemeral port before
        // the next tick.
        if (discoverSocket != null) {
            discoverSocket.close();
        }

        // Published even when null, so devices always reflects the latest scan.
        self.devices = result;
        if (result == null) return;

        Iterator<InetAddress> it = result.keySet().iterator();
        if (!it.hasNext()) return;

        // HashMap iteration order is unspecified, so when several devices reply the one chosen is
        // not predictable.
        InetAddress addr = (InetAddress) it.next();
        String macName = (String) self.devices.get(addr);

        // Show video overlay
        if (self.activity != null) {
            DangdangliObserveActivity activity = (DangdangliObserveActivity) self.activity;
            boolean streaming = activity.streaming;
            // The filter comes after observeOn, so the not-playing check is made again on the main
            // thread before ShowVideoConsumer runs.
            if (!streaming) {
                io.reactivex.Observable.just(streaming)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(new NotPlayingPredicate(activity))
                    .subscribe(
                        new ShowVideoConsumer(activity)
                    );
            }
        }

        // Create connection
        String ip = addr.getHostAddress();
        // The constructor binds local ports 58080 and 58168 and swallows any failure, which leaves
        // the sockets null.
        self.connection = new MjpegConnection(ip);
        self.connection.listener = self;
        // Starts the frame reader and the restart timer; it returns at once if a reader is already
        // running.
        self.startHeartbeat();

        // Start control receive thread
        if (!self.receiving && self.connection != null) {
            // Guarded by receiving so that only one ControlReceiveTask loops per controller.
            StreamController.EXECUTOR.execute(new ControlReceiveTask(self));
        }

        // Stop discovery
        self.disposeDiscovery();
    }
}
