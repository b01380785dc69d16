/*
 * isShowing is set in show and cleared both in dismiss and in onDismiss, so it also goes false
 * when the dialog is closed in other ways, such as the back key.
 */
package com.lorvalin.mic.jieli.view;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The device dialogs: a DialogFragment whose log tag is its class name.
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * getClass() uses the runtime class, so each subclass gets its own name as tag.
     */
    public String tag = getClass().getSimpleName();
    /** From show until it is dismissed. */
    public boolean isShowing;

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        isShowing = true;
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        isShowing = false;
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        isShowing = false;
        super.onDismiss(dialog);
    }
}
