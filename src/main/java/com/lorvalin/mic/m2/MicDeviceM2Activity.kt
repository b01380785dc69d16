/*
 * Main screen for the M2 device. It gates the storage permission request behind a one-time dialog,
 * listens for device broadcasts and Wi-Fi events, and asks the connected device for its media file
 * list. onTitleBarReady picks the permission path from an MMKV flag, wires the Wi-Fi and album
 * clicks, and registers deviceActionReceiver. The Wi-Fi callback onConnected either starts
 * CommunicationService and registers connectStateListener, or asks for files at once if the client
 * is already connected. onResume and onPause attach and detach WifiHotManger, and onDestroy undoes
 * the receiver, the listener and the service.
 */
package com.lorvalin.mic.m2

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.album.DeviceAlbumClick
import app.album.DeviceStateListener
import app.album.FileMsgResponse
import app.album.FlagConsumer
import app.album.PermissionNextClick
import app.album.WifiSettingsClick
import app.player.tasks.DeviceManager
import app.media.ToastHelper2
import com.tbruyelle.rxpermissions3.RxPermissions
import common.log.AppLog
import com.beaver.neutralmic.R
import com.lorvalin.baselibrary.wifi.AccessPoint
import com.lorvalin.baselibrary.wifi.WifiHotManger
import com.lorvalin.mic.MicroscopeApp
import com.lorvalin.mic.base.AppTitleBarActivity
import com.lorvalin.mic.common.dialog.PermissionDialog
import com.lorvalin.mic.databinding.ActivityMainM2Binding
import com.lorvalin.mic.jieli.util.FileInfo
import com.lorvalin.mic.jieli.video.CommunicationService
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.internal.CustomAdapt

class MicDeviceM2Activity : AppTitleBarActivity<ActivityMainM2Binding>(), CustomAdapt,
    WifiHotManger.OnWifiStatusListener {

    /**
     * Set to false after the first location toast, so that toast appears at most once for each
     * instance of this activity.
     */
    private var showLocationTip = true// 是否展示位置信息GPS不开的提示 展示了就不再提示
    /**
     * Filled from the app settings in requestFileMessages just before each file request.
     */
    private var cameraType = 0

    override fun onTitleBarReady() {
        // defaultMMKV is nullable. If it returns null the whole block is skipped, and neither the
        // permission request nor the dialog happens.
        MMKV.defaultMMKV()?.apply {
            // When KEY_PERMISSION is true the permissions are requested at once with init true.
            // Otherwise the dialog cannot be closed by back or an outside tap, so the user must go
            // through its button, which PermissionNextClick handles.
            if (decodeBool("KEY_PERMISSION", false)) {
                requestStoragePermission(true)
            } else {
                PermissionDialog().apply {
                    setCanceledOnBack(false)
                    setCanceledOnTouchOutside(false)
                    setOnClickListener(PermissionNextClick(this@MicDeviceM2Activity))
                    showDialog(this@MicDeviceM2Activity.supportFragmentManager)
                }
            }
        }
        binding.layWifi.setOnClickListener(WifiSettingsClick(this@MicDeviceM2Activity))
        binding.layPhotoAlbum.setOnClickListener(DeviceAlbumClick(this@MicDeviceM2Activity))
        val color = ContextCompat.getColor(this, R.color.white);

        titleBar?.setBackgroundColor(color)

        // The receiver listens for the app's own device broadcasts on the application context until
        // this activity is destroyed.
        val filter = IntentFilter("com.jieli.dv.running2_tf_status")
        filter.addAction("com.jieli.dv.running2_connection_timeout")
        filter.addAction("com.jieli.dv.running2_ctp_connected")
        filter.addAction("com.jieli.dv.running2_dev_access")
        filter.addAction("com.jieli.dv.running2_account_change") // 设备账号发生改变
        filter.addAction("com.jieli.dv.running2_language_change") // 设备语言变更广播
        filter.addAction("com.jieli.dv.running2_heartbeat_timeout")
        filter.addAction("com.jieli.dv.running2_format_sdcard")
        filter.addAction("com.jieli.dv.running2_language_change")
        filter.addAction("com.jieli.dv.running2_device_file_json_updated")
        // With RECEIVER_NOT_EXPORTED, only broadcasts from inside this app are delivered. Because
        // the receiver is registered on applicationContext, onDestroy unregisters it from that
        // same context.
        ContextCompat.registerReceiver(applicationContext, this.deviceActionReceiver, filter,
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Of the listed actions, only the TF status broadcast leads to visible work. It shows a toast
     * about the card state and asks the device for its file list again.
     */
    private val deviceActionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            action?.let {
                when (action) {
                    "com.jieli.dv.running2_account_change" -> {
                    }
                    "com.jieli.dv.running2_tf_status" -> {
                        // A missing extra reads as false, so the toast shows the card-not-present
                        // message.
                        val isInsert = intent.getBooleanExtra("tf_status", false)
                        val msg: String = if (isInsert) "SD卡在线" else "SD不在卡在线"
                        ToastHelper2.showErrorToast(this@MicDeviceM2Activity, msg)
                        requestFileMessages()
                    }
                    "com.jieli.dv.running2_device_file_json_updated" -> {
                        val hasJsonFile =
                            intent.getBooleanExtra("device_file_json_updated", false)
                    }
                    "com.jieli.dv.running2_device_file_updated" -> {
                        val mediaInfo: FileInfo =
                            intent.getParcelableExtra<FileInfo>("device_file_updated")!!
                    }
                    "com.jieli.dv.running2_format_sdcard" -> {
                    }
                    "com.jieli.dv.running2_language_change" -> {
                    }
                    "com.jieli.dv.running2_heartbeat_timeout" -> {
                    }
                    "com.jieli.dv.running2_dev_access" -> {
                    }
                    "com.jieli.dv.running2_connection_timeout" -> {
                    }
                    "com.jieli.dv.running2_ctp_connected" -> {
                    }
                }
            }
        }
    }

    /**
     * One instance is kept for the activity's lifetime, so the listener unregistered in onDestroy
     * is the same object registered in onConnected.
     */
    private val connectStateListener: OnConnectStateListener = DeviceStateListener(this)


    override fun getTitleText(): CharSequence? {
        return "智能显微镜M2"
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * These two values make AutoSize scale this screen's layout against a 375 dp design width.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun onConnected(device: String?, address: String?, type: Int) {
        // If the client is not connected yet, the service is started and the state listener is
        // attached. No file request is made on this path.
        if (!DeviceManager.getClient().isConnected) {
            val intent = Intent(this, CommunicationService::class.java)
            startService(intent)
            DeviceManager.getClient().registerConnectStateListener(connectStateListener)
        } else {
            requestFileMessages()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This assumes onTitleBarReady registered the receiver, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        applicationContext.unregisterReceiver(this.deviceActionReceiver)
        DeviceManager.getClient().unregisterConnectStateListener(connectStateListener)
        val intent = Intent(this, CommunicationService::class.java)
        // Stops the CommunicationService that onConnected may have started.
        stopService(intent)
    }

    override fun onPause() {
        super.onPause()
        WifiHotManger.getInstance().onPause(this)
    }

    override fun onResume() {
        super.onResume()

        // This activity is passed twice, as context and as the OnWifiStatusListener whose
        // onConnected and scan callbacks WifiHotManger reports to. onPause detaches it again.
        WifiHotManger.getInstance().onResume(this, this)
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the network location provider is checked. When it is off, the toast warns that
        // Wi-Fi details may be unavailable.
        var enable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!enable && showLocationTip) {
            ToastHelper2.showErrorToast(this, "位置信息未打开则可能无法获取WIFI的信息")
            showLocationTip = false
        }
    }

    override fun onWifiState(enabled: Boolean) {
    }

    override fun onScanResults(results: MutableList<AccessPoint>?) {
    }

    @SuppressLint("CheckResult")
    fun requestStoragePermission(init: Boolean) {
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(FlagConsumer(init))
    }

    fun requestFileMessages() {
        // Nothing is requested until MicroscopeApp reports that it is initialized. After that the
        // camera type is read from settings and passed to the client, and the reply goes to the
        // shared FileMsgResponse.instance.
        AppLog.debug("TAG", "-requestFileMsgText-isSdcardExist=" + MicroscopeApp.instance.initialized)
        val app = MicroscopeApp.instance
        if (app.initialized) {
            cameraType = app.settings.cameraType
            AppLog.debug("TAG", "-requestFileMsgText- CameraType : " + cameraType)
            DeviceManager.getClient().tryToRequestMediaFiles(cameraType, FileMsgResponse.instance)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
