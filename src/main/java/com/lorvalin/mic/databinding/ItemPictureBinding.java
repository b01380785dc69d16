/*
 * Wraps the item_picture layout: a FrameLayout root containing a CardView and two ImageViews. Here
 * layRoot is found by the lay_root ID under the FrameLayout rather than being the root. bind
 * checks iv_picture, iv_select and lay_root in turn and throws a NullPointerException naming the
 * first absent one.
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

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final CardView layRoot;

  private ItemPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPicture,
      @NonNull ImageView ivSelect, @NonNull CardView layRoot) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivSelect = ivSelect;
    this.layRoot = layRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. The addView below does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.lay_root;
      // A view with ID lay_root that is not a CardView makes this cast throw ClassCastException
      // rather than reach the missing-ID path.
      CardView layRoot = (CardView) rootView.findViewById(id);
      if (layRoot == null) {
        break missingId;
      }

      // Here getRoot() returns the FrameLayout while layRoot is the CardView inside it, so they
      // are different objects.
      return new ItemPictureBinding((FrameLayout) rootView, ivPicture, ivSelect, layRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
