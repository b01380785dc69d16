/*
 * Gives typed access to a dialog whose root is a RelativeLayout. The root holds a cancel Button,
 * two TextViews, a NumberProgressBar and a nested RelativeLayout. inflate builds
 * R.layout.dialog_dowload and passes its root to bind, which can also take a tree inflated
 * elsewhere. bind looks up the five children in a fixed order and ends at the first one absent,
 * throwing an exception that names that id. Unlike the LinearLayout-rooted bindings, getRoot and
 * the constructor are typed to RelativeLayout. Every field is final and set once.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.jieli.view.NumberProgressBar;

public final class DialogDowloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogDownloadCancelBtn;

  @NonNull
  public final TextView dialogDownloadContent;

  @NonNull
  public final NumberProgressBar dialogDownloadProgressBar;

  @NonNull
  public final TextView dialogDownloadTitle;

  /**
   * A RelativeLayout child found by the id top_bar_layout, distinct from rootView, which is the
   * root passed to bind.
   */
  @NonNull
  public final RelativeLayout topBarLayout;

  private DialogDowloadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogDownloadCancelBtn, @NonNull TextView dialogDownloadContent,
      @NonNull NumberProgressBar dialogDownloadProgressBar, @NonNull TextView dialogDownloadTitle,
      @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.dialogDownloadCancelBtn = dialogDownloadCancelBtn;
    this.dialogDownloadContent = dialogDownloadContent;
    this.dialogDownloadProgressBar = dialogDownloadProgressBar;
    this.dialogDownloadTitle = dialogDownloadTitle;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDowloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDowloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only resolves layout params.
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dowload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDowloadBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_download_cancel_btn;
      Button dialogDownloadCancelBtn = rootView.findViewById(id);
      if (dialogDownloadCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_download_content;
      TextView dialogDownloadContent = rootView.findViewById(id);
      if (dialogDownloadContent == null) {
        break missingId;
      }

      id = R.id.dialog_download_progress_bar;
      // The lookup is cast to NumberProgressBar when assigned, so this id must name a view of that
      // class in the layout, or ClassCastException is thrown here.
      NumberProgressBar dialogDownloadProgressBar = rootView.findViewById(id);
      if (dialogDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.dialog_download_title;
      TextView dialogDownloadTitle = rootView.findViewById(id);
      if (dialogDownloadTitle == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast needs the layout's root to be a
      // RelativeLayout, not a LinearLayout.
      return new DialogDowloadBinding((RelativeLayout) rootView, dialogDownloadCancelBtn,
          dialogDownloadContent, dialogDownloadProgressBar, dialogDownloadTitle, topBarLayout);
    }
    // id still holds the lookup that failed. For example, if dialog_download_title is missing,
    // three lookups pass and the fourth breaks out. The resulting name ends in
    // id/dialog_download_title, and top_bar_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
