/*
 * Shows the privacy policy screen; the code only sets the title, and the body comes as inflated
 * from ActivityPrivacyBinding with nothing loaded here.
 */
package com.lorvalin.mic.settings.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.ActivityPrivacyBinding;

/**
 * The privacy policy screen; the policy itself is shown in web_view_container.
 */
public class DangdangliPrivacyActivity extends BaseActivity<ActivityPrivacyBinding> {

    @Override
    public ViewBinding createBinding() {
        return ActivityPrivacyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Setting the text through the base title bar keeps this screen's header the same as the
        // other settings screens.
        getTitleBar().setTitle(R.string.setting_privacy);
    }
}
