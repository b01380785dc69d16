/*
 * Binds a dialog with a LinearLayout root to a cancel Button, two ImageViews and two LinearLayout
 * rows. inflate builds R.layout.dialog_order and passes its root to bind; bind also works on a
 * tree inflated elsewhere. bind checks btn_cancel, iv_create, iv_edit, lay_create and lay_edit in
 * that order. It throws on the first absent id and skips the later ones. The fields are final and
 * assigned once by the private constructor.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class DialogOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout layCreate;

  @NonNull
  public final LinearLayout layEdit;

  private DialogOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivCreate, @NonNull ImageView ivEdit, @NonNull LinearLayout layCreate,
      @NonNull LinearLayout layEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivCreate = ivCreate;
    this.ivEdit = ivEdit;
    this.layCreate = layCreate;
    this.layEdit = layEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the parent as a source of layout params only. The addView call then
    // attaches the root and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.lay_create;
      LinearLayout layCreate = rootView.findViewById(id);
      if (layCreate == null) {
        break missingId;
      }

      id = R.id.lay_edit;
      LinearLayout layEdit = rootView.findViewById(id);
      if (layEdit == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null. The cast requires the root to be a
      // LinearLayout.
      return new DialogOrderBinding((LinearLayout) rootView, btnCancel, ivCreate, ivEdit, layCreate,
          layEdit);
    }
    // Reached only through a break, so id is the failing lookup. For instance, a layout lacking
    // iv_edit is reported by a name ending in id/iv_edit, and lay_create and lay_edit go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
