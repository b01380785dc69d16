// Stand-in for the Jieli DV camera SDK's (not in the first commit) RealtimeStream: takes the
// camera's live stream over TCP, frames of stream id (2: a JPEG video frame, 1: PCM audio), length
// and data. Type 1 listens on the port on this machine for the camera, type 0 connects to the
// camera's address. Each frame goes to the stream listeners (video and audio on the receiving
// thread, state and errors on the main thread) and each video frame, as length and data, to the
// players connected to 127.0.0.1:PLAYER_PORT, where the app's player reads the stream.
package com.jieli.lib.dv.control.player;

import com.jieli.lib.dv.control.utils.ClientContext;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealtimeStream extends Stream {
    public static final int PLAYER_PORT = 6789;
    /** The state told when the camera ends the stream. */
    public static final int STATE_END = 5;
    private final int type;
    private final List<OnRealTimeListener> listeners = new CopyOnWriteArrayList<>();
    private final List<DataOutputStream> players = new CopyOnWriteArrayList<>();
    private final List<Closeable> open = new CopyOnWriteArrayList<>();
    private final Map<Integer, Integer> options = new ConcurrentHashMap<>();
    private volatile boolean receiving;
    private volatile int soTimeout;
    private boolean deviceTimestamp;
    private int width;
    private int height;
    private int frameRate;
    private int sampleRate;

    public RealtimeStream(int type) {
        this.type = type;
    }

    public void registerStreamListener(OnRealTimeListener listener) {
        listeners.add(listener);
    }

    public void unregisterStreamListener(OnRealTimeListener listener) {
        listeners.remove(listener);
    }

    public boolean isReceiving() {
        return receiving;
    }

    /** Listens on the port of this machine for the camera's stream. */
    public boolean create(int port) {
        try {
            ServerSocket server = bind(port);
            start(() -> {
                try (Socket camera = server.accept()) {
                    server.close();
                    receive(camera);
                }
            });
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Connects to the camera's port for its stream. */
    public boolean create(int port, String address) {
        try {
            start(() -> {
                try (Socket camera = new Socket()) {
                    open.add(camera);
                    camera.connect(new InetSocketAddress(address, port), 3000);
                    receive(camera);
                }
            });
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private interface Session {
        void run() throws IOException;
    }

    private void start(Session session) throws IOException {
        ServerSocket player = bind(PLAYER_PORT);
        Thread accept = new Thread(() -> {
            while (!player.isClosed()) {
                try {
                    Socket socket = player.accept();
                    open.add(socket);
                    players.add(new DataOutputStream(socket.getOutputStream()));
                } catch (IOException e) {
                    return;
                }
            }
        }, tag + " player");
        accept.setDaemon(true);
        accept.start();
        receiving = true;
        Thread thread = new Thread(() -> {
            try {
                session.run();
                tellState(STATE_END);
            } catch (IOException e) {
                if (receiving) {
                    ClientContext.post(() -> {
                        for (OnRealTimeListener l : listeners) {
                            l.onError(-1, String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
            close();
        }, tag);
        thread.setDaemon(true);
        thread.start();
    }

    /** Binds the port on loopback, waiting up to 5 s while another stream still holds it. */
    private ServerSocket bind(int port) throws IOException {
        for (int i = 0; ; i++) {
            try {
                ServerSocket server = new ServerSocket();
                server.setReuseAddress(true);
                server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                open.add(server);
                return server;
            } catch (BindException e) {
                if (i >= 50) {
                    throw e;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
    }

    private void receive(Socket camera) throws IOException {
        open.add(camera);
        camera.setSoTimeout(soTimeout);
        DataInputStream in = new DataInputStream(camera.getInputStream());
        while (receiving) {
            int streamId;
            try {
                streamId = in.readUnsignedByte();
            } catch (EOFException end) {
                return;
            }
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            long time = System.currentTimeMillis();
            for (OnRealTimeListener l : listeners) {
                if (streamId == 2) {
                    l.onVideo(streamId, 0, data, data.length, time);
                } else {
                    l.onAudio(streamId, 0, data, data.length, time);
                }
            }
            if (streamId == 2) {
                for (DataOutputStream player : players) {
                    try {
                        player.writeInt(data.length);
                        player.write(data);
                        player.flush();
                    } catch (IOException e) {
                        players.remove(player);
                    }
                }
            }
        }
    }

    private void tellState(int state) {
        if (receiving) {
            ClientContext.post(() -> {
                for (OnRealTimeListener l : listeners) {
                    l.onStateChanged(state);
                }
            });
        }
    }

    public void setSoTimeout(int milliseconds) {
        soTimeout = milliseconds;
    }

    public void useDeviceTimestamp(boolean use) {
        deviceTimestamp = use;
    }

    public void configure(int option, int value) {
        options.put(option, value);
    }

    public void setResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** Stops receiving and closes the connections to the camera and the players. */
    public void close() {
        receiving = false;
        for (Closeable c : open) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
        open.clear();
        players.clear();
    }

    @Override
    public void release() {
        close();
        listeners.clear();
    }
}
