/*
 * Gives the settings fragments a shared lifecycle. Each subclass inflates its own view binding and
 * wires its views, and it gets a refreshState hook that runs when the view is created and whenever
 * the visibility hint or hidden state changes. The host context is kept as a BaseActivity for
 * subclasses to use.
 */
package com.lorvalin.mic.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lorvalin.mic.common.activity.BaseActivity;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements View.OnClickListener {

    public T binding;
    public BaseActivity activity;

    public abstract T getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);
    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is a BaseActivity, and any other host throws a
        // ClassCastException here.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: binding must exist before initViews reads it, and refreshState runs
        // only after the views are wired.
        binding = getViewBinding(inflater, container);
        initViews(savedInstanceState);
        refreshState();
        return binding.getRoot();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refreshState();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Empty by default, and subclasses override it to bring their views in line with the current
     * state.
     */
    public void refreshState() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
