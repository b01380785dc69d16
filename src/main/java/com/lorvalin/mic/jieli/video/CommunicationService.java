/*
 * Each start command registers the service on the shared DeviceClient and connects it to the
 * gateway on port 2220 if it is not connected yet. Every notify frame first goes to all registry
 * listeners. A frame with no error and a topic is then mapped to a broadcast or to an HTTP
 * download of a list from the same device on port 8080. onDestroy unregisters the service and
 * closes the shared client.
 */
package com.lorvalin.mic.jieli.video;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jieli.lib.dv.control.DeviceClient;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.lorvalin.baselibrary.wifi.WifiHotManger;
import com.lorvalin.mic.MicroscopeApp;

import java.io.IOException;

import app.player.tasks.DeviceManager;
import app.player.tasks.FileListManager;
import app.player.tasks.FileUtils;
import common.log.AppLog;
import core.mic.app.ui.record.CmdListenerRegistry;
import core.mic.app.ui.record.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps the command connection to the M2 device (or the M1's stream camera), which is the gateway of
 * the WiFi the phone is on,
 * while it runs: the device's frames become the app's "com.jieli.dv.running2_*" broadcasts, its
 * media list is downloaded into FileListManager, and every frame reaches the CmdListenerRegistry.
 */
public class CommunicationService extends Service implements OnNotifyListener {
    public static final int CTP_PORT = 2220;
    public final String tag = getClass().getSimpleName();
    /**
     * One client is reused for every list download.
     */
    public final OkHttpClient http = new OkHttpClient();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DeviceClient client = DeviceManager.getClient();
        // Registers again on every start command; the client is the one shared through
        // DeviceManager.
        client.registerNotifyListener(this);
        String address = WifiHotManger.getGatewayAddress(this);
        // With no gateway address, or a client already connected, no new connection is made.
        if (!client.isConnected() && address != null) {
            client.create(address, CTP_PORT);
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it unless it is
        // started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onNotify(NotifyInfo info) {
        AppLog.debug(tag, "onNotify " + info);
        // Listeners get every frame, including errored and topicless ones, before the filter
        // below.
        for (ResultCallback<com.jieli.lib.dv.control.json.bean.CmdInfo> listener : CmdListenerRegistry.InstanceHolder.instance.listeners) {
            listener.accept(info);
        }
        if (info.getErrorType() != 0 || TextUtils.isEmpty(info.getTopic())) {
            return;
        }
        switch (info.getTopic()) {
            case "DEV_ACCESS":
                sendBroadcast(new Intent("com.jieli.dv.running2_dev_access"));
                break;
            case "TF_STATUS":
                // True only when params exist and "online" is exactly "1". Missing params or any
                // other value gives false, which is both stored and broadcast.
                MicroscopeApp.instance.initialized = info.getParams() != null && "1".equals(info.getParams().get("online"));
                sendBroadcast(new Intent("com.jieli.dv.running2_tf_status").putExtra("tf_status", MicroscopeApp.instance.initialized));
                break;
            case "FORWARD_MEDIA_FILES_LIST":
            case "BEHIND_MEDIA_FILES_LIST":
                // Both list topics take the same path, fetched from the client's current address
                // on port 8080.
                String path = info.getParams() == null ? null : info.getParams().get("path");
                if (!TextUtils.isEmpty(path)) {
                    downloadFileList(FileUtils.buildUrl(DeviceManager.getClient().getAddress(), 8080, path));
                }
                break;
        }
    }

    /**
     * The list file becomes FileListManager's lists; the broadcast says whether it was read.
     */
    public void downloadFileList(String url) {
        http.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.error(tag, "File list: " + e.getMessage());
                sendBroadcast(new Intent("com.jieli.dv.running2_device_file_json_updated").putExtra("device_file_json_updated", false));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // read is true only for a 200 response with a body that requestFileList accepts;
                // body.string() consumes the body before the close below.
                boolean read = response.code() == 200 && body != null && FileListManager.getInstance().requestFileList(body.string());
                response.close();
                // Sent from OkHttp's callback thread, with true or false in the same extra as the
                // failure case.
                sendBroadcast(new Intent("com.jieli.dv.running2_device_file_json_updated").putExtra("device_file_json_updated", read));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops listening before closing the shared client.
        DeviceManager.getClient().unregisterNotifyListener(this);
        DeviceManager.getClient().close();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can be started but not bound.
        return null;
    }
}
