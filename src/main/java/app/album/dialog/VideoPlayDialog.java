/*
 * Dialog showing the dialog_videoplay layout, with its avi, mp4 and cancel buttons exposed as
 * fields for callers to wire up. The fields stay null until onCreate runs on the first show, so
 * listeners can only be attached after show.
 */
package app.album.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beaver.neutralmic.R;

public final class VideoPlayDialog extends AlertDialog {
    public TextView aviButton;
    public TextView mp4Button;
    public TextView cancelButton;

    public VideoPlayDialog(final Context context) {
        super(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_videoplay);
        // Back presses and outside touches cannot close it, so it closes only when code calls
        // dismiss, as the button handlers do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View findViewById = findViewById(R.id.btnAvi);
        TextView textView = (TextView) findViewById;
        aviButton = textView;
        View findViewById2 = findViewById(R.id.btnMp4);
        TextView textView2 = (TextView) findViewById2;
        mp4Button = textView2;
        View findViewById3 = findViewById(R.id.btnCancel);
        TextView textView3 = (TextView) findViewById3;
        cancelButton = textView3;
    }

}
