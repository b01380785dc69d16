/*
 * Extends the shared TitleBar with title styling and image actions for the S1 screens. Each menu
 * call forwards straight to addAction or removeAction, so addMenuItem and addRightAction behave
 * the same, as do their remove counterparts.
 */
package com.lorvalin.mic.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lorvalin.baselibrary.widget.TitleBar;

/**
 * The S1 screens' title bar: the common title bar with menu items on the right and a title whose
 * size and colour the screen sets.
 */
public class TitleBarSelect extends TitleBar {
    /**
     * Stored only; nothing in this class reads it.
     */
    public boolean immersive;

    public TitleBarSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public void setTitleSize(float sp) {
        // The size is given in scaled pixels, so it follows the user's font size setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleColor(int colorRes) {
        // Takes a colour resource id, not a colour value; the id is resolved through
        // getResources().getColor without a theme.
        title.setTextColor(getResources().getColor(colorRes));
    }

    public void addMenuItem(MenuItem2 item) {
        addAction(item);
    }

    public void removeMenuItem(MenuItem2 item) {
        removeAction(item);
    }

    public void addRightAction(MenuItem2 item) {
        addAction(item);
    }

    public void removeRightAction(MenuItem2 item) {
        removeAction(item);
    }

    /**
     * A menu item shown as an image on the right of the bar.
     */
    public abstract static class MenuItem2 extends ImageAction {
        public MenuItem2(int drawable) {
            super(drawable);
        }
    }
}
