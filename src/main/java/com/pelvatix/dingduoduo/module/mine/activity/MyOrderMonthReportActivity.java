/*
 * Shows per-day order statistics for one month of the logged-in user, reading the kind, year and
 * month from the extras written by start. onCreate asks the presenter for the food, venue or
 * banquet month report depending on the kind. getMyOrderMonthReportList receives the answer, has
 * the presenter sort it and keeps the result in mDays. Tapping a row opens
 * MyOrderDayReportActivity for the same kind, year and month, using that row's stat day.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.mine.MyOrderMonthReportModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.mine.adapter.MyOrderMonthReportRecyAdapter;
import com.pelvatix.dingduoduo.module.mine.presenter.MyOrderMonthReportPresenter;
import com.pelvatix.dingduoduo.module.mine.view.MyOrderMonthReportView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单月报：当月每天的订单统计，点一天看当天的订单。
 */
public class MyOrderMonthReportActivity extends BaseActivity implements HasPresenter<MyOrderMonthReportPresenter>, MyOrderMonthReportView {

    private MyOrderMonthReportPresenter mPresenter;
    private MyOrderMonthReportRecyAdapter mAdapter;
    /**
     * Indexed by adapter position in the click listener, so it must hold the same sorted list that
     * the adapter was given.
     */
    private List<MyOrderMonthReportModel.ShopUserDayDetailStatBeans> mDays = new ArrayList<>();

    /** kind: 0 food, 1 venue, 2 banquet */
    public static void start(Context context, int kind, int year, int month) {
        context.startActivity(new Intent(context, MyOrderMonthReportActivity.class)
                .putExtra("manage_order_type", kind).putExtra("year", year).putExtra("month", month));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_report);
        // A missing extra reads as 0, which means the food report.
        int kind = getIntent().getIntExtra("manage_order_type", 0);
        int year = getIntent().getIntExtra("year", 0);
        int month = getIntent().getIntExtra("month", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.caption_mine_year_month, year, month));
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mAdapter = new MyOrderMonthReportRecyAdapter(this);
        // The adapter gets 0 for food and 1 for both venue and banquet. The full kind is kept only
        // for the request and for opening the day report.
        mAdapter.setOrderType(kind == 0 ? 0 : 1);
        // Kind, year and month are the captured locals from onCreate, and only the day comes from
        // the tapped row. For example, kind 2, month 3 and a row with stat day 15 open the banquet
        // report for day 15 of month 3.
        mAdapter.setOnItemClickedListener((v, position) ->
                MyOrderDayReportActivity.start(this, kind, year, month, mDays.get(position).getStatDay()));
        ((RecyclerView) findViewById(R.id.rv_report)).setAdapter(mAdapter);

        mPresenter = new MyOrderMonthReportPresenter();
        mPresenter.setView(this);
        int userId = DataCacheUtil.getInstance().getLoginUserBean().getId();
        // Any kind other than 0 or 1 falls through to the banquet request.
        if (kind == 0) {
            mPresenter.requestMyFoodOrderMonthReportList(userId, month, year);
        } else if (kind == 1) {
            mPresenter.requestMyPlaceOrderMonthReportList(userId, month, year);
        } else {
            mPresenter.requestMyPlaceBanquetOrderMonthReportList(userId, month, year);
        }
    }

    @Override
    public void getMyOrderMonthReportList(List<MyOrderMonthReportModel.ShopUserDayDetailStatBeans> report) {
        // A null report becomes an empty list. Otherwise the sorted list replaces mDays, so
        // adapter positions and mDays stay aligned.
        mDays = report == null ? new ArrayList<>() : mPresenter.sortDayList(report);
        mAdapter.setDayReportList(mDays);
        // Shown only when the month has no day rows.
        findViewById(R.id.tv_empty).setVisibility(mDays.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public MyOrderMonthReportPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
