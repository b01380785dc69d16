package com.lorvalin.mic.settings.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.ActivitySettingsBinding;

/**
 * Settings: avatar, night mode, help, privacy and the app's build.
 */
public class DangdangliSettingsActivity extends BaseActivity<ActivitySettingsBinding> {
    public static final int REQUEST_NONE = 0;

    @Override
    public ViewBinding createBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
