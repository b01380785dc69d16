/*
 * Plays one video from a media record passed in the intent and shows its date and 12-hour time,
 * with actions to save the video to the gallery, delete it, or open a more popup. The ExoPlayer
 * comes from a shared holder and is created only when the holder has none. initView attaches it to
 * the player and control views and prepares the file. onDestroy detaches both views and the
 * listener and stops playback. Deleting posts EVENT_VIDEO_DELETE and closes the screen, and an
 * EVENT_MOVE_MEDIA event received on the main thread also closes it.
 */
package com.lorvalin.mic.album.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import album.ui.listener.VideoMoveCopyListener;
import app.album.dialog.MorePopupWindow;
import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;
import app.media.AppUtils;
import app.media.ExoPlayerHolder;
import app.media.MediaScanHelper;
import app.media.ToastHelper2;

import com.beaver.neutralmic.R;
import app.media.DisplayUtil;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivityVideoBinding;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DangdangliVideoActivity extends BaseActivity implements Player.EventListener {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Taken from the shared holder in initView and cleared in onDestroy.
     */
    public SimpleExoPlayer player;
    public MediaEntity media;

    @Override
    public ViewBinding createBinding() {
        return ActivityVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the screen from turning off while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The intent must carry the media under EXTRA_MEDIA; its timestamp drives the labels and
        // its path drives playback.
        media = (MediaEntity) getIntent().getSerializableExtra("EXTRA_MEDIA");
        long ts = media.getTimestamp();
        SimpleDateFormat df = AppUtils.createDateFormat(this);
        String date = df.format(new Date(ts));
        ((ActivityVideoBinding) binding).tvDate.setText(date);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(media.getTimestamp());
        // Calendar.HOUR is the 12-hour value from 0 to 11, so 13:05 gives hour 1, minute 5 and PM,
        // and 12:30 gives hour 0 and PM.
        int hour = cal.get(Calendar.HOUR);
        int minute = cal.get(Calendar.MINUTE);
        int region = cal.get(Calendar.AM_PM);
        // AM_PM picks which format string receives the hour and minute.
        if (region == Calendar.AM) {
            ((ActivityVideoBinding) binding).tvTime.setText(getString(R.string.am, hour, minute));
        } else {
            ((ActivityVideoBinding) binding).tvTime.setText(getString(R.string.pm, hour, minute));
        }
        // the player is shared and created on first use
        ExoPlayerHolder holder = ExoPlayerHolder.SingletonHolder.INSTANCE;
        if (holder.getExoPlayer() == null) {
            holder.initExoPlayer(this);
        }
        // Both views share one player; the control view's 3,600,000 ms timeout keeps the controls
        // visible for an hour without input.
        player = holder.getExoPlayer();
        ((ActivityVideoBinding) binding).playerView.setPlayer(player);
        ((ActivityVideoBinding) binding).playControlView.setShowTimeoutMs(1000 * 60 * 60);
        ((ActivityVideoBinding) binding).playControlView.setPlayer(player);
        String path = media.getPath();
        File file = new File(path);
        // The file path becomes a file Uri, which the holder prepares on the shared player.
        holder.prepareMedia(this, player, Uri.fromFile(file));
        // The listener added here is removed again in onDestroy.
        player.addListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.lay_share) {
            DownloadConfirmDialog dialog = new DownloadConfirmDialog(this, (result) -> {
                // The file is copied into the gallery only after the user confirms, and then
                // success is reported.
                MediaScanHelper.copyToGallery(this, media.getPath());
                ToastHelper2.showSuccessToast(DangdangliVideoActivity.this, getString(R.string.savesuc));
            });
            dialog.show();
        } else if (v.getId() == R.id.lay_delete) {
            DeleteConfirmDialog dialog = new DeleteConfirmDialog(this, (result) -> {
                // The database record goes first, then the file if present; then the event is
                // posted and the screen closes.
                DBManager.getInstance().deleteMedia(media);
                File f = new File(media.getPath());
                if (f.exists()) {
                    f.delete();
                }
                EventBus.getDefault().post(new CommonEvent("EVENT_VIDEO_DELETE"));
                finish();
            });
            dialog.show();
        } else if (v.getId() == R.id.lay_more) {
            MorePopupWindow popupWindow = new MorePopupWindow(this);

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            // Same placement as the picture list: 178 dp in from the right edge and 116 dp above
            // the more button's top.
            int xoffset = displayMetrics.widthPixels - DisplayUtil.dpToPx(178);
            int[] location = new int[2];
            ((ActivityVideoBinding) binding).layMore.getLocationOnScreen(location);
            // place the popup above the "more" button
            int yoffset = displayMetrics.heightPixels - (displayMetrics.heightPixels - location[1]) - DisplayUtil.dpToPx(116);
            popupWindow.showAtLocation(((ActivityVideoBinding) binding).layMore, Gravity.NO_GRAVITY, xoffset, yoffset);
            popupWindow.moreClickListener = new VideoMoveCopyListener(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (player != null) {
            // The listener and both views are detached from the shared player before it is
            // stopped. The player is stopped only if it is playing and is not released here.
            player.removeListener(this);
            ((ActivityVideoBinding) binding).playerView.setPlayer(null);
            ((ActivityVideoBinding) binding).playControlView.setPlayer(null);
            if (player.isPlaying())
                player.stop();
            player = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Only a move event closes the screen; other messages are ignored.
        if ("EVENT_MOVE_MEDIA".equals(event.getMessage())) {
            finish();
        }
    }

    /**
     * State changes are received but cause no action.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
    }
}
