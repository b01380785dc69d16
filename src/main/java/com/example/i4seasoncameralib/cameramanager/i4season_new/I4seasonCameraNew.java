/*
 * Connects a native Wi-Fi camera SDK to the library's camera interface. It starts the SDK, turns
 * SDK status callbacks into online states, checks firmware and licenses, and passes every result
 * to one event observer. Frames reach setData and are used only while the online status is 33 and
 * a bitmap listener is registered; they are decoded, cropped, optionally rotated and mirrored,
 * shown, and kept as the latest frame. Recording starts a timer that feeds that latest frame to
 * the recorder at a rate chosen from free memory, and the recorder calls back when the file is
 * done. The last saved photo or video path is kept in FILE_SAVE_PATH and sent with each result.
 */
package com.example.i4seasoncameralib.cameramanager.i4season_new;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.annotation.RequiresApi;

import com.example.i4seasoncameralib.cameramanager.bean.CameraFirmInfo;
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;
import com.example.i4seasoncameralib.cameramanager.handler.ICameraProgramme;
import com.example.i4seasoncameralib.cameramanager.recoder.I4seasonRecoderInstanse;
import com.example.i4seasoncameralib.cameramanager.recoder.RecoderVideoRunable;
import com.example.i4seasoncameralib.cameramanager.reportlic.IReportDelegate;
import com.example.i4seasoncameralib.cameramanager.reportlic.ReportLicInstance;
import com.example.i4seasoncameralib.cameramanager.util.LibFileUtil;
import com.example.i4seasoncameralib.cameramanager.util.LibImageUtil;
import com.jni.I4ToolApi;
import com.jni.WifiCameraApi;
import com.jni.WifiCameraInfo.WifiCameraExposure;
import com.jni.WifiCameraInfo.WifiCameraFirmInfo;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.jni.WifiCameraInfo.WifiCameraLicInfo;
import com.jni.WifiCameraInfo.WifiCameraParameter;
import com.jni.WifiCameraInfo.WifiCameraPic;
import com.jni.WifiCameraInfo.WifiCameraResolution;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;
import com.jni.WifiCameraInfo.WifiScreenParameters;
import com.jni.logmanageWifi.LogWD;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays three roles: the camera backend the library drives, the recorder's completion delegate
 * (onRecoderAddFrameFinish), and the license-report delegate (reportReult, brunLicBegin,
 * cameraCheckOnline).
 */
public class I4seasonCameraNew implements ICameraProgramme, RecoderVideoRunable.RecoderDelegate, IReportDelegate {


    /**
     * Set only by initProgrammeSdk. The SDK init, frame-rate selection and video path creation all
     * read it, so initProgrammeSdk must run before any of them.
     */
    private Context mContext;
    //数据回调
    private CameraEventObserver mCameraEventObserver;
    /**
     * Holds the most recent non-empty frame packet that acceptImageData received.
     */
    private WifiCameraPic mAoaDeviceCameraData = new WifiCameraPic();

    /**
     * Starts at 31 and is changed by cameraOnlineOrOffline, deviceOnline and setmOnlineStatus.
     * setData and setCameraInfo act only when it equals 33. Once it is 2, cameraOnlineOrOffline no
     * longer changes it, and only setmOnlineStatus can.
     */
    private int mOnlineStatus = 31;

    /**
     * Stored by wifiLicenseCheck. brunLicBegin reads its serial number, so a license read must
     * succeed before a license is written.
     */
    private WifiCameraLicInfo wifiCameraLicInfo;

    /**
     * Cached firmware info. deviceOnline and acceptFwInfo fill it; status 31 clears it; the
     * isSupport* checks, the SSID getter and the license check read it.
     */
    private WifiCameraFirmInfo wifiCameraFirmInfo;

    /**
     * Cached status info. setCameraInfo or getWifiCameraStatusInfo fill it, status 31 clears it,
     * and updateCameraStatus changes its work mode in place.
     */
    private WifiCameraStatusInfo wifiCameraStatusInfo;

    /**
     * Fixed-rate timer that feeds frames to the recorder while recording. Starting, stopping and
     * the finish callback each cancel it and set it to null, so no more than one is ever live.
     */
    private Timer timer;
    private boolean SUPPORT_ANGLE = false;

    /**
     * Updated by gyroscopeChangeAngle only when a change passes the debounce threshold.
     */
    private float mLastAngle = 0;

    /**
     * Counts frames that were not empty, incremented before decoding, so frames that fail to
     * decode are counted too.
     */
    private int ACCEPT_NUM = 0;

    private Bitmap mBitmap, scaleBitmap; //最终显示或保存的图像

    /**
     * Raw encoded bytes of the last frame that decoded successfully. The recording timer thread
     * reads this while new frames replace it.
     */
    private byte[] mRecoderData;

    private String mVideoSavePath = ""; //录制视频的保存路径

    /**
     * Path sent to the observer with photo and video results. A failed save leaves it unchanged,
     * so it can still hold an earlier file's path.
     */
    private String FILE_SAVE_PATH = "";

    /**
     * True between startSendRecoder and either stop or the recorder's finish callback;
     * videoRecorder drops frames while it is false.
     */
    private boolean IS_RECODEER = false;

    private boolean mDevViceoFirstClick = true;

    private boolean mIsThreshold = true; //是否发送实时帧大小
    //分辨率获取时使用的标志的（0是拿当前分辨率，1是拿分辨率列表）
    private int mResolutionPostion = 0;
    private int SDKCallbackOnlineStatus = 0;
    private boolean isShowCirle = true;
    private boolean mirrorSwitch = false;
    private boolean topBottomMirror = false;

    private int rotateAngle = 0;

    /**
     * The observer is required, because almost every method sends its result through it without a
     * null check.
     */
    public I4seasonCameraNew(CameraEventObserver cameraEventObserver) {
        this.mCameraEventObserver = cameraEventObserver;
    }


    @Override
    public void disconnectDev() {

    }

    @Override
    public void resetConnect2DevChange() {
    }

    /**
     * Stores the context first, because connectDev2IP passes mContext to the SDK's init.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initProgrammeSdk(Context context) {
        this.mContext = context;
        connectDev2IP();
    }


    /**
     * init must run before caStart, since caStart is reached through the instance that init
     * prepared.
     */
    private void connectDev2IP() {
        LogWD.writeMsg(this, 0xffffff, "四季方案初始化" );
        WifiCameraApi.getInstance().init(mContext);
        WifiCameraApi.getInstance().gWifiCamera.caStart();
    }


    /**
     * 校验WIFI设备的license
     *
     * @return
     */
    private boolean acceptWifiLicense() {
        // Reads the license up to three times and checks the first read that returns code 0. If
        // all three reads fail, the method returns true without checking anything.
        boolean isAccpetLicense = false; //接受相机的license返回

        WifiCameraLicInfo wifiCameraLicInfo1 = new WifiCameraLicInfo();
        int errorCode = WifiCameraApi.getInstance().gWifiCamera.cameraLicInfoGet(wifiCameraLicInfo1);

        LogWD.writeMsg(this, 0xffffff, "errorCode = " + errorCode);

        if (errorCode == 0) {
            // A successful read also stores the license info in the field that brunLicBegin
            // depends on.
            return wifiLicenseCheck(wifiCameraLicInfo1);
        } else {
            errorCode = WifiCameraApi.getInstance().gWifiCamera.cameraLicInfoGet(wifiCameraLicInfo1);
            LogWD.writeMsg(this, 0xffffff, "errorCode = " + errorCode);
        }

        if (errorCode == 0) {
            return wifiLicenseCheck(wifiCameraLicInfo1);
        } else {
            errorCode = WifiCameraApi.getInstance().gWifiCamera.cameraLicInfoGet(wifiCameraLicInfo1);
            LogWD.writeMsg(this, 0xffffff, "errorCode = " + errorCode);
        }
        if (errorCode == 0) {
            isAccpetLicense = wifiLicenseCheck(wifiCameraLicInfo1);
        } else {
            // Reached only after three failed reads, so no license was checked on this path.
            isAccpetLicense = true;
        }

        return isAccpetLicense;
    }

    /**
     * 视频分辨率设置
     *
     * @param wifiCameraResolution
     */
    @Override
    public void resolutionSet(WifiCameraResolution wifiCameraResolution) {
        // Any non-zero SDK code is reported to the observer as failure; the code itself goes only
        // to the log.
        int code = WifiCameraApi.getInstance().gWifiCamera.cameraWifiConfSet(wifiCameraResolution);
        LogWD.writeMsg(this, 0xffffff, "cameraWifiConfSet: " + code );

        boolean isSuccess = false; //接受相机已连接返回

        if (code == 0)
            isSuccess = true;

        mCameraEventObserver.sendAllEventResponse2SetResolutionObserver(isSuccess);

        LogWD.writeMsg(this, 0xffffff, "resolutionSet: " + isSuccess );
    }

    @Override
    public WifiCameraExposure exposureGet() {
        // The SDK return code is ignored, so a failed read still returns a default-built object.
        WifiCameraExposure wifiCameraExposure = new WifiCameraExposure();
        WifiCameraApi.getInstance().gWifiCamera.cameraExposureGet(wifiCameraExposure);

        return wifiCameraExposure;
    }

    @Override
    public int exposureSet(int autoExposureMode, int absoluteExposureTime) {

        // Both values are sent in a single SDK call, and the raw SDK code is returned to the
        // caller.
        WifiCameraExposure wifiCameraExposure = new WifiCameraExposure();
        wifiCameraExposure.SetExposureAuto(autoExposureMode);
        wifiCameraExposure.SetExposureAbsolute(absoluteExposureTime);

        int code = WifiCameraApi.getInstance().gWifiCamera.cameraExposureSet(wifiCameraExposure);

        return code;
    }

    @Override
    public WifiCameraLedStatus ledOnOrOffGet(int ledIndex) {
        // The SDK return code is ignored; callers get whatever the SDK wrote into the new object.
        WifiCameraLedStatus wifiCameraLedStatus = new WifiCameraLedStatus();
        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusGet(wifiCameraLedStatus, ledIndex);


        return wifiCameraLedStatus;
    }

    @Override
    public void ledOnOrOffSet(boolean isOutOrInner, int ledIndex) {
        WifiCameraLedStatus wifiCameraLedStatus = new WifiCameraLedStatus();

        // true turns the LED fully on (status 1, light 100); false sends status 0 with light 0.
        if (isOutOrInner) {
            wifiCameraLedStatus.ledStatus = 1;
            wifiCameraLedStatus.lightValue = 100;
        } else {
            wifiCameraLedStatus.ledStatus = 0;
            wifiCameraLedStatus.lightValue = 0;
        }

        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusSet(wifiCameraLedStatus, ledIndex);
    }


    /**
     * WiFi设备许可证校验
     */
    @Override
    public void licenseCheck() {
        // Runs the license read and check on the calling thread, then reports the result with
        // source type 1.
        boolean isAccpetLicense = false; //接受相机的license返回
        isAccpetLicense = acceptWifiLicense();

        LogWD.writeMsg(this, 0xffffff, "licenseCheckCommand：" + "= " + isAccpetLicense);

        mCameraEventObserver.sendAllEventResponse2LicenseCheckObserver(isAccpetLicense, 1);
    }

    @Override
    public void cameraOnlineOrOffline(int isOnlineOrOffline) {
        // Status 31 clears both caches, so the next acceptFwInfo or getWifiCameraStatusInfo reads
        // from the device again.
        if (isOnlineOrOffline == 31) {
            wifiCameraFirmInfo = null;
            wifiCameraStatusInfo = null;
        }

        // Keeps status 2 once it is set. For example, status 2 followed by
        // cameraOnlineOrOffline(33) leaves mOnlineStatus at 2, though the observer is still told
        // 33.
        mOnlineStatus = mOnlineStatus == 2 ? mOnlineStatus : isOnlineOrOffline;

        mCameraEventObserver.cameraOnlineOrOffline(isOnlineOrOffline, 1);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // Keeping this bitmap matters for recording: for frames up to 1500x1500, videoRecorder
        // records mBitmap, the processed display image, not the raw bytes.
        this.mBitmap = bitmap;
        mCameraEventObserver.sendAllEventResponse2ShowBitmapObserver(bitmap, 1);
    }

    @Override
    public void startVideoRecoder() {
        startSendRecoder();
    }

    @Override
    public void stopVideoRecoder() {
        sendFinishRecoder();
    }

    @Override
    public void takePhoto(final Bitmap bitmap) {

        // Saves off the calling thread and always reports, with false when the bitmap is null or
        // the save fails.
        new Thread() {

            @Override
            public void run() {
                boolean isSuccef = false;
                if (bitmap != null) {
                    isSuccef = isSavePhotoSuccful(bitmap); //是否保存成功
                }

                mCameraEventObserver.sendAllTakePhotoRecoder2FWObserver(isSuccef, FILE_SAVE_PATH, 1);
            }
        }.start();
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    @Override
    public void gyroscopeChangeAngle(float originVariableValue, float changeAngle) {
        // Drops changes smaller than 0.8 degrees: 0.5 gives 5, which is below 8, so 0 is reported;
        // 1.2 gives 12, so 1.2 is reported and mLastAngle is updated.
        float debouncedAngle;
        if (Math.abs(changeAngle * 10) < 8.0) {
            debouncedAngle = 0;
        } else {
            mLastAngle = originVariableValue;
            debouncedAngle = changeAngle;
        }


        System.out.println("角度：" + originVariableValue + "  去抖变化角度：" + debouncedAngle + "  变化角度： " + changeAngle);

        mCameraEventObserver.sendAllEventResponse2GyroscopeObserver(originVariableValue, debouncedAngle, 1);
    }

    @Override
    public void setGyroscopeSwitch(boolean isOpen) {
        // acceptImageData reads this flag and rotates frames by the device angle only when it and
        // CameraConstant.GYROSCOPE_SWITCH are both on.
        this.isShowCirle = isOpen;
    }

    public void setTopBottomMirror(boolean isOpen) {
        this.topBottomMirror = isOpen;
    }

    public void mirrorSwitch(boolean isOpen) {
        // When on, acceptImageData passes each display frame through rotateBitmap3 with flags
        // (true, false) before showing it.
        this.mirrorSwitch = isOpen;
    }

    public void rotateAngleSet(int rotate){
        this.rotateAngle = rotate;
    }

    private void physicalKeysHandler() {
    }

    /**
     * Order matters: empty packets return before anything changes, while the counter and
     * frame-size report happen before decoding. mRecoderData is replaced only after a decode
     * succeeds, so the recorder never gets bytes that failed to decode.
     */
    private void acceptImageData(int type, WifiCameraPic aoaDeviceCameraData) {

        if (aoaDeviceCameraData.data.length == 0)
            return;

        this.mAoaDeviceCameraData = aoaDeviceCameraData;

        ACCEPT_NUM++;

        acceptThreshold(aoaDeviceCameraData.data.length);

        physicalKeysHandler();

        Bitmap bitmap = LibImageUtil.byteToBitmap(aoaDeviceCameraData.data);

        if (bitmap == null)
            return;

        mRecoderData = aoaDeviceCameraData.data;

        Bitmap displayBitmap = LibImageUtil.cuttingZoom(bitmap);

        // Rotation applies only when the packet has hasg == 1 and both the instance switch and the
        // global gyroscope switch are on.
        if (aoaDeviceCameraData.hasg == 1 && isShowCirle && CameraConstant.GYROSCOPE_SWITCH) {
            displayBitmap = LibImageUtil.rotateBitmap(displayBitmap, aoaDeviceCameraData.angle);
        }

        if (mirrorSwitch) {
            displayBitmap = LibImageUtil.rotateBitmap3(displayBitmap, true, false);
        }

        // 记录的是解码后原始图像的尺寸
        CameraConstant.BITMAP_WIDTH = bitmap.getWidth();
        CameraConstant.BITMAP_HEIGHT = bitmap.getHeight();

        showBitmap(displayBitmap);
    }

    /**
     * Timer-thread callback. For frames up to 1500 in both directions it records mBitmap, the
     * processed display frame. Larger frames are decoded again from raw bytes through
     * byteToBitmap2, so crop, rotation and mirroring are not applied to them. The timer resends
     * the latest frame every tick, so frames repeat when the camera is slower than the timer.
     */
    private void videoRecorder(byte[] bitmap){
        LogWD.writeMsg(this, 0xffffff, "videoRecorder: " + IS_RECODEER );
        if (IS_RECODEER) {

            if (CameraConstant.BITMAP_WIDTH <= 1500 && CameraConstant.BITMAP_HEIGHT <= 1500){
                I4seasonRecoderInstanse.getInstance().addRecoderFrame(mBitmap); //添加录制图像
            } else {
                scaleBitmap = LibImageUtil.byteToBitmap2(bitmap);
                I4seasonRecoderInstanse.getInstance().addRecoderFrame(scaleBitmap); //添加录制图像
            }
        }
    }

    /**
     * Overload that records a given bitmap unchanged, under the same IS_RECODEER gate.
     */
    private void videoRecorder(Bitmap bitmap){
        LogWD.writeMsg(this, 0xffffff, "videoRecorder: " + IS_RECODEER );
        if (IS_RECODEER) {
            I4seasonRecoderInstanse.getInstance().addRecoderFrame(bitmap); //添加录制图像
        }
    }

    /**
     * 接受当前分辨率
     */
    @Override
    public void acceptCurrentResolution() {
        // The SDK code is only logged; the observer gets the object whether or not the read
        // succeeded.
        WifiCameraResolution wifiCameraResolution = new WifiCameraResolution();
        int code = WifiCameraApi.getInstance().gWifiCamera.cameraWifiConfGet(wifiCameraResolution);
        LogWD.writeMsg(this, 0xffffff, "cameraWifiConfGet: " + code );

        mCameraEventObserver.sendAllEventResponse2CurrentResolutionObserver(wifiCameraResolution, 1);

        LogWD.writeMsg(this, 0xffffff, "acceptCurrentResolution: " );
    }

    /**
     * 接受视频分辨率列表
     */
    @Override
    public void acceptResolutionList() {
        // The SDK fills the raw list. It is sent to the observer even when the code is non-zero,
        // in which case it may be empty.
        ArrayList list = new ArrayList<>();
        int code =WifiCameraApi.getInstance().gWifiCamera.cameraWifiResolutionGet(list);
        LogWD.writeMsg(this, 0xffffff, "cameraWifiResolutionGet: " + code );

        mCameraEventObserver.sendAllEventResponse2ResolutionObserver(list, 1);

        LogWD.writeMsg(this, 0xffffff, "acceptResolutionList: " + list.size());
    }


    @Override
    public void acceptKeyPressStatus(int keyStatus) {
        mCameraEventObserver.sendAllEventKeyPressStatus2ResolutionObserver(keyStatus, 1);
    }

    @Override
    public void acceptFwInfo() {
        // Runs on a new thread because it may make two SDK calls.
        new Thread() {
            @Override
            public void run() {

                CameraFirmInfo cameraFwInfo = new CameraFirmInfo();

                // Reads the field into a local once and fills the cache only if it is empty. The
                // firmware read's return code is ignored, so a failed read still stays cached
                // until status 31 clears it.
                WifiCameraFirmInfo wifiCameraFirmInfo = I4seasonCameraNew.this.wifiCameraFirmInfo;
                if (wifiCameraFirmInfo == null) {
                    wifiCameraFirmInfo = new WifiCameraFirmInfo();
                    I4seasonCameraNew.this.wifiCameraFirmInfo = wifiCameraFirmInfo;
                    WifiCameraApi.getInstance().gWifiCamera.cameraFirmInfoGet(wifiCameraFirmInfo);
                }

                cameraFwInfo.setSsid(wifiCameraFirmInfo.getssid());
                cameraFwInfo.setVersion(wifiCameraFirmInfo.getversion());
                cameraFwInfo.setVendor(wifiCameraFirmInfo.getvendor());
                cameraFwInfo.setProduct(wifiCameraFirmInfo.getproduct());
                cameraFwInfo.setResolutionSupport(wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_ResolutionSwitching));
                cameraFwInfo.setMotorSupport(wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MOTOR));
                cameraFwInfo.setModelSupport(wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MODE));
                cameraFwInfo.setBatterySupport(wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_DisableBattery));

                // The license is read again every time. The success flag sent to the observer
                // depends only on this read, not on the firmware read.
                WifiCameraLicInfo wifiCameraLicInfo = new WifiCameraLicInfo();
                int code = WifiCameraApi.getInstance().gWifiCamera.cameraLicInfoGet(wifiCameraLicInfo);
                cameraFwInfo.setLicense(wifiCameraLicInfo.getLicense());
                cameraFwInfo.setSn(wifiCameraLicInfo.getSn());

                mCameraEventObserver.sendAllEventResponse2FWObserver(code == 0, cameraFwInfo, 1);
            }

        }.start();

    }

    @Override
    public void setCameraInfo(int parameType, WifiCameraStatusInfo wifiCameraStatusInfo) {
        // Status updates outside status 33 are dropped, not cached.
        if (mOnlineStatus == 33) {
            this.wifiCameraStatusInfo = wifiCameraStatusInfo;
            sendWifiCameraStatusInfo(1, wifiCameraStatusInfo);
        }
    }

    public void updateCameraStatus(int type) {
        // Changes the cached object only; the device is not told, and nothing happens before a
        // status info object is cached.
        if (wifiCameraStatusInfo != null) {
            wifiCameraStatusInfo.SetworkMode(type);
        }
    }

    @Override
    public void setData(int type, WifiCameraPic aoaDeviceCameraData) {
        try {
            // Frames are used only while the status is 33 and at least one bitmap listener is
            // registered. Exceptions are caught and logged so that one bad frame does not escape
            // to the SDK caller.
            if (mOnlineStatus == 33) {
                if (mCameraEventObserver.getOnAcceptBitmapListenerList().size() > 0) {
                    acceptImageData(type, aoaDeviceCameraData);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void setStatus(int type, int statusCode) {

        // Maps SDK callback codes to statuses: 1 gives 32, 3 gives 3, 4 gives 31 (which also
        // clears caches), and 2 runs the firmware and vendor check in deviceOnline. Any other code
        // is ignored and leaves SDKCallbackOnlineStatus as it was.
        switch (statusCode) {
            case 1:

                SDKCallbackOnlineStatus = 1;
                cameraOnlineOrOffline(32);
                break;
            case 2:
                deviceOnline();
                break;
            case 3:
                SDKCallbackOnlineStatus = 3;
                cameraOnlineOrOffline(3);
                break;
            case 4:
                SDKCallbackOnlineStatus = 4;
                cameraOnlineOrOffline(31);
                break;
        }

    }

    /**
     * Stays false until firmware info is cached by deviceOnline or acceptFwInfo, and again after
     * status 31 clears it.
     */
    public boolean isSupportMotor() {
        boolean isSupport = false;
        //是否支持motor
        if (wifiCameraFirmInfo != null) {
            isSupport = wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MOTOR);
            isSupport = wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MOTOR);
        }

        return isSupport;
    }

    /**
     * Checks the CAMCAP_ADEFFECT capability bit; false when no firmware info is cached.
     */
    public boolean isSupporFilter() {
        /*是否支持filter*/
        boolean isSupport = false;
        if (wifiCameraFirmInfo != null) {
            isSupport = wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_ADEFFECT);
            isSupport = wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_ADEFFECT);
        }

        return isSupport;
    }

    /**
     * Checks the CAMCAP_MODE capability bit; false when no firmware info is cached.
     */
    public boolean isSupporModel() {
        boolean isSupport = false;
        //是否支持Model
        if (wifiCameraFirmInfo != null) {
            isSupport = wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MODE);
            isSupport = wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MODE);
        }

        return isSupport;
    }


    /**
     * Recorder callback after the file is finished. The timer is cancelled and recording marked
     * off first, so no frames are added after completion.
     */
    @Override
    public void onRecoderAddFrameFinish(boolean recoderStatus) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        IS_RECODEER = false;


        if (CameraConstant.SAVE_SELF) {
            FILE_SAVE_PATH = mVideoSavePath;
            LogWD.writeMsg(this, 0xffffff, "录制指定路径结束: " + mVideoSavePath);
        } else {
            // On Android 10 and later, a video written to app-private storage is copied into the
            // shared pictures location and the source deleted. FILE_SAVE_PATH is then built from
            // the shared directory and the same file name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File src = new File(mVideoSavePath);
                LibFileUtil.copyPrivateToPictures(mContext, src.getAbsolutePath(), src.getName());
                src.delete(); //删除原数据
                FILE_SAVE_PATH = LibFileUtil.getSaveCameraDataPath2AndroidO() + File.separator + src.getName();
            }
            // Below Android 10, FILE_SAVE_PATH was already set when recording started, so it is
            // not changed here.
            LogWD.writeMsg(this, 0xffffff, "录制非指定路径结束: " + mVideoSavePath);
        }

        mCameraEventObserver.sendAllTakePhotoRecoder2FWObserver(recoderStatus, FILE_SAVE_PATH, 2);
    }

    @Override
    public void sendBatteryAndChargingStatus(int batteryLevel, float voltage, int chargingStatus) {
        mCameraEventObserver.sendAllEventResponse2BatteryAndChargingObserver(batteryLevel, voltage, chargingStatus);
    }

    @Override
    public void sendLowerBattery(int batteryLevel) {
        mCameraEventObserver.sendAllEventResponse2LowerBatteryObserver(batteryLevel);
    }

    @Override
    public void sendWifiCameraStatusInfo(int type, final WifiCameraStatusInfo wifiCameraStatusInfo) {
        // Forwards the status info to the observer; the type argument is not passed on.
        mCameraEventObserver.sendAllEventResponse2DeviceInfoObserver(wifiCameraStatusInfo);
    }


    /**
     * 校验设备的license
     *
     * @param wifiCameraLicInfo
     */
    private boolean wifiLicenseCheck(WifiCameraLicInfo wifiCameraLicInfo) {
        // The license info is stored before the check runs, so brunLicBegin can use its serial
        // number even when the check fails. The product name comes from cached firmware info, so
        // the result depends on deviceOnline having run first; without it an empty string is
        // passed.
        this.wifiCameraLicInfo = wifiCameraLicInfo;
        int code = I4ToolApi.getInstance().gI4Tool.checkLic10(wifiCameraLicInfo.getLicense(),
                wifiCameraLicInfo.getLicense().length, (wifiCameraFirmInfo == null ? "" : wifiCameraFirmInfo.getproduct()));


        LogWD.writeMsg(this, 0xffffff, "license校验结果  code : " + code);

        // The check passes only when checkLic10 returns 0.
        return code == 0 ? true : false;
    }

    /**
     * 校验wifi设备
     */

    private void deviceOnline() {
        LogWD.writeMsg(this, 0xffffff, "设备上线成功");

        //从设备获取信息，校验是否是厂商的产品
        wifiCameraFirmInfo = new WifiCameraFirmInfo();
        // Always replaces the cached firmware info with a fresh read. Any non-zero code sets
        // status 2, which cameraOnlineOrOffline will then keep.
        int code = WifiCameraApi.getInstance().gWifiCamera.cameraFirmInfoGet(wifiCameraFirmInfo);
        if (code != 0) {
            SDKCallbackOnlineStatus = 3;
            mOnlineStatus = 2;
            cameraOnlineOrOffline(2);

        } else {
            // Only these two vendor strings are accepted; any other vendor also leads to status 2.
            if ("MKL".equals(wifiCameraFirmInfo.getvendor()) || "MaiKeLong".equals(wifiCameraFirmInfo.getvendor())) {
                String ssid = wifiCameraFirmInfo.getssid();
                LogWD.writeMsg(this, 0xffffff, "从设备获取到的设备ssid：  " + ssid);

                SDKCallbackOnlineStatus = 2;

                // Status 33 is set only on the first success; repeated online callbacks while
                // already at 33 do not notify again. The screen parameter result is only logged.
                if (mOnlineStatus != 33) {
                    WifiScreenParameters wifiScreenParameters = new WifiScreenParameters();
                    code = WifiCameraApi.getInstance().gWifiCamera.screenParametersGet(wifiScreenParameters);
                    LogWD.writeMsg(this, 0xffffff, "code:" + code);

                    cameraOnlineOrOffline(33);
                }

            } else {
                SDKCallbackOnlineStatus = 3;
                mOnlineStatus = 2;
                cameraOnlineOrOffline(2);
            }
        }
    }


    /**
     * 保存拍照操作
     *
     */
    private boolean isSavePhotoSuccful(Bitmap bitmap) {
        // Any exception during folder creation, cropping or writing becomes false, so the caller
        // always gets a boolean.
        boolean isSavePhotoSuccful = false;

        try {

            // Uses epoch milliseconds as the name stamp, for example 1700000000000 gives
            // Pic_1700000000000 plus the photo suffix.
            String currentTimeStamp = String.valueOf(System.currentTimeMillis()).replace(":", "_");

            File imgDir = new File(LibFileUtil.getSaveCameraDataPath2AndroidO());
            if (!imgDir.exists()) {
                LibFileUtil.createFolderInSdcard(LibFileUtil.getSaveCameraDataPath2AndroidO());
            }

            /*
             * 保存圆形照片
             * */

            if (CameraConstant.SAVE_CIRCLE) {
                bitmap = LibImageUtil.cropBitmap(bitmap);
                bitmap = LibImageUtil.toRoundBitmap(bitmap);
            }


            // Picks one of three save routes: the custom path when SAVE_SELF is set,
            // MediaStore-style saving through the context on Android 10 and later, otherwise a
            // direct file write.
            if (CameraConstant.SAVE_SELF) {
                /*拍照指定路径保存*/
                isSavePhotoSuccful = takePhoto2Self(currentTimeStamp, bitmap);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    /*android 10及以上版本保存*/
                    isSavePhotoSuccful = takePhoto2HightVersion(currentTimeStamp, bitmap);
                } else {
                    /*低于android 10版本直接保存到相册文件夹*/
                    isSavePhotoSuccful = takePhoto2LowerVersion(currentTimeStamp, bitmap);
                }
            }


            LogWD.writeMsg(this, 0xffffff, "take photo save: " + isSavePhotoSuccful);
        } catch (Exception e) {
            e.printStackTrace();
            isSavePhotoSuccful = false;
        }

        return isSavePhotoSuccful;
    }

    /*拍照指定路径保存*/
    private boolean takePhoto2Self(String currentTimeStamp, Bitmap bitmap) {
        boolean isSaveSuccessful;
        // An empty CUSTOMIZE_FILE_NAME falls back to Pic_ plus the timestamp. A fixed custom name
        // gives the same path every time, so a new photo overwrites the last one.
        String fileName = TextUtils.isEmpty(CameraConstant.CUSTOMIZE_FILE_NAME) ? "Pic_" + currentTimeStamp
                : CameraConstant.CUSTOMIZE_FILE_NAME;
        String savePath = LibFileUtil.getSaveCameraDataPath2AndroidO() + File.separator + fileName + CameraConstant.SAVE_PHOTO_SUFFIX;


        LogWD.writeMsg(this, 0xffffff, "take photo savePath: " + savePath);

        LogWD.writeMsg(this, 0xffffff, "take photo creat savePath: " + LibFileUtil.createFileInfSdcard(savePath));

        isSaveSuccessful = LibFileUtil.bytesToImageBitmap(bitmap, savePath);

        // FILE_SAVE_PATH changes only on success, so a failed save keeps the previous path.
        if (isSaveSuccessful)
            FILE_SAVE_PATH = savePath;
        return isSaveSuccessful;
    }

    /*android 10及以上版本保存*/
    private boolean takePhoto2HightVersion(String currentTimeStamp, Bitmap data) {
        // The reported path is built from the same directory and name pattern, not returned by
        // saveBitmap.
        boolean isSaveSuccessful = LibFileUtil.saveBitmap(mContext, data, "Pic_" + currentTimeStamp);


        if (isSaveSuccessful) {
            FILE_SAVE_PATH = LibFileUtil.getSaveCameraDataPath2AndroidO()
                    + File.separator + "Pic" + "_" + currentTimeStamp + CameraConstant.SAVE_PHOTO_SUFFIX;
        }

        return isSaveSuccessful;

    }

    /*低于android 10版本直接保存到相册文件夹*/
    private boolean takePhoto2LowerVersion(String currentTimeStamp, Bitmap bitmap) {
        boolean isSaveSuccessful;
        // Same Pic_ naming as the Android 10 route, but written directly as a file.
        String savePath = LibFileUtil.getSaveCameraDataPath2AndroidO()
                + File.separator + "Pic" + "_" + currentTimeStamp + CameraConstant.SAVE_PHOTO_SUFFIX;

        LogWD.writeMsg(this, 0xffffff, "take photo savePath: " + savePath);

        LogWD.writeMsg(this, 0xffffff, "take photo creat savePath: " + LibFileUtil.createFileInfSdcard(savePath));

        isSaveSuccessful = LibFileUtil.bytesToImageBitmap(bitmap, savePath);
        if (isSaveSuccessful) {
            FILE_SAVE_PATH = savePath;
        }
        return isSaveSuccessful;
    }

    /**
     * 调用录制接口，开启录制
     */
    private void startSendRecoder() {

        // The video name uses the same millisecond stamp as photos, with the Mov_ prefix.
        String currentTimeStamp = String.valueOf(System.currentTimeMillis()).replace(":", "_");

        // Custom-path recording creates the directory and an empty target file, deleting any file
        // of the same name first. A failure to create it is only logged, and recording still
        // starts with that path.
        if (CameraConstant.SAVE_SELF) {
            String fileName = TextUtils.isEmpty(CameraConstant.CUSTOMIZE_FILE_NAME) ? "Mov_" + currentTimeStamp
                    : CameraConstant.CUSTOMIZE_FILE_NAME;
            String filePath = LibFileUtil.getSaveCameraDataPath2AndroidO();
            File path = new File(filePath);
            if (!path.exists()) path.mkdirs();

            String fileFullName = fileName + CameraConstant.SAVE_VIDEO_SUFFIX;
            File newFile = new File(filePath, fileFullName);
            if (newFile.exists()) newFile.delete();
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace(); //创建文件失败
            }
            mVideoSavePath = newFile.getAbsolutePath();
            FILE_SAVE_PATH = mVideoSavePath;
            LogWD.writeMsg(this, 0xffffff, "录制指定路径: " + mVideoSavePath);
        } else {

            // On Android 10 and later, without a custom path, the video goes to the app's private
            // Movies folder. FILE_SAVE_PATH is not set here; onRecoderAddFrameFinish sets it after
            // copying the file out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                File path = new File(filePath);
                if (!path.exists()) {
                    path.mkdirs();
                }

                String fileFullName = "Mov_" + currentTimeStamp + CameraConstant.SAVE_VIDEO_SUFFIX;

                File newFile = new File(filePath, fileFullName);
                if (newFile.exists()) newFile.delete();
                try {
                    newFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace(); //创建文件失败
                }

                mVideoSavePath = newFile.getAbsolutePath();
            } else {
            /*低于android 10版本直接保存到相册文件夹*/
                StringBuilder sb = new StringBuilder();
                sb.append(LibFileUtil.getSaveCameraDataPath2AndroidO()).append(File.separator).append("Mov").append("_").append(currentTimeStamp).append(CameraConstant.SAVE_VIDEO_SUFFIX);
                String filePath = sb.toString();
                LogWD.writeMsg(this, 0xffffff, "take photo savePath: " + filePath);
                mVideoSavePath = filePath;
                FILE_SAVE_PATH = mVideoSavePath;
            }
        }

        // For circular output the width is set to the height, so the recorder gets a square size.
        // This runs before setRecoderFrameRate, which checks the same size.
        if (CameraConstant.SAVE_CIRCLE) CameraConstant.BITMAP_WIDTH = CameraConstant.BITMAP_HEIGHT;
        setRecoderFrameRate();
        // The recorder is started before IS_RECODEER is set and before the timer runs, so it is
        // ready when the first frame arrives.
        I4seasonRecoderInstanse.getInstance().startRecoder(CameraConstant.BITMAP_WIDTH, CameraConstant.BITMAP_HEIGHT, CameraConstant.SAVE_CIRCLE,
                false, mVideoSavePath,
                this);
        IS_RECODEER = true;


        // Cancels any earlier timer so that only one timer feeds frames.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                videoRecorder(mRecoderData);
            }
        }, 0, 1000 / CameraConstant.RECODER_FRAMERATE);


    }

    /**
     * 发送停止录制的结果
     */
    private void sendFinishRecoder() {

        // The timer is stopped and the flag cleared before stopRecoder, so no frame is added once
        // stopping has begun; the file path is reported later in onRecoderAddFrameFinish.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        IS_RECODEER = false;
        I4seasonRecoderInstanse.getInstance().stopRecoder();

        LogWD.writeMsg(this, 0xffffff, "sendFinishRecoder: ");

    }

    private void setRecoderFrameRate() {

        // Chooses a rate only when RECODER_FRAMERATE_SELF is false; otherwise the existing value
        // is kept. Smaller frames get higher rates for the same free memory.
        if (!CameraConstant.RECODER_FRAMERATE_SELF) {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            // 获得手机剩余内存
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(outInfo);
            String availMem = Formatter.formatFileSize(mContext, outInfo.availMem);
            LogWD.writeMsg(this, 0xffffff, "availMem size: " + availMem);
            // Example: 1280x720 with 1.8e9 bytes free falls in the 2000e6 band, giving 10 fps.
            // Above 3500e6 no branch matches, so the previous rate stays.
            if (CameraConstant.BITMAP_WIDTH <= 1500 && CameraConstant.BITMAP_HEIGHT <= 1500) {
                if (outInfo.availMem <= 1000L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 6;
                } else if (outInfo.availMem <= 1500L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 8;
                } else if (outInfo.availMem <= 2000L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 10;
                } else if (outInfo.availMem <= 2500L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 12;
                } else if (outInfo.availMem <= 3000L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 14;
                } else if (outInfo.availMem <= 3500L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 16;
                }
            } else {
                // Frames over 1500 in either direction use lower rates. Example: 1.8e9 bytes free
                // gives 7 fps, and above 4000e6 the rate is 16.
                if (outInfo.availMem <= 1000L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 4;
                } else if (outInfo.availMem <= 1500L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 6;
                } else if (outInfo.availMem <= 2000L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 7;
                } else if (outInfo.availMem <= 2500L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 8;
                } else if (outInfo.availMem <= 3000L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 10;
                } else if (outInfo.availMem <= 3500L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 12;
                } else if (outInfo.availMem <= 4000L * 1000 * 1000) {
                    CameraConstant.RECODER_FRAMERATE = 14;
                } else {
                    CameraConstant.RECODER_FRAMERATE = 16;
                }
            }
        }
    }


    public String getCurrentDeviceSsid(){
        // Returns an empty string, never null, when no firmware info is cached.
        String ssdi = null;
        if (wifiCameraFirmInfo!=null){
            ssdi = wifiCameraFirmInfo.getssid();
        }else {
            ssdi="";
        }

        return ssdi;
    }



    /**
     * Returns the current status code and logs it.
     */
    public int ismOnlineStatus() {
        LogWD.writeMsg(this, 0xffffff, "ismOnlineStatus： " + mOnlineStatus);

        return mOnlineStatus;
    }

    /**
     * The only way to leave status 2, since cameraOnlineOrOffline keeps 2 once set.
     */
    public void setmOnlineStatus(int mOnlineStatus) {
        this.mOnlineStatus = mOnlineStatus;
    }


    /**
     * Last SDK-derived value from setStatus or deviceOnline: 1, 2, 3 or 4, or 0 before any
     * callback.
     */
    public int getSDKCallbackOnlineStatus() {
        return SDKCallbackOnlineStatus;
    }

    public WifiCameraFirmInfo getWifiCameraFirmInfo() {
        return wifiCameraFirmInfo;
    }

    @Override
    public void sendLongTimePrompt(boolean isPlaying) {
        mCameraEventObserver.sendAllEventResponse2LongTimeObserver(isPlaying);
    }

    @Override
    public void reportReult(boolean checkResult) {
        // A passing report maps to 33 and a failing one to 31. The observer is told only when this
        // differs from the current status.
        int onlineOrOffline = checkResult ? 33 : 31;
        if (onlineOrOffline != mOnlineStatus) {
            cameraOnlineOrOffline(onlineOrOffline);
        }
    }

    @Override
    public void brunLicBegin(String license) {
        // Reads the serial number from license info stored by an earlier successful license read;
        // it throws NullPointerException if no read has succeeded yet.
        String sn = wifiCameraLicInfo.getSn();
        byte[] licBinary = new byte[30];

        // getLic15 turns the license text into at most 30 bytes; any negative code stops the
        // write.
        int code = I4ToolApi.getInstance().gI4Tool.getLic15(licBinary, 30, license);

        if (code >= 0) {
            int code1 = WifiCameraApi.getInstance().gWifiCamera.cameraSetLic(sn, licBinary, licBinary.length);
            LogWD.writeMsg(this, 0xffffff, "brunLicBegin  code : " + code1);

            // After a successful write the license is read and checked again. That result is not
            // sent to the observer.
            if (code1 == 0) {
                acceptWifiLicense();
            }


        }
    }

    @Override
    public void cameraCheckOnline() {
        // The raw SDK value is passed unchanged to the report instance.
        int onlineStatue = WifiCameraApi.getInstance().gWifiCamera.cameraCheckOnline();
        LogWD.writeMsg(this, 0xffffff, "cameraCheckOnline  online : " + onlineStatue);

        ReportLicInstance.getInstance().cameraCheckOnlineBack(onlineStatue);
    }

    public WifiCameraStatusInfo getWifiCameraStatusInfo() {
        // Returns the cached info without asking the device. On a cache miss the new object is
        // cached before the read, so after a failed read this call returns null but later calls
        // return that object.
        if (wifiCameraStatusInfo != null) {
            return wifiCameraStatusInfo;
        } else {

            wifiCameraStatusInfo = new WifiCameraStatusInfo();
            int code = WifiCameraApi.getInstance().gWifiCamera.cameraStatusInfoGet(wifiCameraStatusInfo);

            return code == 0 ? wifiCameraStatusInfo : null;
        }
    }

    public WifiCameraParameter getCameraParameter() {
        // Reads fresh parameters from the device each time and returns null on any non-zero code.
        WifiCameraParameter wifiCameraParameter = new WifiCameraParameter();
        int code = WifiCameraApi.getInstance().gWifiCamera.cameraParameterGet(wifiCameraParameter);

        return code == 0 ? wifiCameraParameter : null;
    }

    public int setCameraParameter(WifiCameraParameter wifiCameraParameter) {
        // Returns the raw SDK code; 0 is the success value that the other SDK calls here check
        // for.
        int code = WifiCameraApi.getInstance().gWifiCamera.cameraParameterSet(wifiCameraParameter);
        return code;
    }

    public int cameraSetLowPowerMode(int level){
        // Passes the level through and returns the raw SDK code.
        int code = WifiCameraApi.getInstance().gWifiCamera.cameraSetLowPowerMode(level);
        return code;
    }

    @Override
    public void acceptThreshold(int thrShold) {
        // Reports only every other frame size, because the flag flips on each call. Frames of 100,
        // 200 and 300 bytes report 100 and 300.
        if (mIsThreshold) {
            mCameraEventObserver.sendAllEventResponse2ThresoldObserver(thrShold, 1);
        }
        mIsThreshold = !mIsThreshold;
    }


}
