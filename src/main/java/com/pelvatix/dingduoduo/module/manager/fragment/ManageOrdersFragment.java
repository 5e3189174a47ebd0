/*
 * Shows a year's order report, month by month, for one of three kinds: food, venue or banquet.
 * Checking a kind sets mKind and requests the full year list for that kind. The reply replaces
 * mYears, and showYear picks the entry for mYear, then has the presenter sort its months and drop
 * the empty ones into mMonths, which backs the adapter. The year arrows only re-slice mYears and
 * send no request. Tapping a month opens the month report with the kind and that month's bean.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.ManageOrderYearReportListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.activity.ManageOrderMonthReportActivity;
import com.pelvatix.dingduoduo.module.manager.adapter.ManageOrderYearReportRecyAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.ManageOrderPresenter;
import com.pelvatix.dingduoduo.module.manager.view.ManageOrderView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理：门店餐饮、场地、宴会订单的年报（按年逐月），点月份看当月每天。
 */
public class ManageOrdersFragment extends BaseFragment implements HasPresenter<ManageOrderPresenter>, ManageOrderView {

    private ManageOrderPresenter mPresenter;
    private ManageOrderYearReportRecyAdapter mAdapter;
    private TextView mTvYear;
    private TextView mTvEmpty;
    /** 0 food, 1 venue, 2 banquet */
    private int mKind;
    /**
     * Starts at the current year; the arrows move it one year at a time, with no bound.
     */
    private int mYear = TimeUtil.getRealNowTimeYear();
    /**
     * Every year's stats from the last reply, across all years.
     */
    private List<ManageOrderYearReportListModel.ShopOrderYearStatBeans> mYears = new ArrayList<>();
    /**
     * The months on screen; item clicks index into it, so it must be the same list handed to the
     * adapter.
     */
    private List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans> mMonths = new ArrayList<>();

    public static ManageOrdersFragment newInstance() {
        return new ManageOrdersFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_orders, container, false);
        mPresenter = new ManageOrderPresenter();
        mPresenter.setView(this);
        mTvYear = view.findViewById(R.id.tv_year);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mAdapter = new ManageOrderYearReportRecyAdapter(getContext());
        mAdapter.setOnItemClickedListener((v, position) -> {
            Intent intent = new Intent(getContext(), ManageOrderMonthReportActivity.class);
            intent.putExtra(Const.IntentDataTag.MANAGE_ORDER_TYPE, mKind);
            intent.putExtra(Const.IntentDataTag.MONTH_REPORT_ITEM, mMonths.get(position));
            startActivity(intent);
        });
        ((RecyclerView) view.findViewById(R.id.rv_month)).setAdapter(mAdapter);
        ((RadioGroup) view.findViewById(R.id.rg_order_kind)).setOnCheckedChangeListener((group, checkedId) -> {
            // The banquet button maps to 2 and the venue button to 1; any other checked id maps to
            // 0, food.
            mKind = checkedId == R.id.rb_banquet ? 2 : checkedId == R.id.rb_place ? 1 : 0;
            refreshData();
        });
        view.findViewById(R.id.iv_pre_year).setOnClickListener(v -> showYear(mYear - 1));
        view.findViewById(R.id.iv_next_year).setOnClickListener(v -> showYear(mYear + 1));
        refreshData();
        return view;
    }

    public void refreshData() {
        if (mKind == 0) {
            mPresenter.requestManageFoodOrderReportList();
        } else if (mKind == 1) {
            mPresenter.requestManagePlaceOrderReportList();
        } else {
            mPresenter.requestManagePlaceBanquetOrderReportList();
        }
    }

    private void showYear(int year) {
        mYear = year;
        mTvYear.setText(getString(R.string.caption_manage_year, mYear));
        // Reset first, so a year with no entry shows an empty list and the empty hint.
        mMonths = new ArrayList<>();
        for (ManageOrderYearReportListModel.ShopOrderYearStatBeans bean : mYears) {
            // Years with a null month list are skipped. If several beans share the year, the last
            // one wins.
            if (bean.getStatYear() == mYear && bean.getShopOrderMonthStatBeans() != null) {
                mMonths = mPresenter.filterEmptyMonth(mPresenter.sortMonth(bean.getShopOrderMonthStatBeans()));
            }
        }
        mAdapter.setMonthReportList(mMonths);
        mTvEmpty.setVisibility(mMonths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getOrderType() {
        // Venue and banquet both report type 1; only food reports 0.
        return mKind == 0 ? 0 : 1;
    }

    @Override
    public void getManageOrderYearReportList(int orderType, List<ManageOrderYearReportListModel.ShopOrderYearStatBeans> list) {
        // The adapter takes the order type from the reply, then the current year is redrawn from
        // the new data.
        mYears = list;
        mAdapter.setOrderType(orderType);
        showYear(mYear);
    }

    @Override
    public ManageOrderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
