/*
 * Switches the title bar on for AppActivity, then sets its title and back handling once the base
 * onCreate has built it.
 */
package com.lorvalin.mic.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.common.titlebar.TitleBarBackListener;

/**
 * A screen with a title bar: the title is getTitleText(), the bar's back goes to onBackPressed, and
 * onTitleBarReady() runs once the bar and the binding are shown.
 */
public abstract class AppTitleBarActivity<T extends ViewBinding> extends AppActivity<T> {

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    public CharSequence getTitleText() {
        return getTitle();
    }

    public abstract void onTitleBarReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is null only if a subclass switches hasTitleBar() back off, and
        // onTitleBarReady() still runs in that case.
        if (getTitleBar() != null) {
            getTitleBar().setMainTitle(getTitleText());
            getTitleBar().setTitleBarClickListener(new TitleBarBackListener(this));
        }
        onTitleBarReady();
    }
}
