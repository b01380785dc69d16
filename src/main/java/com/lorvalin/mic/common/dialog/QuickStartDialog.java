/*
 * Runs a two-step dialog that shares one listener, this object, across two buttons. The next
 * button swaps the visible panel from layPower to layOpen without closing the dialog. The close
 * button dismisses it.
 */
package com.lorvalin.mic.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.dialog.BaseDialogFragment;
import com.lorvalin.mic.databinding.DialogQuickStartBinding;

public class QuickStartDialog extends BaseDialogFragment implements View.OnClickListener {
    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogQuickStartBinding.inflate(inflater, container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        ((DialogQuickStartBinding) bindView).btnNext.setOnClickListener(this);
        ((DialogQuickStartBinding) bindView).btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routes by view id because both buttons call this method. Any other id is ignored.
        // Repeated next taps do nothing new once layOpen is showing.
        if (v.getId() == R.id.btn_next) {
            ((DialogQuickStartBinding) bindView).layPower.setVisibility(View.GONE);
            ((DialogQuickStartBinding) bindView).layOpen.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.btn_close) {
            // Only the close button ends the dialog. Next never dismisses.
            dismissAllowingStateLoss();
        }
    }
}
