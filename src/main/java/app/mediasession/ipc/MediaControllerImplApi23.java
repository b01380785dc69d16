/*
 * Controller implementation gated to API level 23 and above; it reuses the API 21
 * MediaControllerCompat implementation, only forwarding the context and session token.
 */
package app.mediasession.ipc;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.RequiresApi;

@RequiresApi(23)
public class MediaControllerImplApi23 extends MediaControllerCompat.MediaControllerImplApi21 {


    public MediaControllerImplApi23(Context context, MediaSessionCompat.Token token) throws RemoteException {
        super(context, token);
    }
}
