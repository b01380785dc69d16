/*
 * Presents ten toggleable options, each a layout paired with a text view that appears only while
 * that layout is selected. initViews fills two parallel arrays in matching order and makes this
 * fragment the click handler for every layout. onClick then finds the pair through the tapped
 * view's tag and flips it.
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

import com.lorvalin.mic.databinding.FragmentLensBinding;

public class LensFragment extends BaseFragment {

    public LinearLayout[] lensLayouts;
    public TextView[] lensTexts;

    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentLensBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        FragmentLensBinding binding = (FragmentLensBinding) this.binding;
        // Index i in lensLayouts pairs with index i in lensTexts, so both arrays must keep the
        // same order and length.
        lensLayouts = new LinearLayout[]{binding.layLens1, binding.layLens2, binding.layLens3, binding.layLens4, binding.layLens5
                , binding.layLens6, binding.layLens7, binding.layLens8, binding.layLens9, binding.layLens10};
        lensTexts = new TextView[]{binding.tvLens1, binding.tvLens2, binding.tvLens3, binding.tvLens4, binding.tvLens5
                , binding.tvLens6, binding.tvLens7, binding.tvLens8, binding.tvLens9, binding.tvLens10};
        for (LinearLayout lens : lensLayouts) {
            lens.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String holding a decimal index from 0 to 9, and tag "3", for example,
        // selects layLens4 and tvLens4. A tag that is not a String, is not numeric or is out of
        // range throws.
        int position = Integer.parseInt((String) v.getTag());
        LinearLayout lensLayout = lensLayouts[position];
        TextView lensText = lensTexts[position];
        boolean isSelected = lensLayout.isSelected();
        lensLayout.setSelected(!isSelected);
        lensText.setVisibility(isSelected ? View.GONE : View.VISIBLE);
    }
}
