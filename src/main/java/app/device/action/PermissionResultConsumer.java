package app.device.action;

import com.lorvalin.mic.common.activity.MainActivity;

/**
 * Takes a permission result and ignores it; the granted flag is stored but never read.
 */
public final class PermissionResultConsumer implements f.a.p.d.c_2 {
    public final boolean granted;

    @Override
    public final void accept(Object t) {
        Boolean aBoolean = (Boolean) t;
        int requestNone = MainActivity.REQUEST_NONE;
    }

    public PermissionResultConsumer(final boolean granted) {
        this.granted = granted;
    }
}
