/*
 * Handles the reply to the album screen's media file request. On code 1 it posts AlbumCountUpdater
 * to the UI thread, which refreshes both count labels, and logs the primary file count. Any other
 * code, including null, is logged as a failed send.
 */
package app.album;

import kotlin.jvm.internal.Intrinsics;
import common.log.AppLog;

import com.lorvalin.mic.m2.M2AlbumActivity;
import com.jieli.lib.dv.control.connect.response.SendResponse;

import java.util.ArrayList;

import app.player.tasks.FileListManager;

public final class MediaFileResponse implements SendResponse {
    public final M2AlbumActivity activity;

    public MediaFileResponse(M2AlbumActivity m2AlbumActivity) {
        this.activity = m2AlbumActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        final M2AlbumActivity m2AlbumActivity = this.activity;
        Integer num = (Integer) obj;
        int defaultIndex = M2AlbumActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(m2AlbumActivity, "this$0");
        AppLog.info("TAG", "-requestDeviceMediaFileJSon- code : " + num);
        if (num == null || num.intValue() != 1) {
            AppLog.debug("requestDeviceMediaFileJSon", "Send failed");
        } else {
            FileListManager.getInstance().getPrimaryFiles();
            // The labels are updated through runOnUiThread rather than here, because views may
            // only be touched on the UI thread. AlbumCountUpdater reads the list sizes when it
            // actually runs.
            m2AlbumActivity.runOnUiThread(new AlbumCountUpdater(m2AlbumActivity));
            AppLog.info("TAG", "-requestDeviceMediaFileJSon- CameraTyp111xddd : " + Integer.valueOf(((ArrayList) FileListManager.getInstance().getPrimaryFiles()).size()));
        }
    }
}
