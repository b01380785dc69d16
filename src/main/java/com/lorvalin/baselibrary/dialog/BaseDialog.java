/*
 * Dialog that remembers the context it was built with. It refuses to show or dismiss when that
 * context is an Activity for which ActivityCheckUtil.isFinishOrDestroy returns true; for any other
 * context, both calls pass straight to Dialog.
 */
package com.lorvalin.baselibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.lorvalin.baselibrary.utils.ActivityCheckUtil;

import kotlin.jvm.internal.Intrinsics;

public class BaseDialog extends Dialog {
    private final Context mContext;
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        this.mContext = context;
    }
    public final Context getMContext() {
        return this.mContext;
    }
    @Override
    public void dismiss() {
        Context context = this.mContext;
        // The instanceof check yields null for a context that is not an Activity, which selects
        // the unchecked path.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            if (!ActivityCheckUtil.INSTANCE.isFinishOrDestroy(this.mContext)) {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }
    @Override // android.app.Dialog
    public void show() {
        Context context = this.mContext;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            // show also requires the activity's window to exist before it calls super.show.
            if (!ActivityCheckUtil.INSTANCE.isFinishOrDestroy(this.mContext)) {
                Window window = activity.getWindow();
                if (window != null) {
                    super.show();
                }
            }
        } else {
            super.show();
        }
    }
}
