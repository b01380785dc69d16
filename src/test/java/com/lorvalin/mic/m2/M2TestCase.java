package com.lorvalin.mic.m2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.lib.dv.control.device.DvCamera;
import com.jieli.lib.dv.control.player.AviWrapper;
import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.jieli.video.CommunicationService;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.player.tasks.DeviceManager;
import app.player.tasks.FileListManager;
import com.beaver.neutralmic.R;

/**
 * The M2 camera stand-in on this machine, its folder holding two pictures of one day and a video;
 * the phone on the camera's WiFi (DDL_M2), whose gateway, the device address, is 127.0.0.1.
 */
public abstract class M2TestCase extends AppTestCase {
    protected File media;
    /** The JPEG frames of the camera's video v.avi. */
    protected List<byte[]> videoFrames;
    protected DvCamera camera;
    private ServiceController<CommunicationService> service;

    @Before
    public void turnOnCamera() throws Exception {
        media = Files.createTempDirectory("m2media").toFile();
        File image = new File(media.getParentFile(), media.getName() + ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", image);
        long day = System.currentTimeMillis() - 2 * 86400000L;
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File f = new File(media, name);
            ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", f);
            f.setLastModified(day + ("a.jpg".equals(name) ? 60000 : 0));
        }
        File video = new File(media, "v.avi");
        videoFrames = writeVideo(video, 20, 0xc03060);
        video.setLastModified(day);
        System.setProperty(DvCamera.SETTING_MEDIA_DIR, media.getAbsolutePath());
        System.setProperty(DvCamera.SETTING_IMAGE, image.getAbsolutePath());
        camera = DvCamera.start();

        WifiManager wifi = (WifiManager) MicroscopeApp.instance.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        shadowOf(wifi).setDhcpInfo(dhcp);
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("DDL_M2");
        shadowOf(wifi).setConnectionInfo(info);
        MMKV.defaultMMKV().encode("KEY_PERMISSION", true);
    }

    @After
    public void turnOffCamera() {
        camera.close();
        DeviceManager.getClient().close();
        // The screens register with the one client and leave it only when destroyed, which comes
        // after this: a new test starts clean.
        DeviceManager.getClient().connectStateListeners.clear();
        DeviceManager.getClient().notifyListeners.clear();
        FileListManager.getInstance().requestFileList("[]");
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Writes a video as the camera records one, an MJPEG AVI at 10 frames a second, of frames of
     * the colour, each a shade less red than the one before; returns its JPEG frames.
     */
    protected static List<byte[]> writeVideo(File file, int frames, int colour) throws Exception {
        AviWrapper avi = new AviWrapper();
        avi.setPath(file.getPath());
        avi.configureVideo(10, 32, 24);
        avi.startRecording();
        List<byte[]> jpegs = new ArrayList<>();
        for (int i = 0; i < frames; i++) {
            BufferedImage picture = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(new Color(((colour >> 16) - 4 * i) & 0xff, (colour >> 8) & 0xff, colour & 0xff));
            g.fillRect(0, 0, 32, 24);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(picture, "jpg", jpeg);
            jpegs.add(jpeg.toByteArray());
            avi.write(2, jpeg.toByteArray());
        }
        avi.stopRecording();
        return jpegs;
    }

    /**
     * The M2 screen, tapped on the home list, with the service it starts running until its list of
     * the camera's files is in.
     */
    protected MicDeviceM2Activity openM2() {
        MicDeviceM2Activity m2Screen = openFromHome("DDL_M2", MicDeviceM2Activity.class);
        Intent started = shadowOf(MicroscopeApp.instance).getNextStartedService();
        assertEquals(CommunicationService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(CommunicationService.class, started).create().startCommand(0, 1);
        // This camera's answer, not a late one of the previous test's camera to the shared list.
        waitFor(() -> camera.received.contains("FORWARD_MEDIA_FILES_LIST")
                && FileListManager.getInstance().getPrimaryFiles().size() == 2);
        return m2Screen;
    }

    protected M2AlbumActivity openAlbum() {
        MicDeviceM2Activity m2 = openM2();
        tap(m2.binding.layPhotoAlbum);
        return next(m2, M2AlbumActivity.class);
    }

    protected static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv));
    }
}
