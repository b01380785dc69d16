/*
 * Holds one player in a static field that any screen can read; the service cannot be bound, and
 * nothing in it creates, starts or releases the player.
 */
package com.lorvalin.mic.jieli.video;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Keeps a player that outlives its screen (for playing on in the background); the screens release
 * it when they stop.
 */
public class MediaPlayerService extends Service {
    public static IMediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
