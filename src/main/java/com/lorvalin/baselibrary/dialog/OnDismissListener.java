/*
 * Declares one callback with no arguments, onDismiss, for implementers to supply.
 */
package com.lorvalin.baselibrary.dialog;

public interface OnDismissListener {

    void onDismiss();
}
