/*
 * Returns the lifecycle of a registry owner by delegating straight to that owner.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleRegistryHelper {
    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner lifecycleRegistryOwner) {
        // This passes through whatever the owner returns and adds no null check of its own.
        return lifecycleRegistryOwner.getLifecycle();
    }
}
