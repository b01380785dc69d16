/*
 * Gives typed access to the single required view of the activity_note_empty layout, the ImageView
 * with id iv_add_note, under a LinearLayout root; inflate builds the tree and bind checks that
 * view before constructing the binding.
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

public final class ActivityNoteEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddNote;

  private ActivityNoteEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddNote) {
    this.rootView = rootView;
    this.ivAddNote = ivAddNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_note_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEmptyBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block; a null result throws at once, naming iv_add_note
    // through its full resource name.
    int id = R.id.iv_add_note;
    ImageView ivAddNote = rootView.findViewById(id);
    if (ivAddNote == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityNoteEmptyBinding((LinearLayout) rootView, ivAddNote);
  }
}
