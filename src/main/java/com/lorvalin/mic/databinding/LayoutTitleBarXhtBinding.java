/*
 * Binds layout_title_bar_xht, whose root is a TitleBarSelect. bind casts the root once and stores
 * it as both rootView and titleBar, so there are no child lookups that could fail.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.util.TitleBarSelect;

public final class LayoutTitleBarXhtBinding implements ViewBinding {
  @NonNull
  private final TitleBarSelect rootView;

  @NonNull
  public final TitleBarSelect titleBar;

  private LayoutTitleBarXhtBinding(@NonNull TitleBarSelect rootView,
      @NonNull TitleBarSelect titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBarSelect getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarXhtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarXhtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar_xht, parent, false);
    // The view is inflated detached and added here only when asked. attachToParent true with a
    // null parent therefore throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarXhtBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type makes this cast throw ClassCastException. titleBar and rootView end
    // up as the same reference.
    TitleBarSelect titleBar = (TitleBarSelect) rootView;

    return new LayoutTitleBarXhtBinding((TitleBarSelect) rootView, titleBar);
  }
}
