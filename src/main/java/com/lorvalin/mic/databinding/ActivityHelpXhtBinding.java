/*
 * Wraps the activity_help_xht layout: a RelativeLayout root with five numbered LinearLayouts, five
 * numbered TextViews and an included title bar. inflate builds the tree and hands it to bind. bind
 * looks up each child by ID in a fixed order, wraps the title bar view in a TitleBarBinding, and
 * constructs the binding only after all eleven lookups succeed. The first failed lookup ends bind
 * with a NullPointerException naming that resource, so no caller ever sees a partly filled
 * binding.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class ActivityHelpXhtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.lay_lens1; as with every field here, the name drops the underscore of its
   * resource ID, so any renamed ID must be matched in bind.
   */
  @NonNull
  public final LinearLayout layLens1;

  @NonNull
  public final LinearLayout layLens2;

  @NonNull
  public final LinearLayout layLens3;

  @NonNull
  public final LinearLayout layLens4;

  @NonNull
  public final LinearLayout layLens5;

  /**
   * A nested binding rather than a View, built in bind from the view under R.id.title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvLens1;

  @NonNull
  public final TextView tvLens2;

  @NonNull
  public final TextView tvLens3;

  @NonNull
  public final TextView tvLens4;

  @NonNull
  public final TextView tvLens5;

  /**
   * Private so that bind, which null-checks every argument first, is the only caller.
   */
  private ActivityHelpXhtBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layLens1, @NonNull LinearLayout layLens2,
      @NonNull LinearLayout layLens3, @NonNull LinearLayout layLens4,
      @NonNull LinearLayout layLens5, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvLens1, @NonNull TextView tvLens2, @NonNull TextView tvLens3,
      @NonNull TextView tvLens4, @NonNull TextView tvLens5) {
    this.rootView = rootView;
    this.layLens1 = layLens1;
    this.layLens2 = layLens2;
    this.layLens3 = layLens3;
    this.layLens4 = layLens4;
    this.layLens5 = layLens5;
    this.titleBar = titleBar;
    this.tvLens1 = tvLens1;
    this.tvLens2 = tvLens2;
    this.tvLens3 = tvLens3;
    this.tvLens4 = tvLens4;
    this.tvLens5 = tvLens5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpXhtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpXhtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which bind needs;
    // adding the root to the parent is done by hand below.
    View root = inflater.inflate(R.layout.activity_help_xht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpXhtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw, with id left at the ID that failed. For example, if lay_lens3 is missing, lay_lens1
    // and lay_lens2 are found, id is set to R.id.lay_lens3, and the later lookups never run.
    missingId: {
      id = R.id.lay_lens1;
      LinearLayout layLens1 = rootView.findViewById(id);
      if (layLens1 == null) {
        break missingId;
      }

      id = R.id.lay_lens2;
      LinearLayout layLens2 = rootView.findViewById(id);
      if (layLens2 == null) {
        break missingId;
      }

      id = R.id.lay_lens3;
      LinearLayout layLens3 = rootView.findViewById(id);
      if (layLens3 == null) {
        break missingId;
      }

      id = R.id.lay_lens4;
      LinearLayout layLens4 = rootView.findViewById(id);
      if (layLens4 == null) {
        break missingId;
      }

      id = R.id.lay_lens5;
      LinearLayout layLens5 = rootView.findViewById(id);
      if (layLens5 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The included title bar is fetched as a plain View and then wrapped; the wrap happens
      // before tv_lens1 is looked up.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_lens1;
      TextView tvLens1 = rootView.findViewById(id);
      if (tvLens1 == null) {
        break missingId;
      }

      id = R.id.tv_lens2;
      TextView tvLens2 = rootView.findViewById(id);
      if (tvLens2 == null) {
        break missingId;
      }

      id = R.id.tv_lens3;
      TextView tvLens3 = rootView.findViewById(id);
      if (tvLens3 == null) {
        break missingId;
      }

      id = R.id.tv_lens4;
      TextView tvLens4 = rootView.findViewById(id);
      if (tvLens4 == null) {
        break missingId;
      }

      id = R.id.tv_lens5;
      TextView tvLens5 = rootView.findViewById(id);
      if (tvLens5 == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout, the type getRoot returns.
      return new ActivityHelpXhtBinding((RelativeLayout) rootView, layLens1, layLens2, layLens3,
          layLens4, layLens5, binding_titleBar, tvLens1, tvLens2, tvLens3, tvLens4, tvLens5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
