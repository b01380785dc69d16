/*
 * Shows a tip taken from its arguments and, after two seconds on an RxJava timer, hands itself to
 * a ToastDismissConsumer. The timer subscription is kept so it can be disposed when the view is
 * destroyed or the dialog dismissed, whichever comes first.
 */
package com.lorvalin.mic.album.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.album.dialog.ToastDismissConsumer;

import com.lorvalin.baselibrary.dialog.BaseDialogFragment;
import com.lorvalin.mic.databinding.DialogToastNoDoneBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ToastNoDoneDialogFragment extends BaseDialogFragment {
    public Disposable timerDisposable;

    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogToastNoDoneBinding.inflate(inflater, container, false);
    }

    @Override
    public void initAllMembersData(View view, Bundle savedInstanceState) {
        // Arguments must be set before showing; without them getArguments returns null and this
        // line throws.
        String tip = getArguments().getString("INTENT_TOAST_TIP");
        ((DialogToastNoDoneBinding) bindView).tvTip.setText(tip);
        timerDisposable = Observable.timer(2L, TimeUnit.SECONDS)
                .subscribe(new ToastDismissConsumer(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both teardown paths may run, and the isDisposed check makes the second one a no-op.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }
}
