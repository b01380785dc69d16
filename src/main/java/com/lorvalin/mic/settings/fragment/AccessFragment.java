/*
 * Hosts one toggleable option: tapping layLens1 flips its selected state, and tvLens1 is shown
 * only while the option is selected.
 */
package com.lorvalin.mic.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvalin.mic.databinding.FragmentAccessBinding;

public class AccessFragment extends BaseFragment {

    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentAccessBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((FragmentAccessBinding) binding).layLens1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The old state drives both steps: if it was selected, it becomes unselected and tvLens1
        // goes GONE; if not, it becomes selected and tvLens1 turns VISIBLE.
        boolean isSelected = ((FragmentAccessBinding) binding).layLens1.isSelected();
        ((FragmentAccessBinding) binding).layLens1.setSelected(!isSelected);
        ((FragmentAccessBinding) binding).tvLens1.setVisibility(isSelected ? View.GONE : View.VISIBLE);
    }
}
