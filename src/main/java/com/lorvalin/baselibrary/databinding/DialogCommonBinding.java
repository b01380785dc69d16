/*
 * Binds the views of the dialog_common layout into typed final fields, so callers reach them
 * without their own lookups. Either inflate method inflates the layout and passes the root to
 * bind. bind looks up each required child by ID, then builds the instance, and throws if any child
 * is absent. The root must be a FrameLayout, which getRoot returns.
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
import com.lorvalin.baselibrary.widget.RoundShadowLayout;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layButton;

  @NonNull
  public final LinearLayout layContent;

  /**
   * Typed as the library's RoundShadowLayout, so bind throws ClassCastException if the view under
   * lay_root is of another class.
   */
  @NonNull
  public final RoundShadowLayout layRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSplit;

  private DialogCommonBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layButton,
      @NonNull LinearLayout layContent, @NonNull RoundShadowLayout layRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View viewDivider, @NonNull View viewSpace,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.layButton = layButton;
    this.layContent = layContent;
    this.layRoot = layRoot;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewSpace = viewSpace;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in a fixed order. The first null breaks out with id still
    // holding the ID that failed, which skips the constructor call. For example, if tv_cancel is
    // absent, the three earlier lookups succeed, id is R.id.tv_cancel at the break, and that name
    // goes into the exception.
    missingId: {
      id = R.id.lay_button;
      // findViewById searches the root and all its descendants. A view found under this ID but of
      // another class makes the cast throw ClassCastException rather than the missing-ID error.
      LinearLayout layButton = (LinearLayout) rootView.findViewById(id);
      if (layButton == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = (LinearLayout) rootView.findViewById(id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_root;
      RoundShadowLayout layRoot = (RoundShadowLayout) rootView.findViewById(id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root is a FrameLayout.
      return new DialogCommonBinding((FrameLayout) rootView, layButton, layContent, layRoot,
          tvCancel, tvConfirm, tvContent, tvTitle, viewDivider, viewSpace, viewSplit);
    }
    // getResourceName gives the full package:type/entry name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
