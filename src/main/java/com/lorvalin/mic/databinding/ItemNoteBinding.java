/*
 * Wraps the item_note layout. Its root is a SwipeHorizontalMenuLayout holding a content
 * LinearLayout, a right-side menu LinearLayout, nine ImageViews and two TextViews. inflate creates
 * the tree and passes it to bind. bind resolves thirteen children by ID in field order and stops
 * at the first one missing, throwing a NullPointerException with that resource name. layRoot is
 * taken from the root rather than looked up, so it and getRoot() give the same object.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.swipe.SwipeHorizontalMenuLayout;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivItemCollection;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final ImageView ivItemTop;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTop;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final SwipeHorizontalMenuLayout layRoot;

  @NonNull
  public final LinearLayout smContentView;

  @NonNull
  public final LinearLayout smMenuViewRight;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the field order, and rootView and layRoot both receive the root.
   */
  private ItemNoteBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ImageView ivCollection, @NonNull ImageView ivDelete, @NonNull ImageView ivImage,
      @NonNull ImageView ivItemCollection, @NonNull ImageView ivItemNote,
      @NonNull ImageView ivItemTop, @NonNull ImageView ivSelect, @NonNull ImageView ivShare,
      @NonNull ImageView ivTop, @NonNull SwipeHorizontalMenuLayout layRoot,
      @NonNull LinearLayout smContentView, @NonNull LinearLayout smMenuViewRight,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivItemCollection = ivItemCollection;
    this.ivItemNote = ivItemNote;
    this.ivItemTop = ivItemTop;
    this.ivSelect = ivSelect;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.layRoot = layRoot;
    this.smContentView = smContentView;
    this.smMenuViewRight = smMenuViewRight;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only provides layout params. Attaching is
    // done below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Thirteen children are checked, iv_collection first and tv_title last. For instance, if only
    // iv_share is absent, the seven lookups before it succeed, id stays at R.id.iv_share, and the
    // break skips the remaining ones.
    missingId: {
      id = R.id.iv_collection;
      ImageView ivCollection = (ImageView) rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_item_collection;
      ImageView ivItemCollection = (ImageView) rootView.findViewById(id);
      if (ivItemCollection == null) {
        break missingId;
      }

      id = R.id.iv_item_note;
      ImageView ivItemNote = (ImageView) rootView.findViewById(id);
      if (ivItemNote == null) {
        break missingId;
      }

      id = R.id.iv_item_top;
      ImageView ivItemTop = (ImageView) rootView.findViewById(id);
      if (ivItemTop == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is cast, so no ID is checked here, and a root of
      // another type throws ClassCastException.
      SwipeHorizontalMenuLayout layRoot = (SwipeHorizontalMenuLayout) rootView;

      // These two lookups use camelCase IDs, unlike the snake_case IDs around them, so renaming
      // either in the layout means changing it here too.
      id = R.id.smContentView;
      LinearLayout smContentView = (LinearLayout) rootView.findViewById(id);
      if (smContentView == null) {
        break missingId;
      }

      id = R.id.smMenuViewRight;
      LinearLayout smMenuViewRight = (LinearLayout) rootView.findViewById(id);
      if (smMenuViewRight == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Each argument here has passed its null check, so every @NonNull field is set.
      return new ItemNoteBinding((SwipeHorizontalMenuLayout) rootView, ivCollection, ivDelete,
          ivImage, ivItemCollection, ivItemNote, ivItemTop, ivSelect, ivShare, ivTop, layRoot,
          smContentView, smMenuViewRight, tvDate, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
