/*
 * Shows one photo full screen with its capture date and time, and offers saving to the gallery,
 * deleting, and a more menu for moving or copying. The media arrives as a Serializable Intent
 * extra; the activity registers with EventBus in initView, unregisters in onDestroy, and closes
 * itself when an EVENT_MOVE_MEDIA event arrives on the main thread.
 */
package com.lorvalin.mic.album.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import album.ui.listener.PictureMoveCopyListener;
import app.album.dialog.MorePopupWindow;
import app.media.AppUtils;
import app.media.MediaScanHelper;
import app.media.ToastHelper2;
import app.dialog.DeleteConfirmDialog;
import app.dialog.DownloadConfirmDialog;
import app.dialog.ValueCallback;

import com.beaver.neutralmic.R;
import com.bumptech.glide.Glide;
import app.media.DisplayUtil;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.common.bean.CommonEvent;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.databinding.ActivityPictureBinding;

import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DangdangliPictureActivity
        extends BaseActivity<ActivityPictureBinding> {
    public static final int DEFAULT_VALUE = 0;

    public MediaEntity media;

    @Override
    public ViewBinding createBinding() {
        return ActivityPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The following steps use media without a null check, so callers must supply the
        // EXTRA_MEDIA extra.
        media = (MediaEntity) getIntent().getSerializableExtra("EXTRA_MEDIA");

        DateFormat dateFormat = AppUtils.createDateFormat(this);

        String formatReportDate =
                dateFormat.format(new Date(media.getTimestamp()));
        binding.tvDate.setText(formatReportDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(media.getTimestamp());

        // HOUR is on the 12-hour clock, from 0 to 11, and AM_PM 0 is morning; a timestamp at 15:07
        // gives hour 3, minute 7 and the pm string.
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        if (calendar.get(Calendar.AM_PM) == 0) {
            binding.tvTime.setText(getString(R.string.am, hour, minute));
        } else {
            binding.tvTime.setText(getString(R.string.pm, hour, minute));
        }

        Glide.with(this).load(media.getPath())
                .into(binding.photoView);

        // The check keeps a repeat call from registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }else if(v.getId() == R.id.lay_share){
            // After the user confirms, the file is copied to the gallery and a success toast is
            // shown.
            DownloadConfirmDialog confirmDialog =
                    new DownloadConfirmDialog(this, new ValueCallback<Void>() {
                        @Override
                        public void accept(Void unused) {
                            MediaScanHelper.copyToGallery(DangdangliPictureActivity.this , media.getPath());
                            ToastHelper2.showSuccessToast(DangdangliPictureActivity.this , getString(R.string.savesuc));
                        }
                    });
            confirmDialog.show();
        } else if (v.getId() == R.id.lay_delete) {
            DeleteConfirmDialog confirmDialog =
                    new DeleteConfirmDialog(this, new ValueCallback<Void>() {
                        @Override
                        public void accept(Void unused) {
                            // The database row is removed first, then the file if it still exists;
                            // the delete event is posted before the screen finishes.
                            DBManager.getInstance().deleteMedia(media);
                            File file = new File(media.getPath());
                            if (file.exists()) {
                                file.delete();
                            }

                            //发送通知
                            EventBus.getDefault().post(new CommonEvent("EVENT_MEDIA_DELETE"));

                            finish();
                        }
                    });
            confirmDialog.show();
        }else if(v.getId() == R.id.lay_more){
            MorePopupWindow window = new MorePopupWindow(this);
            DisplayMetrics metric = new DisplayMetrics();
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(metric);
            int[] locations = new int[2];
            binding.layMore.getLocationOnScreen(locations);
            // The popup's left edge sits 178 dp from the right screen edge; y reduces to
            // locations[1] minus 116 dp, so the popup starts 116 dp above the top of the more
            // button, for example 2000 - 348 = 1652 px at density 3.
            int x = metric.widthPixels - DisplayUtil.dpToPx(178);
            int y = metric.heightPixels;
            y = y - (y - locations[1]) - DisplayUtil.dpToPx(110 + 6);

            window.showAtLocation(binding.layMore, Gravity.NO_GRAVITY, x, y);
            // The listener is set right after the popup is shown, and taps on its menu items go to
            // PictureMoveCopyListener.
            window.moreClickListener = new PictureMoveCopyListener(this);
        }
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Only EVENT_MOVE_MEDIA closes this screen; any other CommonEvent message is ignored.
        if ("EVENT_MOVE_MEDIA".equals(event.getMessage())) {
            finish();
        }
    }
}
