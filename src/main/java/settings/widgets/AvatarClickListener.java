/*
 * Handles the avatar choice buttons. The gallery button asks for storage write permission and the
 * camera button asks for camera permission, and each passes the grant result to its pick consumer.
 */
package settings.widgets;

import android.view.View;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.settings.activity.DangdangliSettingsActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

public final class AvatarClickListener implements View.OnClickListener {
    public final DangdangliSettingsActivity activity;

    public AvatarClickListener(DangdangliSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clicks on any other view are ignored.
        if (view.getId() == R.id.tv_select) {
            // The consumer receives the Boolean grant result once the user answers the request.
            new RxPermissions(activity).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new GalleryPickConsumer(activity));
        } else if (view.getId() == R.id.tv_take) {
            new RxPermissions(activity).request("android.permission.CAMERA").subscribe(new CameraPickConsumer(activity));
        }
    }
}
