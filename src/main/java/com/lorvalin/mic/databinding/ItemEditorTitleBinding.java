/*
 * Wraps the item_editor_title layout: a LinearLayout root with two RichEditText fields and a
 * TextView. bind resolves et_recorder, et_title and tv_date in that order. It stops at the first
 * missing one and reports its resource name in a NullPointerException. inflate only creates the
 * tree and calls bind.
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
import com.lorvalin.mic.note.widget.RichEditText;

public final class ItemEditorTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichEditText etRecorder;

  @NonNull
  public final RichEditText etTitle;

  @NonNull
  public final TextView tvDate;

  private ItemEditorTitleBinding(@NonNull LinearLayout rootView, @NonNull RichEditText etRecorder,
      @NonNull RichEditText etTitle, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.etRecorder = etRecorder;
    this.etTitle = etTitle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, list, true) inflates without attaching and then adds the root
    // to list itself. inflate(inflater) skips both the parent params and the attaching.
    View root = inflater.inflate(R.layout.item_editor_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorTitleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if et_title is absent, id is left at R.id.et_title and the break skips tv_date. The
    // message then ends with that ID's resource name.
    missingId: {
      id = R.id.et_recorder;
      RichEditText etRecorder = (RichEditText) rootView.findViewById(id);
      if (etRecorder == null) {
        break missingId;
      }

      id = R.id.et_title;
      RichEditText etTitle = (RichEditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // All three lookups succeeded, so every @NonNull field is set to a found view.
      return new ItemEditorTitleBinding((LinearLayout) rootView, etRecorder, etTitle, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
