/*
 * Handler callback that drives PlayingActivity's elapsed-time label: each message shows the
 * current count, adds one and queues the next message a second later, so one message starts a
 * self-repeating tick.
 */
package app.device.callback;

import android.os.Handler;
import android.os.Message;

import com.lorvalin.mic.xht.activity.PlayingActivity;

import java.util.Locale;

/**
 * 计时器
 */
public final class TimerHandlerCallback implements Handler.Callback {
    public final PlayingActivity activity;

    public TimerHandlerCallback(final PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        final PlayingActivity activity = this.activity;

        final int seconds = activity.elapsedSeconds;
        // Example: 75 seconds shows 00:01:15; the hour part stays fixed at 00, so minutes go past
        // 59.
        final String time = String.format(Locale.getDefault(), "00:%02d:%02d", seconds / 60, seconds % 60);
        activity.binding.tvDate.setText(time);

        activity.elapsedSeconds++;
        activity.timerHandler.sendEmptyMessageDelayed(1, 1000);
        return false;
    }
}
