/*
 * Stateless dialog button handler that dismisses the dialog whichever button was pressed; one
 * shared INSTANCE is reused since it holds no fields.
 */
package app.device.callback;

import android.content.DialogInterface;

/**
 * 取消对话框
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final DialogInterface d = dialog;

        d.dismiss();
    }
}
