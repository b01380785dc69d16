/*
 * Shows a spinner with an optional message and dismisses itself either on timeout or after an
 * explicit success or failure result. initAllMembersData starts a LoadingAnimationDrawable and,
 * unless the timeout is TIMEOUT_INFINITE, posts timeoutAction to a main-looper handler. The
 * dismissWith methods stop the spinner, cancel the pending timeout, show a result icon and post
 * dismissAction two seconds later. onDestroy stops the drawable and removes both runnables so that
 * neither runs after destruction.
 */
package com.lorvalin.baselibrary.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lorvalin.baselibrary.databinding.LayoutLoadingBinding;

public class LoadingDialog extends BaseDialogFragment<LayoutLoadingBinding> {

    public static final int TIMEOUT_INFINITE = -1;

    private int loadingResId = 0;
    /**
     * Default is 10 seconds. TIMEOUT_INFINITE means no timeout is posted, and 0 posts it with no
     * delay.
     */
    private int timeoutMillisecond = 10_000;
    private OnTimeoutListener timeoutListener;
    private LoadingAnimationDrawable animationDrawable;
    /**
     * Uses the main looper so both runnables run on the UI thread, where views may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable timeoutAction = new Runnable() {
        @Override
        public void run() {
            // The dialog is dismissed first, and then the listener is told about the timeout.
            dismissAllowingStateLoss();
            if (timeoutListener != null) {
                timeoutListener.timeout();
            }
        }
    };

    private final Runnable dismissAction = new Runnable() {
        @Override
        public void run() {
            dismissAllowingStateLoss();
        }
    };

    public LoadingDialog() {
        setCanceledOnTouchOutside(false);
        setCanceledOnBack(false);
    }

    public void setTimeoutListener(OnTimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public void setTimeoutMillisecond(int timeoutMillisecond) {
        this.timeoutMillisecond = timeoutMillisecond;
    }

    @Override
    public LayoutLoadingBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return LayoutLoadingBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        animationDrawable = new LoadingAnimationDrawable(getContext());
        bindView.ivProgress.setImageDrawable(animationDrawable);
        // The timeout is posted on the dialog's own handler, so removing callbacks from the same
        // handler cancels it even after the view is detached.
        animationDrawable.start();
        if (timeoutMillisecond != TIMEOUT_INFINITE) {
            handler.postDelayed(timeoutAction, timeoutMillisecond);
        }
        if (loadingResId != 0) {
            bindView.tvContent.setVisibility(View.VISIBLE);
            bindView.tvContent.setText(loadingResId);
        }
    }

    /**
     * Read only in initAllMembersData, so it must be set before that runs.
     */
    public void setLoadingMessage(@StringRes int loadingResId) {
        this.loadingResId = loadingResId;
    }

    @Override
    public void onDestroy() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        handler.removeCallbacks(timeoutAction);
        handler.removeCallbacks(dismissAction);
        timeoutListener = null;
        super.onDestroy();
    }

    /**
     * Uses bindView and animationDrawable, so it is valid only after initAllMembersData has run.
     * Removing timeoutAction keeps the timeout listener from firing after a result is shown.
     */
    private void delayDismiss() {
        animationDrawable.stop();
        bindView.ivProgress.setVisibility(View.GONE);
        handler.removeCallbacks(timeoutAction);
        handler.postDelayed(dismissAction, 2_000);
    }

    public void dismissWithSuccess() {
        delayDismiss();
        bindView.ivSuccess.setVisibility(View.VISIBLE);
        bindView.tvContent.setVisibility(View.GONE);
    }

    public void dismissWithSuccess(@StringRes int messageResId) {
        dismissWithSuccess();
        // The no-argument call has already hidden tvContent. A nonzero id shows it again with the
        // new text, while 0 leaves it hidden.
        if (messageResId != 0) {
            bindView.tvContent.setText(messageResId);
            bindView.tvContent.setVisibility(View.VISIBLE);
        }
    }

    public void dismissWithFailure() {
        delayDismiss();
        bindView.ivFailure.setVisibility(View.VISIBLE);
        bindView.tvContent.setVisibility(View.GONE);
    }

    public void dismissWithFailure(@StringRes int messageResId) {
        dismissWithFailure();
        if (messageResId != 0) {
            bindView.tvContent.setText(messageResId);
            bindView.tvContent.setVisibility(View.VISIBLE);
        }
    }
}
