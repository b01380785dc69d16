// Stand-in for the Jieli DV camera SDK's (not in the first commit) AviWrapper (native): writes the
// JPEG video frames it is given (format 2) into an MJPEG AVI file with its index; with a folder
// (create(dir)) it names the file itself. The audio track set is kept, but no audio is written.
package com.jieli.lib.dv.control.player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AviWrapper {
    private String dir;
    private String path;
    private OnRecordListener listener;
    private int frameRate;
    private int width;
    private int height;
    private RandomAccessFile file;
    private long moviStart;
    private int frames;
    private final ByteArrayOutputStream index = new ByteArrayOutputStream();

    public boolean create() {
        return true;
    }

    public boolean create(String dir) {
        this.dir = dir;
        return new File(dir).isDirectory() || new File(dir).mkdirs();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideoDuration(int seconds) {
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public void setAudioTrack(int sampleRate, int channels, int bits) {
    }

    public void configureVideo(int frameRate, int width, int height) {
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }

    public synchronized boolean isRecording() {
        return file != null;
    }

    public synchronized void startRecording() {
        if (path == null) {
            path = dir + File.separator + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".avi";
        }
        try {
            File out = new File(path);
            out.getParentFile().mkdirs();
            file = new RandomAccessFile(out, "rw");
            file.setLength(0);
            file.write(header());
            moviStart = file.getFilePointer() - 4;
            frames = 0;
            index.reset();
            if (listener != null) {
                listener.onStateChanged(1, path);
            }
        } catch (IOException e) {
            file = null;
            if (listener != null) {
                listener.onError(-1, e.getMessage());
            }
        }
    }

    public synchronized boolean write(int format, byte[] data) {
        if (file == null || format != 2) {
            return false;
        }
        try {
            long offset = file.getFilePointer() - moviStart;
            file.write(chunk("00dc", data));
            index.write(le(16).put("00dc".getBytes()).putInt(0x10).putInt((int) offset).putInt(data.length).array());
            frames++;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized void stopRecording() {
        if (file == null) {
            return;
        }
        try {
            file.write(chunk("idx1", index.toByteArray()));
            long end = file.getFilePointer();
            putInt(4, (int) (end - 8));
            putInt(48, frames);
            putInt(140, frames);
            putInt(moviStart - 4, (int) (end - 8 - index.size() - moviStart));
            file.close();
            file = null;
            if (listener != null) {
                listener.onStateChanged(2, path);
                listener.onStateChanged(3, "stop");
            }
        } catch (IOException e) {
            file = null;
            if (listener != null) {
                listener.onError(-1, e.getMessage());
            }
        }
    }

    public synchronized boolean close() {
        stopRecording();
        return true;
    }

    private void putInt(long at, int value) throws IOException {
        long back = file.getFilePointer();
        file.seek(at);
        file.write(le(4).putInt(value).array());
        file.seek(back);
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] chunk(String id, byte[] data) {
        ByteBuffer b = le(8 + data.length + (data.length & 1));
        return b.put(id.getBytes()).putInt(data.length).put(data).array();
    }

    /** RIFF AVI, hdrl (avih, strl with strh and strf), and the head of the movi list. */
    private byte[] header() {
        ByteBuffer avih = le(56).putInt(1000000 / Math.max(1, frameRate)).putInt(0).putInt(0).putInt(0x10)
                .putInt(0).putInt(0).putInt(1).putInt(0).putInt(width).putInt(height);
        ByteBuffer strh = le(56).put("vids".getBytes()).put("MJPG".getBytes()).putInt(0).putInt(0).putInt(0)
                .putInt(1).putInt(frameRate).putInt(0).putInt(0).putInt(0).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) width).putShort((short) height);
        ByteBuffer strf = le(40).putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .put("MJPG".getBytes()).putInt(width * height * 3);
        byte[] strl = list("strl", chunk("strh", strh.array()), chunk("strf", strf.array()));
        byte[] hdrl = list("hdrl", chunk("avih", avih.array()), strl);
        ByteBuffer b = le(12 + hdrl.length + 12);
        return b.put("RIFF".getBytes()).putInt(0).put("AVI ".getBytes()).put(hdrl)
                .put("LIST".getBytes()).putInt(0).put("movi".getBytes()).array();
    }

    private static byte[] list(String type, byte[]... parts) {
        int size = 4;
        for (byte[] p : parts) {
            size += p.length;
        }
        ByteBuffer b = le(8 + size).put("LIST".getBytes()).putInt(size).put(type.getBytes());
        for (byte[] p : parts) {
            b.put(p);
        }
        return b.array();
    }
}
