/*
 * Binds the fragment_return layout: a LinearLayout root with a FrameLayout, two LinearLayouts, a
 * ScrollView and two TextViews. The inflate methods create the tree and hand it to bind. Bind
 * looks up the six IDs in order and builds the binding only if all are present; otherwise it names
 * the first missing one in a NullPointerException.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class FragmentReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final LinearLayout layLens1;

  @NonNull
  public final LinearLayout layLens2;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvLens1;

  @NonNull
  public final TextView tvLens2;

  private FragmentReturnBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
      @NonNull LinearLayout layLens1, @NonNull LinearLayout layLens2, @NonNull ScrollView sv,
      @NonNull TextView tvLens1, @NonNull TextView tvLens2) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.layLens1 = layLens1;
    this.layLens2 = layLens2;
    this.sv = sv;
    this.tvLens1 = tvLens1;
    this.tvLens2 = tvLens2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment never goes through LayoutInflater. With attachToParent true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups: flMain, lay_lens1, lay_lens2, sv, tv_lens1, tv_lens2. Example: if only sv is
   * missing, the first three succeed, the block breaks with id set to R.id.sv, and the message
   * names sv.
   */
  @NonNull
  public static FragmentReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flMain;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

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

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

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

      // All six views exist here, and only now is rootView cast to LinearLayout.
      return new FragmentReturnBinding((LinearLayout) rootView, flMain, layLens1, layLens2, sv,
          tvLens1, tvLens2);
    }
    // id holds the ID of the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
