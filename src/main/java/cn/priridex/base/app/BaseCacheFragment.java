/*
 * Fragment base that builds its layout once through createCacheView and hands back that same View
 * every time onCreateView runs again.
 */
package cn.priridex.base.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import common.log.AppLog;

/**
 * 添加了视图缓存的 BaseFragment
 *
 * 实现原理：利用成员变量将 Fragment 的布局缓存，当 {@link #onCreateView} 方法再次被调用的时候，
 * 不要直接返回布局，而是让布局所在的父容器移除缓存的布局，然后再将缓存的布局返回即可。
 */
public abstract class BaseCacheFragment extends BaseFragment {

    /** 缓存的视图 */
    public View cacheView;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.log("BaseFragment", this + " onCreateView = " + (cacheView == null));
        if (cacheView == null) {
            // 如果为空，则创建一个 cacheView
            cacheView = createCacheView(inflater, container, savedInstanceState);
        } else {
            // 如果不为空，则将 cacheView 从父 ViewGroup 中移除
            ViewParent viewParent = cacheView.getParent();
            // A reused View may still be attached to its previous container, and adding a child
            // that already has a parent throws IllegalStateException, so it is detached first. A
            // ViewParent that is not a ViewGroup has no removeView and is left alone.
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
