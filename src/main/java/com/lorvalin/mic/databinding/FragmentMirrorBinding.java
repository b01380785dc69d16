/*
 * Binds the fragment_mirror layout: a LinearLayout root with four LinearLayouts and four
 * TextViews. Both inflate methods lead to bind, which finds each view by ID and only then builds
 * the binding through the private constructor. The first missing ID ends the search with a
 * NullPointerException that names it, so every field of a returned binding is set.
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

public final class FragmentMirrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layLens1;

  @NonNull
  public final LinearLayout layLens2;

  @NonNull
  public final LinearLayout layLens3;

  @NonNull
  public final LinearLayout layLens4;

  @NonNull
  public final TextView tvLens1;

  @NonNull
  public final TextView tvLens2;

  @NonNull
  public final TextView tvLens3;

  @NonNull
  public final TextView tvLens4;

  /**
   * Private, so bind, which rejects any missing view, is the only way to create an instance.
   */
  private FragmentMirrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layLens1,
      @NonNull LinearLayout layLens2, @NonNull LinearLayout layLens3,
      @NonNull LinearLayout layLens4, @NonNull TextView tvLens1, @NonNull TextView tvLens2,
      @NonNull TextView tvLens3, @NonNull TextView tvLens4) {
    this.rootView = rootView;
    this.layLens1 = layLens1;
    this.layLens2 = layLens2;
    this.layLens3 = layLens3;
    this.layLens4 = layLens4;
    this.tvLens1 = tvLens1;
    this.tvLens2 = tvLens2;
    this.tvLens3 = tvLens3;
    this.tvLens4 = tvLens4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is never asked to attach. When attachToParent is true the root is added with
   * parent.addView, so parent must then be non-null.
   */
  @NonNull
  public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up lay_lens1 to lay_lens4, then tv_lens1 to tv_lens4. Example: a layout lacking tv_lens2
   * passes the four layouts and tv_lens1, breaks at tv_lens2, and the exception message names
   * tv_lens2.
   */
  @NonNull
  public static FragmentMirrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id keeps the ID of the failed lookup, which the error path after the block
    // relies on.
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

      // The cast to LinearLayout is reached only after all eight lookups succeed; a root of
      // another type then throws ClassCastException.
      return new FragmentMirrorBinding((LinearLayout) rootView, layLens1, layLens2, layLens3,
          layLens4, tvLens1, tvLens2, tvLens3, tvLens4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
