/*
 * BaseActivity.onCreate calls setContentView with its own page, so this override nests that page:
 * the S1 title bar sits on top, then BaseActivity's page, which still holds its own hidden bar
 * above the binding.
 */
package com.lorvalin.mic.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ui.titlebar.TitleBarHolder;

import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.LayoutTitleBarXhtBinding;
import com.lorvalin.mic.util.TitleBarSelect;

/**
 * Base of the S1 album screens: the content sits below the S1 title bar (id title_bar), which shows
 * once getTitleBarSelect() is first called (the video viewer has a header of its own), and whose
 * back view reaches onClick.
 */
public abstract class BaseActivityXht<T extends ViewBinding> extends BaseActivity<T> {
    /**
     * Created with the activity before onCreate runs, and given this activity.
     */
    public final TitleBarHolder titleBarHolder = new TitleBarHolder(this, true);

    @Override
    public void setContentView(View view) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TitleBarSelect titleBar = LayoutTitleBarXhtBinding.inflate(getLayoutInflater(), page, true).titleBar;
        titleBar.home.setOnClickListener(this);
        titleBar.setVisibility(View.GONE);
        // A height of 0 with a weight of 1 leaves the passed view all the space below the bar.
        page.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(page);
    }

    /**
     * Each call makes the holder's bar visible again before returning it.
     */
    public TitleBarSelect getTitleBarSelect() {
        titleBarHolder.getTitleBarSelect().setVisibility(View.VISIBLE);
        return titleBarHolder.getTitleBarSelect();
    }
}
