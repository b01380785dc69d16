/*
 * Switches the USB playback screen into recording mode. It replaces the activity's shared
 * timerDisposable with a one-second Rx interval whose ticks go to UsbTimeUpdater on the
 * MainThreadExecutor scheduler. It then shows and selects the recording indicators and hides the
 * back and photo controls.
 */
package app.playback.listeners;

import android.view.View;

import com.lorvalin.mic.databinding.ActivityPlaybackUsbBinding;
import com.lorvalin.mic.jieli.activity.MainUsbActivity;

import common.log.AppLog;

import app.player.tasks.MainThreadExecutor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class StartRecordTask implements Runnable {
    public final MainUsbActivity activity;

    public StartRecordTask(MainUsbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Read only to log whether a previous timer was still live.
        Disposable timerDisposable = activity.timerDisposable;
        boolean timerRunning = timerDisposable != null && !timerDisposable.isDisposed();
        AppLog.log("\u5f55\u50cf", "\u5f00\u59cb\u5f55\u50cf---\u6539\u53d8UI" + timerRunning);

        // Restart the one-second recording timer, delivered on the main thread
        if (activity.timerDisposable != null && !activity.timerDisposable.isDisposed()) {
            // Disposing the old subscription first keeps two timers from updating the display at
            // once.
            activity.timerDisposable.dispose();
        }
        // The initial delay is 0, so the first tick arrives at once and then one follows every
        // second.
        activity.timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(MainThreadExecutor.getScheduler())
                .subscribe(new UsbTimeUpdater(activity));

        ((ActivityPlaybackUsbBinding) activity.getBinding()).llVideoLuzhi.setVisibility(View.VISIBLE);
        ((ActivityPlaybackUsbBinding) activity.getBinding()).llVideoLuzhi.setSelected(true);
        ((ActivityPlaybackUsbBinding) activity.getBinding()).tvRecord.setSelected(true);
        ((ActivityPlaybackUsbBinding) activity.getBinding()).ivBack.setVisibility(View.INVISIBLE);
        ((ActivityPlaybackUsbBinding) activity.getBinding()).tvPic.setVisibility(View.INVISIBLE);
        AppLog.log("\u5f55\u50cf", "\u5f00\u59cb\u5f55\u50cf---\u7ed3\u675f\u6539\u53d8UI");
    }
}
