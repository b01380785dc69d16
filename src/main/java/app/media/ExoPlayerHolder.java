/*
 * Holds one ExoPlayer and the track-selection parameters it was built with. SingletonHolder gives
 * a single shared holder.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerHolder {
    public SimpleExoPlayer exoPlayer;
    public DefaultTrackSelector.Parameters trackSelectionParams;

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /**
     * Must be called before getExoPlayer, which otherwise returns null. Each call builds a new
     * player and replaces the reference, so the old player should be released first.
     */
    public void initExoPlayer(Context context) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        // Snapshot of the selector's parameters at creation; later changes on the selector do not
        // update this field.
        trackSelectionParams = trackSelector.getParameters();
        exoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }

    /**
     * Loads the media into the player and starts playing it once it is ready.
     */
    public void prepareMedia(Context context, SimpleExoPlayer player, Uri uri) {
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.setPlayWhenReady(true);
    }


    /**
     * The nested class is initialised only when INSTANCE is first read, so the holder is created
     * lazily and only once.
     */
    public static class SingletonHolder {
        public static final ExoPlayerHolder INSTANCE = new ExoPlayerHolder();
    }
}
