/*
 * Binds the activity_album layout: a LinearLayout root holding four LinearLayout action areas and
 * a RecyclerView. bind looks up the five ids in a fixed order, lay_delete first and rv_album last,
 * and throws on the first one absent. The inflate overloads inflate activity_album and pass its
 * root to bind.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layDelete;

  @NonNull
  public final LinearLayout layDownload;

  @NonNull
  public final LinearLayout layEdit;

  @NonNull
  public final LinearLayout layRename;

  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * Private; bind calls it only after all five views are found, so every public field is non-null.
   */
  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layDelete,
      @NonNull LinearLayout layDownload, @NonNull LinearLayout layEdit,
      @NonNull LinearLayout layRename, @NonNull RecyclerView rvAlbum) {
    this.rootView = rootView;
    this.layDelete = layDelete;
    this.layDownload = layDownload;
    this.layEdit = layEdit;
    this.layRename = layRename;
    this.rvAlbum = rvAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand if asked. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path can report it.
    int id;
    missingId: {
      // Layout ids use underscores while fields use camel case; for example, lay_delete is stored
      // as layDelete.
      id = R.id.lay_delete;
      LinearLayout layDelete = (LinearLayout) rootView.findViewById(id);
      if (layDelete == null) {
        break missingId;
      }

      id = R.id.lay_download;
      LinearLayout layDownload = (LinearLayout) rootView.findViewById(id);
      if (layDownload == null) {
        break missingId;
      }

      id = R.id.lay_edit;
      LinearLayout layEdit = (LinearLayout) rootView.findViewById(id);
      if (layEdit == null) {
        break missingId;
      }

      id = R.id.lay_rename;
      LinearLayout layRename = (LinearLayout) rootView.findViewById(id);
      if (layRename == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = (RecyclerView) rootView.findViewById(id);
      if (rvAlbum == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityAlbumBinding((LinearLayout) rootView, layDelete, layDownload, layEdit,
          layRename, rvAlbum);
    }
    // Reached only by a break. id still holds the failing lookup, which is turned into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
