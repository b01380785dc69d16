/*
 * Closes the video play dialog on click; the activity passed to the constructor is not stored.
 */
package album.ui.listener;

import android.view.View;

import app.album.dialog.VideoPlayDialog;
import com.lorvalin.mic.album.activity.JzVideoActivity;

public class DismissClickListener implements View.OnClickListener {
    public final VideoPlayDialog dialog;

    public DismissClickListener(JzVideoActivity activity, VideoPlayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
