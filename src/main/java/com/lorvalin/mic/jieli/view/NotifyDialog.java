/*
 * onCreateDialog reads the arguments once and builds an AlertDialog from them. Its body holds an
 * optional spinner and a text, and its single positive button calls onConfirmListener if one is
 * set. A contentId set before the dialog is created overrides the mContentId argument.
 */
package com.lorvalin.mic.jieli.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.beaver.neutralmic.R;

/**
 * A notice with a title, a text (with a spinner when mProgressBarStyle is 1) and one button that
 * calls the confirm listener. The arguments name the title, text and button by string id
 * (mTitleId, mContentId, mConfirmButtonId); an id of -1 takes the text given as title or content.
 */
public class NotifyDialog extends BaseDialogFragment {
    public OnConfirmListener onConfirmListener;
    public ProgressBar progressBar;
    public TextView contentText;
    /**
     * -1 means the mContentId argument, or else the content text, decides what is shown.
     */
    public int contentId = -1;

    public interface OnConfirmListener {
        void onConfirm();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was shown without an arguments bundle.
        Bundle args = requireArguments();
        LinearLayout body = new LinearLayout(requireContext());
        // 16dp in pixels, used around the body and between the spinner and the text.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        body.setPadding(padding, padding, padding, padding);
        // progressBar stays null unless the style argument is 1.
        if (args.getInt("mProgressBarStyle", 0) == 1) {
            progressBar = new ProgressBar(requireContext());
            body.addView(progressBar);
        }
        contentText = new TextView(requireContext());
        contentText.setPadding(padding, 0, 0, 0);
        int content = contentId != -1 ? contentId : args.getInt("mContentId", -1);
        // With no id, the text is the content string, or empty if that is missing too.
        contentText.setText(content != -1 ? getString(content) : args.getString("content", ""));
        body.addView(contentText);
        int title = args.getInt("mTitleId", -1);
        // With no mTitleId, the title comes from the "title" string, which may be missing.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title != -1 ? getString(title) : args.getString("title"))
                .setView(body)
                .setPositiveButton(args.getInt("mConfirmButtonId", R.string.dialog_confirm), (dialog, which) -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                })
                .create();
    }
}
