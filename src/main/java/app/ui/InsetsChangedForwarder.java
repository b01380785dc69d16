/*
 * Bridges the platform callback for changes to controllable insets to a compat listener registered
 * through a compat insets controller wrapper.
 */
package app.ui;

import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public final class InsetsChangedForwarder implements WindowInsetsController.OnControllableInsetsChangedListener {
    /**
     * The wrapper supplies both the platform controller to match against and the compat controller
     * passed on to the listener.
     */
    public final WindowInsetsControllerCompat.Impl30 impl30;
    public final WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener;

    public InsetsChangedForwarder(WindowInsetsControllerCompat.Impl30 impl30, WindowInsetsControllerCompat.OnControllableInsetsChangedListener onControllableInsetsChangedListener) {
        this.impl30 = impl30;
        this.listener = onControllableInsetsChangedListener;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int typeMask) {
        // Only forward changes coming from the controller this compat wrapper owns.
        if (this.impl30.mInsetsController == windowInsetsController) {
            // The listener receives the compat controller instead of the platform one, so it sees
            // the same type it registered with; the type mask is passed on unchanged.
            this.listener.onControllableInsetsChanged(this.impl30.mCompatController, typeMask);
        }
    }
}
