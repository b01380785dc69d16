// Stand-in for the Jieli DV camera SDK's (not in the first commit) PlaybackStream: takes the video
// the camera plays over TCP from the camera's port (a header of width, height and frame rate, then
// frames of stream id, length and data, 2 being JPEG video) and hands each frame to the download
// listener, with the progress against the download duration.
package com.jieli.lib.dv.control.player;

import com.jieli.lib.dv.control.model.MediaInfo;
import com.jieli.lib.dv.control.utils.ClientContext;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class PlaybackStream extends Stream {
    private OnDownloadListener listener;
    private int downloadDuration;
    private volatile MediaInfo mediaInfo;
    private volatile Socket socket;

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    public void setDownloadDuration(int seconds) {
        downloadDuration = seconds;
    }

    public MediaInfo getCurrentMediaInfo() {
        return mediaInfo;
    }

    public boolean create(int port, String address, int mode) {
        Thread thread = new Thread(() -> receive(address, port), tag);
        thread.setDaemon(true);
        thread.start();
        return true;
    }

    private void receive(String address, int port) {
        OnDownloadListener l = listener;
        try (Socket s = new Socket()) {
            socket = s;
            s.connect(new InetSocketAddress(address, port), 3000);
            s.setSoTimeout(5000);
            DataInputStream in = new DataInputStream(s.getInputStream());
            mediaInfo = new MediaInfo(in.readInt(), in.readInt(), in.readInt());
            ClientContext.post(l::onStart);
            int frames = 0;
            float total = Math.max(1, downloadDuration * mediaInfo.getFrameRate());
            while (true) {
                int streamId;
                try {
                    streamId = in.readUnsignedByte();
                } catch (EOFException end) {
                    break;
                }
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                float progress = ++frames / total;
                ClientContext.post(() -> {
                    l.onReceived(streamId, data);
                    l.onProgress(progress);
                });
            }
            ClientContext.post(l::onStop);
        } catch (IOException e) {
            if (socket != null) {
                ClientContext.post(() -> l.onError(-1, String.valueOf(e.getMessage())));
            }
        }
    }

    @Override
    public void release() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
