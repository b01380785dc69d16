/*
 * Binds the activity_picture_wyj layout, a LinearLayout root, to seven typed fields, with a
 * PhotoViewPager stored under the id photo_view. inflate loads the layout detached, adds it to a
 * parent when asked, and passes the root to bind. bind looks up each id in turn and builds the
 * binding only when all are present; otherwise it throws NullPointerException naming the first
 * absent id.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.m2.adapter.PhotoViewPager;

public final class ActivityPictureWyjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layDelete;

  @NonNull
  public final LinearLayout layShare;

  /**
   * Although named photoView, this field is a PhotoViewPager; bind's cast fails with
   * ClassCastException if the layout puts another class at photo_view.
   */
  @NonNull
  public final PhotoViewPager photoView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNUm;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that only bind creates instances, after all seven lookups succeed; this is what
   * keeps every field non-null.
   */
  private ActivityPictureWyjBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layDelete, @NonNull LinearLayout layShare,
      @NonNull PhotoViewPager photoView, @NonNull TextView tvDate, @NonNull TextView tvNUm,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layDelete = layDelete;
    this.layShare = layShare;
    this.photoView = photoView;
    this.tvDate = tvDate;
    this.tvNUm = tvNUm;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureWyjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureWyjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_wyj, parent, false);
    // The root is added here rather than by the inflater, so that inflate returns the layout root
    // for bind. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureWyjBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lay_delete;
      LinearLayout layDelete = (LinearLayout) rootView.findViewById(id);
      if (layDelete == null) {
        break missingId;
      }

      id = R.id.lay_share;
      LinearLayout layShare = (LinearLayout) rootView.findViewById(id);
      if (layShare == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoViewPager photoView = (PhotoViewPager) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // This lookup uses R.id.tvNUm as written, unlike the underscore ids around it; with only
      // this view missing, the error names tvNUm.
      id = R.id.tvNUm;
      TextView tvNUm = (TextView) rootView.findViewById(id);
      if (tvNUm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityPictureWyjBinding((LinearLayout) rootView, ivBack, layDelete, layShare,
          photoView, tvDate, tvNUm, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
