/*
 * Sets up the S1 device screen, wires its clicks and decides how the permission request starts.
 * When the stored flag KEY_PERMISSION_XHT is true the request runs at once; otherwise a dialog
 * that back and outside taps cannot dismiss leads to it. While resumed, the screen listens to
 * CameraManager's online changes and shows the current status each time it resumes, with every
 * update posted to the UI thread. Clicks open the about screen, the system WiFi settings, or the
 * live view and S1 album with DEVICE_WIFI as their wifiName extra.
 */
package com.lorvalin.mic.xht.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.device.callback.DeviceOfflineUpdater;
import app.device.callback.DeviceOnlineUpdater;
import app.device.callback.PermissionConfirmListener;
import app.device.callback.PermissionConsumer;

import com.beaver.neutralmic.R;
import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;
import com.lorvalin.mic.base.AppActivity;
import com.lorvalin.mic.common.dialog.PermissionDialog;
import com.lorvalin.mic.databinding.ActivityDeviceBinding;
import com.lorvalin.mic.xht.activity.photo.DangdangliAlbumXhtActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mmkv.MMKV;

/**
 * The S1 device screen: whether the camera is online, the connected WiFi, and the way to the live
 * view, the S1 album and about. On the first run it explains the permissions it needs before
 * asking for them.
 */
public class DeviceActivity extends AppActivity<ActivityDeviceBinding>
        implements View.OnClickListener, CameraEventObserver.OnOnlineOrOfflineListener {
    /** The S1's wifi name, under which its albums and media are kept. */
    public static final String DEVICE_WIFI = "DDL-S1";

    public boolean isConnected;
    public String wifiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.titleBarMainTitleTv.setText(R.string.device_name_xht);
        binding.titleBar.titleBarBackIv.setOnClickListener(this);
        binding.titleBar.ivRight.setOnClickListener(this);
        binding.tvType.setText(R.string.device_name_xht);
        binding.rlStart.setOnClickListener(this);
        binding.tvPhoto.setOnClickListener(this);
        binding.rlWifi.setOnClickListener(this);
        MMKV mmkv = MMKV.defaultMMKV();
        // A null MMKV is treated the same as an unset flag, so the explanation dialog is shown.
        if (mmkv != null && mmkv.decodeBool("KEY_PERMISSION_XHT", false)) {
            onPermissionGranted();
        } else {
            PermissionDialog dialog = new PermissionDialog();
            dialog.setCanceledOnBack(false);
            // Neither back nor an outside tap closes the dialog, so the user leaves it only
            // through its buttons, handled by PermissionConfirmListener.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnClickListener(new PermissionConfirmListener(this));
            dialog.showDialog(getSupportFragmentManager());
        }
    }

    /** The user has read why: asks for the permissions, each answered on its own. */
    public void onPermissionGranted() {
        // requestEach emits one result per permission, in this order, so the consumer receives
        // three answers rather than one combined answer.
        new RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionConsumer(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and removed on each pause, so status callbacks reach only a
        // visible screen.
        CameraManager.getInstance().setOnOnlineOrOfflineListener(this);
        // The current status is read at once, so the screen is correct without waiting for the
        // next change.
        onOnlineOrOffline(CameraManager.getInstance().getOnlineStatus());
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraManager.getInstance().removeEventObserverListenser(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, this);
    }

    @Override
    public void onOnlineOrOffline(int isOnlineOrOffline) {
        // Any status other than DEVICE_ONLINE is shown as offline. isConnected is set true here
        // but not reset on the offline path.
        if (isOnlineOrOffline == CameraConstant.DEVICE_ONLINE) {
            isConnected = true;
            // runOnUiThread runs at once when already on the UI thread and posts otherwise, so
            // this callback may arrive from any thread.
            runOnUiThread(new DeviceOnlineUpdater(this));
        } else {
            runOnUiThread(new DeviceOfflineUpdater(this));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleBar.titleBarBackIv) {
            finish();
        } else if (v == binding.titleBar.ivRight) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (v == binding.rlStart) {
            // The live view and the album both get the same fixed wifiName.
            startActivity(new Intent(this, PlayingActivity.class).putExtra("wifiName", DEVICE_WIFI));
        } else if (v == binding.tvPhoto) {
            startActivity(new Intent(this, DangdangliAlbumXhtActivity.class).putExtra("wifiName", DEVICE_WIFI));
        } else if (v == binding.rlWifi) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }
}
