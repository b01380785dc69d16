/*
 * Gives typed access to a video page's LinearLayout root and seven children: a back ImageView, a
 * MyJzvdStd view, three LinearLayout rows and two TextViews. inflate builds the tree from
 * R.layout.activity_video_xht and passes its root to bind; bind alone serves a tree inflated
 * elsewhere. bind looks up the seven ids in order, from iv_back to tv_time. The first lookup that
 * returns null stops the search and throws an exception naming that id. All references are final
 * and set once by the private constructor.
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
import com.lorvalin.mic.common.utils.MyJzvdStd;

public final class ActivityVideoXhtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as MyJzvdStd, so the view with id jzVideo in the layout must be of that class or a
   * subclass.
   */
  @NonNull
  public final MyJzvdStd jzVideo;

  @NonNull
  public final LinearLayout layDelete;

  @NonNull
  public final LinearLayout layMore;

  @NonNull
  public final LinearLayout layShare;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ActivityVideoXhtBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MyJzvdStd jzVideo, @NonNull LinearLayout layDelete, @NonNull LinearLayout layMore,
      @NonNull LinearLayout layShare, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.jzVideo = jzVideo;
    this.layDelete = layDelete;
    this.layMore = layMore;
    this.layShare = layShare;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoXhtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoXhtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params. The explicit
    // addView then attaches the root, and this requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_video_xht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoXhtBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      // The lookup's generic result is cast to MyJzvdStd on assignment; a view of another class
      // with this id throws ClassCastException here instead of reaching the missing-view path.
      MyJzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.lay_delete;
      LinearLayout layDelete = rootView.findViewById(id);
      if (layDelete == null) {
        break missingId;
      }

      id = R.id.lay_more;
      LinearLayout layMore = rootView.findViewById(id);
      if (layMore == null) {
        break missingId;
      }

      id = R.id.lay_share;
      LinearLayout layShare = rootView.findViewById(id);
      if (layShare == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The root itself must be a LinearLayout for
      // this cast to pass.
      return new ActivityVideoXhtBinding((LinearLayout) rootView, ivBack, jzVideo, layDelete,
          layMore, layShare, tvDate, tvTime);
    }
    // id holds whichever lookup broke out of the block. For example, a tree missing only tv_date
    // passes five lookups and is reported with a resource name ending in id/tv_date, and tv_time
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
