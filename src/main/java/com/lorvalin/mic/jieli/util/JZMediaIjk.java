/*
 * Implements JiaoZi's media interface with an IjkMediaPlayer. prepare drops any previous player,
 * starts a "JZVD" HandlerThread and posts PlayerPrepareTask to it. It also binds handler to the
 * thread that called prepare, and every player listener below re-posts its event as a task through
 * that handler. All control and query methods check ijkMediaPlayer for null, so calls before a
 * player exists or after release do nothing or return 0. SAVED_SURFACE ties the TextureView to the
 * player: the first texture starts preparation and release clears it.
 */
package com.lorvalin.mic.jieli.util;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import app.player.tasks.BufferProgressTask;
import app.player.tasks.PlayerCompletionTask;
import app.player.tasks.PlayerErrorTask;
import app.player.tasks.PlayerInfoTask;
import app.player.tasks.PlayerPrepareTask;
import app.player.tasks.PlayerPreparedTask;
import app.player.tasks.PlayerReleaseTask;
import app.player.tasks.SeekCompleteTask;
import app.player.tasks.VideoSizeTask;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * JiaoZi's media engine on ijkplayer: the player is made and released on its own handler thread,
 * and its events are handed to jzvd on the main thread.
 */
public class JZMediaIjk extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener {

    /**
     * Null before a player exists and right after release; every method that uses it checks for
     * that first.
     */
    public IjkMediaPlayer ijkMediaPlayer;

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        if (ijkMediaPlayer != null) ijkMediaPlayer.start();
    }

    @Override
    public void prepare() {
        // Hands any old player and its thread to PlayerReleaseTask before the fields below are
        // replaced.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // A Handler made without a looper uses the calling thread's looper. prepare is reached
        // from onSurfaceTextureAvailable, so events come back on that thread.
        handler = new Handler();
        mMediaHandler.post(new PlayerPrepareTask(this));
    }

    @Override
    public void pause() {
        if (ijkMediaPlayer != null) ijkMediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer != null && ijkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (ijkMediaPlayer != null) ijkMediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        // Nothing happens, not even clearing SAVED_SURFACE, unless the handler, the thread and a
        // player all exist.
        if (mMediaHandler != null && mMediaHandlerThread != null && ijkMediaPlayer != null) {
            // With the saved texture cleared, the next available texture starts a new prepare
            // instead of being reused.
            SAVED_SURFACE = null;
            // The release is queued behind any tasks still pending on the media thread, and
            // PlayerReleaseTask also gets that thread.
            mMediaHandler.post(new PlayerReleaseTask(ijkMediaPlayer, mMediaHandlerThread));
            // Cleared at once, so later calls do nothing even before the queued release has run.
            ijkMediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (ijkMediaPlayer != null) ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        if (ijkMediaPlayer != null) ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        if (ijkMediaPlayer != null) ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Each listener re-posts its event through handler, so JiaoZi receives it on the thread
        // that called prepare rather than the player's thread.
        handler.post(new PlayerPreparedTask(this));
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        handler.post(new VideoSizeTask(this, mp));
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        handler.post(new PlayerCompletionTask(this));
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        handler.post(new PlayerErrorTask(this, what, extra));
        // Returning true reports the error as handled to the player.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        handler.post(new PlayerInfoTask(this, what, extra));
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        handler.post(new BufferProgressTask(this, percent));
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        handler.post(new SeekCompleteTask(this));
    }

    /**
     * Timed text is ignored.
     */
    @Override
    public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first surface starts the player; a later one (the view re-attached) gets the saved one.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            // The saved texture goes back onto the view, so the picture continues without a new
            // prepare.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, which keeps
        // SAVED_SURFACE usable when the view comes back.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
