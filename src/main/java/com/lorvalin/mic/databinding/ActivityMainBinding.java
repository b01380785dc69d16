/*
 * Gives typed, non-null access to the views of the activity_main layout under a LinearLayout root.
 * Callers either call inflate, which builds the view tree and hands its root to bind, or call bind
 * on a tree they already hold. bind looks up all ten required views by id and only then calls the
 * private constructor, so a constructed instance never holds a null field.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final FrameLayout layNote;

  @NonNull
  public final LinearLayout layObserve;

  @NonNull
  public final FrameLayout layPhotoAlbum;

  @NonNull
  public final FrameLayout layQidai;

  @NonNull
  public final FrameLayout layStart;

  @NonNull
  public final RelativeLayout layWifi;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvwifiname;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSettings, @NonNull FrameLayout layNote,
      @NonNull LinearLayout layObserve, @NonNull FrameLayout layPhotoAlbum,
      @NonNull FrameLayout layQidai, @NonNull FrameLayout layStart, @NonNull RelativeLayout layWifi,
      @NonNull TextView tvWifi, @NonNull TextView tvwifiname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSettings = ivSettings;
    this.layNote = layNote;
    this.layObserve = layObserve;
    this.layPhotoAlbum = layPhotoAlbum;
    this.layQidai = layQidai;
    this.layStart = layStart;
    this.layWifi = layWifi;
    this.tvWifi = tvWifi;
    this.tvwifiname = tvwifiname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor to the error code
    // below, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.iv_avatar;
      // findViewById searches rootView and its descendants, and the result is cast to the local's
      // type at assignment, so a view with this id but another class throws ClassCastException
      // before the null check.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.lay_note;
      FrameLayout layNote = rootView.findViewById(id);
      if (layNote == null) {
        break missingId;
      }

      id = R.id.lay_observe;
      LinearLayout layObserve = rootView.findViewById(id);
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

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tvwifiname;
      TextView tvwifiname = rootView.findViewById(id);
      if (tvwifiname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose top view is another type fails here even
      // when all ten views are present.
      return new ActivityMainBinding((LinearLayout) rootView, ivAvatar, ivSettings, layNote,
          layObserve, layPhotoAlbum, layQidai, layStart, layWifi, tvWifi, tvwifiname);
    }
    // Example: if iv_avatar is found but iv_settings is not, id still holds R.id.iv_settings at
    // the break, so the message carries that entry's full "package:id/iv_settings" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
