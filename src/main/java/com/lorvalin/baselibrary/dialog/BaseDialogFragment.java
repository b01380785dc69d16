/*
 * Base DialogFragment that builds its content from a view binding supplied by the subclass and
 * applies stored flags to the dialog. onCreateView inflates the binding, sets a transparent window
 * background, and applies the outside-touch and back-key settings, then hands off to
 * initAllMembersData. onStart applies the dim setting. The flags are read at those points, so the
 * setters must run before the view is created or the fragment started.
 */
package com.lorvalin.baselibrary.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
    public T bindView;
    private OnDismissListener onDismissListener;
    public View.OnClickListener onClickListener;
    private boolean isTransparentBackground = false;
    private boolean isCanceledOnTouchOutside = true;
    private boolean isCanceledOnBack = true;

    /**
     * Returns false before the dialog exists; otherwise returns the dialog's own showing state.
     */
    public boolean isShow() {
        if (getDialog() == null) {
            return false;
        }
        return getDialog().isShowing();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.bindView = getViewBinding(inflater, container);
        View root = this.bindView.getRoot();
        // getDialog is already set here, because DialogFragment creates the dialog before the
        // view.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(this.isCanceledOnTouchOutside);
        if (!this.isCanceledOnBack) {
            // Consumes back key events (keyCode 4, KEYCODE_BACK) with repeat count 0 so they do
            // not cancel the dialog. The listener is installed only when isCanceledOnBack is
            // false.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return keyCode == 4 && keyEvent.getRepeatCount() == 0;
                }
            });
        }
        initAllMembersData(root, savedInstanceState);
        return root;
    }
    @Override
    public void onDestroy() {
        // Fires the dismiss listener at most once per instance, then drops both listeners so they
        // are not kept past destruction.
        OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
            this.onDismissListener = null;
        }
        this.onClickListener = null;
        super.onDestroy();
    }
    @Override
    public void onStart() {
        super.onStart();
        if (this.isTransparentBackground) {
            // Runs after super.onStart, which shows the dialog. A dim amount of 0 leaves the
            // content behind it fully visible.
            getDialog().getWindow().setDimAmount(0.0f);
        }
    }
    public void setCanceledOnBack(boolean isCanceledOnBack) {
        this.isCanceledOnBack = isCanceledOnBack;
    }
    public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
    }
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
    public void setTransparentBackground(boolean isTransparentBackground) {
        this.isTransparentBackground = isTransparentBackground;
    }
    public void showDialog(FragmentManager fragmentManager) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Adds the fragment without a container, so it shows only through its dialog. Committing
        // with allowed state loss avoids an exception after the host has saved its state.
        beginTransaction.add(this, "");
        beginTransaction.commitAllowingStateLoss();
    }
    public abstract void initAllMembersData(View view, Bundle bundle);

    public abstract T getViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup);

}
