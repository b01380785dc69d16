/*
 * LoadingDialog calls timeout() after its own timeout has dismissed it.
 */
package com.lorvalin.baselibrary.dialog;

public interface OnTimeoutListener {
    void timeout();
}
