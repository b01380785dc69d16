/*
 * Supplies creation extras for a default view model factory owner, always the shared empty
 * instance.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasHelper {
    @NonNull
    public static CreationExtras getDefaultCreationExtras(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        // The argument is never read, so every owner gets the same empty extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
