/*
 * Binds the activity_settings layout, made of an ImageView under setting_iv_avatar and five
 * TextViews whose IDs start with setting_tv_. bind checks the six lookups in the order written and
 * stops at the first absent view, throwing with its resource name. Otherwise it wraps the
 * LinearLayout root and the six views in one instance. Both inflate overloads inflate this layout
 * detached, optionally add it to the parent, and delegate to bind.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingIvAvatar;

  @NonNull
  public final TextView settingTvBuild;

  @NonNull
  public final TextView settingTvHelp;

  @NonNull
  public final TextView settingTvHome;

  @NonNull
  public final TextView settingTvNight;

  @NonNull
  public final TextView settingTvPrivacy;

  /**
   * Private; its only caller is bind, after every lookup has returned non-null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingIvAvatar, @NonNull TextView settingTvBuild,
      @NonNull TextView settingTvHelp, @NonNull TextView settingTvHome,
      @NonNull TextView settingTvNight, @NonNull TextView settingTvPrivacy) {
    this.rootView = rootView;
    this.settingIvAvatar = settingIvAvatar;
    this.settingTvBuild = settingTvBuild;
    this.settingTvHelp = settingTvHelp;
    this.settingTvHome = settingTvHome;
    this.settingTvNight = settingTvNight;
    this.settingTvPrivacy = settingTvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false only guides inflation; the root comes back
   * detached and the caller must add it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Example: if setting_iv_avatar and setting_tv_build exist but setting_tv_help does not, id
      // equals R.id.setting_tv_help at the break, and setting_tv_home, setting_tv_night and
      // setting_tv_privacy are never searched.
      id = R.id.setting_iv_avatar;
      ImageView settingIvAvatar = rootView.findViewById(id);
      if (settingIvAvatar == null) {
        break missingId;
      }

      id = R.id.setting_tv_build;
      TextView settingTvBuild = rootView.findViewById(id);
      if (settingTvBuild == null) {
        break missingId;
      }

      id = R.id.setting_tv_help;
      TextView settingTvHelp = rootView.findViewById(id);
      if (settingTvHelp == null) {
        break missingId;
      }

      id = R.id.setting_tv_home;
      TextView settingTvHome = rootView.findViewById(id);
      if (settingTvHome == null) {
        break missingId;
      }

      id = R.id.setting_tv_night;
      TextView settingTvNight = rootView.findViewById(id);
      if (settingTvNight == null) {
        break missingId;
      }

      id = R.id.setting_tv_privacy;
      TextView settingTvPrivacy = rootView.findViewById(id);
      if (settingTvPrivacy == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which runs avatar, build, help, home, night,
      // privacy. Swapping two TextViews would still compile but would wire the wrong views.
      return new ActivitySettingsBinding((LinearLayout) rootView, settingIvAvatar, settingTvBuild,
          settingTvHelp, settingTvHome, settingTvNight, settingTvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
