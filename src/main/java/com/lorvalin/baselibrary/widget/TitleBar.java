/*
 * Builds its three children in code rather than from a layout: a 48dp square back image, a title
 * that takes the remaining width, and a row of 48dp image actions. Each action view keeps its
 * ImageAction as its tag, which is how removeAction finds the view again. The click handler calls
 * the action directly.
 */
package com.lorvalin.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beaver.neutralmic.R;

/**
 * Title bar with a back view (id home) on the left, a centred title and image actions on the right.
 */
public class TitleBar extends LinearLayout {
    public final ImageView home;
    public final TextView title;
    public final LinearLayout actions;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(48);
        home = new ImageView(context);
        // Gets the id R.id.home so a click handler can tell this view apart; the album screen
        // checks for that id.
        home.setId(R.id.home);
        home.setScaleType(ImageView.ScaleType.CENTER);
        home.setImageResource(R.drawable.title_bar_back_ic);
        addView(home, new LayoutParams(size, size));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Zero width with weight 1 gives the title all the width the two sides leave over.
        addView(title, new LayoutParams(0, size, 1f));
        actions = new LinearLayout(context);
        actions.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // With no actions the right side still takes 48dp, matching the back view, so the title
        // stays centred on the bar.
        actions.setMinimumWidth(size);
        addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 48dp at density 2.75 is 132 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setLeftImageResource(int resId) {
        home.setImageResource(resId);
    }

    /**
     * Adds the action's image to the right side; a click on it calls performAction.
     */
    public View addAction(final ImageAction action) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setImageResource(action.drawable);
        view.setTag(action);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        actions.addView(view, new LayoutParams(dp(48), dp(48)));
        return view;
    }

    public void removeAction(ImageAction action) {
        // Matches the tag by equals, so passing the same ImageAction object finds its view; if the
        // action was added twice, only the first view is removed.
        View view = actions.findViewWithTag(action);
        if (view != null) {
            actions.removeView(view);
        }
    }

    /**
     * A title bar action shown as an image.
     */
    public abstract static class ImageAction {
        public final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        public abstract void performAction(View view);
    }
}
