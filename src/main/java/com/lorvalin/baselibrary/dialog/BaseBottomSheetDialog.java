/*
 * Base for bottom sheet dialogs whose content comes from a view binding supplied by the subclass,
 * with the sheet held fully expanded. The lifecycle drives it: onCreate sets the theme, and
 * onCreateDialog keeps the BottomSheetDialog. onCreateView inflates the binding, applies the
 * cancel flags and the drag callback, then calls initAllMembersData, and onStart expands the
 * sheet. The setters only store flags that these callbacks read, so they must be called before the
 * dialog is shown to take effect.
 */
package com.lorvalin.baselibrary.dialog;

import android.app.Dialog;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.lorvalin.baselibrary.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialog<T extends ViewBinding> extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView from getViewBinding, and null before then.
     */
    public T bindView;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog mBottomSheetDialog;
    public View.OnClickListener onClickListener;
    private OnDismissListener onDismissListener;
    private boolean isTransparentBackground = false;
    private boolean isCanceledOnTouchOutside = true;
    private boolean isCanceledOnBack = true;
    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }
    @NonNull
    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // Kept for onCreateView, which reads its behavior. The cast relies on the superclass
        // returning a BottomSheetDialog.
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        this.mBottomSheetDialog = (BottomSheetDialog) onCreateDialog;
        return onCreateDialog;
    }
    @Nullable
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.bindView = getViewBinding(inflater, container);
        View root = this.bindView.getRoot();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(this.isCanceledOnTouchOutside);
        if (!this.isCanceledOnBack) {
            // Returning true for keyCode 4 (KEYCODE_BACK) with repeat count 0 consumes the back
            // key, so the dialog's default handling does not cancel it.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return keyCode == 4 && keyEvent.getRepeatCount() == 0;
                }
            });
        }
        // mBottomSheetDialog is set in onCreateDialog, which DialogFragment calls before
        // onCreateView.
        this.mBehavior = this.mBottomSheetDialog.getBehavior();
        this.mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
            }
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Whenever the user starts a drag, the state is reset to expanded, so the sheet
                // cannot be dragged down to collapse or hide.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    BaseBottomSheetDialog.this.mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        initAllMembersData(root, savedInstanceState);
        return root;
    }
    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // The listener fires at most once, because it is cleared after the call and a later
        // onDestroy will not repeat it.
        OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
            this.onDismissListener = null;
        }
        this.onClickListener = null;
        super.onDestroy();
    }
    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        if (this.isTransparentBackground) {
            // A dim amount of 0 leaves the content behind the sheet undimmed.
            getDialog().getWindow().setDimAmount(0.0f);
        }
        // Forces full expansion each time the fragment starts, rather than the behavior's
        // collapsed state.
        this.mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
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
        // Added with an empty tag and committed allowing state loss, so the call does not throw
        // after the host has saved its state. Such a commit can be lost if that state is later
        // restored.
        beginTransaction.add(this, "");
        beginTransaction.commitAllowingStateLoss();
    }
    public abstract void initAllMembersData(View view, Bundle bundle);
    public abstract T getViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup);
}
