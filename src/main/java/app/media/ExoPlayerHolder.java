package app.media;

import b.h.a.a.r0;

/**
 * Process-wide holder for the shared player and track selection settings.
 */
public class ExoPlayerHolder {
    public r0 exoPlayer;
    public b.h.a.a.e1.l_2.a trackSelectionParams;


    /**
     * Initialised lazily and thread-safely on first access through class loading.
     */
    public static class SingletonHolder {
        public static final ExoPlayerHolder INSTANCE = new ExoPlayerHolder();
    }
}
