package app.player.tasks;

import android.os.Environment;
import android.text.TextUtils;

import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.jieli.util.FileInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Paths and addresses of the device's files and of the files saved from it.
 */
public class FileUtils {
    /** The device's file over HTTP: path is the device's path, starting with "/". */
    public static String buildUrl(String ip, int port, String path) {
        return "http://" + ip + ":" + port + (path != null && path.startsWith("/") ? "" : "/") + path;
    }

    /** The name a device file is saved under. */
    public static String getFileName(FileInfo info) {
        if (!TextUtils.isEmpty(info.name)) {
            return info.name;
        }
        return new File(info.path).getName();
    }

    /** A new file name for a recording of the type, from the time: 20240102030405.avi. */
    public static String getFileName(int type, String extension) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + extension;
    }

    /** The folder (made if missing) root/sub/media/dir on the phone's storage; empty parts left out. */
    public static String getSaveDir(String root, String sub, String media, String dir) {
        File folder = Environment.getExternalStorageDirectory();
        for (String part : new String[]{root, sub, media, dir}) {
            if (!TextUtils.isEmpty(part)) {
                folder = new File(folder, part);
            }
        }
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** Free bytes on the phone's storage. */
    public static long getAvailableSpace() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    /** The live resolution of the camera in use, as WIDTHxHEIGHT: the setting is its height, 16:9. */
    public static String getResolution() {
        MicroscopeApp app = MicroscopeApp.instance;
        int height = app.settings.cameraType == 1 ? app.settings.rearResolution : app.settings.frontResolution;
        return height * 16 / 9 + "x" + height;
    }

    /** "1280x720" gives {1280, 720}; anything else {0, 0}. */
    public static int[] parseResolution(String resolution) {
        String[] parts = resolution == null ? new String[0] : resolution.split("x");
        try {
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
        } catch (RuntimeException e) {
            return new int[]{0, 0};
        }
    }
}
