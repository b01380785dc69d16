/*
 * The volatile socket field marks the current stream. The reader thread, the decode callback and
 * ended act only while it still holds their own socket, so release or a new start silences an
 * older thread without joining it. start sets the view to preparing and the first decoded frame
 * sets it to playing. Release and the end of the stream set it back to idle. Frames go to the
 * decoder tagged with the URI string, and that tag is checked again when a decoded Bitmap arrives.
 */
package com.lorvalin.mic.jieli.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.playback.callbacks.StreamListener;

import com.jieli.media.codec.FrameCodec;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The live view of a camera's stream. start() reads the stream at the URI (tcp://host:port, each
 * frame as its length and JPEG data), has the frame decoder turn each frame into a Bitmap and shows
 * the latest one, which getShortcut() returns. The first frame tells the prepared listener, the
 * stream's end the completion listener and a broken stream the error listener.
 */
public class IjkVideoView extends AppCompatImageView {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    /**
     * Handed as the player argument to the prepared, completion and error listeners.
     */
    public IMediaPlayer mediaPlayer;
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;
    public final Context appContext;
    public boolean started;
    public boolean realtime;
    public int aspectRatio;
    public StreamListener mediaController;
    private Uri uri;
    private volatile Socket socket;
    /**
     * Volatile so that getShortcut sees the last frame written by the decode callback.
     */
    private volatile Bitmap latest;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private final FrameCodec frameCodec = new FrameCodec();

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        frameCodec.c.add(new FrameCodec.a() {
            @Override
            public void onCompleted(Bitmap bitmap, String path) {
                // Drops frames after release and frames tagged with another URI, for example after
                // setVideoURI changed the address mid-stream.
                if (socket == null || !path.equals(String.valueOf(uri))) {
                    return;
                }
                latest = bitmap;
                setImageBitmap(bitmap);
                // Only the first frame after each start moves the state to playing and calls the
                // prepared listener.
                if (currentState != STATE_PLAYING) {
                    currentState = STATE_PLAYING;
                    if (preparedListener != null) {
                        preparedListener.onPrepared(mediaPlayer);
                    }
                }
            }
        });
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setMediaController(StreamListener controller) {
        mediaController = controller;
    }

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
    }

    public void start() {
        // Closes any previous stream but keeps targetState, which is set again on the next line.
        release(false);
        targetState = STATE_PLAYING;
        currentState = STATE_PREPARING;
        started = true;
        // A local copy, so a later setVideoURI does not change where this thread connects.
        Uri source = uri;
        Socket s = new Socket();
        // Set before the thread starts, so the loop's identity check holds from its first pass.
        socket = s;
        Thread thread = new Thread(() -> {
            // try-with-resources closes the socket on every exit from the thread.
            try (Socket stream = s) {
                // The connection times out after 3000 ms, and a refused or timed-out connection
                // goes to the error branch below.
                stream.connect(new java.net.InetSocketAddress(source.getHost(), source.getPort()), 3000);
                DataInputStream in = new DataInputStream(stream.getInputStream());
                // The loop stops once release or a new start has replaced the socket.
                while (socket == stream) {
                    int length;
                    try {
                        // Reads a 4-byte big-endian length; bytes 00 00 10 00 give 4096.
                        length = in.readInt();
                    } catch (EOFException end) {
                        // Posted to the view's thread; ended decides whether the completion
                        // listener is called.
                        post(() -> ended(stream, completionListener == null ? null : () -> completionListener.onCompletion(mediaPlayer)));
                        return;
                    }
                    byte[] frame = new byte[length];
                    in.readFully(frame);
                    frameCodec.nativeConvert(frame, length, 0, 0, String.valueOf(source));
                }
            } catch (IOException e) {
                // Closing the socket during release also lands here, but ended then finds another
                // socket in the field and reports nothing.
                post(() -> ended(s, errorListener == null ? null : () -> errorListener.onError(mediaPlayer, -1, 0)));
            }
        }, "IjkVideoView");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Runs on the view's thread and reports only while this stream is still current.
     */
    private void ended(Socket stream, Runnable tell) {
        if (socket == stream) {
            socket = null;
            currentState = STATE_IDLE;
            if (tell != null) {
                tell.run();
            }
        }
    }

    /** Stops reading the stream; clearTargetState also forgets that it was to play. */
    public void release(boolean clearTargetState) {
        // The field is read and cleared before closing, so the reader thread's identity check
        // fails from then on.
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                // Closing also wakes a read blocked in readInt, which then ends in the error
                // branch.
                s.close();
            } catch (IOException ignored) {
            }
        }
        currentState = STATE_IDLE;
        if (clearTargetState) {
            targetState = STATE_IDLE;
        }
    }

    /** The latest frame shown, or null before the first. */
    public Bitmap getShortcut() {
        return latest;
    }
}
