/*
 * Lifecycle observer that removes a menu provider from its host once the lifecycle reaches
 * destruction.
 */
package app.ui;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuProviderRemover implements LifecycleEventObserver {
    public final MenuHostHelper menuHost;

    public final MenuProvider menuProvider;

    public MenuProviderRemover(MenuHostHelper menuHostHelper, MenuProvider menuProvider) {
        this.menuHost = menuHostHelper;
        this.menuProvider = menuProvider;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Every other lifecycle event is ignored, so the provider stays registered until
        // destruction.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the provider at destroy stops the host from holding it after its owner is
            // gone.
            this.menuHost.removeMenuProvider(this.menuProvider);
        }
    }
}
