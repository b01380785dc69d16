/*
 * Tests the S1 device screen as it is reached from home. They cover the first-run permission
 * prompt, which depends on the MMKV flag "KEY_PERMISSION_XHT", and the online status and Wi-Fi
 * icon once cameraOn has run. They also check the answer that a licence check reports through
 * CameraEventObserver.
 */
package com.lorvalin.mic.s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;
import com.lorvalin.mic.common.dialog.PermissionDialog;
import com.lorvalin.mic.databinding.DialogPermissionBinding;
import com.lorvalin.mic.xht.activity.AboutActivity;
import com.lorvalin.mic.xht.activity.DeviceActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The S1 device screen, and the vendor and licence checks that the stand-in camera does not pass.
 */
public class S1DeviceTest extends S1TestCase {

    @Test
    public void firstOpenExplainsThePermissionsThenAsks() {
        DeviceActivity device = openS1FromHome();
        // openS1FromHome has already stored true, so the flag is cleared here. The second
        // DeviceActivity opened after that shows the PermissionDialog as its first fragment.
        MMKV.defaultMMKV().encode("KEY_PERMISSION_XHT", false);
        DeviceActivity first = open(DeviceActivity.class, null);
        PermissionDialog prompt = (PermissionDialog) first.getSupportFragmentManager().getFragments().get(0);
        // Tapping Next must store true. The first screen was opened with the flag already set, so
        // it must still have no fragment.
        tap(((DialogPermissionBinding) prompt.bindView).btnNext);
        assertTrue(MMKV.defaultMMKV().decodeBool("KEY_PERMISSION_XHT", false));
        assertTrue(device.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aCameraOfAnotherVendorStaysOffline() throws Exception {
        DeviceActivity device = openS1FromHome();
        cameraOn();
        // The camera's status is 2 and the screen stays disconnected. The Wi-Fi icon is matched by
        // the resource it was created from, because two drawables can't be compared directly.
        assertEquals(2, CameraManager.getInstance().getOnlineStatus());
        assertFalse(device.isConnected);
        assertEquals(shadowOf(device.getResources().getDrawable(com.beaver.neutralmic.R.drawable.ic_wifi_nolink)).getCreatedFromResId(),
                shadowOf(device.binding.ivWifi.getDrawable()).getCreatedFromResId());
        // The about screen must still open from the title bar's right icon while the camera is
        // offline.
        assertNotNull(follow(device, device.binding.titleBar.ivRight, AboutActivity.class));
    }

    @Test
    public void theCamerasLicenceIsRefused() throws Exception {
        cameraOn();
        List<Boolean> answers = new ArrayList<>();
        CameraManager.getInstance().cameraEventObserver.addListener(CameraEventObserver.EVENT_LICENSE_CHECK,
                (CameraEventObserver.OnLicenseCheckListener) answers::add);
        // The list is checked right after this call with no waiting, so the single false answer
        // must arrive before licenseCheck returns.
        camera().licenseCheck();
        assertEquals(List.of(false), answers);
    }
}
