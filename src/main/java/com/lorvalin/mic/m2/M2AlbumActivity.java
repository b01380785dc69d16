/*
 * Album entry screen for the M2 device. It wires two click areas to the video and picture album
 * handlers and asks DeviceManager for the device's media files for the configured camera type,
 * with MediaFileResponse receiving the reply. It also listens on the "m2_device" event channel
 * with AlbumDeleteObserver, and sizes its layout through AutoSize's CustomAdapt.
 */
package com.lorvalin.mic.m2;

import app.device.event.EventCenter;
import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.base.AppTitleBarActivity;
import com.lorvalin.mic.databinding.ActivityM2AlbumBinding;

import app.player.tasks.DeviceManager;
import app.album.AlbumVideoClick;
import app.album.MediaFileResponse;
import app.album.AlbumPictureClick;
import app.album.AlbumDeleteObserver;

import common.log.AppLog;

import me.jessyan.autosize.internal.CustomAdapt;

public final class M2AlbumActivity extends AppTitleBarActivity<ActivityM2AlbumBinding> implements CustomAdapt {
    public static final int defaultIndex = 0;
    public int cameraType;

    @Override
    public void onTitleBarReady() {
        getBinding().layRoot.setOnClickListener(new AlbumVideoClick(this));

        getBinding().layRoot2.setOnClickListener(new AlbumPictureClick(this));

        AppLog.info("TAG", "-requestDeviceMediaFileJSon-isSdcardExist=" +
                MicroscopeApp.instance.initialized);
        // The media request is sent only when the app reports itself initialized; otherwise
        // cameraType keeps its default of 0 and nothing is requested.
        if (MicroscopeApp.instance.initialized) {
            cameraType = MicroscopeApp.instance.settings.cameraType;
            AppLog.info("TAG", "-requestDeviceMediaFileJSon- CameraType : " + cameraType);
            DeviceManager.getInstance().tryToRequestMediaFiles(cameraType, new MediaFileResponse(this));
        }

        // The observer is registered with this activity as its owner, so it is tied to the
        // activity rather than kept globally.
        EventCenter.EventBus2.INSTANCE.with("m2_device").observe(this, new AlbumDeleteObserver(this));
    }

    @Override
    public boolean isBaseOnWidth() {
        // For AutoSize, true means layout sizes scale by screen width against the design width
        // returned by getSizeInDp.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public CharSequence getTitleText() {
        return "M2";
    }

}
