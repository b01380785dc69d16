/*
 * Binder interface for talking to a media session under the IMediaSession descriptor. asInterface
 * returns the local object when the binder is in this process and implements this interface.
 * Otherwise it wraps the binder in MediaSessionProxy, which marshals each call into Parcels and
 * sends it with transact.
 */
package app.mediasession.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MediaSessionApi  extends IInterface {


    abstract class MediaSessionStub extends Binder implements MediaSessionApi{

        public static MediaSessionApi asInterface(IBinder iBinder){
            if(iBinder == null){
                return null;
            }

            // queryLocalInterface returns non-null only for a binder in this process registered
            // under that descriptor; a remote binder gives null and falls through to the proxy.
            IInterface iInterface = iBinder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (iInterface != null && iInterface instanceof MediaSessionApi) {
                return ((MediaSessionApi) iInterface);
            }else {
                return new MediaSessionProxy(iBinder);
            }
        }

        public static class MediaSessionProxy implements MediaSessionApi{
            public IBinder remote;

            public MediaSessionProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(ControllerCallback controllerCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // The cast requires the argument to be a ControllerCallback.Stub; any other
                    // ControllerCallback implementation throws ClassCastException here.
                    obtain.writeStrongBinder((ControllerCallback.Stub) controllerCallback);
                    // Flags 0 makes this a synchronous call that waits for the reply;
                    // readException then rethrows any exception the remote side wrote into it.
                    remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Both parcels come from a shared pool and are recycled even when transact or
                    // readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    void registerCallback(ControllerCallback controllerCallback) throws RemoteException;


}
