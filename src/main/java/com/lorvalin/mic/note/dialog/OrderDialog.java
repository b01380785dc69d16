/*
 * Bottom sheet for choosing the note order: 1 for creation time, 2 for edit time. The choice
 * persists in MMKV under KEY_ORDER_TYPE. initAllMembersData reads the stored value and marks the
 * matching icon. A tap updates the icons, stores the new value, tags the tapped view with it and
 * hands it to onClickListener before dismissing. Tapping the order that is already active does
 * nothing and leaves the sheet open.
 */
package com.lorvalin.mic.note.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.dialog.BaseBottomSheetDialog;
import com.lorvalin.mic.databinding.DialogOrderBinding;
import com.tencent.mmkv.MMKV;

/**
 * 排序方式 列表
 */

public class OrderDialog extends BaseBottomSheetDialog<DialogOrderBinding> implements View.OnClickListener {

    public int orderType;//1 按创建时间 2 按编辑时间

    @Override
    public DialogOrderBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogOrderBinding.inflate(inflater,container,false);
    }

    @Override
    public void initAllMembersData(View viewRoot, Bundle savedInstanceState) {
        bindView.layCreate.setOnClickListener(this);
        bindView.layEdit.setOnClickListener(this);
        bindView.btnCancel.setOnClickListener(this);

        MMKV mmkv = MMKV.defaultMMKV();
        // A missing MMKV instance or a missing key both give 1, so creation-time order is the
        // default. Any stored value other than 1 selects the edit icon.
        orderType = mmkv == null ? 1 : mmkv.decodeInt("KEY_ORDER_TYPE", 1);
        if (orderType==1){
            bindView.ivCreate.setSelected(true);

        }else {
            bindView.ivEdit.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.lay_create){
            // Returning early skips the save and the callback and keeps the sheet showing when the
            // choice is unchanged.
            if (orderType==1)return;
            this.bindView.ivCreate.setSelected(true);
            this.bindView.ivEdit.setSelected(false);
            orderType = 1;
            MMKV mmkv = MMKV.defaultMMKV();
            if (mmkv != null) mmkv.encode("KEY_ORDER_TYPE", 1);
            // The tag carries the new order, 1 or 2, so the listener can read it from the view
            // with getTag().
            view.setTag(orderType);
            if (onClickListener!=null)onClickListener.onClick(view);
            dismissAllowingStateLoss();
        }else if (view.getId()==R.id.lay_edit){
            if (orderType==2)return;
            this.bindView.ivCreate.setSelected(false);
            this.bindView.ivEdit.setSelected(true);
            orderType = 2;
            MMKV mmkv = MMKV.defaultMMKV();
            if (mmkv != null) mmkv.encode("KEY_ORDER_TYPE", 2);
            view.setTag(orderType);
            if (onClickListener!=null)onClickListener.onClick(view);
            dismissAllowingStateLoss();
        }else if (view.getId()==R.id.btn_cancel){
            // Cancel closes the sheet without touching the stored order.
            dismissAllowingStateLoss();
        }
    }
}
