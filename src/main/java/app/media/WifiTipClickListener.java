/*
 * Handles the confirm button of the Wi-Fi warning dialog: it records that the warning was shown
 * and starts or resumes playback.
 */
package app.media;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;

import com.lorvalin.mic.common.utils.MyJzvdStd;

public final class WifiTipClickListener implements DialogInterface.OnClickListener {
    public final MyJzvdStd player;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The flag is a static Jzvd field, so the warning is marked as shown for every player.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // In state 6 the start button's click handler is used; in any other state the video is
        // started directly.
        if (player.state == 6) {
            player.startButton.performClick();
        } else {
            player.startVideo();
        }
    }

    public WifiTipClickListener(MyJzvdStd player) {
        this.player = player;
    }
}
