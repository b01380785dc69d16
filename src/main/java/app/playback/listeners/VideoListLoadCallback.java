/*
 * File-list result handler for the playback activity: on success it copies FileListManager's list
 * onto the activity, sorts it, and requests thumbnails for the first entries. An empty list or a
 * failed load only closes the video dialog if it is showing.
 */
package app.playback.listeners;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;
import com.lorvalin.mic.jieli.util.FileInfo;
import com.lorvalin.mic.jieli.view.BaseDialogFragment;

import app.playback.tasks.FileListCallback;
import app.player.tasks.FileListManager;
import app.player.tasks.FileUtils;

import java.util.List;

public class VideoListLoadCallback implements FileListCallback {
    public final PlaybackActivity activity;

    public VideoListLoadCallback(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override // app.playback.tasks.FileListCallback
    public void onResult(Object obj) {
        // The result is cast to Boolean, so any other type throws ClassCastException and null
        // throws NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            this.activity.fileList = FileListManager.getInstance().getFileList();
            List<FileInfo> list = this.activity.fileList;
            if (list != null && list.size() > 0) {
                FileUtils.sortFiles(this.activity.fileList);
                // At most ten thumbnails are requested, e.g. 25 files give subList(0, 10) and 4
                // files give subList(0, 4); subList is a view of the activity's sorted list, not a
                // copy.
                int min = Math.min(this.activity.fileList.size(), 10);
                PlaybackActivity playbackActivity = this.activity;
                playbackActivity.requestThumbnails(playbackActivity.fileList.subList(0, min));
                return;
            }
            BaseDialogFragment baseDialogFragment = this.activity.videoDialog;
            if (baseDialogFragment != null && baseDialogFragment.isShowing) {
                baseDialogFragment.dismiss();
                return;
            }
            return;
        }
        BaseDialogFragment baseDialogFragment2 = this.activity.videoDialog;
        if (baseDialogFragment2 != null && baseDialogFragment2.isShowing) {
            baseDialogFragment2.dismiss();
        }
    }
}
