package com.lorvalin.mic.jieli.view;

import androidx.fragment.app.DialogFragment;

/**
 * The device dialogs: a DialogFragment whose log tag is its class name.
 */
public class BaseDialogFragment extends DialogFragment {
    public String tag = getClass().getSimpleName();
}
