/*
 * Builds and configures a new IjkMediaPlayer for the JZMediaIjk media. It sets decoder, buffering
 * and network options and registers the media object as every player listener. It then loads the
 * jzvd data source's current URL and starts asynchronous preparation. A failure in that last stage
 * shows an error toast and is not rethrown.
 */
package app.player.tasks;

import android.view.Surface;

import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.jieli.util.JZMediaIjk;

import app.media.ToastHelper2;
import app.shared.mic.data.config.PreferenceUtil;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class PlayerPrepareTask implements Runnable {

    public final JZMediaIjk media;

    public PlayerPrepareTask(JZMediaIjk media) {
        this.media = media;
    }

    @Override
    public final void run() {
        // Overwrites media.ijkMediaPlayer; any player stored there before is not released here.
        media.ijkMediaPlayer = new IjkMediaPlayer();
        // Stream type 3 is AudioManager.STREAM_MUSIC.
        media.ijkMediaPlayer.setAudioStreamType(3);
        // Hardware decoding follows the hard_codec preference and is on when the preference was
        // never set.
        if (PreferenceUtil.getPreferences(MicroscopeApp.instance).getBoolean("hard_codec", true)) {
            // Category 4 is IjkMediaPlayer.OPT_CATEGORY_PLAYER; below, 1 is the format category
            // and 2 the codec category.
            media.ijkMediaPlayer.setOption(4, "mediacodec", 1L);
        } else {
            media.ijkMediaPlayer.setOption(4, "mediacodec", 0L);
        }
        media.ijkMediaPlayer.setOption(4, "mediacodec-auto-rotate", 1L);
        media.ijkMediaPlayer.setOption(4, "mediacodec-handle-resolution-change", 1L);
        media.ijkMediaPlayer.setOption(4, "opensles", 0L);
        media.ijkMediaPlayer.setOption(4, "overlay-format", "fcc-_es2");
        media.ijkMediaPlayer.setOption(4, "framedrop", 1L);
        // With start-on-prepared off, playback does not begin by itself once preparation finishes.
        media.ijkMediaPlayer.setOption(4, "start-on-prepared", 0L);
        media.ijkMediaPlayer.setOption(1, "http-detect-range-support", 0L);
        media.ijkMediaPlayer.setOption(2, "skip_loop_filter", 48L);
        // 2097152 bytes is 2 × 1024 × 1024, i.e. 2 MiB.
        media.ijkMediaPlayer.setOption(4, "max-buffer-size", 2097152L);
        media.ijkMediaPlayer.setOption(4, "enable-accurate-seek", 1L);
        media.ijkMediaPlayer.setOption(1, "reconnect", 1L);
        media.ijkMediaPlayer.setOption(1, "dns_cache_clear", 1L);
        media.ijkMediaPlayer.setOption(1, "fflags", "fastseek");
        media.ijkMediaPlayer.setOption(1, "probesize", 10240L);
        media.ijkMediaPlayer.setOption(4, "soundtouch", 1L);
        // The media object is registered for all eight listener types, so every player event comes
        // back to it.
        media.ijkMediaPlayer.setOnPreparedListener(media);
        media.ijkMediaPlayer.setOnVideoSizeChangedListener(media);
        media.ijkMediaPlayer.setOnCompletionListener(media);
        media.ijkMediaPlayer.setOnErrorListener(media);
        media.ijkMediaPlayer.setOnInfoListener(media);
        media.ijkMediaPlayer.setOnBufferingUpdateListener(media);
        media.ijkMediaPlayer.setOnSeekCompleteListener(media);
        media.ijkMediaPlayer.setOnTimedTextListener(media);
        try {
            // If there is no current URL, the toString call throws, and the catch below turns that
            // into a toast.
            media.ijkMediaPlayer.setDataSource(media.jzvd.jzDataSource.getCurrentUrl().toString());
            media.ijkMediaPlayer.setAudioStreamType(3);
            media.ijkMediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; the prepared event arrives later through the listener
            // registered above.
            media.ijkMediaPlayer.prepareAsync();
            // The surface comes from the jzvd view's TextureView and is attached after
            // prepareAsync has been issued.
            media.ijkMediaPlayer.setSurface(new Surface(media.jzvd.textureView.getSurfaceTexture()));
        } catch (Exception e) {
            // The exception is only printed, so media keeps the new player even though it is
            // unprepared.
            ToastHelper2.showErrorToast(media.jzvd.getApplicationContext(),
                    "\u672a\u77e5\u9519\u8bef\uff0c\u8bf7\u8fd4\u56de\u4e0a\u4e00\u5c42");
            e.printStackTrace();
        }
    }
}
