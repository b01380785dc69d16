/*
 * Title bar listener that sends the back icon to the activity's onBackPressed and ignores the
 * right-hand action, so the bar's back button acts like the system back key.
 */
package app.common.titlebar;

import com.lorvalin.mic.base.AppTitleBarActivity;
import com.lorvalin.mic.util.TitleBar;

public final class TitleBarBackListener implements TitleBar.TitleBarClickListener {
    public final AppTitleBarActivity activity;

    @Override
    public void onBackClick() {
        activity.onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    public TitleBarBackListener(final AppTitleBarActivity activity) {
        this.activity = activity;
    }
}
