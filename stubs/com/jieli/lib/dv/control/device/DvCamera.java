// Stand-in for the Jieli DV camera (M2) itself, which can't be had here: it answers on this machine
// (127.0.0.1) what the app's command socket speaks, CTP frames over TCP (port CTP_PORT), serves its
// media files and its list file over HTTP (port 8080, as the app names it) and plays a video back as
// a stream (port 2223, as the app names it). Its media files are the files of the folder that the
// setting m2.media.dir (a system property) names, all from its front camera ("0"); a video of the
// folder is an MJPEG AVI, and it plays as that file's own JPEG frames, in order, at its frame rate.
// Asked by OPEN_RT_STREAM (port 2224) or OPEN_PULL_RT_STREAM (port 2225), it streams live frames of
// the image that the setting m2.camera.image names, at the rate asked (fps; 10 a second when not
// asked), to that port of the phone that asked, until CLOSE_(PULL_)RT_STREAM; push sends the phones
// a CTP notice of its own.
package com.jieli.lib.dv.control.device;

import com.google.gson.Gson;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.CmdReceiverTask;
import com.lorvalin.mic.jieli.util.FileInfo;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class DvCamera implements Closeable {
    public static final String SETTING_MEDIA_DIR = "m2.media.dir";
    public static final String SETTING_IMAGE = "m2.camera.image";
    public static final int CTP_PORT = 2220;
    public static final int HTTP_PORT = 8080;
    public static final int STREAM_PORT = 2223;
    public static final String LIST_PATH = "/front_files.json";
    private static final int FRAME_RATE = 10;

    private final List<Closeable> open = new CopyOnWriteArrayList<>();
    /** The topics of the commands it was sent, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private volatile String playing;
    private final List<OutputStream> phones = new CopyOnWriteArrayList<>();
    private volatile Object live;

    /** Turns the camera on: it listens until close(). */
    public static DvCamera start() throws IOException {
        DvCamera camera = new DvCamera();
        try {
            camera.serve(CTP_PORT, camera::ctp);
            camera.serve(HTTP_PORT, camera::http);
            camera.serve(STREAM_PORT, camera::stream);
        } catch (IOException e) {
            camera.close();
            throw e;
        }
        return camera;
    }

    private interface Session {
        void run(Socket socket) throws IOException;
    }

    /** Binds the port on loopback, waiting up to 10 s while another run still holds it. */
    private void serve(int port, Session session) throws IOException {
        ServerSocket server = null;
        for (int i = 0; server == null; i++) {
            try {
                server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
            } catch (BindException e) {
                if (i >= 100) {
                    throw e;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        ServerSocket listening = server;
        open.add(listening);
        Thread thread = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket socket = listening.accept();
                    open.add(socket);
                    Thread t = new Thread(() -> {
                        try (Socket s = socket) {
                            session.run(s);
                        } catch (IOException ignored) {
                        }
                    }, "DV camera " + port);
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "DV camera " + port);
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void close() {
        live = null;
        for (Closeable c : open) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
        open.clear();
    }

    private static File folder() {
        return new File(System.getProperty(SETTING_MEDIA_DIR, ""));
    }

    private static File file(String path) {
        return path == null ? null : new File(folder(), new File(path).getName());
    }

    // ---- CTP ----

    private void ctp(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        phones.add(out);
        while (true) {
            byte[] head = new byte[6];
            in.readFully(head);
            byte[] topic = new byte[ByteBuffer.wrap(head, 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort()];
            in.readFully(topic);
            byte[] len = new byte[4];
            in.readFully(len);
            byte[] json = new byte[ByteBuffer.wrap(len).order(ByteOrder.LITTLE_ENDIAN).getInt()];
            in.readFully(json);
            NotifyInfo cmd = CmdReceiverTask.parse(new String(head, 0, 4), new String(topic), new String(json));
            if (cmd != null) {
                received.add(cmd.getTopic());
                if (cmd.getTopic().endsWith("RT_STREAM")) {
                    live(cmd, socket.getInetAddress(), out);
                } else {
                    answer(cmd, out);
                }
            }
        }
    }

    private void answer(NotifyInfo cmd, OutputStream out) throws IOException {
        Map<String, String> p = cmd.getParams();
        switch (cmd.getTopic()) {
            case "DEV_ACCESS":
                send(out, "DEV_ACCESS", 0);
                send(out, "TF_STATUS", 0, "online", folder().isDirectory() ? "1" : "0");
                break;
            case "FORWARD_MEDIA_FILES_LIST":
                send(out, cmd.getTopic(), 0, "type", "1", "path", LIST_PATH);
                break;
            case "BEHIND_MEDIA_FILES_LIST":
                send(out, cmd.getTopic(), 0, "type", "0");
                break;
            case "FILES_DELETE":
                boolean deleted = p != null && !p.isEmpty();
                for (int i = 0; p != null && p.containsKey("path" + i); i++) {
                    File f = file(p.get("path" + i));
                    deleted &= f.delete();
                }
                send(out, "FILES_DELETE", deleted ? 0 : 1);
                break;
            case "TIME_AXIS_PLAY":
                File video = file(p == null ? null : p.get("path"));
                boolean found = video != null && video.isFile();
                playing = found ? video.getName() : null;
                send(out, "TIME_AXIS_PLAY", found ? 0 : 1, "path", p == null ? "" : p.get("path"));
                break;
            case "PLAYBACK_STATE":
                playing = null;
                send(out, "PLAYBACK_STATE", 0, "status", p == null ? "" : p.get("status"));
                break;
            default:
                send(out, cmd.getTopic(), 1);
        }
    }

    private static synchronized void send(OutputStream out, String topic, int errno, String... param) throws IOException {
        StringBuilder json = new StringBuilder("{\"errno\":").append(errno).append(",\"op\":\"NOTIFY\",\"param\":{");
        for (int i = 0; i + 1 < param.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(param[i]).append("\":\"").append(param[i + 1]).append('"');
        }
        byte[] body = json.append("}}").toString().getBytes();
        byte[] t = topic.getBytes();
        out.write(ByteBuffer.allocate(10 + t.length + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .put("CTP:".getBytes()).putShort((short) t.length).put(t).putInt(body.length).put(body).array());
        out.flush();
    }

    /** Sends every phone connected a notice of this topic, error number and parameters. */
    public void push(String topic, int errno, String... param) throws IOException {
        for (OutputStream out : phones) {
            send(out, topic, errno, param);
        }
    }

    // ---- live stream ----

    private void live(NotifyInfo cmd, InetAddress phone, OutputStream out) throws IOException {
        live = null;
        BufferedImage image = image();
        if (cmd.getTopic().startsWith("CLOSE")) {
            send(out, cmd.getTopic(), 0, "status", "1");
        } else if (image == null) {
            send(out, cmd.getTopic(), 1);
        } else {
            send(out, cmd.getTopic(), 0, "status", "1", "w", String.valueOf(image.getWidth()),
                    "h", String.valueOf(image.getHeight()), "format", "0");
            Object stream = new Object();
            live = stream;
            int port = cmd.getTopic().contains("PULL") ? 2225 : 2224;
            String fps = cmd.getParams() == null ? null : cmd.getParams().get("fps");
            int rate = fps != null && fps.matches("[1-9][0-9]*") ? Integer.parseInt(fps) : FRAME_RATE;
            Thread thread = new Thread(() -> streamLive(stream, phone, port, image, rate), "DV camera live");
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** Connects to the phone's port (trying for 3 s while the phone makes ready) and sends frames. */
    private void streamLive(Object stream, InetAddress phone, int port, BufferedImage image, int rate) {
        Socket socket = null;
        try {
            for (int i = 0; socket == null; i++) {
                try {
                    socket = new Socket(phone, port);
                } catch (IOException e) {
                    if (i >= 30 || live != stream) {
                        return;
                    }
                    Thread.sleep(100);
                }
            }
            open.add(socket);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.getGraphics().drawImage(image, 0, 0, null);
            ImageIO.write(rgb, "jpg", jpeg);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (live == stream) {
                out.writeByte(2);
                out.writeInt(jpeg.size());
                jpeg.writeTo(out);
                out.flush();
                Thread.sleep(1000 / rate);
            }
        } catch (IOException | InterruptedException ignored) {
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // ---- HTTP ----

    private void http(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        String request = in.readLine();
        for (String line = request; line != null && !line.isEmpty(); line = in.readLine()) {
        }
        String[] parts = request == null ? new String[0] : request.split(" ");
        String path = parts.length > 1 ? java.net.URLDecoder.decode(parts[1], "UTF-8") : "";
        byte[] body;
        String type;
        if (LIST_PATH.equals(path)) {
            body = new Gson().toJson(list()).getBytes();
            type = "application/json";
        } else if (file(path) != null && file(path).isFile()) {
            body = Files.readAllBytes(file(path).toPath());
            type = path.toLowerCase().endsWith(".png") ? "image/png" : path.toLowerCase().endsWith(".jpg") ? "image/jpeg" : "video/avi";
        } else {
            socket.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
            return;
        }
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes());
        out.write(body);
        out.flush();
    }

    /** The files of the folder, as the camera's list file names them. */
    private static List<FileInfo> list() {
        List<FileInfo> files = new ArrayList<>();
        File[] all = folder().listFiles();
        for (File f : all == null ? new File[0] : all) {
            FileInfo info = new FileInfo();
            info.name = f.getName();
            info.path = "/" + f.getName();
            info.createTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(f.lastModified()));
            info.size = f.length();
            Video video = video(f);
            info.width = video.width;
            info.height = video.height;
            info.frameRate = video.frameRate;
            info.duration = (video.frames.size() + video.frameRate - 1) / video.frameRate;
            files.add(info);
        }
        return files;
    }

    private static BufferedImage image() {
        try {
            return ImageIO.read(new File(System.getProperty(SETTING_IMAGE, "")));
        } catch (IOException e) {
            return null;
        }
    }

    // ---- playback stream ----

    private void stream(Socket socket) throws IOException {
        String name = playing;
        Video video = name == null ? new Video() : video(file(name));
        if (video.frames.isEmpty()) {
            return;
        }
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeInt(video.width);
        out.writeInt(video.height);
        out.writeInt(video.frameRate);
        for (int i = 0; i < video.frames.size() && playing != null; i++) {
            out.writeByte(2);
            out.writeInt(video.frames.get(i).length);
            out.write(video.frames.get(i));
        }
        out.flush();
    }

    /** A video file's JPEG frames in order, with its size and frame rate (none for other files). */
    private static final class Video {
        final List<byte[]> frames = new ArrayList<>();
        int width;
        int height;
        int frameRate = FRAME_RATE;
    }

    /**
     * Reads an MJPEG AVI: the main header (avih) gives the time of a frame and the size, each video
     * chunk (00dc) a frame; lists (hdrl, strl, movi) are entered, other chunks skipped.
     */
    private static Video video(File file) {
        Video video = new Video();
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return video;
        }
        if (bytes.length < 12 || !"RIFF".equals(new String(bytes, 0, 4)) || !"AVI ".equals(new String(bytes, 8, 4))) {
            return video;
        }
        ByteBuffer avi = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        for (int at = 12; at + 8 <= bytes.length; ) {
            String id = new String(bytes, at, 4);
            int size = avi.getInt(at + 4);
            if ("LIST".equals(id)) {
                at += 12;
                continue;
            }
            if (size < 0 || at + 8 + size > bytes.length) {
                break;
            }
            if ("avih".equals(id) && size >= 40) {
                video.frameRate = Math.max(1, Math.round(1000000f / Math.max(1, avi.getInt(at + 8))));
                video.width = avi.getInt(at + 8 + 32);
                video.height = avi.getInt(at + 8 + 36);
            } else if (id.endsWith("dc")) {
                video.frames.add(java.util.Arrays.copyOfRange(bytes, at + 8, at + 8 + size));
            }
            at += 8 + size + (size & 1);
        }
        return video;
    }
}
