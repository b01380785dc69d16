/*
 * Forwards a click on the title bar's left control to the bar's current listener as a back click.
 */
package ui.titlebar;

import android.view.View;

import com.lorvalin.mic.util.TitleBar;

public final class TitleBarLeftClickListener implements View.OnClickListener {
    public final TitleBar titleBar;

    public TitleBarLeftClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read on each click, so one set after this object is created still
        // receives clicks; a null listener ignores the click.
        TitleBar.TitleBarClickListener listener = titleBar.clickListener;
        if (listener != null) {
            listener.onBackClick();
        }
    }
}
