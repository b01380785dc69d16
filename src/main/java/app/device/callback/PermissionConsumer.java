/*
 * RxPermissions result handler for DeviceActivity: a granted permission needs nothing here, while
 * a denied one is reported to the user. The dialog pairs a button that only dismisses with one
 * that opens the app settings through OpenSettingsListener.
 */
package app.device.callback;

import android.app.AlertDialog;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.xht.activity.DeviceActivity;

import app.media.ToastHelper2;

import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 权限申请 回调
 */
public final class PermissionConsumer implements Consumer<Permission> {
    public final DeviceActivity activity;

    public PermissionConsumer(final DeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Permission obj) {
        final DeviceActivity activity = this.activity;

        Permission permission = obj;
        // Granted results fall through with no action.
        if (!permission.granted) {
            // When the rationale should be shown, only a short error toast is shown; otherwise a dialog offers
            // the app settings.
            if (permission.shouldShowRequestPermissionRationale) {
                ToastHelper2.showErrorToast(activity, activity.getString(R.string.permission_cancel));
            } else {
                // The positive button, labelled with the cancel text, only dismisses; the negative
                // button carries the settings action.
                new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.app_name)).setMessage(activity.getString(R.string.permission)).setPositiveButton(activity.getString(R.string.dialog_cancel), DismissDialogListener.INSTANCE).setNegativeButton(activity.getString(R.string.permission_set), new OpenSettingsListener(activity)).show();
            }
        }
    }
}
