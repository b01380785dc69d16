/*
 * Runs the settings screen and offers static helpers that other code can call without this
 * activity. The night choice is stored under KEY_NIGHT in MMKV and applied through
 * AppCompatDelegate. The avatar lives at a fixed file, avatar.jpg, in the app's pictures folder. A
 * TakePhoto instance with this activity as listener handles choosing the avatar; activity results
 * must be passed on to it so the take callbacks fire, and a successful take reloads the image from
 * the file.
 */
package com.lorvalin.mic.settings.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBinding;

import com.beaver.neutralmic.R;
import com.lorvalin.mic.common.activity.BaseActivity;
import com.lorvalin.mic.databinding.ActivitySettingsBinding;
import com.lorvalin.mic.settings.dialog.AvatarDialog;
import com.tencent.mmkv.MMKV;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

import java.io.File;

import settings.widgets.AvatarClickListener;

/**
 * Settings: avatar, night mode, help, privacy and the app's build.
 */
public class DangdangliSettingsActivity extends BaseActivity<ActivitySettingsBinding> implements TakePhoto.TakeResultListener {
    public static final int REQUEST_NONE = 0;

    public Uri imageUri;
    public TakePhoto takePhoto;

    @Override
    public ViewBinding createBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This activity is both the host and the result listener, so results return through
        // takeSuccess, takeFail and takeCancel.
        takePhoto = new TakePhotoImpl(this, this);
        try {
            binding.settingTvBuild.setText(getString(R.string.setting_build,
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The selected state is read from storage at each initView. AppCompat recreates started
        // activities when the night mode changes, so a toggle is reflected when the screen is
        // rebuilt.
        binding.settingTvNight.setSelected(isNight());
        showAvatar(this, binding.settingIvAvatar);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.settingIvAvatar) {
            AvatarDialog dialog = new AvatarDialog();
            dialog.setOnClickListener(new AvatarClickListener(this));
            dialog.showDialog(getSupportFragmentManager());
        } else if (v == binding.settingTvNight) {
            // Flips the stored value, so two taps bring the screen back to the mode it started in.
            setNight(!isNight());
        } else if (v == binding.settingTvHelp) {
            startActivity(new Intent(this, DangdangliHelpActivity.class));
        } else if (v == binding.settingTvPrivacy) {
            startActivity(new Intent(this, DangdangliPrivacyActivity.class));
        } else if (v == binding.settingTvHome) {
            finish();
        }
    }

    public static boolean isNight() {
        // False is returned until setNight has been called once.
        return MMKV.defaultMMKV().decodeBool("KEY_NIGHT", false);
    }

    /**
     * Stores the choice that MicroscopeApp reads at start and applies it now.
     */
    public static void setNight(boolean night) {
        MMKV.defaultMMKV().encode("KEY_NIGHT", night);
        // The stored value and the applied mode are both set here, so the two always agree when
        // changed through this method.
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static File avatarFile(android.content.Context context) {
        // The path is fixed, so each new avatar replaces the previous file.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg");
    }

    /**
     * Shows the avatar file when one was chosen; the layout's picture stays otherwise.
     */
    public static void showAvatar(android.content.Context context, ImageView view) {
        File avatar = avatarFile(context);
        // With no file, the layout's default picture stays. A file that exists but cannot be
        // decoded makes decodeFile return null, which clears the view.
        if (avatar.exists()) {
            view.setImageBitmap(BitmapFactory.decodeFile(avatar.getPath()));
        }
    }

    public void configureTakePhoto(TakePhoto takePhoto) {
        // The size cap is 100 × 1024 = 102400 bytes.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(100 * 1024).create(), false);
    }

    public CropOptions getCropOptions() {
        // A 1:1 crop saved at 300 × 300 pixels, using TakePhoto's own crop screen.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(300).setOutputY(300)
                .setWithOwnCrop(true).create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must be forwarded, or TakePhoto never learns the result of the camera, gallery or crop
        // screen it started.
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Re-reads avatarFile, so the view shows whatever is at that path, not the TResult itself.
        showAvatar(this, binding.settingIvAvatar);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
