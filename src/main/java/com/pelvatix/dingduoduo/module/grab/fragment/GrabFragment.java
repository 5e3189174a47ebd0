/*
 * Hosts the grab-order screen: a top TabLayout with three tabs switches between a grab hall list,
 * a placed-order list and a task-order list, each a child fragment shown in the fl_grab_container
 * view. onCreateView runs initFragment, initView and initListener in that order, so the first
 * child is added and its tab pre-selected before the tab listener exists. A child is created on
 * its first selection and is then kept and toggled with hide/show. addFragment and swapFragment
 * both append to the shared mTransaction, which each caller opens before them and commits after,
 * and mLastVisibleFragment records which child is showing.
 */
package com.pelvatix.dingduoduo.module.grab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.StatusBarUtil;
import com.pelvatix.dingduoduo.base.ui.util.TabLayoutUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FragmentUtil;

/**
 * 抢单
 */

public class GrabFragment extends BaseFragment {


    @BindView(R.id.tl_grab)
    TabLayout tlGrab;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Tab ids. They serve as tab tags, and because the tabs are added in this order they also
     * match tab positions in refreshData.
     */
    private final int TAB_GRAB_TYPE_HALL = 0;
    private final int TAB_GRAB_TYPE_ORDERS = 1;
    private final int TAB_GRAB_TYPE_TASK_ORDER = 2;

    private TaskOrderFragment mTaskOrderFragment;
    private PlaceOrderListFragment mPlaceOrderListFragment;
    private GrabOrderFragment mGrabOrderFragment;
    /**
     * Shared by addFragment and swapFragment; opened in initFragment and again in each
     * onTabSelected call, then committed there.
     */
    private FragmentTransaction mTransaction;
    /**
     * Chosen in initFragment from the cached permissions and read by initView to decide which tab
     * starts selected.
     */
    private int mSelectTab;
    /**
     * Child currently shown, hidden by the next add or swap; null until the first add.
     */
    private Fragment mLastVisibleFragment;

    public static GrabFragment newInstance() {
        return new GrabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grab, container, false);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), null);
        unbinder = ButterKnife.bind(this, view);                                  //绑定视图

        // Order matters: initFragment sets mSelectTab before initView reads it, and initListener
        // comes last so pre-selecting a tab in initView does not fire onTabSelected and add a
        // second child.
        initFragment();
        initView();
        initStateAndData();
        initListener();
        return view;
    }

    /**
     * 根据权限显示默认Fragment
     */
    private void initFragment() {
        // Opens the transaction for the container through the activity's fragment manager;
        // addFragment below appends to it.
        mTransaction = FragmentUtil.beginWithoutRestored(getActivity().getSupportFragmentManager(), R.id.fl_grab_container);

        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // If no login user or module permission is cached, no child is added and mSelectTab keeps
        // its default 0, so the hall tab is marked selected.
        if (loginUserBean != null &&
                loginUserBean.getModulePermission() != null) {
            PersonalMsgModel.ModulePermission modulePermission = loginUserBean.getModulePermission();
            // Flags are compared with 1 in priority order: grab permission gives the hall, else
            // place-order permission gives the orders tab, else the task-order tab.
            if (modulePermission.getPermissGrab() == 1) {
                mSelectTab = TAB_GRAB_TYPE_HALL;
                mGrabOrderFragment = GrabOrderFragment.newInstance();
                addFragment(mGrabOrderFragment);
            } else if (modulePermission.getPermissGrabPlaceOrder() == 1) {
                mSelectTab = TAB_GRAB_TYPE_ORDERS;
                mPlaceOrderListFragment = PlaceOrderListFragment.newInstance();
                addFragment(mPlaceOrderListFragment);
            } else {
                mSelectTab = TAB_GRAB_TYPE_TASK_ORDER;
                mTaskOrderFragment = TaskOrderFragment.newInstance();
                addFragment(mTaskOrderFragment);
            }
        }
        //提交事务
        mTransaction.commitAllowingStateLoss();
    }

    private void initView() {
        // The second argument selects only the tab whose constant equals mSelectTab; the tag
        // carries that constant for onTabSelected to read back.
        tlGrab.addTab(tlGrab.newTab().setText(getStringRes(R.string.caption_grab_hail)).setTag(TAB_GRAB_TYPE_HALL), TAB_GRAB_TYPE_HALL == mSelectTab);     //抢单大厅
        tlGrab.addTab(tlGrab.newTab().setText(getStringRes(R.string.caption_grab_order)).setTag(TAB_GRAB_TYPE_ORDERS), TAB_GRAB_TYPE_ORDERS == mSelectTab);      //我的抢单
        tlGrab.addTab(tlGrab.newTab().setText(getStringRes(R.string.caption_place_task_order)).setTag(TAB_GRAB_TYPE_TASK_ORDER), TAB_GRAB_TYPE_TASK_ORDER == mSelectTab);        //我的下单
        // Deferred with post so the indicator is adjusted after the three tabs have been added and
        // laid out.
        tlGrab.post(() -> TabLayoutUtil.setIndicator(tlGrab, 10, 10));
    }

    private void initStateAndData() {

    }

    private void initListener() {
        tlGrab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // A new transaction per selection, because the previous one has already been
                // committed.
                mTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The tag is the Integer set in initView, e.g. 2 becomes "2" and parses back to
                // TAB_GRAB_TYPE_TASK_ORDER.
                int listType = Integer.parseInt(String.valueOf(tab.getTag()));

                switch (listType) {
                    case TAB_GRAB_TYPE_HALL:
                        // First visit creates and adds the child; later visits only show it again
                        // and ask it to reload.
                        if (mGrabOrderFragment == null) {
                            mGrabOrderFragment = GrabOrderFragment.newInstance();
                            addFragment(mGrabOrderFragment);
                        } else {
                            swapFragment(mGrabOrderFragment);
                            mGrabOrderFragment.refreshData();
                        }
                        break;
                    case TAB_GRAB_TYPE_ORDERS:
                        if (mPlaceOrderListFragment == null) {
                            mPlaceOrderListFragment = PlaceOrderListFragment.newInstance();
                            addFragment(mPlaceOrderListFragment);
                        } else {
                            swapFragment(mPlaceOrderListFragment);
                            mPlaceOrderListFragment.refreshData();
                        }
                        break;
                    case TAB_GRAB_TYPE_TASK_ORDER:
                        if (mTaskOrderFragment == null) {
                            mTaskOrderFragment = TaskOrderFragment.newInstance();
                            addFragment(mTaskOrderFragment);
                        } else {
                            swapFragment(mTaskOrderFragment);
                            mTaskOrderFragment.refreshData();
                        }
                        break;
                }
                // Commits the hide plus add, or hide plus show, built above.
                mTransaction.commitAllowingStateLoss();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it triggers no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 增加显示Fragment
     */
    private void addFragment(Fragment fragment) {
        // Hides the previous child first so only the new one is visible in the shared container.
        if (mLastVisibleFragment != null) {
            mTransaction.hide(mLastVisibleFragment);
        }
        mTransaction.add(R.id.fl_grab_container, fragment);
        mLastVisibleFragment = fragment;
    }

    /**
     * 显示和隐藏Fragment
     */
    private void swapFragment(Fragment fragment) {
        // The fragment must already have been added through addFragment; only visibility changes
        // here.
        if (mLastVisibleFragment != null) {
            mTransaction.hide(mLastVisibleFragment);
        }
        mTransaction.show(fragment);
        mLastVisibleFragment = fragment;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Positions 0, 1 and 2 match the tab constants, so only the child behind the selected tab
        // reloads, and only once it has been created.
        if (mGrabOrderFragment != null && tlGrab.getSelectedTabPosition() == 0) {
            mGrabOrderFragment.refreshData();
        }
        if (mPlaceOrderListFragment != null && tlGrab.getSelectedTabPosition() == 1) {
            mPlaceOrderListFragment.refreshData();
        }
        if (mTaskOrderFragment != null && tlGrab.getSelectedTabPosition() == 2) {
            mTaskOrderFragment.refreshData();
        }

    }

    /**
     * 刷新下单列表
     */
    public void refreshPlaceOrderData() {
        // Reloads the placed-order list even when its tab is not selected; does nothing before
        // that child exists.
        if (mPlaceOrderListFragment != null) {
            mPlaceOrderListFragment.refreshData();
        }

    }

    /**
     * 刷新抢单大厅
     */
    public void refreshGrabData() {
        if (mGrabOrderFragment != null) {
            mGrabOrderFragment.refreshData();
        }
    }

    @Override
    public String getStringRes(int res) {
        // Goes through this fragment's own resources, so it needs the fragment to be attached.
        return getResources().getString(res);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tlGrab through the binding object created in onCreateView.
        unbinder.unbind();                                              //解除绑定
    }
}
