/*
 * Wraps the activity_help layout, a LinearLayout root holding a ViewPager and a TabLayout, and
 * gives typed access to both. bind looks each child up by ID in turn and builds the binding only
 * when both exist; otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.beaver.neutralmic.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pagerHelp;

  @NonNull
  public final TabLayout tabHelp;

  /**
   * Only bind calls this, after both children were found, so neither field is ever null.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pagerHelp,
      @NonNull TabLayout tabHelp) {
    this.rootView = rootView;
    this.pagerHelp = pagerHelp;
    this.tabHelp = tabHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the tree is attached later by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.pager_help;
      ViewPager pagerHelp = rootView.findViewById(id);
      if (pagerHelp == null) {
        break missingId;
      }

      // Checked after pager_help, so when both views are missing the message names only
      // pager_help.
      id = R.id.tab_help;
      TabLayout tabHelp = rootView.findViewById(id);
      if (tabHelp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityHelpBinding((LinearLayout) rootView, pagerHelp, tabHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
