package com.lorvalin.mic.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Final ConstraintLayout subclass, built in code or inflated from a layout.
 */
public final class StatusView extends ConstraintLayout {

    protected StatusView() {
        super(null);
    }

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
