/*
 * Click handler for the about screen: every click calls finish on the AboutActivity given at
 * construction, so that screen closes.
 */
package app.device.callback;

import android.view.View;

import com.lorvalin.mic.xht.activity.AboutActivity;

/**
 * 点击关闭, 退出
 */
public final class AboutCloseListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutCloseListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final AboutActivity activity = this.activity;

        activity.finish();
    }
}
