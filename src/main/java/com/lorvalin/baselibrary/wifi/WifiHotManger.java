/*
 * A singleton that holds at most one broadcast receiver. onResume replaces any earlier receiver,
 * registers for WiFi state and network state broadcasts, and reports straight away; every later
 * broadcast repeats the same full report until onPause unregisters it. Each report gives the
 * enabled flag. When WiFi is on, connected and has a gateway, the report also gives the SSID and
 * the gateway address.
 */
package com.lorvalin.baselibrary.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.Locale;

/**
 * Tells a screen, while it is resumed, the WiFi state and the network it is connected to: its name
 * and its gateway's address (a WiFi device is the gateway of its own network).
 */
public class WifiHotManger {
    private static final WifiHotManger INSTANCE = new WifiHotManger();
    private BroadcastReceiver receiver;

    public interface OnWifiStatusListener {
        void onWifiState(boolean enabled);

        void onScanResults(List<AccessPoint> results);

        void onConnected(String device, String address, int type);
    }

    public static WifiHotManger getInstance() {
        return INSTANCE;
    }

    /** The gateway of the connected WiFi, or null. */
    public static String getGatewayAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        // A zero gateway, as when not connected, gives null.
        if (dhcp == null || dhcp.gateway == 0) {
            return null;
        }
        int ip = dhcp.gateway;
        // DhcpInfo keeps the first octet in the low byte, so 0x0101A8C0 prints as 192.168.1.1.
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    public void onResume(Context context, OnWifiStatusListener listener) {
        // Dropping the old receiver first keeps repeated onResume calls from registering twice.
        onPause(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                report(c, listener);
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
        report(context, listener);
    }

    public void onPause(Context context) {
        if (receiver != null) {
            // Must be the same context the receiver was registered with in onResume.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void report(Context context, OnWifiStatusListener listener) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        listener.onWifiState(wifi.isWifiEnabled());
        WifiInfo info = wifi.getConnectionInfo();
        String address = getGatewayAddress(context);
        if (wifi.isWifiEnabled() && info != null && address != null) {
            // getSSID wraps a UTF-8 name in quotes, which are removed here: "Home" becomes Home.
            listener.onConnected(info.getSSID().replace("\"", ""), address, ConnectivityManager.TYPE_WIFI);
        }
    }
}
