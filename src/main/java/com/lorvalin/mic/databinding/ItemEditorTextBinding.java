/*
 * Wraps the item_editor_text layout: a LinearLayout root holding a RichEditText, an ImageView and
 * a plain View, kept as final fields. inflate builds the tree and defers to bind. bind checks the
 * three children in field order and throws a NullPointerException with the resource name of the
 * first one absent.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.note.widget.RichEditText;

public final class ItemEditorTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichEditText etContent;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final View viewSpace;

  private ItemEditorTextBinding(@NonNull LinearLayout rootView, @NonNull RichEditText etContent,
      @NonNull ImageView ivCheck, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCheck = ivCheck;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to generate params from, so the root's own
    // layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_content;
      RichEditText etContent = (RichEditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.view_space;
      // There is no cast here, so any view type carrying view_space is accepted. The two lookups
      // above throw ClassCastException if their view has another type.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind fails with ClassCastException if it is handed
      // a root of a different type.
      return new ItemEditorTextBinding((LinearLayout) rootView, etContent, ivCheck, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
