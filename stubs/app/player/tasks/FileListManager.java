// Stand-in for the Jieli DV camera SDK's (not in the first commit) FileListManager: holds the
// camera's file list that the camera's list file (a JSON array of FileInfo) gives, newest first,
// split into its pictures (primary) and videos (secondary); files holds them all. A list read with a
// callback tells it on the main thread.
package app.player.tasks;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jieli.lib.dv.control.utils.ClientContext;
import com.lorvalin.mic.jieli.util.FileInfo;

import app.playback.tasks.FileListCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileListManager {
    private static final FileListManager INSTANCE = new FileListManager();

    private final ArrayList<FileInfo> pictures = new ArrayList<>();
    private final ArrayList<FileInfo> videos = new ArrayList<>();
    public final List<FileInfo> files = new ArrayList<>();

    public static FileListManager getInstance() {
        return INSTANCE;
    }

    /** Reads a list file; false when it is not one, and the lists stay as they were. */
    public synchronized boolean requestFileList(String content) {
        FileInfo[] files;
        try {
            files = new Gson().fromJson(content, FileInfo[].class);
        } catch (JsonParseException e) {
            return false;
        }
        if (files == null) {
            return false;
        }
        Arrays.sort(files, (a, b) -> String.valueOf(b.createTime).compareTo(String.valueOf(a.createTime)));
        pictures.clear();
        videos.clear();
        this.files.clear();
        for (FileInfo file : files) {
            FileUtils.readFileInfo(file);
            this.files.add(file);
            String name = String.valueOf(file.path).toLowerCase();
            (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") ? pictures : videos).add(file);
        }
        return true;
    }

    public void requestFileList(String content, FileListCallback callback) {
        boolean read = requestFileList(content);
        ClientContext.post(() -> callback.onResult(read));
    }

    /** One file as the camera describes it (a FileInfo in JSON), or null. */
    public static FileInfo parseFileInfo(String json) {
        try {
            FileInfo file = new Gson().fromJson(json, FileInfo.class);
            return file == null ? null : FileUtils.readFileInfo(file);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public List<FileInfo> getPrimaryFiles() {
        return pictures;
    }

    public List<FileInfo> getSecondaryFiles() {
        return videos;
    }

    public List<FileInfo> getFileList() {
        return pictures;
    }

    public List<FileInfo> getVideoList() {
        return videos;
    }
}
