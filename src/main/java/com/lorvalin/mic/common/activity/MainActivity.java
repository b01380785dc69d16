/*
 * On the first run, while the KEY_PERMISSION flag in MMKV is unset, a dialog that neither back nor
 * an outside tap can close explains the permissions, and its button listener is given this
 * activity; later runs request the permissions straight away. onResume posts a
 * DelayedRefreshRunnable to the main-thread handler, and onDestroy empties that handler's queue
 * and stops the CommunicationService that the start tile launches.
 */
package com.lorvalin.mic.common.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.device.action.DelayedRefreshRunnable;
import app.device.action.PermissionNextClickListener;
import app.device.action.PermissionResultConsumer;
import app.media.AppUtils;

import com.lorvalin.mic.album.activity.DangdangliAlbumActivity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.dialog.PermissionDialog;
import com.lorvalin.mic.databinding.ActivityMainTwoBinding;
import com.lorvalin.mic.jieli.activity.PlaybackActivity;
import com.lorvalin.mic.jieli.video.CommunicationService;
import com.lorvalin.mic.note.activity.DangdangliNoteEmptyActivity;
import com.lorvalin.mic.note.activity.DangdangliNoteListActivity;
import com.lorvalin.mic.observe.activity.DangdangliObserveActivity;
import com.lorvalin.mic.settings.activity.DangdangliSettingsActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mmkv.MMKV;

/**
 * The M1 device screen: the connected WiFi, the avatar, night mode, settings and the device's
 * tiles. On the first run it explains the permissions it needs before asking for them.
 */
public class MainActivity extends BaseActivity<ActivityMainTwoBinding> {
    public static final int REQUEST_NONE = 0;

    /**
     * Bound to the main looper, so posted refreshes run on the UI thread; onDestroy removes
     * whatever is still queued.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public ViewBinding createBinding() {
        return ActivityMainTwoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        MMKV mmkv = MMKV.defaultMMKV();
        // defaultMMKV() may be null here, and the permission dialog is then shown as on a first
        // run.
        if (mmkv != null && mmkv.decodeBool("KEY_PERMISSION", false)) {
            checkPermissions(false);
        } else {
            PermissionDialog dialog = new PermissionDialog();
            dialog.setCanceledOnBack(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnClickListener(new PermissionNextClickListener(this));
            dialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Requests location, camera and storage together, and hands the granted flag on to
     * PermissionResultConsumer along with the result.
     */
    public void checkPermissions(boolean granted) {
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionResultConsumer(granted));
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(new DelayedRefreshRunnable(this));
    }

    /**
     * Shows the connected WiFi name, the avatar and the night mode state.
     */
    public void refresh() {
        // Android reports the SSID wrapped in double quotes, so a quoted name such as "Home" shows
        // as Home.
        binding.tvWifi.setText(AppUtils.getWifiSsid().replace("\"", ""));
        DangdangliSettingsActivity.showAvatar(this, binding.ivAvatar);
        binding.ivNight.setSelected(DangdangliSettingsActivity.isNight());
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding's fields, which are the same views
        // that forwardClicks gave this listener.
        if (v == binding.ivSettings) {
            startActivity(new Intent(this, DangdangliSettingsActivity.class));
        } else if (v == binding.layPhotoAlbum) {
            startActivity(new Intent(this, DangdangliAlbumActivity.class));
        } else if (v == binding.ivNight) {
            // Flips the stored night setting; the icon's selected state follows on the next
            // refresh().
            DangdangliSettingsActivity.setNight(!DangdangliSettingsActivity.isNight());
        } else if (v == binding.layObserve || v == binding.ivTakePhoto) {
            startActivity(new Intent(this, DangdangliObserveActivity.class));
        } else if (v == binding.layStart || v == binding.tvStart) {
            // The stream live view speaks to the camera over the command connection the service keeps.
            startService(new Intent(this, CommunicationService.class));
            startActivity(new Intent(this, PlaybackActivity.class));
        } else if (v == binding.layNote) {
            // One or more notes opens the list, and none opens the empty screen.
            startActivity(new Intent(this, DBManager.getInstance().getNoteCount() > 0 ? DangdangliNoteListActivity.class : DangdangliNoteEmptyActivity.class));
        } else {
            // Anything else, such as the title bar's back view, goes to BaseActivity.
            super.onClick(v);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the queued refreshes before the activity is torn down, so none of them runs on a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Stopping a service that was never started has no effect, so this runs whether or not the
        // start tile was tapped.
        stopService(new Intent(this, CommunicationService.class));
    }
}
