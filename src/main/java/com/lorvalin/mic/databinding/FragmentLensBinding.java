/*
 * Holds typed references to the views of the fragment_lens layout: a LinearLayout root plus ten
 * LinearLayouts and ten TextViews, each found by ID. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which finds every required view and only then calls the private constructor. The first absent ID
 * stops the search with a NullPointerException naming that resource, so a returned binding never
 * holds a null field.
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

public final class FragmentLensBinding implements ViewBinding {
  /**
   * Root of the inflated tree, as passed to bind. Bind casts it to LinearLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set only from bind's successful lookups, so it is non-null
   * for any binding that exists.
   */
  @NonNull
  public final LinearLayout layLens1;

  @NonNull
  public final LinearLayout layLens10;

  @NonNull
  public final LinearLayout layLens2;

  @NonNull
  public final LinearLayout layLens3;

  @NonNull
  public final LinearLayout layLens4;

  @NonNull
  public final LinearLayout layLens5;

  @NonNull
  public final LinearLayout layLens6;

  @NonNull
  public final LinearLayout layLens7;

  @NonNull
  public final LinearLayout layLens8;

  @NonNull
  public final LinearLayout layLens9;

  @NonNull
  public final TextView tvLens1;

  @NonNull
  public final TextView tvLens10;

  @NonNull
  public final TextView tvLens2;

  @NonNull
  public final TextView tvLens3;

  @NonNull
  public final TextView tvLens4;

  @NonNull
  public final TextView tvLens5;

  @NonNull
  public final TextView tvLens6;

  @NonNull
  public final TextView tvLens7;

  @NonNull
  public final TextView tvLens8;

  @NonNull
  public final TextView tvLens9;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself just stores the references.
   */
  private FragmentLensBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layLens1,
      @NonNull LinearLayout layLens10, @NonNull LinearLayout layLens2,
      @NonNull LinearLayout layLens3, @NonNull LinearLayout layLens4,
      @NonNull LinearLayout layLens5, @NonNull LinearLayout layLens6,
      @NonNull LinearLayout layLens7, @NonNull LinearLayout layLens8,
      @NonNull LinearLayout layLens9, @NonNull TextView tvLens1, @NonNull TextView tvLens10,
      @NonNull TextView tvLens2, @NonNull TextView tvLens3, @NonNull TextView tvLens4,
      @NonNull TextView tvLens5, @NonNull TextView tvLens6, @NonNull TextView tvLens7,
      @NonNull TextView tvLens8, @NonNull TextView tvLens9) {
    this.rootView = rootView;
    this.layLens1 = layLens1;
    this.layLens10 = layLens10;
    this.layLens2 = layLens2;
    this.layLens3 = layLens3;
    this.layLens4 = layLens4;
    this.layLens5 = layLens5;
    this.layLens6 = layLens6;
    this.layLens7 = layLens7;
    this.layLens8 = layLens8;
    this.layLens9 = layLens9;
    this.tvLens1 = tvLens1;
    this.tvLens10 = tvLens10;
    this.tvLens2 = tvLens2;
    this.tvLens3 = tvLens3;
    this.tvLens4 = tvLens4;
    this.tvLens5 = tvLens5;
    this.tvLens6 = tvLens6;
    this.tvLens7 = tvLens7;
    this.tvLens8 = tvLens8;
    this.tvLens9 = tvLens9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes, and nothing
   * is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentLensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so the parent only supplies layout parameters.
   * Attaching is done afterwards with addView, so parent must be non-null when attachToParent is
   * true. Both cases return bind of the new root.
   */
  @NonNull
  public static FragmentLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in a fixed order: lay_lens1, lay_lens10, then lay_lens2 through lay_lens9, then the
   * tv_lens IDs in the same order. It stops at the first one that findViewById cannot find in
   * rootView or its descendants.
   */
  @NonNull
  public static FragmentLensBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the shared error path, and id still holds the
    // ID being looked up at that moment. Example: with lay_lens3 and tv_lens1 both missing, the
    // block exits at lay_lens3 and only that name is reported.
    missingId: {
      id = R.id.lay_lens1;
      LinearLayout layLens1 = rootView.findViewById(id);
      if (layLens1 == null) {
        break missingId;
      }

      id = R.id.lay_lens10;
      LinearLayout layLens10 = rootView.findViewById(id);
      if (layLens10 == null) {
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

      id = R.id.lay_lens6;
      LinearLayout layLens6 = rootView.findViewById(id);
      if (layLens6 == null) {
        break missingId;
      }

      id = R.id.lay_lens7;
      LinearLayout layLens7 = rootView.findViewById(id);
      if (layLens7 == null) {
        break missingId;
      }

      id = R.id.lay_lens8;
      LinearLayout layLens8 = rootView.findViewById(id);
      if (layLens8 == null) {
        break missingId;
      }

      id = R.id.lay_lens9;
      LinearLayout layLens9 = rootView.findViewById(id);
      if (layLens9 == null) {
        break missingId;
      }

      id = R.id.tv_lens1;
      TextView tvLens1 = rootView.findViewById(id);
      if (tvLens1 == null) {
        break missingId;
      }

      id = R.id.tv_lens10;
      TextView tvLens10 = rootView.findViewById(id);
      if (tvLens10 == null) {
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

      id = R.id.tv_lens6;
      TextView tvLens6 = rootView.findViewById(id);
      if (tvLens6 == null) {
        break missingId;
      }

      id = R.id.tv_lens7;
      TextView tvLens7 = rootView.findViewById(id);
      if (tvLens7 == null) {
        break missingId;
      }

      id = R.id.tv_lens8;
      TextView tvLens8 = rootView.findViewById(id);
      if (tvLens8 == null) {
        break missingId;
      }

      id = R.id.tv_lens9;
      TextView tvLens9 = rootView.findViewById(id);
      if (tvLens9 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so the cast of the root is attempted only
      // for layouts that contain every ID.
      return new FragmentLensBinding((LinearLayout) rootView, layLens1, layLens10, layLens2,
          layLens3, layLens4, layLens5, layLens6, layLens7, layLens8, layLens9, tvLens1, tvLens10,
          tvLens2, tvLens3, tvLens4, tvLens5, tvLens6, tvLens7, tvLens8, tvLens9);
    }
    // Runs only after a break; getResourceName turns the failing numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
