/*
 * Dialog button action that closes the dialog, releases all Jzvd players and clears the given
 * player's floating window.
 */
package app.media;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;

import com.lorvalin.mic.common.utils.MyJzvdStd;

public final class ReleaseClickListener implements DialogInterface.OnClickListener {
    public final MyJzvdStd player;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before the players are released.
        dialogInterface.dismiss();
        Jzvd.releaseAllVideos();
        player.clearFloatScreen();
    }

    public ReleaseClickListener(MyJzvdStd player) {
        this.player = player;
    }
}
