/*
 * Forwards a click on the title bar's right control to the bar's current listener as a right
 * click.
 */
package ui.titlebar;

import android.view.View;

import com.lorvalin.mic.util.TitleBar;

public final class TitleBarRightClickListener implements View.OnClickListener {
    public final TitleBar titleBar;

    public TitleBarRightClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up at click time rather than stored, and a null listener means
        // the click does nothing.
        TitleBar.TitleBarClickListener listener = titleBar.clickListener;
        if (listener != null) {
            listener.onRightClick();
        }
    }
}
