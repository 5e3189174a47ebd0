/*
 * Shows the logged-in user's customer counts by activity segment, plus a column chart of monthly
 * growth for the current year. onCreateView wires up the chart toggle and two entry rows, then
 * calls refreshData to request the customer report. The presenter answers through
 * getMyCustomerReport and getMyCustomerIncreaseReport. The growth answer keeps only the current
 * year's month list in mMonths. showChart rebuilds all twelve values from mMonths and
 * mSwitchTitleFlag, so the toggle redraws the chart without a new request.
 */
package com.pelvatix.dingduoduo.module.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.data.model.mine.MyCustomerIncreaseReportModel;
import com.pelvatix.data.model.mine.MyCustomerReportModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.mine.activity.MyCustomerAnniversaryActivity;
import com.pelvatix.dingduoduo.module.mine.activity.MyCustomerSearchActivity;
import com.pelvatix.dingduoduo.module.mine.presenter.MyCustomerPresenter;
import com.pelvatix.dingduoduo.module.mine.view.MyCustomerView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 我的客户：客户数和活跃、半沉睡、流失占比，本年每月新增会员或新客户；入口：客户纪念日、搜索客户。
 */
public class MyCustomerFragment extends BaseFragment implements HasPresenter<MyCustomerPresenter>, MyCustomerView {

    private MyCustomerPresenter mPresenter;
    /**
     * Kept so that the presenter callbacks can reach views after onCreateView has returned.
     */
    private View mRoot;
    private ColumnChartView mChart;
    /**
     * Null until the growth report arrives, and also when no entry matches the current year. In
     * both cases showChart passes null to the presenter.
     */
    private List<MyCustomerIncreaseReportModel.ShopUserMonthBookerStatBeans> mMonths;
    /** 0 new members, 1 new customers */
    private int mSwitchTitleFlag;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_my_customer, container, false);
        mPresenter = new MyCustomerPresenter();
        mPresenter.setView(this);
        mChart = mRoot.findViewById(R.id.ccv_increase);
        ((RadioGroup) mRoot.findViewById(R.id.rg_increase)).setOnCheckedChangeListener((group, checkedId) -> {
            // rb_new_booker maps to 1, and any other checked ID maps to 0.
            mSwitchTitleFlag = checkedId == R.id.rb_new_booker ? 1 : 0;
            showChart();
        });
        mRoot.findViewById(R.id.ll_anniversary).setOnClickListener(v -> startActivity(new Intent(getContext(), MyCustomerAnniversaryActivity.class)));
        // No "search_content" extra is set, so the search screen opens with an empty box and lists
        // page 1 unfiltered.
        mRoot.findViewById(R.id.ll_search).setOnClickListener(v -> startActivity(new Intent(getContext(), MyCustomerSearchActivity.class)
                .putExtra("jump_from", "my_customer_fragment")));
        refreshData();
        return mRoot;
    }

    /**
     * Public so the host can reload the report. Only the customer report request is sent from
     * here.
     */
    public void refreshData() {
        mPresenter.requestMyCustomerReport(DataCacheUtil.getInstance().getLoginUserBean().getId());
    }

    @Override
    public void getMyCustomerReport(MyCustomerReportModel.ShopUserRfmBookerBean bean) {
        ((TextView) mRoot.findViewById(R.id.tv_my_booker_count)).setText(String.valueOf(bean.getMyBookerCount()));
        ((TextView) mRoot.findViewById(R.id.tv_active)).setText(getString(R.string.caption_mine_rfm_count, bean.getActiveBookerCount(), TextFormatUtil.formatDoubleNoZero(bean.getActiveBookerRate())));
        ((TextView) mRoot.findViewById(R.id.tv_sleep)).setText(getString(R.string.caption_mine_rfm_count, bean.getSleepBookerCount(), TextFormatUtil.formatDoubleNoZero(bean.getSleepBookerRate())));
        ((TextView) mRoot.findViewById(R.id.tv_lose)).setText(getString(R.string.caption_mine_rfm_count, bean.getLoseBookerCount(), TextFormatUtil.formatDoubleNoZero(bean.getLoseBookerRate())));
    }

    @Override
    public void getMyCustomerIncreaseReport(List<MyCustomerIncreaseReportModel.ShopUserYearBookerStatBeans> years) {
        // Reset first so that an answer with no current-year entry does not leave an older month
        // list in place.
        mMonths = null;
        if (years != null) {
            for (MyCustomerIncreaseReportModel.ShopUserYearBookerStatBeans year : years) {
                // Each entry is compared with the current year, and if more than one matches, the
                // last one wins.
                if (year.getStatYear() == TimeUtil.getRealNowTimeYear()) {
                    mMonths = year.getShopUserMonthBookerStatBeans();
                }
            }
        }
        showChart();
    }

    private void showChart() {
        // Months 1 to 12 go into slots 0 to 11. For example, month 3 fills values[2].
        float[] values = new float[12];
        for (int month = 1; month <= 12; month++) {
            values[month - 1] = mPresenter.getMonthOrderNum(mSwitchTitleFlag, month, mMonths);
        }
        // A single series gives one column per month, all in the accent colour.
        mChart.setColumnChartData(MineFragment.monthColumns(new int[]{getColorRes(R.color.theme_text_accent)}, values));
    }

    @Override
    public MyCustomerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
