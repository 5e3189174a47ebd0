/*
 * Hosts a customer report with a day tab and a month tab that share one child container, and keeps
 * both child fragments for its whole life. On a tab change it passes the outgoing and incoming
 * child to FragmentUtil.switchFragment and then refreshes the incoming one. Access depends on the
 * cached login user's control-table permission: only a value of 1 hides the cover button.
 * refreshData reads that permission again on every call, so a change in the cached user takes
 * effect on the next refresh. refreshData touches bound views, so it only works while the view is
 * bound.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TabLayoutUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FragmentUtil;

public class ManageCustomerReportFragment extends BaseFragment {

    @BindView(R.id.btn_cover)
    Button btnCover;
    @BindView(R.id.tl_customer_report)
    TabLayout tlCustomerReport;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings.
     */
    private Unbinder unbinder;
    private ManageCustomerDayReportFragment mManageCustomerDayReportFragment = ManageCustomerDayReportFragment.newInstance();
    private ManageCustomerMonthReportFragment mManageCustomerMonthReportFragment = ManageCustomerMonthReportFragment.newInstance(0);

    public ManageCustomerReportFragment() {
    }

    public static ManageCustomerReportFragment newInstance() {
        return new ManageCustomerReportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_manage_customer_report, viewGroup, false);
        // Binding has to come before initView, which uses both bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // This tab is selected when it is added, before the listener below exists, so that
        // selection fires nothing and the first child is shown by hand further down.
        tlCustomerReport.addTab(tlCustomerReport.newTab().setText(getStringRes(R.string.caption_customer_day_report)), true);
        tlCustomerReport.addTab(tlCustomerReport.newTab().setText(getStringRes(R.string.caption_customer_month_report)));
        tlCustomerReport.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the add order: 0 is day and 1 is month. The fragment being left
                // is passed first and the one to show second.
                switch (tab.getPosition()) {
                    case 0:
                        FragmentUtil.switchFragment(getChildFragmentManager(), R.id.fl_customer_report_container,
                                mManageCustomerMonthReportFragment, mManageCustomerDayReportFragment);
                        // The newly shown child is refreshed so it reflects current data.
                        mManageCustomerDayReportFragment.refreshData();
                        break;
                    case 1:
                        FragmentUtil.switchFragment(getChildFragmentManager(), R.id.fl_customer_report_container,
                                mManageCustomerDayReportFragment, mManageCustomerMonthReportFragment);
                        mManageCustomerMonthReportFragment.refreshData();
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Posted so the indicator is set after the current UI pass, once the tab layout has its
        // tabs in place.
        tlCustomerReport.post(() -> TabLayoutUtil.setIndicator(tlCustomerReport, 10, 10));

        // null stands for "nothing to leave", because no child is in the container yet.
        FragmentUtil.switchFragment(getChildFragmentManager(), R.id.fl_customer_report_container, null, mManageCustomerDayReportFragment);

        // The cover blocks the report when the account lacks the control-table permission
        PersonalMsgModel.LoginUserBean mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // The day child is already placed before this check, so without permission the cover sits
        // over it rather than replacing it.
        if (mLoginUserBean != null && mLoginUserBean.getModulePermission() != null && mLoginUserBean.getModulePermission().getPermitssBookerControlManage() == 1){
            btnCover.setVisibility(View.GONE);
        } else {
            btnCover.setVisibility(View.VISIBLE);
            showToast("该账号无客户管控表管理权限");
        }
    }

    /**
     * Refreshes only the child of the selected tab. It must not be called after onDestroyView has
     * unbound the views and before the next onCreateView.
     */
    public void refreshData() {
        PersonalMsgModel.LoginUserBean mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // As in initView, only a permission value of exactly 1 hides the cover and refreshes; a
        // missing user or permission record, or any other value, covers the report and skips the refresh.
        if (!(mLoginUserBean != null && mLoginUserBean.getModulePermission() != null && mLoginUserBean.getModulePermission().getPermitssBookerControlManage() == 1)){
            btnCover.setVisibility(View.VISIBLE);
            showToast("该账号无客户管控表管理权限");
            return;
        } else {
            btnCover.setVisibility(View.GONE);
        }

        // Any position other than 1 refreshes the day child, including -1, which TabLayout returns
        // when no tab is selected.
        if (tlCustomerReport.getSelectedTabPosition() == 1) {
            mManageCustomerMonthReportFragment.refreshData();
        } else {
            mManageCustomerDayReportFragment.refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until onCreateView binds again.
        unbinder.unbind();
    }
}
