/*
 * A configurable message dialog with a title, body text and up to two buttons. The setters only
 * store string ids, colours, sizes, a bold flag, a corner radius and click listeners in fields.
 * initAllMembersData then applies all of them to the bound views in one pass through buildTitle,
 * buildContent and buildButton, so values set after that pass are not shown. Any element whose
 * string id stays 0 is hidden. Both buttons send clicks to onClick, which dismisses the dialog
 * before calling the caller's listener for that button.
 */
package com.lorvalin.baselibrary.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lorvalin.baselibrary.R;
import com.lorvalin.baselibrary.databinding.DialogCommonBinding;

public class CommonDialog extends BaseDialogFragment<DialogCommonBinding> implements View.OnClickListener {

    /**
     * Zero means no text was set, and each build method then hides the matching view.
     */
    private int titleResId = 0;
    private int contentResId = 0;
    private int confirmResId = 0;
    private int cancelResId = 0;

    // -2 means "keep the layout's default color"
    private int titleColor = -2;
    private int contentColor = -2;
    private int confirmColor = -2;
    private int cancelColor = -2;
    /**
     * Zero keeps the layout's text size; any other value is passed to setTextSize.
     */
    private int titleSize = 0;
    private int contentSize = 0;
    private int confirmSize = 0;
    private int cancelSize = 0;

    private boolean isTitleBold = false;

    /**
     * -1 leaves the corner radius of layRoot as the layout defines it.
     */
    private int roundRadius = -1;

    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    /**
     * Unlike the other setters this one does not chain. A label of 0 hides the confirm button even
     * when a listener is given. The listener may be null, because onClick checks it.
     */
    public void setConfirmButton(@StringRes int label, View.OnClickListener clickListener) {
        this.confirmResId = label;
        this.confirmClickListener = clickListener;
    }

    public void setCancelButton(@StringRes int label, View.OnClickListener clickListener) {
        this.cancelResId = label;
        this.cancelClickListener = clickListener;
    }

    private void buildButton() {
        // With neither label set, the divider and the whole button row are hidden, and colour and
        // size settings are skipped.
        if (confirmResId == 0 && cancelResId == 0) {
            bindView.viewDivider.setVisibility(View.GONE);
            bindView.layButton.setVisibility(View.GONE);
            return;
        }
        if (confirmColor != -2) {
            bindView.tvConfirm.setTextColor(confirmColor);
        }
        if (confirmSize != 0) {
            bindView.tvConfirm.setTextSize(confirmSize);
        }
        // viewSplit is hidden whenever either button is missing. For example, confirm 0 with
        // cancel set leaves only tvCancel visible, with no split.
        if (confirmResId == 0) {
            bindView.tvConfirm.setVisibility(View.GONE);
            bindView.viewSplit.setVisibility(View.GONE);
        } else {
            bindView.tvConfirm.setText(confirmResId);
        }

        if (cancelColor != -2) {
            bindView.tvCancel.setTextColor(cancelColor);
        }
        if (cancelSize != 0) {
            bindView.tvCancel.setTextSize(cancelSize);
        }
        if (cancelResId == 0) {
            bindView.tvCancel.setVisibility(View.GONE);
            bindView.viewSplit.setVisibility(View.GONE);
        } else {
            bindView.tvCancel.setText(cancelResId);
        }
    }

    public CommonDialog setTitle(@StringRes int title) {
        this.titleResId = title;
        return this;
    }

    public CommonDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public CommonDialog setContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    public CommonDialog setConfirmColor(int color) {
        this.confirmColor = color;
        return this;
    }

    public CommonDialog setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public CommonDialog setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public CommonDialog setContentSize(int size) {
        this.contentSize = size;
        return this;
    }

    public CommonDialog setConfirmSize(int size) {
        this.confirmSize = size;
        return this;
    }

    public CommonDialog setCancelSize(int size) {
        this.cancelSize = size;
        return this;
    }

    public CommonDialog setTitleBold(boolean bold) {
        isTitleBold = bold;
        return this;
    }

    /**
     * The bold typeface is applied only when the flag is true; false keeps the layout's typeface.
     */
    private void buildTitle() {
        if (titleColor != -2) {
            bindView.tvTitle.setTextColor(titleColor);
        }
        if (titleSize != 0) {
            bindView.tvTitle.setTextSize(titleSize);
        }
        if (titleResId == 0) {
            bindView.tvTitle.setVisibility(View.GONE);
        } else {
            bindView.tvTitle.setText(titleResId);
        }
        if (isTitleBold) {
            bindView.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public CommonDialog setContent(@StringRes int content) {
        this.contentResId = content;
        return this;
    }

    private void buildContent() {
        if (contentColor != -2) {
            bindView.tvContent.setTextColor(contentColor);
        }
        if (contentSize != 0) {
            bindView.tvContent.setTextSize(contentSize);
        }
        if (contentResId == 0) {
            bindView.tvContent.setVisibility(View.GONE);
        } else {
            bindView.tvContent.setText(contentResId);
        }
    }

    public CommonDialog setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        return this;
    }

    @Override
    public DialogCommonBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The inflater parameter is not used here, and false keeps the inflated root from being
        // attached to container at this point.
        return DialogCommonBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        buildTitle();
        buildContent();
        buildButton();
        // viewSpace is shown only when both title and content are set. A title alone, or content
        // alone, hides it.
        if (titleResId != 0 && contentResId != 0) {
            bindView.viewSpace.setVisibility(View.VISIBLE);
        } else {
            bindView.viewSpace.setVisibility(View.GONE);
        }
        if (roundRadius != -1) {
            bindView.layRoot.setRoundRadius(roundRadius);
        }
        // Both buttons share this class as their listener, and onClick tells them apart by view
        // id.
        bindView.tvConfirm.setOnClickListener(this);
        bindView.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the caller's listener runs. The state-loss variant avoids
        // the exception DialogFragment throws when the dismiss comes after state has been saved.
        dismissAllowingStateLoss();
        if (view.getId() == R.id.tv_confirm) {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(view);
            }
        } else if (view.getId() == R.id.tv_cancel) {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(view);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listeners means the destroyed fragment no longer holds references to the
        // caller's objects.
        confirmClickListener = null;
        cancelClickListener = null;
        super.onDestroy();
    }
}
