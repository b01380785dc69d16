package com.lorvalin.mic.util;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Final ConstraintLayout subclass; its only constructor is protected and has no parameters.
 */
public final class StatusView extends ConstraintLayout {

    protected StatusView() {
        super(null);
    }
}
