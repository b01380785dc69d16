/*
 * Countdown that, once its full duration passes, clears the activity's countDownTimer field and
 * shows the xht_nolink string as an error toast.
 */
package app.playback.listeners;

import android.os.CountDownTimer;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;

import app.media.ToastHelper2;

public final class NoLinkCountDownTimer extends CountDownTimer {
    public final LeXinPlcyBackActivity activity;

    public NoLinkCountDownTimer(LeXinPlcyBackActivity activity, long millisInFuture) {
        // Ticks every 1000 ms, but onTick does nothing, so only the finish has an effect.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Nulling the field tells the activity that no timer is pending any more.
        activity.countDownTimer = null;
        ToastHelper2.showErrorToast(activity, activity.getString(R.string.xht_nolink));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // no-op
    }
}
