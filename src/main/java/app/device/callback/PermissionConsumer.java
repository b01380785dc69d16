package app.device.callback;

import android.app.AlertDialog;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.xht.activity.DeviceActivity;

import app.media.ToastHelper2;

/**
 * 权限申请 回调
 */
public final class PermissionConsumer implements f.a.p.d.c_2 {
    public final DeviceActivity activity;

    public PermissionConsumer(final DeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        final DeviceActivity activity = this.activity;

        // The result is cast without a check, so the subscriber must only emit this type.
        b.n.a.e_2 permission = (b.n.a.e_2) obj;
        // A granted permission needs no action, so nothing is shown.
        if (!permission.b_4) {
            // With the flag c set, only a short error toast is shown; otherwise a dialog offers
            // the app settings.
            if (permission.c) {
                ToastHelper2.showErrorToast(activity, activity.getString(R.string.permission_cancel));
            } else {
                // The positive button only dismisses the dialog, and the negative button opens the
                // app detail settings.
                new AlertDialog.Builder(activity).setTitle(activity.getString(me.jessyan.autosize.R.string.app_name)).setMessage(activity.getString(R.string.permission)).setPositiveButton(activity.getString(R.string.dialog_cancel), DismissDialogListener.INSTANCE).setNegativeButton(activity.getString(R.string.permission_set), new OpenSettingsListener(activity)).show();
            }
        }
    }
}
