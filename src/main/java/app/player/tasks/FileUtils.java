/*
 * Static helpers shared by the player: stream resolution levels and sizes, settings-based lookups
 * through MicroscopeApp, type and name rules for camera files, date parsing and sorting of
 * FileInfo, device URLs, and save folders on external storage. Two mutable statics, recordRate and
 * lastClickTime, are read and written by other code.
 */
package app.player.tasks;

import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.jieli.util.FileInfo;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Paths and addresses of the device's files and of the files saved from it.
 */
public class FileUtils {
    /** The frame rate of local recordings; 0 takes the stream's. */
    public static int recordRate;
    /** The time of the last tap on the record button, to ignore taps within two seconds. */
    public static long lastClickTime;
    /** The live stream's sizes by level: 0 VGA, 1 HD, 2 Full HD. */
    private static final int[][] RESOLUTIONS = {{640, 480}, {1280, 720}, {1920, 1080}};

    public static int[] toResolutionSize(int level) {
        // The level is clamped into 0..2, and the row is cloned so callers cannot alter the table.
        // Level 5 gives {1920, 1080} and -1 gives {640, 480}.
        return RESOLUTIONS[Math.max(0, Math.min(level, RESOLUTIONS.length - 1))].clone();
    }

    /** The level of a stream of this size: the highest whose height it reaches. */
    public static int toResolutionLevel(int width, int height) {
        int level = 0;
        // Only the height is compared. Example: 1280x800 reaches 720 but not 1080, so it is level
        // 1; any height below 720 stays at 0.
        while (level + 1 < RESOLUTIONS.length && height >= RESOLUTIONS[level + 1][1]) {
            level++;
        }
        return level;
    }

    /** The live stream level kept for the camera in use (default 1). */
    public static int getRtsLevel() {
        MicroscopeApp app = MicroscopeApp.instance;
        SharedPreferences prefs = app.getSharedPreferences("wifi_camera_tab", 0);
        // The key is chosen by camera, so front and rear keep separate levels; 1 is returned when
        // none is saved.
        return prefs.getInt(app.settings.cameraType == 1 ? "rt_rear_res_level" : "rt_front_res_level", 1);
    }

    /** The key of the flag that a live recording of this cache is on. */
    public static String getPullStreamKey(String cachePath) {
        return "live_record_" + cachePath;
    }

    public static String buildCachePath(String root, String cache, String media, String dir) {
        return getSaveDir(root, cache, media, dir);
    }

    /** A camera file's cover is saved under its name with .jpg. */
    public static String getThumbnailName(FileInfo info) {
        String name = getFileName(info);
        int dot = name.lastIndexOf('.');
        // Only the last extension is replaced: "a.b.avi" becomes "a.b.jpg", and a name without a
        // dot just gets ".jpg" appended.
        return (dot < 0 ? name : name.substring(0, dot)) + ".jpg";
    }

    /** 1 when the camera's path is of the rear camera, else 0 (front). */
    public static int getCameraType(String path) {
        // A case-insensitive substring match anywhere in the path, so a folder named "Rear" also
        // counts; null gives 0.
        return path != null && path.toLowerCase(Locale.US).contains("rear") ? 1 : 0;
    }

    /** 2 for a video, 1 for a picture, 0 for anything else, from the path's extension. */
    public static int getFileType(String path) {
        // String.valueOf turns null into "null", which matches no extension and so yields 0.
        String name = String.valueOf(path).toLowerCase(Locale.US);
        if (name.endsWith(".avi") || name.endsWith(".mov") || name.endsWith(".mp4")) {
            return 2;
        }
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") ? 1 : 0;
    }

    /** Sets the file's createDate (from createTime) and isVideo. */
    public static FileInfo readFileInfo(FileInfo info) {
        info.isVideo = getFileType(info.path) == 2;
        info.createDate = Calendar.getInstance();
        try {
            // The decimal digits of createTime are parsed as yyyyMMddHHmmss in the local time
            // zone. A value that fails to parse becomes time 0, so it sorts as oldest.
            info.createDate.setTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(String.valueOf(info.createTime)));
        } catch (ParseException e) {
            info.createDate.setTimeInMillis(0);
        }
        return info;
    }

    /** Newest first. */
    public static void sortFiles(List<FileInfo> files) {
        // The comparator calls readFileInfo on both items, so sorting also fills createDate and
        // isVideo on every file. Comparing b to a gives descending order.
        files.sort((a, b) -> Long.compare(readFileInfo(b).createDate.getTimeInMillis(), readFileInfo(a).createDate.getTimeInMillis()));
    }

    /** The device's file over HTTP: path is the device's path, starting with "/". */
    public static String buildUrl(String ip, int port, String path) {
        // A slash is added only when the path lacks a leading one, so "/a.jpg" and "a.jpg" give
        // the same URL.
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
        // Parts are joined in order under the external storage root, and null or empty ones are
        // skipped, so (root, "", media, null) gives root/media.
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
        // The width comes from integer division: 720 gives 1280x720, and 1080 gives 1920x1080.
        return height * 16 / 9 + "x" + height;
    }

    /** "1280x720" gives {1280, 720}; anything else {0, 0}. */
    public static int[] parseResolution(String resolution) {
        // Any parse or index failure, including a null or a string without an "x", is caught and
        // becomes {0, 0}.
        String[] parts = resolution == null ? new String[0] : resolution.split("x");
        try {
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
        } catch (RuntimeException e) {
            return new int[]{0, 0};
        }
    }
}
