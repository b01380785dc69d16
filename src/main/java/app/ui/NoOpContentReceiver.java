/*
 * Content receive behavior that handles nothing, returning each incoming payload unchanged through
 * one shared instance.
 */
package app.ui;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class NoOpContentReceiver implements OnReceiveContentViewBehavior {

    public static final NoOpContentReceiver INSTANCE = new NoOpContentReceiver();

    @Override // androidx.core.view.OnReceiveContentViewBehavior
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        // Returning the whole payload reports that none of it was consumed, so the caller's
        // default handling applies.
        return contentInfoCompat;
    }
}
