/*
 * Holds typed references for the dialog_videoplay layout: a LinearLayout root and four TextViews,
 * three used as buttons and one as a note. Either inflate overload builds the tree and passes it
 * to bind, which finds each TextView by ID and creates the holder only when all four exist.
 * Otherwise bind throws, naming the first missing ID.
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

public final class DialogVideoplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button fields are TextViews, not Buttons; their IDs are camel case while the note's is
   * tv_note.
   */
  @NonNull
  public final TextView btnAvi;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnMp4;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so bind is the only way to get an instance, after all four views are found.
   */
  private DialogVideoplayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAvi,
      @NonNull TextView btnCancel, @NonNull TextView btnMp4, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnAvi = btnAvi;
    this.btnCancel = btnCancel;
    this.btnMp4 = btnMp4;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params; the root is added to it just below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_videoplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoplayBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Searches run btnAvi, btnCancel, btnMp4, tv_note and stop at the first miss; if only btnMp4
    // is absent, id holds R.id.btnMp4 when the break skips the return, so the error names it and
    // tv_note is never looked up.
    missingId: {
      id = R.id.btnAvi;
      TextView btnAvi = rootView.findViewById(id);
      if (btnAvi == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMp4;
      TextView btnMp4 = rootView.findViewById(id);
      if (btnMp4 == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new DialogVideoplayBinding((LinearLayout) rootView, btnAvi, btnCancel, btnMp4,
          tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
