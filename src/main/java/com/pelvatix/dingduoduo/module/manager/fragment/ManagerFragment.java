/*
 * Hosts the management screen: a TabLayout with four tabs plus a report icon, where each one
 * switches a child fragment inside one shared container. Child fragments are created lazily the
 * first time their tab or the icon is used, then kept and only hidden or shown. Every switch opens
 * a transaction into mTransaction, lets addFragment or swapFragment hide the child tracked in
 * mLastVisibleFragment and add or show the new one, then commits. refreshData forwards to
 * whichever child is currently showing.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.StatusBarUtil;
import com.pelvatix.dingduoduo.base.ui.util.TabLayoutUtil;

/**
 * Description: 经营管理
 */
public class ManagerFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * bound view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.tl_manage)
    TabLayout tlManage;
    @BindView(R.id.iv_customer_report)
    ImageView ivCustomerReport;
    @BindView(R.id.v_line_customer_report)
    View vLineCustomerReport;

    /**
     * Shared by every switch: it must be opened with beginTransaction before addFragment or
     * swapFragment queue operations on it, and it must be committed afterwards.
     */
    private FragmentTransaction mTransaction;
    /**
     * The single child currently shown; addFragment and swapFragment hide it before showing
     * another, and the report icon compares against it to skip a switch it does not need.
     */
    private Fragment mLastVisibleFragment;
    private ManageOrdersFragment mManageOrdersFragment;
    private ManageCustomersFragment mManageCustomersFragment;
    private ManagerTargetFragment mManagerTargetFragment;
    private ManagerTaskFragment mManagerTaskFragment;
    private ManageCustomerReportFragment mManageCustomerReportFragment;

    /**
     * 经营管理标签类型
     */
    private final int TAB_MANAGE_TYPE_ORDER = 0;
    /**
     * Tags run 0 to 3 in the order the tabs are added in initView, so each one also equals its
     * tab's position, which refreshData relies on when it compares getSelectedTabPosition.
     */
    private final int TAB_MANAGE_TYPE_CUSTOMER = 1;
    private final int TAB_MANAGE_TYPE_SALE = 2;
    private final int TAB_MANAGE_TYPE_TASK = 3;

    public static ManagerFragment newInstance() {
        return new ManagerFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), null);
        // initView selects the first tab before initListener attaches the listener, so that first
        // selection fires nothing and initFragment shows the orders child directly.
        initView();
        initFragment();
        initStateAndData();
        initListener();
        return view;
    }

    private void initView() {
        // Added with selected set to true; no listener exists yet, so this selection triggers no
        // fragment switch.
        tlManage.addTab(tlManage.newTab().setText(getStringRes(R.string.caption_manage_orders)).setTag(TAB_MANAGE_TYPE_ORDER), true);
        tlManage.addTab(tlManage.newTab().setText(getStringRes(R.string.caption_manage_customers)).setTag(TAB_MANAGE_TYPE_CUSTOMER));
        tlManage.addTab(tlManage.newTab().setText("销售目标管理").setTag(TAB_MANAGE_TYPE_SALE));
        tlManage.addTab(tlManage.newTab().setText("任务管理").setTag(TAB_MANAGE_TYPE_TASK));
        // Deferred with post so it runs later on the UI thread, after the four tabs have been
        // added.
        tlManage.post(() -> TabLayoutUtil.setIndicator(tlManage, 2, 2));
    }


    private void initStateAndData() {

    }

    private void initFragment() {
        mTransaction = getChildFragmentManager().beginTransaction();
        mManageOrdersFragment = ManageOrdersFragment.newInstance();
        // mLastVisibleFragment is still null here, so nothing is hidden and the orders child
        // simply becomes the visible one.
        addFragment(mManageOrdersFragment);
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved,
        // accepting that this change could be lost on restore.
        mTransaction.commitAllowingStateLoss();

    }
    private void initListener() {
        tlManage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTransaction = getChildFragmentManager().beginTransaction();
                // Tags are boxed ints, so String.valueOf gives for example "2", and parseInt
                // returns 2, which selects the sales target case.
                switch (Integer.parseInt(String.valueOf(tab.getTag()))) {
                    case TAB_MANAGE_TYPE_ORDER:
                        // The first visit creates and adds the child; later visits only show it
                        // again and call refreshData so its content reloads.
                        if (mManageOrdersFragment == null) {
                            mManageOrdersFragment = ManageOrdersFragment.newInstance();
                            addFragment(mManageOrdersFragment);
                        } else {
                            swapFragment(mManageOrdersFragment);
                            mManageOrdersFragment.refreshData();
                        }
                        break;
                    case TAB_MANAGE_TYPE_CUSTOMER:
                        if (mManageCustomersFragment == null) {
                            mManageCustomersFragment = ManageCustomersFragment.newInstance();
                            addFragment(mManageCustomersFragment);
                        } else {
                            swapFragment(mManageCustomersFragment);
                            mManageCustomersFragment.refreshData();
                        }
                        break;

                    case TAB_MANAGE_TYPE_SALE:
                        if (mManagerTargetFragment == null) {
                            mManagerTargetFragment = new ManagerTargetFragment();
                            addFragment(mManagerTargetFragment);
                        } else {
                            swapFragment(mManagerTargetFragment);
                            mManagerTargetFragment.refreshData();
                        }
                        break;
                    case TAB_MANAGE_TYPE_TASK:
                        if (mManagerTaskFragment == null) {
                            mManagerTaskFragment = new ManagerTaskFragment();
                            addFragment(mManagerTaskFragment);
                        } else {
                            swapFragment(mManagerTaskFragment);
                            mManagerTaskFragment.refreshData();
                        }
                        break;
                }
                // Any tab selection puts the report icon back to its gray image, undoing the
                // highlighted image set by the icon click.
                ivCustomerReport.setImageResource(R.drawable.icon_customer_control_report_gray);
                mTransaction.commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ivCustomerReport.setOnClickListener(v -> {
            // Acts only when the report is not already the visible child, so repeated taps do
            // nothing; a null fragment also passes, because it has never been shown.
            if (mManageCustomerReportFragment == null || mManageCustomerReportFragment != mLastVisibleFragment) {
                ivCustomerReport.setImageResource(R.drawable.icon_customer_control_report);
                TabLayoutUtil.clearSelect(tlManage);

                mTransaction = getChildFragmentManager().beginTransaction();
                if (mManageCustomerReportFragment == null) {
                    mManageCustomerReportFragment = ManageCustomerReportFragment.newInstance();
                    addFragment(mManageCustomerReportFragment);
                } else {
                    swapFragment(mManageCustomerReportFragment);
                    mManageCustomerReportFragment.refreshData();
                }
                mTransaction.commitAllowingStateLoss();
            }

        });
    }
    /**
     * Hides the previous child and adds the given one to fl_manage_container on mTransaction; it
     * is meant for a fragment not yet added, while swapFragment handles fragments that were added
     * earlier.
     */
    private void addFragment(Fragment fragment) {
        if (mLastVisibleFragment != null) {
            mTransaction.hide(mLastVisibleFragment);
        }
        mTransaction.add(R.id.fl_manage_container, fragment);
        mLastVisibleFragment = fragment;
    }

    /**
     * Same bookkeeping as addFragment, but it shows a fragment added earlier instead of adding it.
     */
    private void swapFragment(Fragment fragment) {
        if (mLastVisibleFragment != null) {
            mTransaction.hide(mLastVisibleFragment);
        }
        mTransaction.show(fragment);
        mLastVisibleFragment = fragment;
    }


    /**
     * Compares the selected position against each tab constant, refreshes the first child that
     * exists and matches, then returns. The report child is refreshed only when none of the tab
     * checks matched and it is the child last made visible. A child that was never created is
     * skipped.
     */
    public void refreshData() {
        if (mManageOrdersFragment != null && tlManage.getSelectedTabPosition() == TAB_MANAGE_TYPE_ORDER) {
            mManageOrdersFragment.refreshData();
            return;
        }
        if (mManageCustomersFragment != null && tlManage.getSelectedTabPosition() == TAB_MANAGE_TYPE_CUSTOMER) {
            mManageCustomersFragment.refreshData();
            return;
        }
        if (mManagerTargetFragment != null && tlManage.getSelectedTabPosition() == TAB_MANAGE_TYPE_SALE) {
            mManagerTargetFragment.refreshData();
            return;
        }
        if (mManagerTaskFragment != null && tlManage.getSelectedTabPosition() == TAB_MANAGE_TYPE_TASK) {
            mManagerTaskFragment.refreshData();
            return;
        }

        if (mManageCustomerReportFragment != null && mLastVisibleFragment == mManageCustomerReportFragment) {
            mManageCustomerReportFragment.refreshData();
            return;
        }
    }

    @Override
    public String getStringRes(int resId) {
        // Resolves the string through App.getContext() rather than through the fragment's own
        // context.
        return App.getContext().getString(resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields stay null until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }


}
