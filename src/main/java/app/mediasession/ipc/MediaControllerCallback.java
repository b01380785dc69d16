/*
 * Defines an abstract media-controller callback that is also a binder death recipient, plus two
 * nested holders that reach it only through a WeakReference. CallbackStub extends
 * ControllerCallback.Stub, so it can be handed to a media session as a binder. Each incoming
 * session event looks up the outer callback through the weak reference, which yields null once
 * that callback has been collected. The constructor wraps the new instance in a CallbackRef and
 * passes it to a CallbackHandler.
 */
package app.mediasession.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public  abstract class MediaControllerCallback implements IBinder.DeathRecipient{

    public ControllerCallback session;

    public MediaControllerCallback() {
        CallbackRef callbackRef=new CallbackRef(this);
        CallbackHandler callbackHandler=new CallbackHandler(callbackRef);

    }


    @Override
    public void binderDied() {

    }


    public static class CallbackStub  extends ControllerCallback.Stub {

        /**
         * Weak, so the binder stub, which the remote side can keep alive, does not by itself keep
         * the outer callback reachable.
         */
        public final WeakReference<MediaControllerCallback> callbackRef;

        public CallbackStub(MediaControllerCallback mediaControllerCallback) {
            super();
            this.callbackRef = new WeakReference<>(mediaControllerCallback);

        }


        @Override
        public void onQueueTitleChanged(CharSequence title) {
            // This is null once the outer callback has been garbage collected, so any use of the
            // referent in these methods must check for null first.
            MediaControllerCallback callback=callbackRef.get();
        }

        @Override
        public void onSessionDestroyed() {
            MediaControllerCallback callback=callbackRef.get();
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata)  {
            MediaControllerCallback callback=callbackRef.get();
        }

        @Override
        public void onExtrasChanged(Bundle extras)  {
            MediaControllerCallback callback=callbackRef.get();
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            MediaControllerCallback callback=callbackRef.get();
        }

        @Override
        public void onAudioInfoChanged(ParcelableVolumeInfo info)  {
            MediaControllerCallback callback=callbackRef.get();
        }
    }

    public static class CallbackRef implements CallbackListener {

        public final WeakReference<MediaControllerCallback> callbackRef;

        public CallbackRef(MediaControllerCallback mediaControllerCallback) {
            super();
            this.callbackRef = new WeakReference<>(mediaControllerCallback);

        }


    }

}
