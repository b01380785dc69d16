/*
 * Rx Consumer that takes an elapsed-seconds count and updates the LeXin playback binding: the
 * video icon blinks by parity and the count is shown as HH:mm:ss.
 */
package app.playback.listeners;

import android.view.View;
import android.widget.TextView;

import com.lorvalin.mic.databinding.ActivityPlaybackLexinBinding;
import com.lorvalin.mic.jieli.activity.LeXinPlcyBackActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class LeXinTimeUpdater implements Consumer<Long> {
    public final LeXinPlcyBackActivity activity;

    public LeXinTimeUpdater(LeXinPlcyBackActivity activity) {
        this.activity = activity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Long l) {
        LeXinPlcyBackActivity activity = this.activity;
        // Even counts hide the icon and odd counts show it, e.g. 4 hides and 5 shows.
        if (l % 2 == 0) {
            ((ActivityPlaybackLexinBinding) activity.getBinding()).ivVideoIcon.setVisibility(View.INVISIBLE);
        } else {
            ((ActivityPlaybackLexinBinding) activity.getBinding()).ivVideoIcon.setVisibility(View.VISIBLE);
        }
        TextView textView = ((ActivityPlaybackLexinBinding) activity.getBinding()).tvVideoTime;
        long seconds = l.longValue();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // Formatting in GMT keeps the device time zone from shifting the value, e.g. 3725 seconds
        // becomes 3725000 ms and reads 01:02:05; counts of 24 hours or more wrap, because HH is an
        // hour of the day.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String format = simpleDateFormat.format(seconds * 1000);
        textView.setText(format);
    }
}
