// Stand-in for the Jieli DV camera SDK's (not in the first commit) VideoThumbnail: takes the covers
// of the camera's videos over TCP from the camera's port, each as the file's path (UTF), width,
// height, length and JPEG data, and hands each to the frame listener on the main thread.
package com.jieli.lib.dv.control.player;

import com.jieli.lib.dv.control.model.PictureInfo;
import com.jieli.lib.dv.control.utils.ClientContext;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class VideoThumbnail extends Stream {
    private volatile OnFrameListener listener;
    private volatile Socket socket;

    public void setOnFrameListener(OnFrameListener listener) {
        this.listener = listener;
    }

    public boolean create(int port, String address) {
        close();
        Socket s = new Socket();
        socket = s;
        Thread thread = new Thread(() -> {
            try (Socket camera = s) {
                camera.connect(new InetSocketAddress(address, port), 3000);
                DataInputStream in = new DataInputStream(camera.getInputStream());
                while (socket == camera) {
                    PictureInfo info = new PictureInfo(in.readUTF(), in.readInt(), in.readInt());
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    ClientContext.post(() -> {
                        OnFrameListener l = listener;
                        if (l != null) {
                            l.onFrame(data, info);
                        }
                    });
                }
            } catch (IOException ignored) {
            }
        }, tag);
        thread.setDaemon(true);
        thread.start();
        return true;
    }

    public void close() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void release() {
        close();
        listener = null;
    }
}
