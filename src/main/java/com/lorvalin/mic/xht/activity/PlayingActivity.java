/*
 * Shows a live preview from a camera device and lets the user take photos, record video, switch a
 * pair of LED channels and open the album, keeping a record of each saved file under the Wi-Fi
 * name passed in the intent. Frames from CameraManager arrive in onAcceptBitmap and are handed to
 * MessageHandler as message 100. The handler draws each frame onto the video view's surface and
 * keeps it in latestBitmap for photo capture. Capture results come back through
 * onTakePhotoOrRecoderListener, which queues message 102 for a toast and message 104 to record a
 * finished video, and stores the photo record prepared in onClick. onResume registers the frame
 * and key listeners; onPause stops recording, turns the LED off, stops the timer and removes event
 * observers of types 3 and 2.
 */
package com.lorvalin.mic.xht.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.callback.PlayingPresenter;
import app.device.callback.TimerHandlerCallback;

import app.media.AppUtils;
import app.media.DisplayUtil;
import app.media.RealmDeviceUtil;
import app.media.ToastHelper2;

import app.main.core.data.model.MediaItem2;

import cn.priridex.ui.countdown.CountDownView;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.base.AppActivity;
import com.lorvalin.mic.databinding.ActivityPlayingBinding;
import com.lorvalin.mic.jieli.view.CircleProgressView;
import com.lorvalin.mic.xht.activity.photo.DangdangliAlbumXhtActivity;
import com.lorvalin.mic.xht.custom.YUVImageView;
import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * The activity is its own click, frame, key and capture-result listener. With getSizeInDp and
 * isBaseOnWidth, AndroidAutoSize scales the layout so the screen height counts as 812 dp.
 */
@SuppressLint("CheckResult")
public class PlayingActivity extends AppActivity<ActivityPlayingBinding>
        implements View.OnClickListener, CustomAdapt, CameraEventObserver.OnAcceptBitmapListener,
        CameraEventObserver.OnKeyPhotoOrRecoderListener, CameraEventObserver.OnTakePhotoOrRecoderListener {

    public static final int baseValue = 0;
    public CountDownView countDownView;

    /**
     * Set true when a recording starts in onClick and cleared only in stopRecording. Each ivVideo
     * click starts or stops a recording based on this flag, and onPause uses it to stop a
     * recording still running.
     */
    public boolean isRecording = false;
    /**
     * Created fresh for each recording with a TimerHandlerCallback and started with message 1. It
     * is null whenever no timer runs, which stopTimer restores.
     */
    public            Handler       timerHandler;
    public            String        wifiName;
    /**
     * The most recent preview frame, set by MessageHandler for message 100 and handed to takePhoto
     * on each photo click. It stays null until the first frame arrives.
     */
    public            Bitmap        latestBitmap;
    public final      MessageHandler messageHandler   = new MessageHandler(this);
    /**
     * Mirrors LED channel 1: read from the device in onCreate and flipped in toggleBlue, which
     * also keeps blueActive equal to it.
     */
    public            boolean       ledOn             = false;
    public            boolean       blueActive        = false;
    /**
     * Path of the last video the capture callback reported. A second report with the same path is
     * ignored, so each video gets one record.
     */
    public            String        lastSavedPath     = "随意";
    public            int           elapsedSeconds    = 0;
    /**
     * Written on the click thread in onClick, then read and cleared in the capture callback. The
     * volatile field does not assume that the callback runs on the main thread.
     */
    private volatile  MediaItem2    pendingPhotoItem;

    /**
     * Removing message 1 stops the timer chain, and nulling the field lets the next recording
     * build a new handler. The call does nothing when no timer exists, so onPause and
     * stopRecording can both call it.
     */
    public final void stopTimer() {
        if (timerHandler != null) {
            timerHandler.removeMessages(1);
            timerHandler = null;
        }
    }

    /**
     * Sends the new state to channel 1 and the old state to channel 2 before flipping ledOn, so
     * the two channels are always driven to opposite values. Example: with ledOn false, channel 1
     * gets on and channel 2 off, then ledOn becomes true. The progress ring then animates to 100
     * over 2000 ms and the video button is disabled while the LED is on.
     */
    public final void toggleBlue() {
        CameraManager.getInstance().ledOnOrOffSet(!ledOn, 1);
        CameraManager.getInstance().ledOnOrOffSet(ledOn, 2);
        ledOn = !ledOn;
        if (ledOn) {
            blueActive = true;
            binding.mCircleProgressView.setVisibility(View.VISIBLE);
            binding.mCircleProgressView.setProgressColor(0xFF56ACFC);
            binding.mCircleProgressView.setTurn(true);
            binding.mCircleProgressView.animateProgress(100, 2000);
            binding.tvCheck.setVisibility(View.VISIBLE);
            binding.ivVideo.setEnabled(false);
            binding.ivBlue.setImageResource(R.drawable.ic_playing_blue2);
            binding.tvBlue.setTextColor(getResources().getColor(R.color.color_3E4A64));
            binding.ivBlueBg.setVisibility(View.VISIBLE);
        } else {
            blueActive = false;
            binding.mCircleProgressView.setVisibility(View.GONE);
            binding.tvCheck.setVisibility(View.GONE);
            binding.ivVideo.setEnabled(true);
            binding.ivBlueBg.setVisibility(View.GONE);
            binding.ivBlue.setImageResource(R.drawable.ic_playing_blue);
            binding.tvBlue.setTextColor(getResources().getColor(R.color.color_B3B7C9));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra this is null, and the album keys built later become "nullPhoto" and
        // "nullVideo" through string concatenation.
        wifiName = getIntent().getStringExtra("wifiName");

        binding.titleBar.ivRight.setOnClickListener(this);
        binding.titleBar.titleBarBackIv.setOnClickListener(this);
        binding.ivBlue.setOnClickListener(this);
        binding.ivPic.setOnClickListener(this);
        binding.ivVideo.setOnClickListener(this);
        binding.ivAlbum.setOnClickListener(this);

        binding.titleBar.titleBarMainTitleTv.setText(getResources().getString(R.string.device_name_xht));
        binding.titleBar.ivRight.setVisibility(View.GONE);

        CameraConstant.SAVE_CIRCLE = false;
        binding.mCircleProgressView.setOnChangeListener(new CircleProgressView.OnChangeListener() {

        });

        // The LED counts as on when channel 1 reports status 1, as toggleBlue sets it. The UI below
        // is synced to that reading without sending any command.
        ledOn = CameraManager.getInstance().ledOnOrOffGet(1).ledStatus == 1;
        if (ledOn) {
            binding.ivBlue.setImageResource(R.drawable.ic_playing_blue2);
            binding.tvBlue.setTextColor(getResources().getColor(R.color.color_3E4A64));
            binding.ivBlueBg.setVisibility(View.VISIBLE);
        } else {
            binding.ivBlueBg.setVisibility(View.GONE);
            binding.ivBlue.setImageResource(R.drawable.ic_playing_blue);
            binding.tvBlue.setTextColor(getResources().getColor(R.color.color_B3B7C9));
        }


    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {

        // Each branch runs only for its own view id; ids not listed fall through with no action.
        int id = v.getId();
        switch (id) {
            case R.id.iv_right:
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Message message = new Message();
                        message.what = 2;
                        // there is no receiver for this message, so the thread fails here
                        throw new NullPointerException();

                    }
                }).start();
                break;
            case R.id.title_bar_back_iv:
                finish();
                break;
            // The library-wide CameraConstant path settings are set before takePhoto so the
            // library writes into the app's private Pictures directory. The file is named by the
            // click time in milliseconds. Example: a click at millis T gives the name T followed
            // by SAVE_PHOTO_SUFFIX.
            case R.id.ivPic:
                CameraConstant.SAVE_PATH_CUSTOMIZE = true;
                long photoTimestamp = System.currentTimeMillis();
                String docDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                String photoName = photoTimestamp + CameraConstant.SAVE_PHOTO_SUFFIX;
                CameraConstant.CUSTOMIZE_PATH = docDir;
                CameraConstant.CUSTOMIZE_FILE_NAME = "" + photoTimestamp;
                AppUtils.isFastClick(v);
                // The record names the file the library writes, docDir/<millis> and its suffix. It is
                // inserted only when the photo callback reports success.
                MediaItem2 picItem = new MediaItem2(1, docDir + "/" + photoName, photoName, 1, photoTimestamp, wifiName);
                // Stored before takePhoto so the callback can find it. A second click before the
                // callback replaces the record, so only the latest one is stored.
                pendingPhotoItem = picItem;
                CameraManager.getInstance().takePhoto(latestBitmap, this);
                break;
            // Uses the same path settings with the Movies directory and a millisecond name. The
            // 104 handler later reads that number back from the file name.
            case R.id.ivVideo:
                CameraConstant.SAVE_PATH_CUSTOMIZE = true;
                long videoTimestamp = System.currentTimeMillis();
                String moviesDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                CameraConstant.CUSTOMIZE_PATH = moviesDir;
                CameraConstant.CUSTOMIZE_FILE_NAME = "" + videoTimestamp;

                AppUtils.isFastClick(v);
                if (isRecording) {
                    stopRecording();
                } else {
                    // While recording, the photo icons are greyed and the back, album and LED
                    // buttons are disabled. ivVideo stays enabled so the same button can stop the
                    // recording.
                    isRecording = true;
                    setControlsEnabled(false);
                    binding.llDate.setVisibility(View.VISIBLE);
                    binding.ivBlue.setEnabled(false);
                    CameraManager.getInstance().startVideoRecoder();
                    // Any old timer is stopped before the new handler is made, so two timer chains
                    // never run at once; elapsedSeconds starts again from 0.
                    elapsedSeconds = 0;
                    if (timerHandler != null) {
                        stopTimer();
                    }
                    timerHandler = new Handler(new TimerHandlerCallback(this));
                    timerHandler.sendEmptyMessage(1);
                }

                break;
            case R.id.ivBlue:
                AppUtils.isFastClickWithin(binding.ivBlue, 3000L);
                toggleBlue();
                break;
            case R.id.ivAlbum:
                AppUtils.isFastClick(v);
                // The album screen gets the same wifiName, which is the prefix of the album keys
                // used in this activity.
                Intent intent2 = new Intent(this, DangdangliAlbumXhtActivity.class);
                intent2.putExtra("wifiName", wifiName);
                startActivity(intent2);
                break;
        }
    }


    @Override
    public void onAcceptBitmap(Bitmap bitmap) {
        // The frame is handed to a handler built in a field initializer, so it is bound to the
        // main looper. The frame is therefore drawn on the main thread, whatever thread the
        // library calls from.
        Message myMessage = messageHandler.obtainMessage(100, bitmap);
        messageHandler.sendMessage(myMessage);
    }


    /**
     * Enables or disables back and album and swaps the album, video and photo icons between their
     * normal and "2" variants. It never changes the enabled state of ivVideo or ivPic, so ivVideo
     * stays clickable to end a recording.
     */
    public final void setControlsEnabled(boolean enabled) {
        binding.titleBar.titleBarBackIv.setEnabled(enabled);
        binding.ivAlbum.setEnabled(enabled);
        Drawable drawable21 = getResources().getDrawable(R.drawable.ic_playing_photo2);
        drawable21.setBounds(0, 0, drawable21.getIntrinsicWidth(), drawable21.getIntrinsicHeight());
        Drawable drawable22 = getResources().getDrawable(R.drawable.ic_playing_photo);
        drawable22.setBounds(0, 0, drawable22.getIntrinsicWidth(), drawable22.getIntrinsicHeight());
        binding.ivAlbum.setImageResource(enabled ? R.drawable.ic_playing_photo:R.drawable.ic_playing_photo2);
        Drawable drawable31 = getResources().getDrawable(R.drawable.ic_playing_video2);
        drawable31.setBounds(0, 0, drawable31.getIntrinsicWidth(), drawable31.getIntrinsicHeight());
        Drawable drawable32 = getResources().getDrawable(R.drawable.ic_playing_video);
        drawable32.setBounds(0, 0, drawable32.getIntrinsicWidth(), drawable32.getIntrinsicHeight());
        binding.ivVideo.setImageResource(enabled ?  R.drawable.ic_playing_video:R.drawable.ic_playing_video2);
        Drawable drawable41 = getResources().getDrawable(R.drawable.ic_playing_take2);
        drawable41.setBounds(0, 0, drawable41.getIntrinsicWidth(), drawable41.getIntrinsicHeight());
        Drawable drawable42 = getResources().getDrawable(R.drawable.ic_playing_take);
        drawable42.setBounds(0, 0, drawable42.getIntrinsicWidth(), drawable42.getIntrinsicHeight());
        binding.ivPic.setImageResource(enabled ?  R.drawable.ic_playing_take:R.drawable.ic_playing_take2);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int itemWidth = DisplayUtil.getScreenWidth();
        // The space for the preview is the distance from the title bar's top to tvView's top,
        // minus 68 dp. It is recomputed on every focus change.
        int videoHeight = binding.tvView.getTop() - binding.titleBar.rlMain.getTop() - DisplayUtil.dpToPx(68);

        double video7_height = videoHeight / 1.15;
        DisplayUtil.pxToDp(Double.valueOf(video7_height).intValue());

        // 按3:4比例判断是高度受限还是宽度受限
        if (itemWidth * 3 >= videoHeight * 4) {
            // 高度受限：按3:4比例设置视频流宽度
            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) binding.videoView.getLayoutParams();
            // Example: width 1080 and height 700 give 3240 ≥ 2800, so the preview is 700/3*4 wide.
            // Integer division gives 233*4 = 932, by 700 high. The ring is 700 plus 24 dp on each
            // side.
            videoParams.width = Double.valueOf(videoHeight / 3 * 4).intValue();
            videoParams.height = videoHeight;
            binding.videoView.setLayoutParams(videoParams);

            // 背景使用满宽和视频高度
            ConstraintLayout.LayoutParams levParams = (ConstraintLayout.LayoutParams) binding.ivVideoYuan.getLayoutParams();
            levParams.width = itemWidth;
            levParams.height = videoHeight;
            binding.ivVideoYuan.setLayoutParams(levParams);

            ConstraintLayout.LayoutParams mCircleProgressViewParams = (ConstraintLayout.LayoutParams) binding.mCircleProgressView.getLayoutParams();
            mCircleProgressViewParams.width = videoHeight + DisplayUtil.dpToPx(24);
            mCircleProgressViewParams.height = videoHeight + DisplayUtil.dpToPx(24);
            binding.mCircleProgressView.setLayoutParams(mCircleProgressViewParams);



        } else {
            // 宽度受限：按3:4比例设置视频流高度
            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) binding.videoView.getLayoutParams();
            videoParams.width = itemWidth;
            // Example: width 1080 and height 900 give 3240 < 3600, so the height is 1080/4*3 =
            // 270*3 = 810. The background and the ring, plus 24 dp, use the same figure.
            videoParams.height = Double.valueOf(itemWidth / 4 * 3).intValue();
            binding.videoView.setLayoutParams(videoParams);

            // 背景与视频尺寸一致
            ConstraintLayout.LayoutParams levParams = (ConstraintLayout.LayoutParams) binding.ivVideoYuan.getLayoutParams();
            levParams.width = itemWidth;           // 使用满宽
            levParams.height = Double.valueOf(itemWidth / 4 * 3).intValue(); // 使用实际视频高度
            binding.ivVideoYuan.setLayoutParams(levParams);

            ConstraintLayout.LayoutParams mCircleProgressViewParams = (ConstraintLayout.LayoutParams) binding.mCircleProgressView.getLayoutParams();
            mCircleProgressViewParams.width = Double.valueOf(itemWidth / 4 * 3).intValue() + DisplayUtil.dpToPx(24);
            mCircleProgressViewParams.height = Double.valueOf(itemWidth / 4 * 3).intValue() + DisplayUtil.dpToPx(24);
            binding.mCircleProgressView.setLayoutParams(mCircleProgressViewParams);

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume. onPause removes observers 3 and 2, so frame and key events
        // are handled only while the activity is in the foreground.
        CameraManager.getInstance().setOnAcceptBitmapListener(this);
        CameraManager.getInstance().setOnOnKeyPhotoOrRecoderListener(this);
        // A new countdown view is built on every resume: 5 counts, 1 apart, reporting to a
        // PlayingPresenter for this activity. The previous one is dropped.
        this.countDownView = new CountDownView(this);
        this.countDownView.setMaxCountDown(5);
        this.countDownView.setCountDownInterval(1);
        this.countDownView.setICountDownCallback(new PlayingPresenter(this));
  }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the recording first also restores the controls and the timer. The steps after
        // it then reset the countdown and the LED user interface.
        if (isRecording) {
            stopRecording();
        }

        if (countDownView != null) {
            countDownView.resetState();
        }

        binding.mCircleProgressView.setVisibility(View.GONE);
        binding.tvCheck.setVisibility(View.GONE);
        binding.ivVideo.setEnabled(true);

        // The LED is switched off through toggleBlue so that the hardware, ledOn and the icons all
        // agree when the activity returns.
        if (ledOn) {
            toggleBlue();
        }
        stopTimer();
        CameraManager.getInstance().removeEventObserverListenser(3, this);
        CameraManager.getInstance().removeEventObserverListenser(2, this);
    }

    @Override
    public void onDestroy() {
        // Pending frames, toasts and video records are dropped before super.onDestroy, so the
        // handler does not touch views of a destroyed activity.
        if (messageHandler != null) {
            messageHandler.removeMessages(100);
            messageHandler.removeMessages(102);
            messageHandler.removeMessages(104);
        }
        super.onDestroy();
    }


    /**
     * An inner class, so handleMessage can reach binding, wifiName and latestBitmap on the
     * enclosing activity.
     */
    public class MessageHandler extends Handler {
        public MessageHandler(PlayingActivity activity) {
            new WeakReference<PlayingActivity>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            if (what != 1) {
                if (what != 100) {
                    if (what != 102) {
                        if (what == 104) {
                            // 录制完成的视频加入相册记录
                            try {
                                // Example: ".../Movies/T.mp4" gives the file name "T.mp4", and
                                // removing ".mp4" gives the timestamp T. A name that is not a
                                // number throws NumberFormatException. The catch then skips both
                                // the insert and the count.
                                String videoPath = (String) message.obj;
                                String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
                                long timestamp = Long.parseLong(fileName.replace(".mp4", ""));

                                MediaItem2 videoItem = new MediaItem2(2, videoPath, fileName, 2, timestamp, wifiName);
                                RealmDeviceUtil.insertMediaItem(videoItem);
                                RealmDeviceUtil.incrementAlbumCount(wifiName + "Video");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // obj is the boxed isSuccess from the capture callback, and arg1 is its
                        // flag. On success only flags 1 and 2 show the save text. On failure the
                        // app_video_save_fail text is shown whatever the flag.
                        boolean resultFlag = (Boolean) message.obj;
                        int cardStatus = message.arg1;
                        if (resultFlag) {
                            if (cardStatus == 1) {
                                Activity activity = PlayingActivity.this;
                                ToastHelper2.showErrorToast(activity, activity.getString(R.string.savesuc));
                            } else if (cardStatus == 2) {
                                Activity activity = PlayingActivity.this;
                                ToastHelper2.showErrorToast(activity, activity.getString(R.string.savesuc));
                            }
                        } else {
                            Activity activity = PlayingActivity.this;
                            ToastHelper2.showErrorToast(activity, activity.getString(R.string.app_video_save_fail));
                        }
                    }
                } else {
                    // The frame is kept even when the surface cannot be locked, so a photo can
                    // still use it.
                    Bitmap bitmap = (Bitmap) message.obj;
                    latestBitmap = bitmap;
                    YUVImageView videoView = binding.videoView;
                    if (videoView.surfaceHolder != null) {
                        // lockCanvas can return null before the surface is ready. The frame is
                        // then not drawn, and the second check skips the drawing block.
                        videoView.canvas = videoView.surfaceHolder.lockCanvas();
                    }
                    if (videoView.surfaceHolder != null && videoView.canvas != null) {
                        try {
                            videoView.canvas.drawColor(Color.WHITE);
                            videoView.bitmap = bitmap;
                            // A rotated view gets a new bitmap turned 180 degrees. latestBitmap
                            // keeps the unrotated frame.
                            if (videoView.rotated) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(180.0F);
                                int width = videoView.bitmap.getWidth();
                                int height = videoView.bitmap.getHeight();
                                videoView.bitmap = Bitmap.createBitmap(videoView.bitmap, 0, 0, width, height, matrix, true);
                            }
                            if (videoView.bitmap != null) {
                                videoView.canvas.drawBitmap(videoView.bitmap, videoView.srcRect, videoView.dstRect, videoView.paint);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The canvas is posted in finally, so an exception while drawing still
                            // releases the surface lock for the next frame.
                            if (videoView.canvas != null && videoView.surfaceHolder != null) {
                                videoView.surfaceHolder.unlockCanvasAndPost(videoView.canvas);
                            }
                        }
                    }
                }
            } else if (message.obj.equals("蓝光")) {
                binding.ivBlue.setImageResource(R.drawable.ic_playing_blue2);
                binding.tvBlue.setTextColor(getResources().getColor(R.color.color_3E4A64));
                binding.ivBlueBg.setVisibility(View.VISIBLE);
            } else {
                binding.ivBlueBg.setVisibility(View.GONE);
                binding.ivBlue.setImageResource(R.drawable.ic_playing_blue);
                binding.tvBlue.setTextColor(getResources().getColor(R.color.color_B3B7C9));
            }
        }
    }

    /**
     * Restores the controls and stops the timer before checking isRecording, so a call with no
     * recording running only resets the user interface. Only an active recording is stopped, with
     * this activity passed to CameraManager as the listener for the result.
     */
    public final void stopRecording() {
        setControlsEnabled(true);
        binding.ivBlue.setEnabled(true);

        stopTimer();

        if (!isRecording) {
            return;
        }

        isRecording = false;

        binding.llDate.setVisibility(View.INVISIBLE);
        CameraManager.getInstance().stopVideoRecoder(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public float getSizeInDp() {
        return 812;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


    /**
     * Key events from the device are accepted but do nothing on this screen.
     */
    @Override
    public void onKeyTakePhoto() {
    }

    @Override
    public void onKeyRecoderBegin() {
    }

    @Override
    public void onKeyRecoderEnd() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onTakePhotoOrRecoderListener(boolean isSuccess, String path, int flag) {
        Message message = Message.obtain();
        message.what = 102;
        message.obj = isSuccess;
        message.arg1 = flag;

        if (flag == 1) {
            final MediaItem2 picItem = pendingPhotoItem;
            pendingPhotoItem = null;
            if (isSuccess && picItem != null) {
                // Posted to the main-thread handler, so the record and album count are written
                // there and queued ahead of the toast message sent below.
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RealmDeviceUtil.insertMediaItem(picItem);
                        RealmDeviceUtil.incrementAlbumCount(wifiName + "Photo");
                    }
                });
            }
        }

        // Example: if the same path is reported twice, the second report only produces the toast.
        // The 104 message is queued before 102, so the video record is written first.
        if (flag == 2 && !lastSavedPath.equals(path)) {
            lastSavedPath = path;

            Message autoSaveMsg = Message.obtain();
            autoSaveMsg.what = 104; // 用于记录新录制的视频
            autoSaveMsg.obj = path;
            messageHandler.sendMessage(autoSaveMsg);
        }
        messageHandler.sendMessage(message);


    }

    public boolean isOptionEnabled() {
        return true;
    }

}
