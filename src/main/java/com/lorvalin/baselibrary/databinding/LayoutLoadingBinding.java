/*
 * Holds typed references to the views of the layout_loading layout, which is rooted in a
 * RelativeLayout: three ImageViews, a LinearLayout and a TextView. inflate creates the tree and
 * passes its root to bind. bind finds each view by ID and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.lorvalin.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvalin.baselibrary.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFailure;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * R.id.lay_root is one ID value shared by every layout that uses that name. Here the view under
   * it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final TextView tvContent;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFailure,
      @NonNull ImageView ivProgress, @NonNull ImageView ivSuccess,
      @NonNull LinearLayout layRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivFailure = ivFailure;
    this.ivProgress = ivProgress;
    this.ivSuccess = ivSuccess;
    this.layRoot = layRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, leaving id set to the missing view's ID for the message
    // below. When all five are found, the block returns and the throw is never reached.
    missingId: {
      id = R.id.iv_failure;
      ImageView ivFailure = (ImageView) rootView.findViewById(id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = (ImageView) rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = (ImageView) rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.lay_root;
      LinearLayout layRoot = (LinearLayout) rootView.findViewById(id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((RelativeLayout) rootView, ivFailure, ivProgress, ivSuccess,
          layRoot, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
