/*
 * Sets up the application process once at start: onCreate initializes screen scaling, crash
 * reporting, Realm, the album database, MMKV-backed night mode, the default albums, the app
 * settings and the storage path the native camera libraries share, then starts the camera SDK. The
 * static instance and the public fields settings, helper, rootPathName and deviceState are the
 * state other code reaches through the application object, and settings stays null until onCreate
 * has run. initBugly registers one crash module, then under class locks and a static once-only
 * flag builds shared reporting objects and starts each module its checker accepts.
 */
package com.lorvalin.mic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import app.shared.mic.data.config.AppHelper;
import app.shared.mic.data.config.AppSettings;
import app.shared.mic.data.config.PreferenceUtil;
import b.o.a.b_2;
import b.o.a.c_2;
import b.o.a.d_2;
import b.o.a.e.c.b.a;
import b.o.a.f.f0;
import b.o.a.f.h0;
import b.o.a.f.m0;
import b.o.a.f.p0;
import b.o.a.f.q0;
import b.o.a.f.r0;

import cn.priridex.base.app.BaseApplication;

import com.lorvalin.mic.common.db.AlbumEntity;
import com.lorvalin.mic.common.db.DBManager;
import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.jni.WifiCameraApi;
import com.jni.logmanageWifi.LogManagerWD;
import com.tencent.mmkv.MMKV;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class MicroscopeApp extends BaseApplication {

    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static MicroscopeApp instance;

    /**
     * config
     */
    public AppSettings settings;
    public AppHelper helper;

    public boolean initialized;

    public String rootPathName;
    public String cachePath;
    /**
     * A single shared instance for the whole process; it is final, so callers may keep a reference
     * to it.
     */
    public final DeviceState deviceState = new DeviceState();

    /** What the connected camera is doing: busy while it is taken up by a task of its own. */
    public static class DeviceState {
        public boolean busy;
    }

    /**
     * Maps settings.mediaType to a name: 1 gives "RMedia" and any other value gives "FMedia". It
     * needs onCreate to have created settings first, or it throws a NullPointerException.
     */
    public String getMediaType() {
        if (settings.mediaType == 1) {
            return "RMedia";
        }
        return "FMedia";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;
        AutoSize.checkAndInit(this);

        // The two literals are equal ignoring case, so setLog gets false and AutoSize logging
        // stays off; sizing ignores the system font scale and follows screen height.
        AutoSizeConfig.getInstance().setLog(!StringsKt.equals("release", "release", true))
                .setExcludeFontScale(true).setBaseOnWidth(false);
        AutoSizeConfig.getInstance().getUnitsManager().setSupportSP(false);
        // Layouts are scaled against an 812 dp tall design by default; a screen implementing
        // CustomAdapt, such as the album list, switches itself to width-based sizing.
        AutoSizeConfig.getInstance().setDesignHeightInDp(812);

        initBugly(this);

        Realm.init(this);
        // Every Realm opened without its own configuration uses this default one, built with
        // builder defaults.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());

        DBManager.getInstance().init(this);
        MMKV.initialize(this);
        // The saved night choice is applied only on API 23 and above; if defaultMMKV returns null,
        // or the key is absent, day mode is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isNight = false;
            MMKV kv = MMKV.defaultMMKV();
            if (kv != null) {
                isNight = kv.decodeBool("KEY_NIGHT", false);
            }
            AppCompatDelegate
                    .setDefaultNightMode(
                            isNight ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Seeds the three default albums only when the query gives null or an empty list, so
        // launches that already have default albums insert nothing.
        List<AlbumEntity> allAlbums = DBManager.getInstance().getDefaultAlbum();
        if (allAlbums == null || allAlbums.isEmpty()) {
            AlbumEntity allAlbum =
                    new AlbumEntity("All photos", 1, 0);
            AlbumEntity videoAlbum =
                    new AlbumEntity("Video", 1, 0);
            AlbumEntity photoAlbum =
                    new AlbumEntity("Photo", 1, 0);
            AlbumEntity[] defaultAlert = new AlbumEntity[] { allAlbum, videoAlbum, photoAlbum };

            DBManager.getInstance().insertDefaultAlbum(defaultAlert);
        }

        // 初始化设置
        helper = new AppHelper();
        settings = new AppSettings();

        // A saved, non-empty root path name is kept; a missing or empty one falls back to the
        // app's display label.
        rootPathName = PreferenceUtil.getPreferences(getApplicationContext()).getString("key_root_path_name", null);
        PackageManager pm = getPackageManager();

        if (TextUtils.isEmpty(rootPathName)) {
            // Default root path name: app display name.
            rootPathName = getApplicationInfo().loadLabel(pm).toString();
        }
        try {
            int versionCode = pm.getPackageInfo(getPackageName(), 0).versionCode;
            String versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both native libraries share the same documents directory. getExternalFilesDir can return
        // null when external storage is unavailable, so the internal files directory is used then.
        File docsDir = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (docsDir == null) {
            docsDir = getFilesDir();
        }
        WifiCameraApi.APP_SDCARD =
                LogManagerWD.APP_SDCARD =
                        docsDir.getAbsolutePath();
        // Runs only after the shared documents path has been assigned to both native libraries.
        CameraManager.getInstance().initProgrammeSdk(MicroscopeApp.this);

        l.b.a.b.a.a_2.a.a(this);
    }

    /**
     * 初始化Bugly崩溃上报
     */
    private void initBugly(Context context) {
        // Registers the crash module, then runs the full setup only on the first call; later calls
        // just log that initialization was repeated.
        Class<d_2> buglyClass = d_2.class;
        c_2 crashModule = b_2.c;
        // This value is what the checker in the module loop below receives for this module.
        crashModule.a_4 = 1004;
        List<c_2> registeredModules = d_2.a;
        // The contains check keeps the module from being added a second time when this method runs
        // again.
        synchronized (buglyClass) {
            if (!d_2.a.contains(crashModule)) {
                d_2.a.add(crashModule);
            }
        }
        synchronized (buglyClass) {
            // The static flag makes the rest run once per process; it is set before any setup
            // step, so a failure further down still leaves it set.
            if (d_2.d) {
                p0.h("[init] initial Multi-times, ignore this.");
            } else {
                d_2.d = true;
                p0.b(" crash report start initializing...");
                p0.e("[init] Bugly start initializing...");
                p0.b("[init] Bugly complete version: v%s", "3.3.9");
                Context appContext = r0.a(context);
                b.o.a.e.c.a.b_2 clientInfo = b.o.a.e.c.a.b_2.d(appContext);
                clientInfo.o();
                q0.a(appContext);
                List<c_2> modules = d_2.a;
                h0 moduleRegistry;
                // Lazily creates the shared registry under its class lock; if one exists already,
                // the module list passed now is not used.
                synchronized (h0.class) {
                    if (h0.a == null) {
                        h0.a = new h0(appContext, modules);
                    }
                    moduleRegistry = h0.a;
                }
                d_2.c = moduleRegistry;
                synchronized (m0.class) {
                    if (m0.a_4 == null) {
                        m0.a_4 = new m0(appContext);
                    }
                }
                List<c_2> reportModules = d_2.a;
                b.o.a.e.c.b.b_2 reportManager;
                synchronized (b.o.a.e.c.b.b_2.class) {
                    if (b.o.a.e.c.b.b_2.a == null) {
                        b.o.a.e.c.b.b_2.a = new b.o.a.e.c.b.b_2(appContext, reportModules);
                    }
                    reportManager = b.o.a.e.c.b.b_2.a;
                }
                f0 moduleChecker = f0.a(appContext);
                List<String> excludedModules = clientInfo.B;
                // A null exclusion list counts as not excluded; only an entry "bugly" skips
                // setting the app id and starting the modules.
                if (!(excludedModules != null && excludedModules.contains("bugly"))) {
                    clientInfo.w = "YOUR_BUGLY_APP_ID";
                    clientInfo.g("APP_ID", "YOUR_BUGLY_APP_ID");
                    p0.b("[param] Set APP ID:%s", "YOUR_BUGLY_APP_ID");
                    // Each registered module is started only if the checker accepts its value; a
                    // Throwable from one module is caught so the following modules still start,
                    // and its stack trace is printed only when p0.c returns false.
                    for (int i = 0; i < d_2.a.size(); i++) {
                        try {
                            if (moduleChecker.c(d_2.a.get(i).a_4)) {
                                d_2.a.get(i).b(appContext, false, null);
                            }
                        } catch (Throwable t) {
                            if (!p0.c(t)) {
                                t.printStackTrace();
                            }
                        }
                    }
                    // A static flag makes this block run once; it is set to true before
                    // b(appContext) is called.
                    if (!b.o.a.e.b.d_2.a) {
                        // The chained assignment stores the same flag in the static field k and in
                        // configFlag.
                        boolean configFlag = b.o.a.e.b.d_2.k = b.o.a.e.c.a.b_2.d(appContext).g;
                        b.o.a.e.b.d_2.h = new b.o.a.e.b.c_2(appContext, configFlag);
                        b.o.a.e.b.d_2.a = true;
                        b.o.a.e.b.d_2.b(appContext);
                    }
                    // Schedules a task built on the report manager with zero delay.
                    reportManager.c.c(new a(reportManager), 0L);
                    p0.e("[init] Bugly initialization finished.");
                }
            }
        }
    }
}
