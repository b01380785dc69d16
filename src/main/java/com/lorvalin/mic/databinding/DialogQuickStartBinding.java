/*
 * Holds typed references to the five named views of the dialog_quick_start layout: two buttons,
 * two LinearLayout sections and a TextView. Either inflate overload builds the tree and passes it
 * to bind, which looks up every view by ID and builds the holder only when all are present. A
 * layout missing any of them makes bind throw rather than return a holder with null fields.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class DialogQuickStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout layOpen;

  @NonNull
  public final LinearLayout layPower;

  @NonNull
  public final TextView tvOpen;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogQuickStartBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnNext, @NonNull LinearLayout layOpen, @NonNull LinearLayout layPower,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.layOpen = layOpen;
    this.layPower = layPower;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from it without
    // attaching; attaching is done below only on request, and then a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_quick_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickStartBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. If btn_close is found but btn_next is
    // not, id still holds R.id.btn_next when the break skips the return, so the exception names
    // that ID, and lay_open, lay_power and tv_open are never searched.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lay_open;
      LinearLayout layOpen = rootView.findViewById(id);
      if (layOpen == null) {
        break missingId;
      }

      id = R.id.lay_power;
      LinearLayout layPower = rootView.findViewById(id);
      if (layPower == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogQuickStartBinding((LinearLayout) rootView, btnClose, btnNext, layOpen,
          layPower, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
