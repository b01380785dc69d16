/*
 * A view that is as tall as the system status bar and as wide as its parent allows, so it can sit
 * above content as a spacer the size of the bar.
 */
package cn.priridex.base.immersive;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

public final class StatusBarView extends View {
    public final int statusBarHeight;


    public final int getBarSize() {
        return statusBarHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. The width takes the spec size in every mode, so WRAP_CONTENT
        // still fills the width the parent offers.
        setMeasuredDimension(width, statusBarHeight);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        statusBarHeight = resources.getDimensionPixelSize(resourceId);
    }
}
