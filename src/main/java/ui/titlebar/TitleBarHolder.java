/*
 * Lazily finds the activity's title bar view and turns off immersive mode the first time the view
 * is requested.
 */
package ui.titlebar;

import android.app.Activity;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.util.TitleBarSelect;

public class TitleBarHolder {
    public TitleBarSelect titleBarSelect;

    public Activity activity;


    /**
     * Only the activity is stored; the view lookup is deferred until getTitleBarSelect is first
     * called.
     */
    public TitleBarHolder( Activity activity, boolean visibleLeft) {
        super();

        this.activity = activity;


    }

    public TitleBarSelect getTitleBarSelect() {
        // The lookup runs once and later calls return the cached view. The activity's layout must
        // already be set, or findViewById returns null and setImmersive throws.
        if (null == titleBarSelect) {
            titleBarSelect = activity.findViewById(R.id.title_bar);

            titleBarSelect.setImmersive(false);
        }
        return titleBarSelect;
    }


}
