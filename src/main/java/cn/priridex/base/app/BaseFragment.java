/*
 * Fragment base that passes the user-visible hint down the fragment tree. A fragment cannot become
 * visible while its parent fragment is not, and a fragment that becomes visible or invisible
 * pushes that state to each BaseFragment child. parentHidden records that visibility was withdrawn
 * because of the parent. setUserVisibleHint drives this by recursing through the child fragment
 * manager, onActivityCreated repeats the parent check once the fragment is attached, and
 * onHiddenChanged turns a show into a visible hint.
 */
package cn.priridex.base.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import common.log.AppLog;


import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * 会把可见状态同步给子 BaseFragment 的 {@link Fragment} 基类
 */
public class BaseFragment extends Fragment {
    /** 父类是否不可见 */
    public boolean parentHidden;

    /**
     * Empty Bundle from BundleFactory, created on the first read of its value and reused
     * afterwards.
     */
    public final Lazy<Bundle> emptyBundle = LazyKt.lazy(BundleFactory.instance);




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.getUserVisibleHint()) {
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment != null && !parentFragment.getUserVisibleHint()) {
                // 父 Fragment 不可见时，自己也改为不可见
                AppLog.log("BaseFragment", this + " onActivityCreated but parent is no visible");
                this.parentHidden = true;
                // Calling super sets only this fragment's hint, skipping the child propagation in
                // this class's override.
                super.setUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only a show is mapped to a hint; hiding leaves the hint as it was.
            this.setUserVisibleHint(true);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLog.log("BaseFragment", this + " onViewCreated");

    }

    /**
     * 可见时：父 Fragment 不可见则撤回可见状态，否则把可见状态同步给子 BaseFragment；
     * 不可见时：把所有子 BaseFragment 设为不可见。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment != null && !parentFragment.getUserVisibleHint()) {
                AppLog.log("BaseFragment", this + " isVisibleToUser but parent is no visible");
                this.parentHidden = true;
                // Super rather than this override, so the withdrawal does not cascade: children
                // keep whatever hint they had.
                super.setUserVisibleHint(false);

            } else {
                AppLog.log("BaseFragment", this + " isVisibleToUser");
                // The child fragment manager is queried only while attached to an activity; before
                // that, no children are updated.
                if (getActivity() != null) {
                    List<Fragment> fragmentList = this.getChildFragmentManager().getFragments();

                    for (Fragment fragment : fragmentList) {
                        if (fragment instanceof BaseFragment) {
                            BaseFragment default_fragment = ((BaseFragment) fragment);
                            if (isVisibleToUser) {
                                if (default_fragment.parentHidden) {
                                    default_fragment.parentHidden = false;
                                }
                                // Recursive: the child's own override runs the parent check, which
                                // now passes, and pushes visibility on to its own children.
                                default_fragment.setUserVisibleHint(true);
                            } else {
                                if (default_fragment.getUserVisibleHint()) {
                                    default_fragment.parentHidden = true;
                                    default_fragment.setUserVisibleHint(false);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (getActivity() != null) {
                List<Fragment> fragmentList = this.getChildFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof BaseFragment) {
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        // Recursive as well, but children hidden along this path do not get
                        // parentHidden set.
                        baseFragment.setUserVisibleHint(false);

                    }
                }
            }
        }


    }
}
