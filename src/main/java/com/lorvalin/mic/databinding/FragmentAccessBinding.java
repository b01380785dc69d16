/*
 * Holds typed references for the fragment_access layout: a LinearLayout root containing a
 * LinearLayout with ID lay_lens1 and a TextView with ID tv_lens1. Either inflate overload builds
 * the tree and calls bind, which looks up both views and creates the holder only when both are
 * present. Callers take getRoot as the fragment's content view and use the two fields to reach its
 * section and label.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class FragmentAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layLens1;

  @NonNull
  public final TextView tvLens1;

  /**
   * Private, so bind is the only way to get an instance, after both views are found.
   */
  private FragmentAccessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layLens1,
      @NonNull TextView tvLens1) {
    this.rootView = rootView;
    this.layLens1 = layLens1;
    this.tvLens1 = tvLens1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it; it
    // is added below only on request, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.fragment_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // The lay_lens1 lookup runs first; if it fails, id still holds R.id.lay_lens1 when the break
    // skips the return, so the error names it and tv_lens1 is never searched.
    missingId: {
      id = R.id.lay_lens1;
      LinearLayout layLens1 = rootView.findViewById(id);
      if (layLens1 == null) {
        break missingId;
      }

      id = R.id.tv_lens1;
      TextView tvLens1 = rootView.findViewById(id);
      if (tvLens1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new FragmentAccessBinding((LinearLayout) rootView, layLens1, tvLens1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
