/*
 * Runs the start-tile flow against DvCamera, a camera started for each test with a PNG of
 * IMAGE_COLOR as its picture. It checks the playback screen's live stream, its snapshot and AVI
 * recording, its reaction to pushed camera messages, and its refusal on a different WiFi. Setup
 * writes the image, starts the camera, sets the WiFi connection through Robolectric's WifiManager
 * shadow and stores the permission flag. openFromStartTile taps the tile, builds
 * CommunicationService by hand, waits for the DeviceManager client to connect and starts the
 * screen. Teardown clears the client's listener lists.
 */
package com.lorvalin.mic.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.player.tasks.DeviceManager;
import app.player.tasks.FileUtils;

import com.beaver.neutralmic.R;
import com.jieli.lib.dv.control.device.DvCamera;
import com.lorvalin.mic.AppTestCase;
import com.lorvalin.mic.MicroscopeApp;
import com.lorvalin.mic.common.activity.MainActivity;
import com.lorvalin.mic.common.db.DBManager;
import com.lorvalin.mic.common.db.MediaEntity;
import com.lorvalin.mic.jieli.activity.PlaybackActivity;
import com.lorvalin.mic.jieli.video.CommunicationService;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The M1 camera's stream live view, from the M1 screen's start tile, against the camera stand-in
 * on 127.0.0.1 streaming a 640 x 480 image; the phone is on the camera's WiFi (DDLM1), whose
 * gateway, the camera's address, is 127.0.0.1.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybackTest extends AppTestCase {
    private static final int IMAGE_COLOR = Color.rgb(40, 160, 220);
    private DvCamera camera;
    private File image;
    private ActivityController<PlaybackActivity> screen;
    private ServiceController<CommunicationService> service;

    @Before
    public void turnOnCamera() throws Exception {
        image = File.createTempFile("m1camera", ".png");
        BufferedImage picture = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = picture.getGraphics();
        graphics.setColor(new java.awt.Color(IMAGE_COLOR));
        graphics.fillRect(0, 0, 640, 480);
        ImageIO.write(picture, "png", image);
        // The camera serves the file named by SETTING_IMAGE, so the property is set before
        // DvCamera.start.
        System.setProperty(DvCamera.SETTING_IMAGE, image.getAbsolutePath());
        camera = DvCamera.start();
        onWifi("DDLM1");
        MMKV.defaultMMKV().encode("KEY_PERMISSION", true);
    }

    @After
    public void turnOffCamera() {
        destroyScreens();
        if (service != null) {
            service.destroy();
        }
        camera.close();
        // The client is reached through a static accessor, so listeners registered by this test's
        // screens and service would otherwise remain for the next test.
        DeviceManager.getClient().connectStateListeners.clear();
        DeviceManager.getClient().notifyListeners.clear();
        System.clearProperty(DvCamera.SETTING_IMAGE);
        image.delete();
    }

    private static void onWifi(String name) {
        WifiManager wifi = (WifiManager) MicroscopeApp.instance.getSystemService(Context.WIFI_SERVICE);
        // The shadow holds the connection: the SSID decides whether the screen accepts the camera,
        // and the DHCP gateway is the camera's address.
        wifi.setWifiEnabled(true);
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(name);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds an IPv4 address with its first octet in the lowest byte, so 0x0100007f is
        // 127.0.0.1.
        dhcp.gateway = 0x0100007f;
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    /**
     * The M1 screen's start tile, tapped; the service it starts, connected to the camera (the
     * phone's WiFi gateway); the screen it starts, started.
     */
    private PlaybackActivity openFromStartTile() {
        MainActivity m1 = open(MainActivity.class, null);
        tap(m1.binding.layStart);
        // The tile starts both the service and the screen. Robolectric only records both, so the
        // service is built and driven through create and startCommand here.
        Intent started = shadowOf(m1).getNextStartedService();
        assertEquals(CommunicationService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(CommunicationService.class, started).create().startCommand(0, 1);
        // The screen is started only after the client has connected.
        waitFor(() -> DeviceManager.getClient().isConnected());
        Intent intent = shadowOf(m1).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), intent.getComponent().getClassName());
        screen = start(PlaybackActivity.class, intent);
        return screen.get();
    }

    private PlaybackActivity openLiveView() {
        PlaybackActivity live = openFromStartTile();
        // getShortcut is non-null once a first frame has arrived.
        waitFor(() -> live.videoView.getShortcut() != null);
        return live;
    }

    private static void assertImageColor(int pixel) {
        // Red and blue must each be within 8 levels of IMAGE_COLOR; green is not checked.
        assertTrue(Math.abs(Color.red(pixel) - Color.red(IMAGE_COLOR)) < 8);
        assertTrue(Math.abs(Color.blue(pixel) - Color.blue(IMAGE_COLOR)) < 8);
    }

    /**
     * Counts exact matches, since received can hold the same command more than once.
     */
    private static int count(List<String> topics, String topic) {
        int n = 0;
        for (String t : topics) {
            n += t.equals(topic) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theCamerasFramesAreShownWhileTheScreenIsOpen() {
        PlaybackActivity live = openLiveView();
        Bitmap frame = live.videoView.getShortcut();
        assertEquals(640, frame.getWidth());
        assertEquals(480, frame.getHeight());
        assertImageColor(frame.getPixel(320, 240));
        // The view must end up showing the very bitmap object that getShortcut returns.
        waitFor(() -> ((BitmapDrawable) live.videoView.getDrawable()).getBitmap() == live.videoView.getShortcut());
        assertEquals(View.GONE, live.loadingBar.getVisibility());
        assertEquals(View.GONE, live.playButton.getVisibility());

        // Pausing the screen sends CLOSE_RT_STREAM to the camera and brings back the play button.
        screen.pause();
        waitFor(() -> camera.received.contains("CLOSE_RT_STREAM"));
        assertFalse(live.isRealtimeReceiving());
        assertEquals(View.VISIBLE, live.playButton.getVisibility());

        tap(live.playButton);
        waitFor(live::isRealtimeReceiving);
        // Two opens in all: the first when the screen started, the second from the play button.
        assertEquals(2, count(camera.received, "OPEN_RT_STREAM"));
    }

    @Test
    public void onAnotherWifiTheScreenSaysSoAndCloses() {
        // An SSID other than DDLM1 makes the screen finish with a toast and never request the
        // stream.
        onWifi("DDL_M2");
        PlaybackActivity live = openFromStartTile();
        assertTrue(live.isFinishing());
        // showedCustomToast matches the hint text shown in the view with id toast_message_tv.
        assertTrue(ShadowToast.showedCustomToast(live.getString(R.string.hint_connect), R.id.toast_message_tv));
        assertFalse(camera.received.contains("OPEN_RT_STREAM"));
    }

    @Test
    public void aSnapshotIsSavedAsAPictureOfTheAlbum() {
        PlaybackActivity live = openLiveView();
        tap(live.shortcutButton);
        waitFor(() -> DBManager.getInstance().getMediaByType(1).size() == 1);
        MediaEntity picture = DBManager.getInstance().getMediaByType(1).get(0);
        // Pictures land directly in the app's external Pictures directory.
        assertEquals(live.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(picture.getPath()).getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
        assertImageColor(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // The preview image ends up INVISIBLE after the snapshot.
        assertEquals(View.INVISIBLE, live.previewImage.getVisibility());
    }

    @Test
    public void aRecordingIsSavedAsAVideoOfTheStreamedFrames() throws Exception {
        PlaybackActivity live = openLiveView();
        tap(live.recordButton);
        // Advances the main looper by 100 ms so that work posted with a delay after the tap runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> live.recordingActive);
        assertEquals(View.VISIBLE, live.recordingPanel.getVisibility());
        // Waits for two seconds on the timer, and also for more than 2000 ms since
        // FileUtils.lastClickTime, before the stop tap.
        waitFor(() -> live.videoTimeView.getText().toString().equals("00:00:02")
                && System.currentTimeMillis() - FileUtils.lastClickTime > 2000);
        tap(live.recordButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> DBManager.getInstance().getMediaByType(2).size() == 1);
        assertFalse(live.recordingActive);
        waitFor(() -> live.recordingPanel.getVisibility() == View.GONE);

        File video = new File(DBManager.getInstance().getMediaByType(2).get(0).getPath());
        byte[] avi = Files.readAllBytes(video.toPath());
        // AVI (RIFF) fields are little-endian.
        ByteBuffer header = ByteBuffer.wrap(avi).order(ByteOrder.LITTLE_ENDIAN);
        // In an AVI file, RIFF, the hdrl LIST and the avih tag take 32 bytes. The avih header that
        // follows has its total frame count at 48 and its width and height at 64 and 68.
        assertEquals(640, header.getInt(64));
        assertEquals(480, header.getInt(68));
        // At least 30 frames in about two seconds.
        assertTrue(header.getInt(48) >= 30);
        // Reading the bytes as ISO-8859-1 maps each byte to one char, so the index of the first
        // "00dc" chunk tag is a byte offset. Adding 4 skips the tag to the chunk's size field, and
        // the frame data starts 4 bytes after that.
        int chunk = new String(avi, "ISO-8859-1").indexOf("00dc") + 4;
        Bitmap first = BitmapFactory.decodeByteArray(avi, chunk + 4, header.getInt(chunk));
        assertImageColor(first.getPixel(320, 240));
        // The thumbnail sits beside the video, with .png in place of .avi, and appears later, so
        // the test waits for it.
        File thumbnail = new File(video.getPath().replace(".avi", ".png"));
        waitFor(thumbnail::exists);
        assertImageColor(BitmapFactory.decodeFile(thumbnail.getPath()).getPixel(320, 240));
    }

    @Test
    public void aPushedMediaListIsReadNewestFirstAndOnlyAVideoIsTakenOffIt() throws Exception {
        // Two one-byte files, with a.jpg one minute newer than b.jpg, serve as the camera's media
        // directory.
        File media = Files.createTempDirectory("m1media").toFile();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(media, name);
            Files.write(file.toPath(), new byte[]{1});
            file.setLastModified(System.currentTimeMillis() - ("a.jpg".equals(name) ? 0 : 60000));
        }
        System.setProperty(DvCamera.SETTING_MEDIA_DIR, media.getAbsolutePath());
        try {
            PlaybackActivity live = openLiveView();
            // The pushed list is read newest first, with paths starting at the media directory.
            camera.push("FORWARD_MEDIA_FILES_LIST", 0, "type", "1", "path", DvCamera.LIST_PATH);
            waitFor(() -> live.fileList != null && live.fileList.size() == 2);
            assertEquals("/a.jpg", live.fileList.get(0).path);
            assertEquals("/b.jpg", live.fileList.get(1).path);

            // A deleted picture stays listed: the screen takes only videos (type 2) off its list.
            camera.push("FILES_DELETE", 0, "path", "/b.jpg");
            // The test waits for this push to stop the stream before checking the list's size.
            camera.push("VIDEO_CTRL", 17);
            waitFor(() -> !live.isRealtimeReceiving());
            assertEquals(2, live.fileList.size());
        } finally {
            // The property is cleared in finally, so a failure cannot leave the media directory
            // set for later tests.
            System.clearProperty(DvCamera.SETTING_MEDIA_DIR);
        }
    }

    @Test
    public void aPushedError17StopsTheStream() throws Exception {
        PlaybackActivity live = openLiveView();
        // VIDEO_CTRL with code 17 stops the stream: the play button returns and the app asks the
        // camera to close it.
        camera.push("VIDEO_CTRL", 17);
        waitFor(() -> !live.isRealtimeReceiving());
        assertEquals(View.VISIBLE, live.playButton.getVisibility());
        waitFor(() -> camera.received.contains("CLOSE_RT_STREAM"));
    }
}
