/*
 * Wraps the activity_device_main layout, a RelativeLayout root holding three ImageViews, a
 * RelativeLayout and a RecyclerView, and gives typed access to each. inflate builds the tree and
 * defers to bind, which checks the five children by ID one at a time. It constructs the binding
 * only when every child is present and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class ActivityDeviceMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Despite its prefix this field holds a RelativeLayout, matching the type used for
   * R.id.ivAddnone in bind.
   */
  @NonNull
  public final RelativeLayout ivAddnone;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivaddicon;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Private, so instances come only from bind, which checks each child for null before calling it.
   */
  private ActivityDeviceMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RelativeLayout ivAddnone, @NonNull ImageView ivSettings,
      @NonNull ImageView ivaddicon, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAddnone = ivAddnone;
    this.ivSettings = ivSettings;
    this.ivaddicon = ivaddicon;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching to parent,
    // which must then be non-null, is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_device_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddnone;
      RelativeLayout ivAddnone = rootView.findViewById(id);
      if (ivAddnone == null) {
        break missingId;
      }

      // The resource ID is iv_settings while the field is ivSettings, so renaming either one means
      // updating this lookup to keep them in step.
      id = R.id.iv_settings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivaddicon;
      ImageView ivaddicon = rootView.findViewById(id);
      if (ivaddicon == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // The cast assumes the root of activity_device_main is a RelativeLayout, the type getRoot
      // returns.
      return new ActivityDeviceMainBinding((RelativeLayout) rootView, ivAdd, ivAddnone, ivSettings,
          ivaddicon, rvData);
    }
    // Reached only through a break, with id holding the ID of the failed lookup; for example, a
    // missing rvData gives a message ending in ":id/rvData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
