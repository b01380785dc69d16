/*
 * A ViewPager subclass that adds nothing to it; it only provides the constructor that layout
 * inflation calls.
 */
package com.lorvalin.mic.m2.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the picture viewer, one PhotoView a page.
 */
public class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
