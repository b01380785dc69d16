/*
 * Gives typed access to the thirteen required views of the activity_main_two layout under a
 * LinearLayout root. inflate creates the tree from the layout resource and always funnels through
 * bind. bind fills a local for each id in turn, leaves the labeled block on the first null and
 * throws with that id's resource name. Only when all thirteen are found does the private
 * constructor run, so no public field is ever null.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class ActivityMainTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final FrameLayout layNote;

  /**
   * Here lay_observe is a RelativeLayout, whereas ActivityMainBinding types the same id as a
   * LinearLayout; each binding's field type follows its own layout.
   */
  @NonNull
  public final RelativeLayout layObserve;

  @NonNull
  public final FrameLayout layPhotoAlbum;

  @NonNull
  public final FrameLayout layQidai;

  @NonNull
  public final FrameLayout layStart;

  @NonNull
  public final RelativeLayout layWifi;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiTitle;

  private ActivityMainTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivNight, @NonNull ImageView ivSettings, @NonNull ImageView ivTakePhoto,
      @NonNull FrameLayout layNote, @NonNull RelativeLayout layObserve,
      @NonNull FrameLayout layPhotoAlbum, @NonNull FrameLayout layQidai,
      @NonNull FrameLayout layStart, @NonNull RelativeLayout layWifi, @NonNull TextView tvStart,
      @NonNull TextView tvWifi, @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNight = ivNight;
    this.ivSettings = ivSettings;
    this.ivTakePhoto = ivTakePhoto;
    this.layNote = layNote;
    this.layObserve = layObserve;
    this.layPhotoAlbum = layPhotoAlbum;
    this.layQidai = layQidai;
    this.layStart = layStart;
    this.layWifi = layWifi;
    this.tvStart = tvStart;
    this.tvWifi = tvWifi;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins it through addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Ids mix underscore names such as iv_avatar with camel-case names such as ivNight; each
    // constant is used as it stands, and any id absent from this tree yields null and ends in the
    // exception below.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNight;
      // The assignment casts the found view to ImageView, so a view with this id but a different
      // class throws ClassCastException instead of the missing-view error.
      ImageView ivNight = rootView.findViewById(id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.lay_note;
      FrameLayout layNote = rootView.findViewById(id);
      if (layNote == null) {
        break missingId;
      }

      id = R.id.lay_observe;
      RelativeLayout layObserve = rootView.findViewById(id);
      if (layObserve == null) {
        break missingId;
      }

      id = R.id.lay_photo_album;
      FrameLayout layPhotoAlbum = rootView.findViewById(id);
      if (layPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.lay_qidai;
      FrameLayout layQidai = rootView.findViewById(id);
      if (layQidai == null) {
        break missingId;
      }

      id = R.id.lay_start;
      FrameLayout layStart = rootView.findViewById(id);
      if (layStart == null) {
        break missingId;
      }

      id = R.id.lay_wifi;
      RelativeLayout layWifi = rootView.findViewById(id);
      if (layWifi == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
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

      // Example: a tree topped by a FrameLayout with all thirteen ids inside would pass every null
      // check and then fail this LinearLayout cast.
      return new ActivityMainTwoBinding((LinearLayout) rootView, ivAvatar, ivNight, ivSettings,
          ivTakePhoto, layNote, layObserve, layPhotoAlbum, layQidai, layStart, layWifi, tvStart, tvWifi,
          tvWifiTitle);
    }
    // If ivTakePhoto is the first missing view, id was last set to R.id.ivTakePhoto, so the
    // message ends with that entry's "package:id/ivTakePhoto" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
