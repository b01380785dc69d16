/*
 * A FrameLayout that, while disabled, takes every touch gesture away from its children and, if
 * needMask is set, paints maskColor over its content. Both values come from XML attributes and can
 * be changed later through the setters.
 */
package com.lorvalin.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lorvalin.baselibrary.R;

/**
 * Description: 可以控制是否设置拦截事件，可以控制是否设置遮罩
 */
public class InterceptTouchFrameLayout extends FrameLayout {
    private boolean needMask;
    private int maskColor;

    public InterceptTouchFrameLayout(Context context) {
        this(context, null);
    }

    public InterceptTouchFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptTouchFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InterceptTouchFrameLayout, defStyleAttr, 0);
        needMask = typedArray.getBoolean(R.styleable.InterceptTouchFrameLayout_needMask, false);
        // The default Integer.MAX_VALUE is 0x7FFFFFFF, which is white with alpha 0x7F, used when
        // the attribute is missing.
        maskColor = typedArray.getColor(R.styleable.InterceptTouchFrameLayout_maskColor, Integer.MAX_VALUE);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // The mask is painted after super.draw so it covers the children.
        super.draw(canvas);
        if (needMask && !isEnabled()) {
            canvas.drawColor(maskColor);// 设置透明遮罩
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            // Returning true sends the whole gesture to this layout, so the children receive none
            // of it.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // ViewGroups normally skip draw(); clearing willNotDraw lets the overridden draw run, and
        // invalidate redraws to show or hide the mask.
        setWillNotDraw(false);
        super.setEnabled(enabled);
        invalidate();
    }

    public void setMaskColor(int maskColor) {
        // Does not invalidate, so the new color shows on the next draw.
        this.maskColor = maskColor;
    }

    public void setNeedMask(boolean needMask) {
        this.needMask = needMask;
    }
}
