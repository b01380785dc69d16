/*
 * Builds a vertical title bar by inflating title_bar into itself and keeping its title text, back
 * icon, right icon and right container as fields. The title text and color come from XML
 * attributes when they are given, and a resource color is the default. Taps on the back and right
 * icons go to listener objects built around this bar, and a TitleBarClickListener is stored
 * separately in clickListener through setTitleBarClickListener.
 */
package com.lorvalin.mic.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.titlebar.TitleBarLeftClickListener;
import ui.titlebar.TitleBarRightClickListener;

import com.beaver.neutralmic.R;

public final class TitleBar extends LinearLayout {
    public TitleBar.TitleBarClickListener clickListener;
    public final TextView mainTitleTv;
    public final ImageView ivBack;
    public final ImageView ivRight;
    public final LinearLayout rightContainer;

    public final static int DEFAULT_STYLE = 0;

    public final void setMainTitle(CharSequence title) {
        this.mainTitleTv.setText(title);
    }

    public final TextView getMMainTitleTv() {
        return this.mainTitleTv;
    }

    public final ImageView getIvBack() {
        return this.ivBack;
    }

    public final ImageView getIvRight() {
        return this.ivRight;
    }

    public final LinearLayout getMRightContainer() {
        return this.rightContainer;
    }

    public final String getMainTitle() {
        // Returns the current text as a String, so it reflects setMainTitle calls as well as the
        // title from XML.
        return this.mainTitleTv.getText().toString();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The value 1 is LinearLayout.VERTICAL, so the inflated children stack from top to bottom.
        this.setOrientation(1);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        View view = this.findViewById(R.id.title_bar_main_title_tv);
        this.mainTitleTv = (TextView) view;
        view = this.findViewById(R.id.title_bar_back_iv);
        this.ivBack = (ImageView) view;
        view = this.findViewById(R.id.iv_right);
        this.ivRight = (ImageView) view;
        view = this.findViewById(R.id.title_bar_right_container);
        this.rightContainer = (LinearLayout) view;
        TypedArray typedArray;
        // This is the default title color, used when no attributes are given or when the color
        // attribute is absent.
        int mMainTitleColorId = context.getResources().getColor(R.color.color_1E3354);
        String mainTitle;
        // Without attributes the title becomes an empty string, which clears any text the layout
        // had set.
        if (attrs == null) {
            mainTitle = "";
        } else {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            mainTitle = typedArray.getString(7);
            mMainTitleColorId = typedArray.getColor(8, mMainTitleColorId);
            // recycle hands the TypedArray back to the framework once both values have been read
            // into locals.
            typedArray.recycle();
        }

        // A missing title attribute yields null, so in that case the text from the layout is kept.
        if (mainTitle != null) {
            this.getMMainTitleTv().setText(mainTitle);
        }

        this.mainTitleTv.setTextColor(mMainTitleColorId);
        this.findViewById(R.id.title_bar_back_iv).setOnClickListener(new TitleBarLeftClickListener(this));
        this.findViewById(R.id.iv_right).setOnClickListener(new TitleBarRightClickListener(this));
    }

    public final void setTitleBarClickListener( final TitleBarClickListener listener) {
        this.clickListener = listener;
    }

    public interface TitleBarClickListener {
        void onBackClick();

        void onRightClick();
    }
}
