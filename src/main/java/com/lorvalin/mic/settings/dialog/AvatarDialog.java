/*
 * Shows a bottom sheet with three tappable text options, tvSelect, tvTake and tvCancel, and routes
 * every tap through one handler. The handler closes the sheet and then hands the tapped view to
 * the inherited onClickListener, so the caller tells the options apart by the view's id.
 */
package com.lorvalin.mic.settings.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvalin.baselibrary.dialog.BaseBottomSheetDialog;
import com.lorvalin.mic.databinding.DialogAvatarBinding;

public class AvatarDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogAvatarBinding.inflate(inflater, container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        ((DialogAvatarBinding) bindView).tvSelect.setOnClickListener(this);
        ((DialogAvatarBinding) bindView).tvTake.setOnClickListener(this);
        ((DialogAvatarBinding) bindView).tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing comes first, so each option, cancel included, dismisses the sheet even when no
        // listener has been set.
        dismissAllowingStateLoss();
        if (null != onClickListener) {
            onClickListener.onClick(v);
        }
    }
}
