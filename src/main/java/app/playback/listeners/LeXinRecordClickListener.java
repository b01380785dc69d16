/*
 * Record-button toggle for the LeXin playback screen: a click while the phone is recording stops
 * all recordings; otherwise it starts a new MP4 in the app's movies directory and stores that
 * file's name and start time on the activity.
 */
package app.playback.listeners;

import android.os.Environment;
import android.view.View;

import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;
import com.joyhonest.wifination.wifination;

public final class LeXinRecordClickListener implements View.OnClickListener {
    public final LeXinPlcyBackActivity activity;

    public LeXinRecordClickListener(LeXinPlcyBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LeXinPlcyBackActivity activity = this.activity;
        if (wifination.isPhoneRecording()) {
            wifination.naStopRecord_All();
            return;
        }
        // One timestamp names the file and becomes currentTs, e.g. 1700000000000 gives
        // REC_1700000000000.mp4, so fileTag and the path agree.
        long currentTimeMillis = System.currentTimeMillis();
        String path = new StringBuilder().append(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)).append("/REC_").append(currentTimeMillis).append(".mp4").toString();
        String fileName = "REC_" + currentTimeMillis + ".mp4";
        activity.fileTag = fileName;
        activity.currentTs = currentTimeMillis;
        // Audio recording is switched off before the start call.
        wifination.naSetRecordAudio(false);
        wifination.naStartRecord(path, 3);
    }
}
