/*
 * Shows one saved media item, passed as the EXTRA_MEDIA extra, full screen with its capture date
 * and time. onCreate formats the date in Chinese or English by the app's language check, builds a
 * 12-hour time string and loads the image with Glide. Saving copies the file to the gallery;
 * deleting removes the Realm record and the file, posts EVENT_MEDIA_DELETE on the "MEDIA" channel
 * and closes the screen. The screen also closes when a move event arrives on that channel.
 */
package com.lorvalin.mic.xht.activity.photo;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.device.event.EventCenter;
import app.device.model.MediaEvent;
import app.main.core.data.model.MediaItem2;
import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;
import app.dialog.ValueCallback;
import app.media.AppUtils;
import app.media.MediaScanHelper;
import app.media.RealmDeviceUtil;
import app.media.ToastHelper2;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.base.AppActivity;
import com.lorvalin.mic.databinding.ActivityPictureXhtBinding;
import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DangdangliPictureXhtActivity extends AppActivity<ActivityPictureXhtBinding> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set from the intent in onCreate and read directly there and in the dialogs, so the extra
     * must be present.
     */
    public MediaItem2 media;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.lay_share) {
            new DownloadConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void value) {
                    MediaScanHelper.copyToGallery(DangdangliPictureXhtActivity.this, media.getPath());
                    ToastHelper2.showSuccessToast(DangdangliPictureXhtActivity.this, getString(R.string.savesuc));
                }
            }).show();
        } else if (v.getId() == R.id.lay_delete) {
            new DeleteConfirmDialog(this, new ValueCallback<Void>() {
                @Override
                public void accept(Void value) {
                    RealmDeviceUtil.deleteMediaByFileName(media.getFileName());
                    File file = new File(media.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    // The event is posted before finish, so list screens observing "MEDIA" can
                    // refresh after this deletion.
                    EventCenter.EventBus2.INSTANCE.with("MEDIA").setValue(new MediaEvent("EVENT_MEDIA_DELETE"));
                    finish();
                }
            }).show();
        } else if (v.getId() == R.id.lay_more) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        media = (MediaItem2) getIntent().getSerializableExtra("EXTRA_MEDIA");
        SimpleDateFormat format = AppUtils.isSimplifiedChinese(this) ?
                new SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINESE) :
                new SimpleDateFormat("MMMM dd,yyyy", java.util.Locale.ENGLISH);
        String date = format.format(new Date(media.getTime()));
        binding.tvDate.setText(date);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(media.getTime());
        // Calendar.HOUR is the 12-hour field, and the AM_PM check below picks the string; for
        // 15:07, HOUR is 3, MINUTE is 7 and AM_PM is PM, so R.string.pm is formatted with 3 and 7.
        int hour = mCalendar.get(Calendar.HOUR);
        int min = mCalendar.get(Calendar.MINUTE);
        String time;
        if (mCalendar.get(Calendar.AM_PM) == Calendar.AM) {
            time = getString(R.string.am, hour, min);
        } else {
            time = getString(R.string.pm, hour, min);
        }
        binding.tvTime.setText(time);
        Glide.with(this).load(media.getPath()).into(binding.photoView);
        EventCenter.EventBus2.INSTANCE.with("MEDIA").observe(this, new Observer() {
            @Override
            public void onChanged(Object message) {
                MediaEvent event = (MediaEvent) message;
                // Only a move event closes this screen; delete events are ignored here because the
                // delete path already finishes itself.
                if ("EVENT_MOVE_MEDIA".equals(event.type)) {
                    finish();
                }
            }
        });
    }




    @Override
    public void onDestroy() {
        Realm.getDefaultInstance().close();
        super.onDestroy();
    }




}
