/*
 * Runnable that hides the player's top and bottom bars and the start button, to be posted after
 * controls have been shown.
 */
package app.media;

import android.view.View;

import com.lorvalin.mic.common.utils.MyJzvdStd;

public final class HideControlsTask implements Runnable {
    public final MyJzvdStd player;

    @Override
    public final void run() {
        player.bottomContainer.setVisibility(View.INVISIBLE);
        player.topContainer.setVisibility(View.INVISIBLE);
        player.startButton.setVisibility(View.INVISIBLE);
        // Unless player.screen equals 2, the thin bottom progress bar is shown in place of the
        // hidden controls.
        if (player.screen != 2) {
            player.bottomProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public HideControlsTask(MyJzvdStd player) {
        this.player = player;
    }
}
