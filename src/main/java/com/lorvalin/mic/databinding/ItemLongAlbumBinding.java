/*
 * Wraps the item_long_album layout, whose root is a CardView containing an ImageView and a
 * TextView. bind looks up iv_select and tv_count by ID and throws a NullPointerException naming
 * the first one missing. layRoot is not looked up; it is the root itself.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class ItemLongAlbumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final CardView layRoot;

  @NonNull
  public final TextView tvCount;

  private ItemLongAlbumBinding(@NonNull CardView rootView, @NonNull ImageView ivSelect,
      @NonNull CardView layRoot, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layRoot = layRoot;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent can lend layout params. The later addView
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_long_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongAlbumBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // layRoot is the same object as rootView, so getRoot() and layRoot return one CardView. The
      // cast throws ClassCastException if the root is another type.
      CardView layRoot = (CardView) rootView;

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView is cast again here, so both constructor arguments for the root refer to the same
      // CardView.
      return new ItemLongAlbumBinding((CardView) rootView, ivSelect, layRoot, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
