/*
 * A JzvdStd subclass that adds no behaviour of its own; both constructors only hand the context
 * and attributes to JzvdStd.
 */
package com.lorvalin.mic.common.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The album's video player view: the JiaoZi standard player.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
