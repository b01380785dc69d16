// Stands in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player, native only): the player
// interface and the listeners the app sets on it.
package tv.danmaku.ijk.media.player;

/**
 * Declares only a few of the player's methods, while ijkplayer's IMediaPlayer also declares
 * setDataSource, prepareAsync, start, pause, seekTo and more.
 */
public interface IMediaPlayer {

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    void stop();

    void release();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnTimedTextListener {
        void onTimedText(IMediaPlayer mp, IjkTimedText text);
    }
}
