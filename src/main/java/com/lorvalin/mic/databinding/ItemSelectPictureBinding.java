/*
 * Wraps the item_select_picture layout: a FrameLayout root holding an ImageView and a CardView
 * named layRoot, both found by ID. inflate creates the tree and calls bind. bind checks iv_picture
 * then lay_root and throws a NullPointerException with the resource name of the first one missing.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class ItemSelectPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final CardView layRoot;

  private ItemSelectPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPicture,
      @NonNull CardView layRoot) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.layRoot = layRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The overload without a parent reaches here with parent null and attachToParent false, so
    // neither the layout params nor addView involve a parent.
    View root = inflater.inflate(R.layout.item_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPictureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if iv_picture exists but lay_root does not, id ends as R.id.lay_root and the
    // message names lay_root.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.lay_root;
      CardView layRoot = (CardView) rootView.findViewById(id);
      if (layRoot == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for a root of another type.
      return new ItemSelectPictureBinding((FrameLayout) rootView, ivPicture, layRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
