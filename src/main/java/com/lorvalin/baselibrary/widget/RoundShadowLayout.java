/*
 * A FrameLayout whose own GradientDrawable serves as its white background and, through
 * setClipToOutline, as the shape its children are clipped to. Changing the radius therefore rounds
 * the content as well.
 */
package com.lorvalin.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame with a white rounded background; setRoundRadius sets the corner radius in pixels.
 */
public class RoundShadowLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public RoundShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.WHITE);
        setBackground(background);
        setClipToOutline(true);
    }

    public void setRoundRadius(int radius) {
        background.setCornerRadius(radius);
        // Redraws at once with the new corners.
        invalidate();
    }
}
