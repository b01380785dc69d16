package com.lorvalin.baselibrary.wifi;

/**
 * A WiFi network found by a scan.
 */
public class AccessPoint {
}
