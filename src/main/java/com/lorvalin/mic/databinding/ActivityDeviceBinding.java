/*
 * Wraps the view tree of the activity_device layout so callers reach its widgets through typed
 * fields instead of repeated lookups. Either inflate overload builds the tree and hands it to
 * bind. bind looks up each required child by resource ID, wraps the included title bar in its own
 * TitleBarBinding, and only then calls the private constructor, so any instance a caller holds has
 * every field filled. A missing child ends bind with a NullPointerException naming that ID rather
 * than returning a partly filled object.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDeviceWhite;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RelativeLayout rlWifi;

  /**
   * Holds a nested binding object, not a View, built in bind from the view found under
   * R.id.title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiName;

  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice,
      @NonNull ImageView ivDeviceWhite, @NonNull ImageView ivWifi, @NonNull RelativeLayout rlStart,
      @NonNull RelativeLayout rlWifi, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvPhoto, @NonNull TextView tvStart, @NonNull TextView tvType,
      @NonNull TextView tvWifi, @NonNull TextView tvWifiName) {
    // The constructor is private, so bind is the only way to create an instance, and bind passes
    // each argument only after checking that it is non-null.
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivDeviceWhite = ivDeviceWhite;
    this.ivWifi = ivWifi;
    this.rlStart = rlStart;
    this.rlWifi = rlWifi;
    this.titleBar = titleBar;
    this.tvPhoto = tvPhoto;
    this.tvStart = tvStart;
    this.tvType = tvType;
    this.tvWifi = tvWifi;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and its layout parameters are not
    // generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies matching layout params, and attaching, when asked
    // for, happens separately below.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so on a break it holds the ID of the view that was not
    // found, and the code after the block turns it into a readable name.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivDeviceWhite;
      ImageView ivDeviceWhite = rootView.findViewById(id);
      if (ivDeviceWhite == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.rlStart;
      RelativeLayout rlStart = rootView.findViewById(id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rlWifi;
      RelativeLayout rlWifi = rootView.findViewById(id);
      if (rlWifi == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because the title bar is an included layout;
      // TitleBarBinding.bind wraps it before the later lookups run.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of a different type makes
      // it throw ClassCastException.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, ivDevice, ivDeviceWhite, ivWifi,
          rlStart, rlWifi, binding_titleBar, tvPhoto, tvStart, tvType, tvWifi, tvWifiName);
    }
    // getResourceName yields the package:type/entry form, so a missing tvWifi gives a message
    // ending in ":id/tvWifi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
