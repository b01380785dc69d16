/*
 * A LinearLayout that, while disabled, keeps touch events away from its children and can paint a
 * mask color over them. needMask and maskColor are read from XML attributes and can be replaced
 * through the setters.
 */
package com.lorvalin.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorvalin.baselibrary.R;

/**
 * Description: 可以控制是否设置拦截事件，可以控制是否设置遮罩
 */
public class InterceptTouchLinearLayout extends LinearLayout {
    private boolean needMask;
    private int maskColor; // 遮罩颜色

    public InterceptTouchLinearLayout(Context context) {
        this(context, null);
    }

    public InterceptTouchLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptTouchLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InterceptTouchLinearLayout, defStyleAttr, 0);
        needMask = typedArray.getBoolean(R.styleable.InterceptTouchLinearLayout_needMask, false);
        // When no color is given, Integer.MAX_VALUE is used, which is 0x7FFFFFFF: white with alpha
        // 0x7F.
        maskColor = typedArray.getColor(R.styleable.InterceptTouchLinearLayout_maskColor, Integer.MAX_VALUE);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn before the mask, so the mask sits on top of the children.
        super.draw(canvas);
        if (needMask && !isEnabled()) {
            canvas.drawColor(maskColor);// 设置透明遮罩
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            // While disabled, the layout intercepts each event, so its children get no touches.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Without this, the ViewGroup skips draw() and the mask would never appear; invalidate
        // then shows or removes it for the new state.
        setWillNotDraw(false);
        super.setEnabled(enabled);
        invalidate();
    }

    public void setMaskColor(int maskColor) {
        // Only stores the value; it is used on the next draw.
        this.maskColor = maskColor;
    }

    public void setNeedMask(boolean needMask) {
        this.needMask = needMask;
    }
}
