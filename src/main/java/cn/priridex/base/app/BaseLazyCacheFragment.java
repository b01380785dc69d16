/*
 * Combines view caching with BaseLazyFragment's lazy loading. The layout is built once by
 * createCacheView and returned on later onCreateView calls, after removal from any ViewGroup
 * parent.
 */
package cn.priridex.base.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import common.log.AppLog;

/**
 * 添加了视图缓存及懒加载功能的 BaseLazyFragment
 */
public abstract class BaseLazyCacheFragment extends BaseLazyFragment {


    /** 缓存的视图 */
    public View cacheView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.log("lazy_fragment", this + " onCreateView = " + (cacheView == null));
        if (cacheView == null) {
            // 如果为空，则创建一个 cacheView
            cacheView = createCacheView(inflater, container, savedInstanceState);
        } else {
            // 如果不为空，则将 cacheView 从父 ViewGroup 中移除
            ViewParent viewParent = cacheView.getParent();
            // BaseLazyFragment.onDestroyView resets lazyLoaded, so a reused cached view still
            // triggers onLazyLoad again on the next visible onViewCreated.
            ViewGroup parent = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
            if (parent != null) {
                parent.removeView(cacheView);
            }
        }
        return cacheView; // 返回 cacheView
    }

    /**
     * 创建一个缓存的视图
     */
    public abstract View createCacheView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
