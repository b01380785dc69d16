/*
 * Static helpers shared across the media screens: the public movies folder path, a locale-aware
 * date formatter, the connected Wi-Fi name, an app-details settings intent, click debouncing and a
 * simplified-Chinese check. They share no state except the click timestamp that isFastClickWithin
 * stores as a tag on each view. The two locale methods read the first application locale the same
 * way. The movies path is computed once, when the class is first loaded.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.lorvalin.mic.MicroscopeApp;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import com.beaver.neutralmic.R;

public class AppUtils {
    /**
     * Evaluated during class initialisation, so MicroscopeApp.instance must already be set when
     * AppUtils is first touched, or this line throws. The result is the public Movies directory
     * plus a subfolder named after the app.
     */
    public static final String moviesDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/" +
            MicroscopeApp.instance.getString(R.string.app_name);
    public static StringBuilder sharedBuilder = new StringBuilder();

    /**
     * 根据当前应用程序的语言环境动态生成具有正确本地化资源的 {@link SimpleDateFormat} 实例.
     * @param context 用于获取日期和年份的上下文实例.
     */
    public static SimpleDateFormat createDateFormat(Context context) {
        // The application context's configuration is used, so the locale is the app-wide one
        // rather than one overridden by an activity.
        Configuration configuration = context.getApplicationContext().getResources().getConfiguration();
        Locale locale;
        // From API 24 the first entry of the locale list is the primary locale; older versions
        // only expose the single deprecated locale field.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Only the language is checked; the country read above plays no part in the choice.
        switch (language) {
            case "ja":
                // The pattern is year digits, the localized year string, month, month string, day,
                // day string, in that order.
                return new SimpleDateFormat(new StringBuilder()
                        .append("yyyy").append(context.getString(com.beaver.neutralmic.R.string.year))
                        .append("MM").append(context.getString(com.beaver.neutralmic.R.string.month))
                        .append("dd").append(context.getString(com.beaver.neutralmic.R.string.day))
                        .toString(), Locale.JAPANESE);
            case "ko":
                return new SimpleDateFormat(new StringBuilder()
                        .append("yyyy").append(context.getString(com.beaver.neutralmic.R.string.year))
                        .append("MM").append(context.getString(com.beaver.neutralmic.R.string.month))
                        .append("dd").append(context.getString(com.beaver.neutralmic.R.string.day))
                        .toString(), Locale.KOREAN);
            case "zh":
                return new SimpleDateFormat(new StringBuilder()
                        .append("yyyy").append(context.getString(com.beaver.neutralmic.R.string.year))
                        .append("MM").append(context.getString(com.beaver.neutralmic.R.string.month))
                        .append("dd").append(context.getString(com.beaver.neutralmic.R.string.day))
                        .toString(), Locale.CHINESE);
            // Every other language gets the day, the abbreviated English month name and a
            // four-digit year.
            default:
                return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        }
    }

    @SuppressLint("MissingPermission")
    public static String getWifiSsid() {
        WifiManager wifiManager = (WifiManager)
                MicroscopeApp.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Starts with the SSID of the current connection and replaces it only when a saved network
        // with the same id is found.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        int wifiId = wifiInfo.getNetworkId();
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        // Without access to the saved networks the list can be null, and the connection's own SSID
        // is returned as is.
        if (configs == null) {
            return ssid;
        }
        // The loop stops at the first configuration whose networkId equals the current one; with
        // no match the value from getConnectionInfo is kept.
        for (WifiConfiguration config : configs) {
            //查看该WiFi是否已经保存在系统中
            if (config.networkId == wifiId) {
                ssid = config.SSID;
                break;
            }
        }
        return ssid;

    }

    /**
     * The system screen of this app's details, where its permissions are granted by hand.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        // A package URI of the form package:<name> makes the settings screen open on this app
        // rather than on a list.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));
    }

    /**
     * 短时间内防止重复点击.
     * 防重复击打，默认一秒内如果已经点击，中断此次点击
     * @param v 被点击的view
     * @return true->短时间重复点击，无效点击
     */
    public static boolean isFastClick(@NonNull View v) {
        // The window is 1000 ms: a second click within one second of the last accepted click is
        // reported as a repeat.
        return isFastClickWithin(v, 1000);
    }

    /**
     * The last accepted click time is kept in the view's own tag under R.id.invalid_click, so each
     * view is debounced on its own.
     */
    public static boolean isFastClickWithin(@NonNull View v, @IntRange(from = 0) long within) {
        long curTime = System.currentTimeMillis();
        Object mills = v.getTag(com.beaver.neutralmic.R.id.invalid_click);
        // The first click on a view is always accepted and starts the window.
        if (mills == null) {
            v.setTag(com.beaver.neutralmic.R.id.invalid_click, curTime);
            return false;
        }
        long tag = (long) mills;
        // Example with within = 1000: a click at 5000 is accepted and stored; one at 5600 gives
        // 600 < 1000 and is rejected; one at 6100 gives 1100 and is accepted.
        boolean ret = curTime - tag < within;
        // Rejected clicks do not move the stored time, so rapid tapping cannot push the window
        // forward forever.
        if (!ret) {
            v.setTag(com.beaver.neutralmic.R.id.invalid_click, curTime);
        }
        return ret;
    }

    public static boolean isSimplifiedChinese(Context context) {
        Configuration configuration = context.getApplicationContext().getResources().getConfiguration();
        Locale locale;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        boolean isChinese = "zh".equalsIgnoreCase(locale.getLanguage());
        boolean isMainland = "CN".equalsIgnoreCase(locale.getCountry());
        boolean isTraditional = "Hant".equalsIgnoreCase(locale.getScript());
        // True only for language zh with country CN and no Hant script; zh-TW, zh-HK and
        // zh-Hant-CN all give false.
        return isChinese && isMainland && !isTraditional;
    }
}
