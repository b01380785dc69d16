/*
 * Plays the one video passed in the intent, shows when it was recorded, and offers share, delete
 * and move or copy from the bottom bar, whose taps reach onClick through BaseActivity's click
 * forwarding. The share dialog's buttons get listeners that are handed this activity, and the
 * public fields startTime, progressDialog, outputName and subscriber are the state
 * ConvertSubscriber reads while a conversion runs. The EventBus registration made in initView is
 * undone in onDestroy, which also disposes any conversion subscriber and releases the players.
 */
package com.lorvalin.mic.album.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import album.ui.listener.ConvertVideoClickListener;
import album.ui.listener.DismissClickListener;
import album.ui.listener.JzVideoMoveCopyListener;
import album.ui.listener.SaveVideoClickListener;
import app.album.dialog.MorePopupWindow;
import app.album.dialog.VideoPlayDialog;
import app.dialog.DeleteConfirmDialog;
import app.media.AppUtils;
import app.media.DisplayUtil;
import app.media.ToastHelper2;
import cn.jzvd.Jzvd;
import common.log.AppLog;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivityVideoJzBinding;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays one album video in the JiaoZi player; share saves it (AVI) or converts it to MP4, and it
 * can be deleted, moved or copied.
 */
public class JzVideoActivity extends BaseActivity<ActivityVideoJzBinding> {
    /**
     * Intent key for the MediaEntity to play; initView casts it without a null check, so starting
     * this screen without it ends in a NullPointerException at media.getTimestamp().
     */
    public static final String EXTRA_MEDIA = "EXTRA_MEDIA";
    public static final int REQUEST_NONE = 0;

    public MediaEntity media;
    /**
     * Must come from System.nanoTime(): onFinish divides the elapsed nanoseconds by 1,000,000, so
     * a gap of 2,500,000,000 is logged as 2500 ms.
     */
    public long startTime;
    /**
     * Dismissed and updated by ConvertSubscriber, so it has to be set before that subscriber gets
     * any callback.
     */
    public ProgressDialog progressDialog;
    /**
     * A bare file name: onFinish joins it to AppUtils.moviesDirPath with a slash, so directory D
     * and name a.mp4 give D/a.mp4.
     */
    public String outputName;
    /**
     * Null until a conversion is started; onDestroy disposes it only when it is set.
     */
    public ConvertSubscriber subscriber;

    @Override
    public ViewBinding createBinding() {
        return ActivityVideoJzBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        media = (MediaEntity) getIntent().getSerializableExtra(EXTRA_MEDIA);
        SimpleDateFormat df = AppUtils.createDateFormat(this);
        binding.tvDate.setText(df.format(new Date(media.getTimestamp())));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(media.getTimestamp());
        // Calendar.HOUR runs from 0 to 11, so 14:07 passes hour 2 and minute 7 to the pm string
        // and 12:05 passes hour 0; how these print depends on the string resources.
        if (cal.get(Calendar.AM_PM) == Calendar.AM) {
            binding.tvTime.setText(getString(R.string.am, cal.get(Calendar.HOUR), cal.get(Calendar.MINUTE)));
        } else {
            binding.tvTime.setText(getString(R.string.pm, cal.get(Calendar.HOUR), cal.get(Calendar.MINUTE)));
        }
        // The title is empty, and startVideo begins playback as soon as the view is set up.
        binding.jzVideo.setUp(media.getPath(), "", Jzvd.SCREEN_NORMAL);
        binding.jzVideo.startVideo();
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.lay_share) {
            VideoPlayDialog dialog = new VideoPlayDialog(this);
            // The dialog is shown before its button fields get listeners, and each listener is
            // given this activity and the dialog.
            dialog.show();
            dialog.aviButton.setOnClickListener(new SaveVideoClickListener(this, dialog));
            dialog.mp4Button.setOnClickListener(new ConvertVideoClickListener(this, dialog));
            dialog.cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
        } else if (v.getId() == R.id.lay_delete) {
            new DeleteConfirmDialog(this, (result) -> {
                // The row goes first, then the file if it still exists, so an entry whose file is
                // already gone is still removed; EVENT_MEDIA_DELETE reaches other subscribers
                // before this screen closes.
                DBManager.getInstance().deleteMedia(media);
                File f = new File(media.getPath());
                if (f.exists()) {
                    f.delete();
                }
                EventBus.getDefault().post(new CommonEvent("EVENT_MEDIA_DELETE"));
                finish();
            }).show();
        } else if (v.getId() == R.id.lay_more) {
            MorePopupWindow popupWindow = new MorePopupWindow(this);
            DisplayMetrics metric = new DisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
            int[] location = new int[2];
            // location[1] is the button's top edge on screen; the popup's left edge sits 178 dp in
            // from the screen's right edge and its top 116 dp above the button, so if dpToPx(178)
            // is 534 on a 1080 px wide screen, x is 546.
            binding.layMore.getLocationOnScreen(location);
            // place the popup above the "more" button
            popupWindow.showAtLocation(binding.layMore, Gravity.NO_GRAVITY,
                    metric.widthPixels - DisplayUtil.dpToPx(178), location[1] - DisplayUtil.dpToPx(116));
            popupWindow.moreClickListener = new JzVideoMoveCopyListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // backPress() returns true when the player used the back press itself, as when leaving
        // full screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (subscriber != null) {
            // Disposing a conversion that is still running keeps its callbacks from reaching this
            // finishing activity.
            subscriber.dispose();
        }
        // Releases every Jzvd player so playback stops with the screen.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * MAIN delivers the event on the UI thread whatever thread posted it, so finish() runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // The video left this album, so the screen closes.
        if ("EVENT_MOVE_MEDIA".equals(event.getMessage())) {
            finish();
        }
    }

    /**
     * Follows the MP4 conversion: moves the progress bar, and at the end closes it and makes the
     * new file known to the gallery.
     */
    public static class ConvertSubscriber extends RxFFmpegSubscriber {
        /**
         * Holds the activity strongly for as long as the conversion keeps this subscriber.
         */
        public final JzVideoActivity activity;

        public ConvertSubscriber(JzVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            activity.progressDialog.dismiss();
            String output = AppUtils.moviesDirPath + "/" + activity.outputName;
            // Scanning the new path adds the file to the media store so galleries list it; both
            // callbacks passed are null, so nothing is told when the scan ends.
            MediaScannerConnection.scanFile(activity, new String[]{output}, null, null);
            AppLog.info("JzVideoActivity", "converted " + output + " in "
                    + (System.nanoTime() - activity.startTime) / 1000000 + " ms");
            ToastHelper2.showSuccessToast(activity, activity.getString(R.string.savesuc));
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            // The value goes straight into the dialog, so what it means depends on the dialog's
            // maximum.
            activity.progressDialog.setProgress(progress);
        }

        @Override
        public void onCancel() {
            // Cancelling only closes the dialog: no toast is shown and no file is scanned.
            activity.progressDialog.dismiss();
        }

        @Override
        public void onError(String message) {
            activity.progressDialog.dismiss();
            // The converter's message is shown as it is in the error toast.
            ToastHelper2.showErrorToast(activity, message);
        }
    }
}
