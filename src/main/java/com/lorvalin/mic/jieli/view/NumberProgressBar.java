/*
 * Passes progressBarStyleHorizontal as the default style attribute, so the bar is horizontal
 * unless the layout's style overrides it.
 */
package com.lorvalin.mic.jieli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar (setMax, setProgress).
 */
public class NumberProgressBar extends ProgressBar {
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
