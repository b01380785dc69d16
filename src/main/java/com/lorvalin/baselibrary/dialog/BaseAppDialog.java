/*
 * Dialog whose window is sized to the dialog_width dimension, wraps its content height and sits
 * centered.
 */
package com.lorvalin.baselibrary.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.lorvalin.baselibrary.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseAppDialog extends BaseDialog {
    public BaseAppDialog(Context context, int themeResId, int defaultsMask, DefaultConstructorMarker marker) {
        // When bit 2 of defaultsMask is set, themeResId is ignored and R.style.BaseDialogStyle is
        // used instead. For example, a mask of 2 gives the default style whatever themeResId
        // holds.
        this(context, (defaultsMask & 2) != 0 ? R.style.BaseDialogStyle : themeResId);
    }
    public BaseAppDialog(Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = context.getResources().getDimensionPixelOffset(R.dimen.dialog_width);
                // -2 is WRAP_CONTENT, and 17 is Gravity.CENTER.
                attributes.height = -2;
                attributes.gravity = 17;
            }
        }
    }
}
