/*
 * Rx Consumer that shows an elapsed-seconds count on the playback activity: the video icon is
 * hidden on even counts and shown on odd ones, and the count is written to videoTimeView as
 * HH:mm:ss.
 */
package app.playback.listeners;

import android.view.View;
import android.widget.TextView;

import com.lorvalin.mic.jieli.activity.PlaybackActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class PlaybackTimeUpdater implements Consumer<Long> {
    public final PlaybackActivity activity;

    public PlaybackTimeUpdater(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Long l) {
        if (l.longValue() % 2 == 0) {
            this.activity.videoIcon.setVisibility(View.INVISIBLE);
        } else {
            this.activity.videoIcon.setVisibility(View.VISIBLE);
        }
        TextView textView = this.activity.videoTimeView;
        long seconds = l.longValue();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // GMT keeps the local offset out of the result, e.g. 59 seconds becomes 59000 ms and reads
        // 00:00:59, while 86400 seconds wraps back to 00:00:00.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String format = simpleDateFormat.format(seconds * 1000);
        textView.setText(format);
    }
}
