/*
 * Task that asks the input method manager to show the soft keyboard for a stored view when it
 * runs.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputShower implements Runnable {
    public final View view;

    public SoftInputShower(View view) {
        this.view = view;
    }

    /**
     * The view's own context supplies the system service, and flags value 0 requests no extra show
     * behavior.
     */
    @Override
    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
    }
}
