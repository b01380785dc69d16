/*
 * Handles the permission notice's next button. It records KEY_PERMISSION as true in the default
 * MMKV store, when one is available, then asks the activity to check permissions. Clicks from any
 * other view id are ignored.
 */
package app.device.action;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.MainActivity;
import com.tencent.mmkv.MMKV;

public final class PermissionNextClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            MMKV mmkv = MMKV.defaultMMKV();
            if (mmkv != null) {
                mmkv.encode("KEY_PERMISSION", true);
            }
            activity.checkPermissions(true);
        }
    }

    public PermissionNextClickListener(final MainActivity activity) {
        this.activity = activity;
    }
}
