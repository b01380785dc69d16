/*
 * Rx consumer for a permission request result; it keeps the granted flag passed at construction,
 * and accept does nothing with the incoming value.
 */
package app.device.action;

import com.lorvalin.mic.common.activity.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class PermissionResultConsumer implements Consumer<Boolean> {
    public final boolean granted;

    @Override
    public final void accept(Boolean aBoolean) {
        int requestNone = MainActivity.REQUEST_NONE;
    }

    public PermissionResultConsumer(final boolean granted) {
        this.granted = granted;
    }
}
