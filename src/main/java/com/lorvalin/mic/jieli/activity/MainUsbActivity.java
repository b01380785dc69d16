/*
 * Runs a UVC camera through CameraHelper. onStart creates a fresh helper and registers the
 * callbacks. The state callback then moves from attach to device open, camera open and preview,
 * and puts the TextureView's surface on the preview. The record button drives setRecording, and
 * the capture callback reports when writing starts and when it ends. Key_Pressed zooms by scaling
 * the view, not the camera. onStop asks any recording to stop before it releases and drops the
 * helper, so cameraHelper is null between onStop and the next onStart.
 */
package com.lorvalin.mic.jieli.activity;

import android.content.pm.ActivityInfo;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import app.media.ToastHelper2;
import app.playback.listeners.FinishClickListener;
import app.playback.listeners.InsertVideoRecordTask;
import app.playback.listeners.KeyPressClickListener;
import app.playback.listeners.StartRecordTask;
import app.playback.listeners.TakePhotoClickListener;
import app.playback.listeners.UsbButtonListener;
import app.playback.listeners.UsbKeyClickListener;
import app.playback.listeners.UsbSurfaceListener;
import app.playback.listeners.UsbToggleClickListener;
import app.playback.listeners.VideoVisibilityTask;

import com.beaver.neutralmic.R;
import com.herohan.uvcapp.CameraHelper;
import com.herohan.uvcapp.ICameraHelper;
import com.herohan.uvcapp.VideoCapture;
import com.lorvalin.mic.base.AppActivity;
import com.lorvalin.mic.databinding.ActivityPlaybackUsbBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Landscape live view of a USB (UVC) microscope: preview, photos, recordings and a zoom of the
 * preview, like the Wi-Fi camera's LeXinPlcyBackActivity.
 */
public final class MainUsbActivity extends AppActivity<ActivityPlaybackUsbBinding> implements CustomAdapt {

    /**
     * Created in each onStart and set to null in onStop; setRecording checks it before using it.
     */
    public ICameraHelper cameraHelper;
    /**
     * Written only by onCameraOpen and onCameraClose, just before each of them posts a
     * VideoVisibilityTask.
     */
    public boolean isCameraOpened;
    // recording is what the record button asked for; isRecording is true while a video is written
    public boolean recording;
    public boolean isRecording;
    /**
     * Disposed both when a recording ends and in onStop.
     */
    public Disposable timerDisposable;
    /**
     * The scale applied to the preview view, kept on the steps 1.0, 1.3 … 4.0 by Key_Pressed.
     */
    public float mZoomTime = 1.0f;
    /**
     * setRecording sets this and recordTime before each recording starts, and onVideoSaved reads
     * them.
     */
    private String recordPath;
    private long recordTime;

    private final ICameraHelper.StateCallback stateCallback = new ICameraHelper.StateCallback() {
        @Override
        public void onAttach(UsbDevice device) {
            // Selecting the attached device starts the chain that continues through onDeviceOpen
            // and onCameraOpen.
            cameraHelper.selectDevice(device);
        }

        @Override
        public void onDeviceOpen(UsbDevice device, boolean isFirstOpen) {
            cameraHelper.openCamera();
        }

        @Override
        public void onCameraOpen(UsbDevice device) {
            isCameraOpened = true;
            cameraHelper.startPreview();
            // If the TextureView has no texture yet, no surface is added here.
            if (getBinding().video.isAvailable()) {
                cameraHelper.addSurface(getBinding().video.getSurfaceTexture(), false);
            }
            // View work from these callbacks goes through runOnUiThread rather than running in the
            // callback directly.
            runOnUiThread(new VideoVisibilityTask(MainUsbActivity.this));
        }

        @Override
        public void onCameraClose(UsbDevice device) {
            isCameraOpened = false;
            runOnUiThread(new VideoVisibilityTask(MainUsbActivity.this));
        }

        @Override
        public void onDeviceClose(UsbDevice device) {
        }

        @Override
        public void onDetach(UsbDevice device) {
        }
    };

    private final VideoCapture.OnVideoCaptureCallback recordCallback = new VideoCapture.OnVideoCaptureCallback() {
        @Override
        public void onStart() {
            isRecording = true;
            runOnUiThread(new StartRecordTask(MainUsbActivity.this));
        }

        @Override
        public void onVideoSaved(VideoCapture.OutputFileResults outputFileResults) {
            // The insert runs on its own thread, with the path and start time of the recording
            // that was just saved.
            new Thread(new InsertVideoRecordTask(recordPath, recordTime)).start();
            ToastHelper2.showSuccessToast(MainUsbActivity.this, getString(R.string.savesuc));
            onRecordingEnded();
        }

        @Override
        public void onError(int videoCaptureError, String message, Throwable cause) {
            ToastHelper2.showErrorToast(MainUsbActivity.this, getString(R.string.app_video_save_fail));
            onRecordingEnded();
        }
    };

    @Override
    public float getSizeInDp() {
        // AutoSize scales layouts so that the screen is 375dp along its height, because
        // isBaseOnWidth returns false.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getBinding().ivBack.setOnClickListener(new FinishClickListener(this));
        getBinding().tvFangDa.setOnClickListener(new KeyPressClickListener(this));
        getBinding().tvSuoXiao.setOnClickListener(new UsbKeyClickListener(this));
        getBinding().tvPic.setOnClickListener(new TakePhotoClickListener(this));
        getBinding().tvRecord.setOnClickListener(new UsbToggleClickListener(this));
        getBinding().video.setSurfaceTextureListener(new UsbSurfaceListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The helper is rebuilt here because onStop releases the previous one and clears the
        // field.
        cameraHelper = new CameraHelper();
        cameraHelper.setButtonCallback(new UsbButtonListener(this));
        cameraHelper.setStateCallback(stateCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called while the helper still exists, so a running recording gets a stop request before
        // release.
        setRecording(false);
        cameraHelper.release();
        cameraHelper = null;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 37 zooms the preview in, 38 out, in steps of 0.3 between 1 and 4.
     */
    public void Key_Pressed(int pkFun) {
        // The String round-trip through BigDecimal keeps the steps exact: 1.0 gives 1.3, 1.6 …
        // 3.7, 4.0, and at 4.0 the test fails. Plain float adds of 0.3f would drift to values such
        // as 1.9000001 and show them in the label.
        if (pkFun == 37 && mZoomTime < 4) {
            mZoomTime = new BigDecimal(String.valueOf(mZoomTime)).add(new BigDecimal("0.3")).floatValue();
        } else if (pkFun == 38 && mZoomTime > 1) {
            mZoomTime = new BigDecimal(String.valueOf(mZoomTime)).subtract(new BigDecimal("0.3")).floatValue();
        } else {
            // Any other code, or a step past either limit, leaves the scale and the label
            // unchanged.
            return;
        }
        getBinding().video.setScaleX(mZoomTime);
        getBinding().video.setScaleY(mZoomTime);
        // Shows for example "1.3X".
        getBinding().tvTimeNum.setText(mZoomTime + "X");
    }

    /**
     * Starts a recording into the app's movies folder as REC_<time>.mp4, or stops the one running.
     */
    public void setRecording(boolean recording) {
        // The request is stored even when there is no helper, which is the case after onStop.
        this.recording = recording;
        if (cameraHelper == null) {
            return;
        }
        if (recording) {
            recordTime = System.currentTimeMillis();
            // The file name carries the start time in milliseconds, the same value later handed to
            // InsertVideoRecordTask.
            recordPath = getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/REC_" + recordTime + ".mp4";
            cameraHelper.startRecording(new VideoCapture.OutputFileOptions.Builder(new File(recordPath)).build(), recordCallback);
        } else if (isRecording) {
            cameraHelper.stopRecording();
        }
    }

    private void onRecordingEnded() {
        // Clears both flags, stops the timer, hides the recording indicator and brings back the
        // back and photo buttons.
        isRecording = false;
        recording = false;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        getBinding().llVideoLuzhi.setVisibility(View.INVISIBLE);
        getBinding().llVideoLuzhi.setSelected(false);
        getBinding().tvRecord.setSelected(false);
        getBinding().ivBack.setVisibility(View.VISIBLE);
        getBinding().tvPic.setVisibility(View.VISIBLE);
    }
}
