/*
 * Gives typed access to the activity_add_device layout: a RelativeLayout root with a back image, a
 * LinearLayout and four parallel entries. Each entry is a RelativeLayout, an image and two text
 * views, with the first entry unsuffixed and the rest suffixed 2, 3 and 4. bind checks all
 * eighteen child views in a fixed order and stops at the first one missing. inflate creates the
 * layout and then hands its root to bind.
 */
package com.lorvalin.mic.databinding;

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

import com.beaver.neutralmic.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivDevice through ivDevice4 pair by suffix with rlItem, tvDevice and tvDeviceName. The
   * unsuffixed field is the first entry of each group.
   */
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDevice2;

  @NonNull
  public final ImageView ivDevice3;

  @NonNull
  public final ImageView ivDevice4;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlItem2;

  @NonNull
  public final RelativeLayout rlItem3;

  @NonNull
  public final RelativeLayout rlItem4;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDevice2;

  @NonNull
  public final TextView tvDevice3;

  @NonNull
  public final TextView tvDevice4;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceName2;

  @NonNull
  public final TextView tvDeviceName3;

  @NonNull
  public final TextView tvDeviceName4;

  /**
   * Private, so an instance can only come from bind, directly or through inflate. bind calls it
   * only after every view has been found non-null.
   */
  private ActivityAddDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDevice, @NonNull ImageView ivDevice2, @NonNull ImageView ivDevice3,
      @NonNull ImageView ivDevice4, @NonNull LinearLayout layout1, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlItem2, @NonNull RelativeLayout rlItem3,
      @NonNull RelativeLayout rlItem4, @NonNull TextView tvDevice, @NonNull TextView tvDevice2,
      @NonNull TextView tvDevice3, @NonNull TextView tvDevice4, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceName2, @NonNull TextView tvDeviceName3,
      @NonNull TextView tvDeviceName4) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDevice = ivDevice;
    this.ivDevice2 = ivDevice2;
    this.ivDevice3 = ivDevice3;
    this.ivDevice4 = ivDevice4;
    this.layout1 = layout1;
    this.rlItem = rlItem;
    this.rlItem2 = rlItem2;
    this.rlItem3 = rlItem3;
    this.rlItem4 = rlItem4;
    this.tvDevice = tvDevice;
    this.tvDevice2 = tvDevice2;
    this.tvDevice3 = tvDevice3;
    this.tvDevice4 = tvDevice4;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceName2 = tvDeviceName2;
    this.tvDeviceName3 = tvDeviceName3;
    this.tvDeviceName4 = tvDeviceName4;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers get the layout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to resolve the root element's layout parameters
   * against.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. Attaching happens below via addView, so the returned
    // view is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    // Every failed lookup breaks out of this block to the throw below. Only the final return exits
    // it normally.
    missingId: {
      // Lookups follow the constructor's parameter order. If several views are missing, only the
      // first in this order is reported. For example, with both ivDevice3 and tvDevice missing,
      // the message names ivDevice3.
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = (ImageView) rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivDevice2;
      ImageView ivDevice2 = (ImageView) rootView.findViewById(id);
      if (ivDevice2 == null) {
        break missingId;
      }

      id = R.id.ivDevice3;
      ImageView ivDevice3 = (ImageView) rootView.findViewById(id);
      if (ivDevice3 == null) {
        break missingId;
      }

      id = R.id.ivDevice4;
      ImageView ivDevice4 = (ImageView) rootView.findViewById(id);
      if (ivDevice4 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rlItem2;
      RelativeLayout rlItem2 = (RelativeLayout) rootView.findViewById(id);
      if (rlItem2 == null) {
        break missingId;
      }

      id = R.id.rlItem3;
      RelativeLayout rlItem3 = (RelativeLayout) rootView.findViewById(id);
      if (rlItem3 == null) {
        break missingId;
      }

      id = R.id.rlItem4;
      RelativeLayout rlItem4 = (RelativeLayout) rootView.findViewById(id);
      if (rlItem4 == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = (TextView) rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvDevice2;
      TextView tvDevice2 = (TextView) rootView.findViewById(id);
      if (tvDevice2 == null) {
        break missingId;
      }

      id = R.id.tvDevice3;
      TextView tvDevice3 = (TextView) rootView.findViewById(id);
      if (tvDevice3 == null) {
        break missingId;
      }

      id = R.id.tvDevice4;
      TextView tvDevice4 = (TextView) rootView.findViewById(id);
      if (tvDevice4 == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceName2;
      TextView tvDeviceName2 = (TextView) rootView.findViewById(id);
      if (tvDeviceName2 == null) {
        break missingId;
      }

      id = R.id.tvDeviceName3;
      TextView tvDeviceName3 = (TextView) rootView.findViewById(id);
      if (tvDeviceName3 == null) {
        break missingId;
      }

      id = R.id.tvDeviceName4;
      TextView tvDeviceName4 = (TextView) rootView.findViewById(id);
      if (tvDeviceName4 == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAddDeviceBinding((RelativeLayout) rootView, ivBack, ivDevice, ivDevice2,
          ivDevice3, ivDevice4, layout1, rlItem, rlItem2, rlItem3, rlItem4, tvDevice, tvDevice2,
          tvDevice3, tvDevice4, tvDeviceName, tvDeviceName2, tvDeviceName3, tvDeviceName4);
    }
    // Converts the failed numeric id into its resource name so the NullPointerException message
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
