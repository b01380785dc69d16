/*
 * Gives typed access to the views of the dialog_layout layout, whose root is a LinearLayout.
 * inflate builds the view tree from that layout and passes the root to bind. bind finds the seven
 * required children by ID in a fixed order, then either returns a binding that holds them or
 * throws naming the first one not found.
 */
package com.lorvalin.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvalin.baselibrary.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancelTv;

  @NonNull
  public final TextView dialogConfirmSingleTv;

  @NonNull
  public final TextView dialogConfirmTv;

  /**
   * This field is a FrameLayout, so the view under dialog_custom_container must be a FrameLayout
   * or the cast in bind throws.
   */
  @NonNull
  public final FrameLayout dialogCustomContainer;

  @NonNull
  public final LinearLayout dialogDoubleActionLl;

  @NonNull
  public final TextView dialogMessageTv;

  @NonNull
  public final TextView dialogTitleTv;

  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancelTv,
      @NonNull TextView dialogConfirmSingleTv, @NonNull TextView dialogConfirmTv,
      @NonNull FrameLayout dialogCustomContainer, @NonNull LinearLayout dialogDoubleActionLl,
      @NonNull TextView dialogMessageTv, @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogConfirmSingleTv = dialogConfirmSingleTv;
    this.dialogConfirmTv = dialogConfirmTv;
    this.dialogCustomContainer = dialogCustomContainer;
    this.dialogDoubleActionLl = dialogDoubleActionLl;
    this.dialogMessageTv = dialogMessageTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is handled after inflating rather than by the inflater, so bind sees
    // the same root either way. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id naming the view that failed; the return is
    // reached only if all seven lookups succeed. If only dialog_custom_container is missing, the
    // first three lookups pass, id ends as R.id.dialog_custom_container, and the exception below
    // names it.
    missingId: {
      id = R.id.dialog_cancel_tv;
      TextView dialogCancelTv = (TextView) rootView.findViewById(id);
      if (dialogCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_single_tv;
      TextView dialogConfirmSingleTv = (TextView) rootView.findViewById(id);
      if (dialogConfirmSingleTv == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv;
      TextView dialogConfirmTv = (TextView) rootView.findViewById(id);
      if (dialogConfirmTv == null) {
        break missingId;
      }

      id = R.id.dialog_custom_container;
      FrameLayout dialogCustomContainer = (FrameLayout) rootView.findViewById(id);
      if (dialogCustomContainer == null) {
        break missingId;
      }

      id = R.id.dialog_double_action_ll;
      LinearLayout dialogDoubleActionLl = (LinearLayout) rootView.findViewById(id);
      if (dialogDoubleActionLl == null) {
        break missingId;
      }

      id = R.id.dialog_message_tv;
      TextView dialogMessageTv = (TextView) rootView.findViewById(id);
      if (dialogMessageTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = (TextView) rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout, even when that view holds all seven IDs.
      return new DialogLayoutBinding((LinearLayout) rootView, dialogCancelTv, dialogConfirmSingleTv,
          dialogConfirmTv, dialogCustomContainer, dialogDoubleActionLl, dialogMessageTv,
          dialogTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
