/*
 * Click handler for the permission prompt: only a click on btn_next counts; it records acceptance
 * under KEY_PERMISSION_XHT in the default MMKV store, then tells DeviceActivity through
 * onPermissionGranted.
 */
package app.device.callback;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.xht.activity.DeviceActivity;
import com.tencent.mmkv.MMKV;

/**
 * 用户获取权限 回调
 */
public final class PermissionConfirmListener implements View.OnClickListener {

    public final DeviceActivity activity;

    public PermissionConfirmListener(final DeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final DeviceActivity activity = this.activity;
        final View v2 = v;

        if (v2.getId() == R.id.btn_next) {
            MMKV mmkv = MMKV.defaultMMKV();
            // A null default store skips saving but still grants.
            if (mmkv != null) mmkv.encode("KEY_PERMISSION_XHT", true);
            activity.onPermissionGranted();
        }
    }
}
