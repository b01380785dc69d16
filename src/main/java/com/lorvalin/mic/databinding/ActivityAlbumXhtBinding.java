/*
 * Binds the activity_album_xht layout. It holds the same five views as the album layout, four
 * LinearLayout action areas and a RecyclerView, plus an included title bar, all under a
 * LinearLayout root. bind checks lay_delete, lay_download, lay_edit, lay_rename, rv_album and
 * title_bar in that order and throws naming the first one absent. Both inflate overloads inflate
 * this layout and then call bind.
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

public final class ActivityAlbumXhtBinding implements ViewBinding {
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
   * Holds the included title bar's own binding, not a raw view, so its children are reached
   * through this object.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityAlbumXhtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layDelete,
      @NonNull LinearLayout layDownload, @NonNull LinearLayout layEdit,
      @NonNull LinearLayout layRename, @NonNull RecyclerView rvAlbum,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.layDelete = layDelete;
    this.layDownload = layDownload;
    this.layEdit = layEdit;
    this.layRename = layRename;
    this.rvAlbum = rvAlbum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumXhtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumXhtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled below. With true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_album_xht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumXhtBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view.
    int id;
    // A failed lookup breaks to the throw after this block. A full run returns from inside it.
    missingId: {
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

      // title_bar is checked last, so a layout missing both rv_album and title_bar reports
      // rv_album.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included layout's root is handed to TitleBarBinding.bind, which looks up the title
      // bar's own children.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // Casts the root to LinearLayout. Any other root type throws ClassCastException here.
      return new ActivityAlbumXhtBinding((LinearLayout) rootView, layDelete, layDownload, layEdit,
          layRename, rvAlbum, binding_titleBar);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
