/*
 * Plays a single video passed in the "EXTRA_MEDIA" intent extra, with its date and 12-hour time
 * shown above the player. The share button copies the file to the gallery, and the delete button
 * removes the database record and the file, then posts EVENT_VIDEO_DELETE on the "MEDIA" channel
 * and finishes. An EVENT_MOVE_MEDIA on the same channel also closes the activity. The screen stays
 * on while the activity is shown, and all players are released on pause.
 */
package com.lorvalin.mic.xht.activity.photo;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;
import app.dialog.ValueCallback;
import app.device.model.MediaEvent;
import app.main.core.data.model.MediaItem2;
import app.device.event.EventCenter;
import app.media.AppUtils;
import app.media.MediaScanHelper;
import app.media.RealmDeviceUtil;
import app.media.ToastHelper2;

import cn.jzvd.Jzvd;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.base.BaseActivityXht;
import com.lorvalin.mic.databinding.ActivityVideoXhtBinding;
import com.google.android.exoplayer2.Player;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 视频播放
 */
public class DangdangliVideoXhtActivity extends BaseActivityXht implements Player.EventListener {
    public static final int INITIAL_INDEX = 0;
    public MediaItem2 mediaItem;

    @Override
    public ViewBinding createBinding() {
        return ActivityVideoXhtBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mediaItem = (MediaItem2) getIntent().getSerializableExtra("EXTRA_MEDIA");
        String dateFormat;
        SimpleDateFormat sdf;
        // Simplified Chinese gets year-month-day with Chinese unit characters; any other language
        // gets an English month name, then the two-digit day, a comma and the four-digit year with
        // no space after the comma.
        if (AppUtils.isSimplifiedChinese(this)) {
            dateFormat = "yyyy"+"年"+"MM" + "月" + "dd" + "日";
            sdf = new SimpleDateFormat(dateFormat, Locale.CHINESE);
        } else {
            dateFormat = "MMMM";
            sdf = new SimpleDateFormat(dateFormat+" "+"dd,"+"yyyy", Locale.ENGLISH);
        }
        String formattedDate = sdf.format(new Date(mediaItem.getTime()));
        ((ActivityVideoXhtBinding) binding).tvDate.setText(formattedDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mediaItem.getTime());
        int am_pm = calendar.get(Calendar.AM_PM);//AM=0,PM=1
        // Calendar.HOUR runs from 0 to 11, so 12:30 noon gives hour 0 and minute 30 with the PM
        // string.
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);

        if(am_pm == 0){
            ((ActivityVideoXhtBinding) binding).tvTime.setText(getString(R.string.am,hour,minute));
        }else{
            ((ActivityVideoXhtBinding) binding).tvTime.setText(getString(R.string.pm,hour,minute));
        }
        File file = new File(mediaItem.getPath());
        // A missing file only shows a toast; the player is never set up, but the date and time are
        // still shown.
        if (!file.exists()) {
            ToastHelper2.showSuccessToast(this,this.getString(R.string.no_file));
        }else{
            ((ActivityVideoXhtBinding) binding).jzVideo.setUp(mediaItem.getPath(), "");
            ((ActivityVideoXhtBinding) binding).jzVideo.startVideo();
        }
        EventCenter.EventBus2.INSTANCE.with("MEDIA").observe(this, new Observer<MediaEvent>() {
            @Override
            public void onChanged(MediaEvent data) {
                if ("EVENT_MOVE_MEDIA".equals(data.type)) {
                    DangdangliVideoXhtActivity.this.finish();
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }else if(v.getId() == R.id.lay_share){
            new DownloadConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void unused) {
                    MediaScanHelper.copyToGallery(DangdangliVideoXhtActivity.this, mediaItem.getPath());
                    ToastHelper2.showSuccessToast(DangdangliVideoXhtActivity.this,DangdangliVideoXhtActivity.this.getString(R.string.savesuc));
                }
            }).show();
        }else if(v.getId() == R.id.lay_delete){
            new DeleteConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void unused) {
                    // The record goes first, then the file; the event lets the list screen
                    // schedule its refresh before this one finishes.
                    RealmDeviceUtil.deleteMediaByFileName(mediaItem.getFileName());
                    File file = new File(mediaItem.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    EventCenter.EventBus2.INSTANCE.with("MEDIA").setValue(new MediaEvent("EVENT_VIDEO_DELETE"));
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void onDestroy() {
        Realm.getDefaultInstance().close();
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finishing on home, the item is still passed to the superclass, and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so returning to this screen does not resume the earlier playback
        // here.
        Jzvd.releaseAllVideos();
    }

}
