/*
 * Binds layout_title by inflating it straight into a caller-supplied parent instead of as a
 * standalone view. bind then searches that parent for the back and right icons, the main title
 * text, the right-hand container and the status bar view. Because the parent becomes the root,
 * getRoot returns the caller's ViewGroup, typed as plain View since no cast is made.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.priridex.base.immersive.StatusBarView;

import com.beaver.neutralmic.R;

public final class LayoutTitleBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, not a view created by
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView titleBarMainTitleTv;

  @NonNull
  public final LinearLayout titleBarRightContainer;

  @NonNull
  public final StatusBarView titleBarStatusBarView;

  private LayoutTitleBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull TextView titleBarMainTitleTv,
      @NonNull LinearLayout titleBarRightContainer, @NonNull StatusBarView titleBarStatusBarView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.titleBarMainTitleTv = titleBarMainTitleTv;
    this.titleBarRightContainer = titleBarRightContainer;
    this.titleBarStatusBarView = titleBarStatusBarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form: a parent is required, and the null check below enforces it.
   */
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so they are already its
    // descendants when bind runs.
    inflater.inflate(R.layout.layout_title, parent);
    // The parent itself is bound, so each lookup below searches all of parent's descendants, not
    // only the views just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.title_bar_main_title_tv;
      TextView titleBarMainTitleTv = rootView.findViewById(id);
      if (titleBarMainTitleTv == null) {
        break missingId;
      }

      id = R.id.title_bar_right_container;
      LinearLayout titleBarRightContainer = rootView.findViewById(id);
      if (titleBarRightContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_status_bar_view;
      StatusBarView titleBarStatusBarView = rootView.findViewById(id);
      if (titleBarStatusBarView == null) {
        break missingId;
      }

      // rootView is never cast, so any View type is accepted as the root once all five children
      // are found.
      return new LayoutTitleBinding(rootView, ivBack, ivRight, titleBarMainTitleTv,
          titleBarRightContainer, titleBarStatusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
