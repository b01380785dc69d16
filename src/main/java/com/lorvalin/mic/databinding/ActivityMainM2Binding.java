/*
 * Gives typed, non-null access to the five required views of the activity_main_m2 layout, whose
 * root is a RelativeLayout. inflate builds the tree and passes its root to bind; bind looks each
 * view up in turn, throws on the first one missing, and only then calls the private constructor,
 * so every public field is set.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class ActivityMainM2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layNote;

  @NonNull
  public final FrameLayout layPhotoAlbum;

  /**
   * In this layout the lay_wifi id belongs to an ImageView, while ActivityMainBinding types the
   * same id as a RelativeLayout, so code handling both bindings cannot treat this field the same
   * way.
   */
  @NonNull
  public final ImageView layWifi;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiTitle;

  private ActivityMainM2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout layNote,
      @NonNull FrameLayout layPhotoAlbum, @NonNull ImageView layWifi, @NonNull TextView tvWifi,
      @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.layNote = layNote;
    this.layPhotoAlbum = layPhotoAlbum;
    this.layWifi = layWifi;
    this.tvWifi = tvWifi;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainM2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainM2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself only when asked; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main_m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainM2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Lookup order is lay_note, lay_photo_album, lay_wifi, tv_wifi, tvWifiTitle; if several are
    // absent, only the earliest is named in the exception.
    missingId: {
      id = R.id.lay_note;
      FrameLayout layNote = rootView.findViewById(id);
      if (layNote == null) {
        break missingId;
      }

      id = R.id.lay_photo_album;
      FrameLayout layPhotoAlbum = rootView.findViewById(id);
      if (layPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.lay_wifi;
      ImageView layWifi = rootView.findViewById(id);
      if (layWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tvWifiTitle;
      TextView tvWifiTitle = rootView.findViewById(id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a tree rooted in any other view type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ActivityMainM2Binding((RelativeLayout) rootView, layNote, layPhotoAlbum, layWifi,
          tvWifi, tvWifiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
