/*
 * Provides empty default handlers for menu closing and menu preparation, so a provider that
 * ignores these events does nothing.
 */
package app.ui;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public final class MenuProviderCallbacks {

    public static void defaultOnMenuClosed(MenuProvider menuProvider, Menu menu) {
    }

    public static void defaultOnPrepareMenu(MenuProvider menuProvider, Menu menu) {
    }
}
