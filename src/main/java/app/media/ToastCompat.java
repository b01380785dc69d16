/*
 * Looks up Toast's private "mTN" field, and that field type's "mHandler" field, by reflection once
 * at class load and makes both accessible. SafeHandler wraps another Handler so that exceptions
 * thrown while dispatching a message are discarded.
 */
package app.media;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

public final class ToastCompat {
    public static Field toastHandlerField;
    public static Field toastTnField;
    public static final ToastCompat instance = new ToastCompat();

    /**
     * Delegates to the wrapped handler. dispatchMessage catches and ignores any Exception, while
     * handleMessage calls straight through without a catch.
     */
    public static final class SafeHandler extends Handler {
        public final Handler impl;

        public SafeHandler(Handler handler) {
            this.impl = handler;
        }

        @Override // android.os.Handler
        public void dispatchMessage(Message message) {
            try {
                this.impl.dispatchMessage(message);
            } catch (Exception unused) {
            }
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            this.impl.handleMessage(message);
        }
    }

    static {
        // If either lookup fails, the exception is dropped and the field that failed stays null,
        // so code using these fields has to check both for null.
        try {
            Field declaredField = Toast.class.getDeclaredField("mTN");
            toastTnField = declaredField;
            if (declaredField != null) {
                declaredField.setAccessible(true);
                Field declaredField2 = toastTnField.getType().getDeclaredField("mHandler");
                toastHandlerField = declaredField2;
                if (declaredField2 != null) {
                    declaredField2.setAccessible(true);
                }
            }
        } catch (Exception unused) {
        }
    }
}
