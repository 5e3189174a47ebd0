/*
 * Shows a two-tab customer report, with a day tab backed by a customer list fragment and a month
 * tab backed by a monthly report fragment. Both are created for the logged-in user's id and share
 * one container. onCreateView binds the views, then initView builds the tabs, the listener and
 * both child fragments. Selecting a tab swaps the fragments and refreshes the one shown.
 */
package com.pelvatix.dingduoduo.module.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TabLayoutUtil;
import com.pelvatix.dingduoduo.module.manager.fragment.CustomerControlListFragment;
import com.pelvatix.dingduoduo.module.manager.fragment.ManageCustomerMonthReportFragment;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FragmentUtil;

/**
 * 管客报表
 */
public class MyCustomerControlFragment extends BaseFragment {

    @BindView(R.id.tl_customer_report)
    TabLayout tlCustomerReport;
    @BindView(R.id.btn_cover)
    Button btnCover;
    private Unbinder unbinder;
    /**
     * Created in initView and null until onCreateView has run, so refreshData and the tab listener
     * rely on that order.
     */
    private CustomerControlListFragment mCustomerControlListFragment;
    private ManageCustomerMonthReportFragment mManageCustomerMonthReportFragment;

    public static MyCustomerControlFragment newInstance() {
        return new MyCustomerControlFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_manage_customer_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        btnCover.setVisibility(View.GONE);
        // Passing true selects the day tab as it is added, before the listener exists, so no
        // callback fires; that is why the list fragment is placed directly at the end of initView.
        tlCustomerReport.addTab(tlCustomerReport.newTab().setText(getStringRes(R.string.caption_customer_day_report)), true);
        tlCustomerReport.addTab(tlCustomerReport.newTab().setText(getStringRes(R.string.caption_customer_month_report)));

        tlCustomerReport.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order the tabs were added, so 0 is the day tab and 1 the
                // month tab. The two fragment arguments are swapped between the cases, and the
                // newly shown fragment is refreshed.
                switch (tab.getPosition()) {
                    case 0: {
                        FragmentUtil.switchFragment(getChildFragmentManager(), R.id.fl_customer_report_container, mManageCustomerMonthReportFragment, mCustomerControlListFragment);
                        mCustomerControlListFragment.refreshData();
                        break;
                    }
                    case 1: {
                        FragmentUtil.switchFragment(getChildFragmentManager(), R.id.fl_customer_report_container, mCustomerControlListFragment, mManageCustomerMonthReportFragment);
                        mManageCustomerMonthReportFragment.refreshData();
                        break;
                    }
                    default:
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

        // post runs the indicator change later on the UI thread rather than during inflation.
        tlCustomerReport.post(() -> TabLayoutUtil.setIndicator(tlCustomerReport, 10, 10));
        mManageCustomerMonthReportFragment = ManageCustomerMonthReportFragment.newInstance(DataCacheUtil.getInstance().getLoginUserBean().getId());
        mCustomerControlListFragment = CustomerControlListFragment.newInstance(0, 0, 0, DataCacheUtil.getInstance().getLoginUserBean().getId());
        // The first argument is null because nothing has been placed in the container yet.
        FragmentUtil.switchFragment(getChildFragmentManager(), R.id.fl_customer_report_container, null, mCustomerControlListFragment);
    }


    /**
     * Only the list fragment's user id is updated; the month fragment keeps the id it was created
     * with.
     */
    public void refreshData() {
        mCustomerControlListFragment.setUserId(DataCacheUtil.getInstance().getLoginUserBean().getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
