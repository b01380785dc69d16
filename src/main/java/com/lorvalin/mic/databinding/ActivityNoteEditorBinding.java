/*
 * Gives typed access to the three required views of the activity_note_editor layout, two
 * LinearLayouts and the RichRecyclerView editor list. inflate produces the tree and passes its
 * root to bind, which returns an instance only after finding all three views, so the fields are
 * never null.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.note.widget.RichRecyclerView;

public final class ActivityNoteEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layList;

  @NonNull
  public final LinearLayout layPicture;

  @NonNull
  public final RichRecyclerView rvEditor;

  private ActivityNoteEditorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layList,
      @NonNull LinearLayout layPicture, @NonNull RichRecyclerView rvEditor) {
    this.rootView = rootView;
    this.layList = layList;
    this.layPicture = layPicture;
    this.rvEditor = rvEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_note_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run lay_list, lay_picture, rv_editor; when several are absent, only the first is
      // named.
      id = R.id.lay_list;
      LinearLayout layList = rootView.findViewById(id);
      if (layList == null) {
        break missingId;
      }

      id = R.id.lay_picture;
      LinearLayout layPicture = rootView.findViewById(id);
      if (layPicture == null) {
        break missingId;
      }

      id = R.id.rv_editor;
      // The assignment casts to RichRecyclerView, so a view of any other class with this id throws
      // ClassCastException instead of the missing-view error.
      RichRecyclerView rvEditor = rootView.findViewById(id);
      if (rvEditor == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new ActivityNoteEditorBinding((LinearLayout) rootView, layList, layPicture, rvEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
