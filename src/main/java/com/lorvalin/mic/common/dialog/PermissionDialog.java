/*
 * Inflates a one-button dialog layout. Tapping the button first dismisses the dialog and then
 * passes the click to the base class's onClickListener, if one is set.
 */
package com.lorvalin.mic.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvalin.baselibrary.dialog.BaseDialogFragment;
import com.lorvalin.mic.databinding.DialogPermissionBinding;

public class PermissionDialog extends BaseDialogFragment implements View.OnClickListener {
    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogPermissionBinding.inflate(inflater, container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        ((DialogPermissionBinding) bindView).btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback, so the listener runs with the dialog already
        // closing. The state-loss variant does not throw if the host has already saved its state.
        dismissAllowingStateLoss();
        // No listener may be registered, in which case the tap only closes the dialog.
        if (null != onClickListener) {
            onClickListener.onClick(v);
        }
    }
}
