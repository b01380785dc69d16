/*
 * RxJava Consumer that stores a flag when it is built and casts each received value to Boolean. A
 * value of any other type throws ClassCastException.
 */
package app.album;

import com.lorvalin.mic.m2.MicDeviceM2Activity;

public final class FlagConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final boolean enabled;

    public FlagConsumer(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        int defaultFlag = MicDeviceM2Activity.DEFAULT_FLAG;
    }
}
