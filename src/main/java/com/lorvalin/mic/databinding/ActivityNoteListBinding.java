/*
 * Gives typed, non-null access to the ten required views of the activity_note_list layout, whose
 * root is a CoordinatorLayout and whose views include AppCompat, Material and library widget
 * classes. inflate creates the tree and always passes its root to bind. bind finds each view by id
 * in a fixed order and leaves the labeled block on the first missing one, so the private
 * constructor runs only with every view present.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.baselibrary.widget.TitleBar;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.swipe.SwipeMenuRecyclerView;

public final class ActivityNoteListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout layAllSelect;

  @NonNull
  public final LinearLayout layDelete;

  @NonNull
  public final LinearLayout layEdit;

  @NonNull
  public final SwipeMenuRecyclerView rvNote;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoteCount;

  /**
   * Private; instances come only from bind, after its null checks.
   */
  private ActivityNoteListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fabAdd, @NonNull LinearLayout layAllSelect,
      @NonNull LinearLayout layDelete, @NonNull LinearLayout layEdit,
      @NonNull SwipeMenuRecyclerView rvNote, @NonNull TitleBar titleBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoteCount) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.layAllSelect = layAllSelect;
    this.layDelete = layDelete;
    this.layEdit = layEdit;
    this.rvNote = rvNote;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvNoteCount = tvNoteCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView below attaches the root
    // only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Lookup order is collapsing, et_search, fab_add, lay_all_select, lay_delete, lay_edit,
    // rv_note, title_bar, toolbar, tv_note_count, and only the first absent id is reported.
    missingId: {
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = rootView.findViewById(id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fab_add;
      // The found view is cast to the Material FloatingActionButton at assignment, so a view of
      // another class with this id throws ClassCastException rather than reaching the null check.
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.lay_all_select;
      LinearLayout layAllSelect = rootView.findViewById(id);
      if (layAllSelect == null) {
        break missingId;
      }

      id = R.id.lay_delete;
      LinearLayout layDelete = rootView.findViewById(id);
      if (layDelete == null) {
        break missingId;
      }

      id = R.id.lay_edit;
      LinearLayout layEdit = rootView.findViewById(id);
      if (layEdit == null) {
        break missingId;
      }

      id = R.id.rv_note;
      // Likewise the view must be a SwipeMenuRecyclerView, and the one with id title_bar below a
      // TitleBar, or the assignment throws.
      SwipeMenuRecyclerView rvNote = rootView.findViewById(id);
      if (rvNote == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field is the AppCompat Toolbar, so a framework android.widget.Toolbar carrying this id
      // would fail the cast, since the two classes are unrelated.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_note_count;
      TextView tvNoteCount = rootView.findViewById(id);
      if (tvNoteCount == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a tree topped by any other view type throws here
      // after all ten lookups succeed.
      return new ActivityNoteListBinding((CoordinatorLayout) rootView, collapsing, etSearch, fabAdd,
          layAllSelect, layDelete, layEdit, rvNote, titleBar, toolbar, tvNoteCount);
    }
    // Example: if et_search and fab_add are both absent, et_search is checked first, so id holds
    // R.id.et_search and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
