/*
 * Holds typed references to the views of the title_bar layout. Either inflate method creates the
 * layout and passes its root to bind. bind looks up each required child by ID and builds the
 * binding only when every one is found; otherwise it throws with the name of the first missing ID.
 * rlMain and the private root are the same RelativeLayout.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.priridex.base.immersive.StatusBarView;

import com.beaver.neutralmic.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ImageView titleBarBackIv;

  @NonNull
  public final TextView titleBarMainTitleTv;

  @NonNull
  public final LinearLayout titleBarRightContainer;

  @NonNull
  public final StatusBarView titleBarStatusBarView;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlMain, @NonNull ImageView titleBarBackIv,
      @NonNull TextView titleBarMainTitleTv, @NonNull LinearLayout titleBarRightContainer,
      @NonNull StatusBarView titleBarStatusBarView) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.rlMain = rlMain;
    this.titleBarBackIv = titleBarBackIv;
    this.titleBarMainTitleTv = titleBarMainTitleTv;
    this.titleBarRightContainer = titleBarRightContainer;
    this.titleBarStatusBarView = titleBarStatusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. Passing attachToParent true
    // with a null parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried. When a lookup fails and the block is left early, the
    // exception below names exactly that view.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The root itself serves as rlMain, so bind requires a RelativeLayout root; any other root
      // type fails here with ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.title_bar_back_iv;
      ImageView titleBarBackIv = rootView.findViewById(id);
      if (titleBarBackIv == null) {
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

      return new TitleBarBinding((RelativeLayout) rootView, ivRight, rlMain, titleBarBackIv,
          titleBarMainTitleTv, titleBarRightContainer, titleBarStatusBarView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
