/*
 * Fills the about screen in onCreate, after super has set up the binding: the title, a back
 * listener, the device name and the installed version name.
 */
package com.lorvalin.mic.xht.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import app.device.callback.AboutCloseListener;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.base.AppActivity;
import com.lorvalin.mic.databinding.ActivityAboutBinding;

/**
 * About the S1 device and the app: the device's name and picture and the app's version.
 */
public class AboutActivity extends AppActivity<ActivityAboutBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.titleBarMainTitleTv.setText(R.string.about);
        // The listener is given this activity, so it can close this screen.
        binding.titleBar.titleBarBackIv.setOnClickListener(new AboutCloseListener(this));
        binding.tvName.setText(R.string.device_name_xht);
        try {
            binding.tvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
