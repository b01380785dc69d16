/*
 * Binds status_view by inflating it into a required parent, then searching that parent for an
 * action text view, a description image and a description text view. The parent itself becomes the
 * root, so getRoot returns the caller's ViewGroup and no cast is applied to it.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class StatusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView statusViewActionTv;

  @NonNull
  public final ImageView statusViewDescIv;

  @NonNull
  public final TextView statusViewDescTv;

  private StatusViewBinding(@NonNull View rootView, @NonNull TextView statusViewActionTv,
      @NonNull ImageView statusViewDescIv, @NonNull TextView statusViewDescTv) {
    this.rootView = rootView;
    this.statusViewActionTv = statusViewActionTv;
    this.statusViewDescIv = statusViewDescIv;
    this.statusViewDescTv = statusViewDescTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because this inflate only ever adds the layout into one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the new views to parent, so bind can find them by searching from it.
    inflater.inflate(R.layout.status_view, parent);
    // Lookups therefore run over all of parent's descendants, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static StatusViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.status_view_action_tv;
      TextView statusViewActionTv = rootView.findViewById(id);
      if (statusViewActionTv == null) {
        break missingId;
      }

      id = R.id.status_view_desc_iv;
      ImageView statusViewDescIv = rootView.findViewById(id);
      if (statusViewDescIv == null) {
        break missingId;
      }

      id = R.id.status_view_desc_tv;
      TextView statusViewDescTv = rootView.findViewById(id);
      if (statusViewDescTv == null) {
        break missingId;
      }

      return new StatusViewBinding(rootView, statusViewActionTv, statusViewDescIv, statusViewDescTv);
    }
    // For example, if status_view_action_tv is found but status_view_desc_iv is missing, id stays
    // at that constant and the message names it; the third lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
