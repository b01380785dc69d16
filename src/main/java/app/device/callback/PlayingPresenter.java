/*
 * Count-down callback for PlayingActivity; its constructor ignores the activity and keeps no
 * state.
 */
package app.device.callback;

import com.lorvalin.mic.xht.activity.PlayingActivity;

import lib.base.ui.countdown.CountDownState;

public class PlayingPresenter implements CountDownState.CountDownCallback {
    public PlayingPresenter(final PlayingActivity activity) {
    }
}
