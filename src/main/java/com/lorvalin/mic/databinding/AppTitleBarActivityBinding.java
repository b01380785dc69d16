/*
 * Wraps a layout whose LinearLayout root doubles as the page container and which holds one
 * required TitleBar child. inflate builds R.layout.app_title_bar_activity and passes the root to
 * bind, or bind is called on an existing tree. Only the title bar needs a lookup, so the only
 * failure path is its absence.
 */
package com.lorvalin.mic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.util.TitleBar;

public final class AppTitleBarActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout appTitleBarPageContainer;

  @NonNull
  public final TitleBar appTitleBarPageTitleBar;

  private AppTitleBarActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appTitleBarPageContainer, @NonNull TitleBar appTitleBarPageTitleBar) {
    this.rootView = rootView;
    this.appTitleBarPageContainer = appTitleBarPageContainer;
    this.appTitleBarPageTitleBar = appTitleBarPageTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleBarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleBarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params. addView attaches the root
    // afterwards, and that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_title_bar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleBarActivityBinding bind(@NonNull View rootView) {
    // The root itself is the container; the title bar child is required.
    int id;
    missingId: {
      // This cast throws ClassCastException for a non-LinearLayout root before any lookup runs.
      LinearLayout appTitleBarPageContainer = (LinearLayout) rootView;

      id = R.id.app_title_bar_page_title_bar;
      TitleBar appTitleBarPageTitleBar = rootView.findViewById(id);
      if (appTitleBarPageTitleBar == null) {
        break missingId;
      }

      return new AppTitleBarActivityBinding((LinearLayout) rootView, appTitleBarPageContainer,
          appTitleBarPageTitleBar);
    }
    // Reached only when the title bar lookup returns null, so the reported name always ends in
    // id/app_title_bar_page_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
