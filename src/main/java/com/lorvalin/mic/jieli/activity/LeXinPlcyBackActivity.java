/*
 * Drives a landscape live-view screen for a stream handled by the wifination native layer. Frames,
 * key codes, SD recording status and save results arrive as EventBus events on the tagged
 * subscriber methods, which are registered at the end of onCreate and unregistered in onDestroy. A
 * recording-status event toggles the recording UI and a one-second ticker held in disposable, and
 * a save event hands matching file names to background tasks. onResume starts a 5000 ms timer that
 * a received frame cancels, and onPause stops recording and the stream.
 */
package com.lorvalin.mic.jieli.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.media.ToastHelper2;
import app.playback.listeners.LeXinExitClickListener;
import app.playback.listeners.LeXinHideControlsTask;
import app.playback.listeners.LeXinInitTask;
import app.playback.listeners.LeXinRecordClickListener;
import app.playback.listeners.LeXinSnapshotClickListener;
import app.playback.listeners.LeXinTimeUpdater;
import app.playback.listeners.NoLinkCountDownTimer;
import app.playback.listeners.RecordingEntryTask;
import app.playback.listeners.SnapshotEntryTask;
import app.player.tasks.MainThreadExecutor;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.wifi.AccessPoint;
import com.lorvalin.baselibrary.wifi.WifiHotManger;
import com.lorvalin.mic.base.AppActivity;
import com.lorvalin.mic.databinding.ActivityPlaybackLexinBinding;
import com.joyhonest.wifination.wifination;
import com.gyf.immersionbar.ImmersionBar;

import common.log.AppLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public final class LeXinPlcyBackActivity extends AppActivity<ActivityPlaybackLexinBinding>
        implements WifiHotManger.OnWifiStatusListener, CustomAdapt {

    /**
     * Per-second ticker started when a recording-status event has bit value 2 set. Any earlier
     * ticker is disposed first so ticks never stack, and it is disposed again when recording stops
     * and in onPause.
     */
    public Disposable disposable;
    public static final int STATE_IDLE = 0;


    /**
     * fileTag and currentTs are matched as substrings of saved file names in SavePhotoOK; a save
     * result lacking either is ignored without a toast.
     */
    public String fileTag = "";

    /**
     * handler and workerHandler share handlerThread's looper, so whatever is posted to either runs
     * one at a time on that single background thread.
     */
    public Handler handler;
    public Handler workerHandler;
    public HandlerThread handlerThread;
    public long currentTs = 0;
    public CountDownTimer countDownTimer;

    @SuppressLint("SetTextI18n")
    public Runnable operateShowLoading = new LeXinInitTask(LeXinPlcyBackActivity.this);

    /**
     * Current zoom factor, kept between 1.0 and 4.0 by Key_Pressed in steps of 0.3.
     */
    public float mZoomTime = 1.0f;

    @SuppressLint("SetTextI18n")
    @Subscriber(tag = "Key_Pressed")
    private final void Key_Pressed(int pkFun) {

        Intrinsics.stringPlus("GetUVC_Brightness 缩小aaaaaaaaaa= ", pkFun);
        switch ((pkFun)) {
            case 1:
                getBinding().tvPic.performClick();
                break;
            case 2:
                getBinding().tvRecord.performClick();
                break;
            case 37:
                // Increase stops once the value reaches 4: from 1.0 the steps are 1.3, 1.6 … 3.7,
                // 4.0, and at 4.0 the test fails. String.valueOf gives the short form such as
                // "1.3", so the decimal sum is exact before it is parsed back.
                if (mZoomTime < 4) {
                    // decimal arithmetic keeps the zoom steps free of float rounding
                    String zoom = new BigDecimal(String.valueOf(mZoomTime)).add(new BigDecimal("0.3")).toString();
                    // The native scale and the label both get the new value, so the label reads,
                    // for example, 1.3X.
                    wifination.naSetScal(mZoomTime = Float.parseFloat(zoom));
                    Intrinsics.stringPlus("GetUVC_Brightness 放大= ", mZoomTime );
                    getBinding().tvTimeNum.setText(mZoomTime + "X");
                }
                break;
            case 38:
                // Decrease is allowed only above 1, so 1.3 goes to 1.0 and then stops; the upper
                // bound matches what increase can reach.
                if (mZoomTime <= 4 && mZoomTime > 1) {
                    String zoom = new BigDecimal(String.valueOf(mZoomTime)).subtract(new BigDecimal("0.3")).toString();
                    Intrinsics.stringPlus("GetUVC_Brightness 缩小= ", mZoomTime = Float.parseFloat(zoom));
                    wifination.naSetScal(mZoomTime);
                    TextView tv= getBinding().tvTimeNum;
                    Intrinsics.checkNotNull(tv);
                    tv.setText(mZoomTime + "X");

                }
                break;
        }
        Intrinsics.stringPlus("GetUVC_Brightness aaa= ", pkFun);

    }


    @Subscriber(tag = "GetUVC_Zoom")
    private final void GetUVC_Zoom(int pkFun) {
        // The low byte is used only when bits 8–15 are all zero: 0x0032 gives 50, while 0x0132 is
        // skipped. The same mask test repeats in the other GetUVC handlers.
        int uvc_zoom = (pkFun & 0x00ff);
        if ((pkFun & 0xff00) == 0) {
            Intrinsics.stringPlus("GetUVC_Zoom = ", uvc_zoom);
        }
    }

    @Subscriber(tag = "GetUVC_Inclination")
    private final void GetUVC_Inclination(int pkFun) {
        int uvc_zoom = (pkFun & 0x00ff);
        if ((pkFun & 0xff00) == 0) {
            Intrinsics.stringPlus("GetUVC_Inclination = ", uvc_zoom);
        }
    }

    @Subscriber(tag = "GetUVC_Roll")
    private final void GetUVC_Roll(int pkFun) {
        int uvc_zoom = (pkFun & 0x00ff);
        if ((pkFun & 0xff00) == 0) {
            Intrinsics.stringPlus("GetUVC_Roll = ", uvc_zoom);
        }
    }

    @Subscriber(tag = "GetUVC_Brightness")
    private final void GetUVC_Brightness(int pkFun) {
        // The cast to byte makes low bytes from 128 to 255 negative, so 0x00F0 yields -16; the
        // other handlers keep 0 to 255.
        byte uvc_zoom = (byte) (pkFun & 0x00ff);
        if ((pkFun & 0xff00) == 0) {
            Intrinsics.stringPlus("GetUVC_Brightness = ", (int) uvc_zoom);
        }
    }

    @Subscriber(tag = "GetUVC_Contrast")
    private final void GetUVC_Contrast(int pkFun) {
        int uvc_zoom = (pkFun & 0x00ff);
        if ((pkFun & 0xff00) == 0) {
            Intrinsics.stringPlus("GetUVC_Contrast = ", uvc_zoom);
        }
    }

    @Subscriber(tag = "GetUVC_Saturation")
    private final void GetUVC_Saturation(int pkFun) {
        int uvc_zoom = (pkFun & 0x00ff);
        if ((pkFun & 0xff00) == 0) {
            Intrinsics.stringPlus("GetUVC_Saturation = ", uvc_zoom);
        }
    }

    @Subscriber(tag = "GetUVC_Panorama")
    private final void GetUVC_Panorama(int pkFun) {
        int uvc_zoom = (pkFun & 0x00ff);
        if ((pkFun & 0xff00) == 0) {
            Intrinsics.stringPlus("GetUVC_Panorama = ", uvc_zoom);
        }
    }

    @Subscriber(tag = "onGetWiFiSSID")
    private final void onGetWiFiSSID(String ssid)
    {
        Intrinsics.stringPlus("onGetWiFiSSID !=",ssid);
    }
    @Subscriber(tag = "ReceiveBMP")
    private final void ReceiveBMP(Bitmap bmp)
    {
        // Any received frame cancels the 5000 ms timer from onResume, then the loading view is
        // hidden and the bitmap shown.
        if (countDownTimer != null) {
            Intrinsics.checkNotNull(countDownTimer);
            countDownTimer.cancel();
        }

        getBinding().playbackRtStreamLoading.setVisibility(View.GONE);
        getBinding().ivImage.setImageBitmap(bmp);
    }

    @Subscriber(tag = "SDStatus_Changed")
    private final void SDStatus_Changed(int nBusyBit) {
        Intrinsics.stringPlus("SDStatus_Changed: aaaaaaaaaaa",nBusyBit );

        // Bit value 2 of the status selects the recording UI; a status without it selects the idle
        // UI.
        if ((nBusyBit & 2) != 0) {
            AppLog.debug("录像", "开始录像---改变UI" + (disposable != null && !disposable.isDisposed()));
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // Emits 0, 1, 2 … at once and then every second, on the main-thread scheduler so
            // LeXinTimeUpdater can touch views.
            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(MainThreadExecutor.getScheduler()).subscribe(new LeXinTimeUpdater(this));

            getBinding().llVideoLuzhi.setVisibility(View.VISIBLE);
            getBinding().llVideoLuzhi.setSelected(true);
            getBinding().tvRecord.setSelected(true);
            // The back and photo buttons are hidden while recording and restored in the else
            // branch.
            getBinding().ivBack.setVisibility(View.INVISIBLE);
            getBinding().tvPic.setVisibility(View.INVISIBLE);
            AppLog.debug("录像", "开始录像---结束改变UI");
        } else {
            getBinding().llVideoLuzhi.setVisibility(View.INVISIBLE);
            getBinding().tvRecord.setSelected(false);
            getBinding().llVideoLuzhi.setSelected(false);
            getBinding().ivBack.setVisibility(View.VISIBLE);
            getBinding().tvPic.setVisibility(View.VISIBLE);
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();

        }
    }

    @Subscriber(tag = "SavePhotoOK")
    private final void SavePhotoOK(String ssid) {
        // The payload is a two-character type followed by a file name, so fewer than 5 characters
        // is reported as a failed save. For example, "01abc" gives type 1 and file "abc", taking
        // the snapshot branch, while type 0 takes the recording branch. A non-numeric type makes
        // parseInt throw NumberFormatException.
        if (ssid.length() < 5) {
            ToastHelper2.showErrorToast(this, getString(R.string.app_video_save_fail));
            return;
        }
        String nType = ssid.substring(0, 2);
        String sFileName = ssid.substring(2, ssid.length());
        if (Integer.parseInt(nType) == 0) {
            if (sFileName.contains(fileTag) && sFileName.contains(String.valueOf(currentTs))) {
                // Entry tasks run on new threads off the main thread, and the success toast shows
                // right away without waiting for them.
                new Thread(new RecordingEntryTask(sFileName, this)).start();
                ToastHelper2.showSuccessToast(this, getString(R.string.savesuc));
            }
        } else {
            if (sFileName.contains(fileTag) && sFileName.contains(String.valueOf(currentTs))) {
                new Thread(new SnapshotEntryTask(sFileName, this)).start();
                ToastHelper2.showSuccessToast(this, getString(R.string.savesuc));
            }
        }
    }


    /**
     * AndroidAutoSize adapts this screen to a 375 dp design size measured along the height, since
     * isBaseOnWidth returns false.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on and the orientation is forced to landscape before the view setup
        // below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //强制横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
//状态栏修改颜色

        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.init();

        // The application context, not the activity, is stored in the library's static field, so
        // the stored context is not tied to this screen.
        wifination.appContext = getApplicationContext();
        wifination.F_AdjBackGround(this, R.drawable.bg_about);
        // 实例化一个HandlerThread对象，并指定线程名称
        handlerThread = new HandlerThread("MyHandlerThread");
        // 启动HandlerThread
        handlerThread.start();
        // 获取HandlerThread的Looper
        Looper looper = handlerThread.getLooper();
        // 实例化Handler对象，并将HandlerThread的Looper传递给它
        handler = new Handler(looper);
        workerHandler = new Handler(looper);
        getBinding().tvPic.setOnClickListener(new LeXinSnapshotClickListener(this));
        getBinding().tvRecord.setOnClickListener(new LeXinRecordClickListener(this));
        getBinding().ivBack.setOnClickListener(new LeXinExitClickListener(this));
        // The zoom buttons reuse Key_Pressed with codes 37 and 38, so key and button zoom share
        // one path and one bound.
        getBinding().tvFangDa.setOnClickListener(v -> Key_Pressed(37));
        getBinding().tvSuoXiao.setOnClickListener(v -> Key_Pressed(38));
        // Registration comes last, so events reach the subscribers only after the click listeners
        // are set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending work on both handlers is dropped before the looper quits, which ends the
        // background thread.
        handler.removeCallbacksAndMessages(null);
        workerHandler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the recording ticker, then waits 30 ms on the main thread before stopping all
        // recordings and the stream; an interrupt just ends the wait early.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
        }
        wifination.naStopRecord_All();
        wifination.naStop();
        WifiHotManger.getInstance().onPause(this);
        // The timer is cancelled but the field stays set, so onResume will not create or start
        // another one for this instance.
        if (countDownTimer != null) {
            Intrinsics.checkNotNull(countDownTimer);
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // new Handler() binds to the calling main thread's looper here, so LeXinHideControlsTask
        // runs on the main thread about 30 ms after resume.
        new Handler().postDelayed(new LeXinHideControlsTask(this), 30);
        // Created only while the field is null, and neither cancel path clears it, so the timer
        // starts at most once per activity instance.
        if (countDownTimer == null) {
            countDownTimer = new NoLinkCountDownTimer(this, 5000);
            countDownTimer.start();
        }
        // Registers this activity as the listener for the callbacks below while resumed; this
        // pairs with the onPause call above.
        WifiHotManger.getInstance().onResume(this, this);

    }

    /**
     * Wi-Fi state and scan results are ignored; only onConnected acts, by requesting the SSID
     * through wifination.
     */
    @Override
    public void onWifiState(boolean enable) {

    }

    @Override
    public void onConnected(String info, String port, int type) {
        wifination.naGetWifiSSID();
    }

    @Override
    public void onScanResults(List<AccessPoint> results) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
