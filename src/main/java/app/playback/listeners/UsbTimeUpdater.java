/*
 * Rx Consumer for the USB playback screen: it takes an elapsed-seconds count, shows or hides
 * ivVideoIcon by parity, and shows the count as HH:mm:ss in tvVideoTime.
 */
package app.playback.listeners;

import android.view.View;
import android.widget.TextView;

import com.lorvalin.mic.databinding.ActivityPlaybackUsbBinding;
import com.lorvalin.mic.jieli.activity.MainUsbActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class UsbTimeUpdater implements Consumer<Long> {
    public final MainUsbActivity activity;

    public UsbTimeUpdater(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Long l) {
        MainUsbActivity activity = this.activity;
        // Even counts hide the icon and odd counts show it, so the icon alternates on each step of
        // the count.
        if (l % 2 == 0) {
            ((ActivityPlaybackUsbBinding) activity.getBinding()).ivVideoIcon.setVisibility(View.INVISIBLE);
        } else {
            ((ActivityPlaybackUsbBinding) activity.getBinding()).ivVideoIcon.setVisibility(View.VISIBLE);
        }
        TextView textView = ((ActivityPlaybackUsbBinding) activity.getBinding()).tvVideoTime;
        long seconds = l.longValue();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // In GMT the displayed time matches the count, e.g. 125 seconds gives 125000 ms and
        // 00:02:05; a full day wraps to 00:00:00.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String format = simpleDateFormat.format(seconds * 1000);
        textView.setText(format);
    }
}
