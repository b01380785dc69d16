/*
 * Wraps the item_editor_image layout: a FrameLayout root with a RichEditText and an ImageView,
 * held as final fields. Both inflate overloads build the tree and pass it to bind. bind returns a
 * binding only when every required child is found, and otherwise throws a NullPointerException
 * naming the missing ID.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.note.widget.RichEditText;

public final class ItemEditorImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RichEditText etEnd;

  @NonNull
  public final ImageView ivImage;

  private ItemEditorImageBinding(@NonNull FrameLayout rootView, @NonNull RichEditText etEnd,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.etEnd = etEnd;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. Attaching happens below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_editor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id holding the ID that failed. The success path returns inside the
    // block, so the throw below is reached only on a miss.
    missingId: {
      id = R.id.et_end;
      RichEditText etEnd = (RichEditText) rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemEditorImageBinding((FrameLayout) rootView, etEnd, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
