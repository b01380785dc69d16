/*
 * Presents four toggleable options, each a layout whose paired text shows only while it is
 * selected. A tap finds its pair through the view's tag and flips that pair's state.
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

import com.lorvalin.mic.databinding.FragmentMirrorBinding;

public class MirrorFragment extends BaseFragment {

    public LinearLayout[] lensLayouts;
    public TextView[] lensTexts;

    @Override
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentMirrorBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        FragmentMirrorBinding binding = (FragmentMirrorBinding) this.binding;
        // The arrays are parallel: layLens1 at index 0 pairs with tvLens1 at index 0, and so on up
        // to index 3.
        lensLayouts = new LinearLayout[]{binding.layLens1, binding.layLens2, binding.layLens3, binding.layLens4};
        lensTexts = new TextView[]{binding.tvLens1, binding.tvLens2, binding.tvLens3, binding.tvLens4};
        for (LinearLayout lens : lensLayouts) {
            lens.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Tags must parse to 0 through 3. Tag "0" toggles layLens1 and tvLens1, while any larger
        // value reads past the four-element arrays and throws.
        int position = Integer.parseInt((String) v.getTag());
        LinearLayout lensLayout = lensLayouts[position];
        TextView lensText = lensTexts[position];
        boolean isSelected = lensLayout.isSelected();
        lensLayout.setSelected(!isSelected);
        lensText.setVisibility(isSelected ? View.GONE : View.VISIBLE);
    }
}
