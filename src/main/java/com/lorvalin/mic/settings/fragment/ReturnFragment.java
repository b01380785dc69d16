/*
 * Offers two toggleable options, each showing its paired text only while selected. On every resume
 * it also picks one of two layouts by the device language: Japanese and Korean locales get the sv
 * container, and all others get flMain.
 */
package com.lorvalin.mic.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvalin.mic.databinding.FragmentReturnBinding;

public class ReturnFragment extends BaseFragment {
    public LinearLayout[] lensLayouts;
    public TextView[] lensTexts;

    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentReturnBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        FragmentReturnBinding binding = (FragmentReturnBinding) this.binding;
        // The arrays are parallel: tag "0" maps to layLens1 and tvLens1, and tag "1" maps to
        // layLens2 and tvLens2.
        lensLayouts = new LinearLayout[]{binding.layLens1, binding.layLens2};
        lensTexts = new TextView[]{binding.tvLens1, binding.tvLens2};
        for (LinearLayout lens : lensLayouts) {
            lens.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Tags other than "0" and "1", or tags that are not numeric, throw when they are parsed or
        // indexed.
        int position = Integer.parseInt((String) v.getTag());
        LinearLayout lensLayout = lensLayouts[position];
        TextView lensText = lensTexts[position];
        boolean isSelected = lensLayout.isSelected();
        lensLayout.setSelected(!isSelected);
        lensText.setVisibility(isSelected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no host activity there are no resources to read, so the layout choice is skipped.
        if (getActivity() == null) {
            return;
        }
        FragmentReturnBinding binding = (FragmentReturnBinding) this.binding;
        // This check runs on each resume, so a language change made while the screen was paused
        // applies on return. Any language code ending in "ja" or "ko" shows sv.
        if (getActivity().getResources().getConfiguration().locale.getLanguage().endsWith("ja") || getActivity().getResources().getConfiguration().locale.getLanguage().endsWith("ko")) {
            binding.sv.setVisibility(View.VISIBLE);
            binding.flMain.setVisibility(View.GONE);
        } else {
            binding.sv.setVisibility(View.GONE);
            binding.flMain.setVisibility(View.VISIBLE);
        }

    }
}
