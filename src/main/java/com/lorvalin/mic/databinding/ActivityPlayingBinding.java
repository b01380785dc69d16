/*
 * Holds typed references to the views of the activity_playing layout so callers reach them without
 * repeated lookups. Both inflate methods build the tree and end in bind, or a caller passes an
 * existing tree to bind directly. bind looks up sixteen views by ID in a fixed order and wraps the
 * title_bar view in a TitleBarBinding. It builds an instance only when every lookup succeeds, and
 * otherwise throws with the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.jieli.view.CircleProgressView;
import com.lorvalin.mic.xht.custom.YUVImageView;

public final class ActivityPlayingBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivBlueBg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoYuan;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final CircleProgressView mCircleProgressView;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Kept as a TitleBarBinding rather than a raw View, because bind wraps the view found under
   * R.id.title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final YUVImageView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityPlayingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivBlue, @NonNull ImageView ivBlueBg, @NonNull ImageView ivPic,
      @NonNull ImageView ivVideo, @NonNull ImageView ivVideoYuan, @NonNull LinearLayout llDate,
      @NonNull CircleProgressView mCircleProgressView, @NonNull RelativeLayout rlItem,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvBlue, @NonNull TextView tvCheck,
      @NonNull TextView tvDate, @NonNull TextView tvTip, @NonNull TextView tvView,
      @NonNull YUVImageView videoView) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivBlue = ivBlue;
    this.ivBlueBg = ivBlueBg;
    this.ivPic = ivPic;
    this.ivVideo = ivVideo;
    this.ivVideoYuan = ivVideoYuan;
    this.llDate = llDate;
    this.mCircleProgressView = mCircleProgressView;
    this.rlItem = rlItem;
    this.titleBar = titleBar;
    this.tvBlue = tvBlue;
    this.tvCheck = tvCheck;
    this.tvDate = tvDate;
    this.tvTip = tvTip;
    this.tvView = tvView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when asked. attachToParent
   * true with a null parent throws NullPointerException at addView, and a non-null parent with
   * false only guides inflation.
   */
  @NonNull
  public static ActivityPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding exactly the
    // unfound ID. For example, with ivAlbum and ivBlue present but ivBlueBg absent, id equals
    // R.id.ivBlueBg and no later view is searched.
    missingId: {
      id = R.id.ivAlbum;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivBlue;
      ImageView ivBlue = rootView.findViewById(id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.ivBlueBg;
      ImageView ivBlueBg = rootView.findViewById(id);
      if (ivBlueBg == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoYuan;
      ImageView ivVideoYuan = rootView.findViewById(id);
      if (ivVideoYuan == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.mCircleProgressView;
      CircleProgressView mCircleProgressView = rootView.findViewById(id);
      if (mCircleProgressView == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so TitleBarBinding.bind is never handed null, and it
      // runs before tvBlue is looked up.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tvBlue;
      TextView tvBlue = rootView.findViewById(id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.videoView;
      YUVImageView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the arguments follow the constructor's
      // order, with titleBar between rlItem and tvBlue.
      return new ActivityPlayingBinding((ConstraintLayout) rootView, ivAlbum, ivBlue, ivBlueBg,
          ivPic, ivVideo, ivVideoYuan, llDate, mCircleProgressView, rlItem, binding_titleBar, tvBlue,
          tvCheck, tvDate, tvTip, tvView, videoView);
    }
    // Turns the numeric ID into its resource name, of the form package:id/ivBlueBg, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
