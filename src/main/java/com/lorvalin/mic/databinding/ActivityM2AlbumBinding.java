/*
 * Wraps the activity_m2_album layout, a RelativeLayout root holding two parallel sets of six
 * views. Each set has a CardView, three ImageViews and two TextViews, and the second set's IDs end
 * in 2. inflate builds the tree and passes it to bind, which looks up all twelve children one
 * after another and calls the private constructor only when none is missing. The first absent view
 * stops bind with a NullPointerException naming its resource ID.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class ActivityM2AlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivAlbum2;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivShort;

  @NonNull
  public final ImageView ivShort2;

  /**
   * Bound from R.id.lay_root; it is a CardView inside the layout, not the root that getRoot
   * returns.
   */
  @NonNull
  public final CardView layRoot;

  @NonNull
  public final CardView layRoot2;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  /**
   * Private, because bind is the sole caller and has null-checked all twelve views before calling
   * it.
   */
  private ActivityM2AlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivAlbum2, @NonNull ImageView ivSelect, @NonNull ImageView ivSelect2,
      @NonNull ImageView ivShort, @NonNull ImageView ivShort2, @NonNull CardView layRoot,
      @NonNull CardView layRoot2, @NonNull TextView tvCount, @NonNull TextView tvCount2,
      @NonNull TextView tvName, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivAlbum2 = ivAlbum2;
    this.ivSelect = ivSelect;
    this.ivSelect2 = ivSelect2;
    this.ivShort = ivShort;
    this.ivShort2 = ivShort2;
    this.layRoot = layRoot;
    this.layRoot2 = layRoot2;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityM2AlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller gets a detached root whose layout params
    // come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityM2AlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_m2_album, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityM2AlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order with unsuffixed and suffixed IDs interleaved, and the first
    // null breaks out with id still set. For instance, if iv_select2 is absent, iv_album,
    // iv_album2 and iv_select succeed, id becomes R.id.iv_select2, and the message ends in
    // ":id/iv_select2".
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_album2;
      ImageView ivAlbum2 = rootView.findViewById(id);
      if (ivAlbum2 == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_select2;
      ImageView ivSelect2 = rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      // The IDs here mix styles, with ivShort in camel case and iv_album using underscores, while
      // the field names are camel case either way, so a renamed ID must be matched in this lookup.
      id = R.id.ivShort;
      ImageView ivShort = rootView.findViewById(id);
      if (ivShort == null) {
        break missingId;
      }

      id = R.id.ivShort2;
      ImageView ivShort2 = rootView.findViewById(id);
      if (ivShort2 == null) {
        break missingId;
      }

      id = R.id.lay_root;
      CardView layRoot = rootView.findViewById(id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.lay_root2;
      CardView layRoot2 = rootView.findViewById(id);
      if (layRoot2 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = rootView.findViewById(id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityM2AlbumBinding((RelativeLayout) rootView, ivAlbum, ivAlbum2, ivSelect,
          ivSelect2, ivShort, ivShort2, layRoot, layRoot2, tvCount, tvCount2, tvName, tvName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
