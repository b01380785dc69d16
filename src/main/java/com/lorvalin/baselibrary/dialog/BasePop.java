/*
 * PopupWindow that keeps its creating context and drops every show request when
 * ActivityCheckUtil.isFinishOrDestroy reports that context as finished or destroyed. Unlike
 * BaseDialog, the check runs for any context, not only for activities.
 */
package com.lorvalin.baselibrary.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.lorvalin.baselibrary.utils.ActivityCheckUtil;

import kotlin.jvm.internal.Intrinsics;

public class BasePop extends PopupWindow {
    private final Context mContext;
    public BasePop(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "context");
        this.mContext = mContext;
    }
    public final Context getMContext() {
        return this.mContext;
    }
    @Override // android.widget.PopupWindow
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Setting the content also gives the popup a non-null background and makes it focusable,
        // so it receives key events such as back.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
    }
    @Override // android.widget.PopupWindow
    public void showAsDropDown(View anchor) {
        // Returns without showing, and without any signal to the caller, when the check is true.
        // The other show overloads below follow the same rule.
        if (ActivityCheckUtil.INSTANCE.isFinishOrDestroy(this.mContext)) {
            return;
        }
        super.showAsDropDown(anchor);
    }
    @Override // android.widget.PopupWindow
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (ActivityCheckUtil.INSTANCE.isFinishOrDestroy(this.mContext)) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
    }
    @Override // android.widget.PopupWindow
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (ActivityCheckUtil.INSTANCE.isFinishOrDestroy(this.mContext)) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
    @Override // android.widget.PopupWindow
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (ActivityCheckUtil.INSTANCE.isFinishOrDestroy(this.mContext)) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
