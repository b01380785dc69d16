/*
 * Holds typed references for the dialog_waiting layout: a RelativeLayout root with a ProgressBar,
 * a LinearLayout and a TextView inside. Either inflate overload builds the tree and passes it to
 * bind, which looks up the three views by ID and builds the holder only when each is found.
 * Callers get getRoot for the dialog content and use the three fields to reach its indicator,
 * container and label.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class DialogWaitingBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots of most other layouts here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dialogWaitingAnimation;

  @NonNull
  public final LinearLayout dialogWaitingLayout;

  @NonNull
  public final TextView dialogWaitingTv;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private DialogWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar dialogWaitingAnimation, @NonNull LinearLayout dialogWaitingLayout,
      @NonNull TextView dialogWaitingTv) {
    this.rootView = rootView;
    this.dialogWaitingAnimation = dialogWaitingAnimation;
    this.dialogWaitingLayout = dialogWaitingLayout;
    this.dialogWaitingTv = dialogWaitingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; the root is added only
    // when attachToParent is true, and a null parent then makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Lookups follow field order and stop at the first miss: if the ProgressBar is found but
    // dialog_waiting_layout is not, id holds R.id.dialog_waiting_layout when the break skips the
    // return, so the exception names it and dialog_waiting_tv is never searched.
    missingId: {
      id = R.id.dialog_waiting_animation;
      ProgressBar dialogWaitingAnimation = rootView.findViewById(id);
      if (dialogWaitingAnimation == null) {
        break missingId;
      }

      id = R.id.dialog_waiting_layout;
      LinearLayout dialogWaitingLayout = rootView.findViewById(id);
      if (dialogWaitingLayout == null) {
        break missingId;
      }

      id = R.id.dialog_waiting_tv;
      TextView dialogWaitingTv = rootView.findViewById(id);
      if (dialogWaitingTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new DialogWaitingBinding((RelativeLayout) rootView, dialogWaitingAnimation,
          dialogWaitingLayout, dialogWaitingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
