/*
 * message is read only while the dialog is built, so it has to be set before the dialog is first
 * created. The dialog shows a spinner beside that text.
 */
package com.lorvalin.mic.jieli.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * A spinner with a message, that the user can't close.
 */
public class WaitingDialog extends BaseDialogFragment {
    public String message;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press and outside touch don't close it; only dismiss does.
        setCancelable(false);
        LinearLayout body = new LinearLayout(requireContext());
        // 16dp in pixels, used around the body and before the text.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        body.setPadding(padding, padding, padding, padding);
        body.addView(new ProgressBar(requireContext()));
        TextView text = new TextView(requireContext());
        text.setPadding(padding, 0, 0, 0);
        text.setText(message);
        body.addView(text);
        return new AlertDialog.Builder(requireContext()).setView(body).create();
    }
}
