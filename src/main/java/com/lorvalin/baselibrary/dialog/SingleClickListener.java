/*
 * A click handler that passes a click on to onSingleClick only when more than the set interval has
 * passed since the last click it accepted.
 */
package com.lorvalin.baselibrary.dialog;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {

    private long mTimeInterval;
    private long mLastClickTime;

    public SingleClickListener() {
        this(1000L);
    }

    public SingleClickListener(long timeInterval) {
        this.mTimeInterval = timeInterval;
    }

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The time is recorded only for accepted clicks. With 1000ms, clicks at t, t+400 and
        // t+1001 run the first and third.
        if (elapsedTime > mTimeInterval) {
            onSingleClick(v);
            mLastClickTime = currentClickTime;
        }
    }
}
