/*
 * Runs onLazyLoad at most once per view lifetime, at the first moment the fragment has a created
 * view and is user-visible. Both onViewCreated and setUserVisibleHint go through loadIfVisible, so
 * whichever condition is met last triggers the load. onDestroyView clears both flags so a
 * recreated view loads again.
 */
package cn.priridex.base.app;

import android.os.Bundle;
import android.view.View;

import common.log.AppLog;

/**
 * 添加了懒加载功能的 BaseFragment
 */
public abstract class BaseLazyFragment extends BaseFragment {
    /** 是否已经懒加载过了 */
    public boolean lazyLoaded;
    /** 视图是否已经创建完成 */
    public boolean viewCreated;

    /**
     * 如果页面可见，则加载页面
     */
    public final boolean loadIfVisible() {
        if (getUserVisibleHint() && !lazyLoaded && viewCreated) {
            // Set before onLazyLoad, so a visibility change fired from inside it cannot start a
            // second load.
            lazyLoaded = true;
            AppLog.log("lazy_fragment", "页面可见，开始懒加载");
            onLazyLoad();
            return true;
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        lazyLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            boolean created = viewCreated;
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadIfVisible();
    }


    /**
     * 可见状态变化时尝试懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!loadIfVisible() && getUserVisibleHint()) {
            boolean created = viewCreated;
        }
    }

    /**
     * 可见时调用的方法
     */
    public abstract void onLazyLoad();

}
