/*
 * Checks the M1 device screen and the screens reached from it, each opened as a user would reach
 * it: from the home list, through a settings icon or through a dialog button. Where a screen posts
 * work to the main thread, such as dismissing a dialog or reading the wifi state, the tests idle
 * the main looper before asserting. Stored choices, such as night mode, are read back through the
 * app's onCreate to show they survive a restart.
 */
package com.lorvalin.mic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.lorvalin.mic.common.activity.DeviceMainAvtivity;
import com.lorvalin.mic.common.activity.MainActivity;
import com.lorvalin.mic.common.dialog.PermissionDialog;
import com.lorvalin.mic.databinding.DialogAvatarBinding;
import com.lorvalin.mic.databinding.DialogPermissionBinding;
import com.lorvalin.mic.databinding.FragmentLensBinding;
import com.lorvalin.mic.settings.activity.DangdangliHelpActivity;
import com.lorvalin.mic.settings.activity.DangdangliSettingsActivity;
import com.lorvalin.mic.settings.dialog.AvatarDialog;
import com.lorvalin.mic.settings.fragment.LensFragment;
import com.tencent.mmkv.MMKV;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The M1 device screen, settings (avatar, night mode) and help, each reached as a user would.
 */
public class M1ScreenTest extends AppTestCase {

    /**
     * Saves a device named DDL-M1 and taps it on the home list, which opens the M1 screen.
     */
    private MainActivity openM1FromHome() {
        return openFromHome("DDL-M1", MainActivity.class);
    }

    @Test
    public void m1ScreenAsksForPermissionsOnTheFirstRunOnly() {
        MainActivity first = openM1FromHome();
        // On a first run the permission prompt is the screen's only fragment, so it is taken at
        // index 0.
        PermissionDialog prompt = (PermissionDialog) first.getSupportFragmentManager().getFragments().get(0);
        tap(((DialogPermissionBinding) prompt.bindView).btnNext);
        // Tapping next records in the default key-value store that the prompt was answered.
        assertTrue(MMKV.defaultMMKV().decodeBool("KEY_PERMISSION", false));
        // The dialog's removal runs as a posted fragment transaction, so the fragment list empties
        // only after the looper idles.
        ShadowLooper.idleMainLooper();
        assertTrue(first.getSupportFragmentManager().getFragments().isEmpty());

        MainActivity second = open(MainActivity.class, null);
        // With the flag stored, a second M1 screen opens with no prompt at all.
        assertTrue(second.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void m1ScreenShowsTheConnectedWifiWithoutQuotes() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The shadow wifi manager reports this connection to the screen opened next.
        shadowOf(info).setSSID("DDL-M1");
        shadowOf(wifi).setConnectionInfo(info);
        MainActivity m1 = openM1FromHome();
        // Runs work the screen posted with a delay of up to 25 ms before the label is checked.
        ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        assertEquals("DDL-M1", m1.binding.tvWifi.getText().toString());
    }

    @Test
    public void settingsOpenFromHomeAndFromTheM1Screen() {
        // The settings icon leads to the same settings screen from the home list and from the M1
        // screen. Only the started intent is checked; the settings screen itself is not opened
        // here.
        DeviceMainAvtivity home = open(DeviceMainAvtivity.class, null);
        tap(home.binding.ivSettings);
        assertEquals(DangdangliSettingsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        MainActivity m1 = openM1FromHome();
        tap(m1.binding.ivSettings);
        assertEquals(DangdangliSettingsActivity.class.getName(),
                shadowOf(m1).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGalleryPictureBecomesTheCroppedAvatarShownOnTheM1Screen() throws Exception {
        // Storage permission is granted first, so picking an image is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DangdangliSettingsActivity settings = open(DangdangliSettingsActivity.class, null);
        tap(settings.binding.settingIvAvatar);
        // Idling attaches the avatar dialog, which is then the settings screen's first fragment.
        ShadowLooper.idleMainLooper();
        AvatarDialog dialog = (AvatarDialog) settings.getSupportFragmentManager().getFragments().get(0);
        tap(((DialogAvatarBinding) dialog.bindView).tvSelect);
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // Choosing from the gallery fires a pick request. No gallery app runs, so the result is
        // delivered by hand below.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picked = new File(settings.getCacheDir(), "picked.png");
        // An 800 by 400 red picture, wider than it is tall, is the source for the crop.
        Bitmap source = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick result carries a file Uri to the saved picture, as a gallery would return one.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        File avatar = DangdangliSettingsActivity.avatarFile(settings);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reading bounds only gives the saved file's size without decoding its pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(avatar.getPath(), size);
        // The 800 by 400 picture comes back as a 300 by 300 square, so it was both cropped and
        // scaled.
        assertEquals(300, size.outWidth);
        assertEquals(300, size.outHeight);
        MainActivity m1 = open(MainActivity.class, null);
        ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        // The M1 screen shows the saved 300-pixel avatar, not the 800-pixel-wide original.
        assertEquals(300, ((BitmapDrawable) m1.binding.ivAvatar.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void nightModeSwitchesAndIsReadAtTheNextStart() {
        MainActivity m1 = openM1FromHome();
        tap(m1.binding.ivNight);
        // Tapping the night icon changes the process-wide default at once, before any restart.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Resetting the default and rerunning onCreate shows that the app restores night mode from
        // what it stored, not from the value left in memory.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ((MicroscopeApp) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        DangdangliSettingsActivity settings = open(DangdangliSettingsActivity.class, null);
        // The settings switch shows the stored mode as selected; tapping it turns night mode off,
        // and isNight then reports false.
        assertTrue(settings.binding.settingTvNight.isSelected());
        tap(settings.binding.settingTvNight);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(DangdangliSettingsActivity.isNight());
    }

    @Test
    public void helpTabsPageAndATileTogglesItsCaption() {
        DangdangliSettingsActivity settings = open(DangdangliSettingsActivity.class, null);
        tap(settings.binding.settingTvHelp);
        Intent next = shadowOf(settings).getNextStartedActivity();
        DangdangliHelpActivity help = open(DangdangliHelpActivity.class, next);
        // Tabs and pager are linked both ways: choosing tab 3 moves the pager to page 3, and
        // moving the pager to page 1 selects tab 1.
        assertEquals(5, help.binding.tabHelp.getTabCount());
        help.binding.tabHelp.getTabAt(3).select();
        assertEquals(3, help.binding.pagerHelp.getCurrentItem());
        help.binding.pagerHelp.setCurrentItem(1);
        assertEquals(1, help.binding.tabHelp.getSelectedTabPosition());

        help.binding.pagerHelp.setCurrentItem(0);
        // Idling lets the first page's fragment create its view, so its binding exists before it
        // is read.
        ShadowLooper.idleMainLooper();
        FragmentLensBinding lens = (FragmentLensBinding) ((LensFragment) help.fragments[0]).binding;
        // Each tap on the lens tile flips its caption between hidden and shown, starting hidden.
        assertEquals(View.GONE, lens.tvLens3.getVisibility());
        tap(lens.layLens3);
        assertEquals(View.VISIBLE, lens.tvLens3.getVisibility());
        tap(lens.layLens3);
        assertEquals(View.GONE, lens.tvLens3.getVisibility());
    }
}
