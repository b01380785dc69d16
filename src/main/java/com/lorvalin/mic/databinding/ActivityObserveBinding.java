/*
 * Binds the activity_observe layout to typed fields. inflate loads the layout, adds it to a parent
 * if asked, and passes the root to bind. bind looks up eight required views by id and either
 * builds the binding or throws. The private constructor is reached only from bind after every
 * lookup succeeded, so each public field holds a non-null view from under the root. The root must
 * be a FrameLayout, and each id must belong to a view of the declared class, or a cast in bind
 * throws ClassCastException.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.observe.widget.MJPEGView;

public final class ActivityObserveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivRec;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MJPEGView videoView;

  private ActivityObserveBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivRec, @NonNull ImageView ivRecord,
      @NonNull ImageView ivScreenshot, @NonNull LinearLayout layRecord, @NonNull TextView tvTime,
      @NonNull MJPEGView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivRec = ivRec;
    this.ivRecord = ivRecord;
    this.ivScreenshot = ivScreenshot;
    this.layRecord = layRecord;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObserveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent. The
    // parent is still passed so the inflater can build fitting LayoutParams. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_observe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObserveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_rec;
      ImageView ivRec = (ImageView) rootView.findViewById(id);
      if (ivRec == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = (ImageView) rootView.findViewById(id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.lay_record;
      LinearLayout layRecord = (LinearLayout) rootView.findViewById(id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      MJPEGView videoView = (MJPEGView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityObserveBinding((FrameLayout) rootView, ivBack, ivEmpty, ivRec, ivRecord,
          ivScreenshot, layRecord, tvTime, videoView);
    }
    // Example: a layout lacking only iv_rec breaks at the third lookup, and getResourceName yields
    // a package:id/iv_rec style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
