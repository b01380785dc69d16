/*
 * Builds a five-page help screen from a ViewPager and a TabLayout kept in step. Page i holds
 * fragments[i] and tab i shows TAB_ICONS[i], so both arrays must keep the same order and length. A
 * tab selection moves the pager, and the page listener is given the activity for the opposite
 * direction.
 */
package com.lorvalin.mic.settings.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.google.android.material.tabs.TabLayout;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.ActivityHelpBinding;
import com.lorvalin.mic.databinding.TabHelpBinding;
import com.lorvalin.mic.settings.fragment.AccessFragment;
import com.lorvalin.mic.settings.fragment.LensFragment;
import com.lorvalin.mic.settings.fragment.MirrorFragment;
import com.lorvalin.mic.settings.fragment.OtherFragment;
import com.lorvalin.mic.settings.fragment.ReturnFragment;

import settings.widgets.HelpPageChangeListener;
import settings.widgets.HelpPagerAdapter;

/**
 * Help in five tabs (lens, mirror, access, return, other); a tab and its page follow each other.
 */
public class DangdangliHelpActivity extends BaseActivity<ActivityHelpBinding> {
    public Fragment[] fragments;

    /**
     * Matched to pages by index only: tab 2 shows tab_help_access and selecting it opens
     * fragments[2], the AccessFragment.
     */
    private static final int[] TAB_ICONS = {R.drawable.tab_help_lens, R.drawable.tab_help_mirror,
            R.drawable.tab_help_access, R.drawable.tab_help_return, R.drawable.tab_help_other};

    @Override
    public ViewBinding createBinding() {
        return ActivityHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getTitleBar().setTitle(R.string.setting_help);
        // Filled before the adapter is attached, because the adapter receives this activity.
        fragments = new Fragment[]{new LensFragment(), new MirrorFragment(), new AccessFragment(),
                new ReturnFragment(), new OtherFragment()};
        binding.pagerHelp.setAdapter(new HelpPagerAdapter(this, getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        binding.pagerHelp.addOnPageChangeListener(new HelpPageChangeListener(this));
        for (int icon : TAB_ICONS) {
            TabHelpBinding tab = TabHelpBinding.inflate(getLayoutInflater());
            tab.ivIcon.setImageResource(icon);
            // The first tab added becomes selected on its own before the listener below is
            // registered, so no setCurrentItem follows, and the pager is already on page 0.
            binding.tabHelp.addTab(binding.tabHelp.newTab().setCustomView(tab.getRoot()));
        }
        binding.tabHelp.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions run 0 to 4, the same range as the pager's items.
                binding.pagerHelp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
