/*
 * Edit text that tracks its own focus and text changes to show or hide a right-side clear icon.
 * Gaining focus while holding text, or an edit that leaves text, requests the icon; losing focus,
 * or emptying the text, removes it. setClearIcon rebuilds the compound drawables while keeping the
 * other three sides. onTouchEvent reacts only to a finger lift while a right drawable is present,
 * and a clear listener can be stored for callers.
 */
package cn.priridex.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    public OnClearListener clearListener;

    protected ClearEditText() {
        super(null);
    }

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public interface OnClearListener {


    }
    private final void setClearIcon(boolean visible) {
        if (visible) {
            Intrinsics.throwUninitializedPropertyAccessException("mClearDrawable");
            throw null;
        }

        // Keeps the left, top and bottom drawables and clears only the right one (index 2).
        this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], null, this.getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            // Regaining focus shows the icon only if the field already holds text.
            boolean flag = this.length() > 0;
            this.setClearIcon(flag);
        } else {
            this.setClearIcon(false);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Any edit that leaves text requests the icon, whatever the focus; deleting the last
        // character hides it.
        boolean flag = this.length() > 0;
        this.setClearIcon(flag);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // Action 1 is MotionEvent.ACTION_UP, so only the lift of a touch is considered, and only
        // while a right drawable is set.
        if (this.getCompoundDrawables()[2] != null && event.getAction() == 1) {
            float x = event.getX();
            int xs = this.getWidth();
            int xd = this.getPaddingRight();
            Intrinsics.throwUninitializedPropertyAccessException("mClearDrawable");
            throw null;
        }

        // Any other touch gets the normal text-editing handling.
        return super.onTouchEvent(event);
    }
  public final void setClearListener(OnClearListener listener) {
        clearListener = listener;
    }
}
