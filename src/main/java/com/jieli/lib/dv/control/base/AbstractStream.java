/*
 * Loads the native "jl_player" library at most once per process, through a caller-given loader or
 * else through System.loadLibrary.
 */
package com.jieli.lib.dv.control.base;

import com.jieli.lib.dv.control.player.JlLibLoader;

public abstract class AbstractStream {
    /**
     * 动态库是否已加载
     */
    private static volatile boolean mIsLibLoaded = false;
    public String tag = getClass().getSimpleName();
    public static final JlLibLoader sLocalLibLoader = new JlLibLoader() {
        @Override
        public void loadLibrary(String libName) {
            System.loadLibrary(libName);
        }
    };

    /**
     * 动态库只加载一次
     * @param loader 动态库加载接口，为空时使用系统加载
     */
    public static synchronized void loadLibrariesOnce(JlLibLoader loader) {
        if (!mIsLibLoaded) {
            JlLibLoader libLoader = ((loader != null) ? loader : sLocalLibLoader);
            libLoader.loadLibrary("jl_player");
            // The flag is set only after loadLibrary returns, so a load that throws leaves it
            // false and a later call tries again.
            mIsLibLoaded = true;
        }
    }
}
