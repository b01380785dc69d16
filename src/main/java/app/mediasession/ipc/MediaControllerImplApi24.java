/*
 * Controller implementation for API level 24 and above that adds nothing over the API 23 class and
 * passes the context and token straight through.
 */
package app.mediasession.ipc;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.RequiresApi;

@RequiresApi(24)
public class MediaControllerImplApi24 extends MediaControllerImplApi23 {


    public MediaControllerImplApi24(Context context, MediaSessionCompat.Token token) throws RemoteException {
        super(context, token);
    }
}
