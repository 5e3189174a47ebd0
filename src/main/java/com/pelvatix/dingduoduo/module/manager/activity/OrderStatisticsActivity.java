/*
 * Shows one customer's orders year by year. onCreate reads the customer id and name, wires the
 * year arrows and a paged order list, and requests the year report. getOrderYearReport sorts the
 * years newest first and calls showYear(0), which draws twelve monthly columns and requests page 1
 * of that year's orders. getOrderStatisticsList merges pages into mOrders, and the scroll listener
 * asks for the next page at the bottom of the list. mYearIndex, mPageNo and mHasMore are shared by
 * the arrows, the chart, the scroll listener and the page callback.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.OrderStatisticsListReqModel;
import com.pelvatix.data.model.manage.OrderYearReportReqModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerOrderStatisticsRecyAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.OrderStatisticsPresenter;
import com.pelvatix.dingduoduo.module.manager.view.OrderStatisticsView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 消费统计：客户各年每月的成功桌数（柱状图，点年份切换）和该年的订单列表（分页）。
 */
public class OrderStatisticsActivity extends BaseActivity implements HasPresenter<OrderStatisticsPresenter>, OrderStatisticsView {

    private OrderStatisticsPresenter mPresenter;
    private CustomerOrderStatisticsRecyAdapter mAdapter;
    private final List<OrderStatisticsListReqModel.OrderStatisticsModel> mOrders = new ArrayList<>();
    /**
     * Sorted newest first once loaded, so index 0 is the latest year and a larger index is an
     * older one.
     */
    private List<OrderYearReportReqModel.OrderYearReportModel> mYears = new ArrayList<>();
    private int mBookerId;
    private int mYearIndex;
    /**
     * Page of the order list last requested; reset to 1 on every year change so the next result
     * replaces the list.
     */
    private int mPageNo = 1;
    /**
     * True only while the last page result said another page exists; cleared before each next-page
     * request so repeated scroll events ask only once.
     */
    private boolean mHasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_statistics);
        mPresenter = new OrderStatisticsPresenter();
        mPresenter.setView(this);
        mBookerId = getIntent().getIntExtra(Const.IntentDataTag.CUSTOMER_ID, 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.caption_manage_order_statistics, getIntent().getStringExtra(Const.IntentDataTag.CUSTOMER_NAME)));
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        // An older year is a higher index because of the newest-first order; indexes past either
        // end are ignored by showYear.
        findViewById(R.id.iv_pre_year).setOnClickListener(v -> showYear(mYearIndex + 1));
        findViewById(R.id.iv_next_year).setOnClickListener(v -> showYear(mYearIndex - 1));
        mAdapter = new CustomerOrderStatisticsRecyAdapter(this);
        RecyclerView list = findViewById(R.id.rv_order_list);
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mHasMore && !recyclerView.canScrollVertically(1)) {
                    mHasMore = false;
                    // Pre-increments the page so the request and the callback's page-1 check agree
                    // on which page is loading.
                    mPresenter.getOrderStatisticsList(mBookerId, mYears.get(mYearIndex).getStatYear(), ++mPageNo);
                }
            }
        });
        mPresenter.getOrderYearReport(mBookerId);
    }

    /** index into the years, the latest first */
    private void showYear(int index) {
        // Guards both arrows and the empty case: with no years, showYear(0) returns at once and no
        // order list is requested.
        if (index < 0 || index >= mYears.size()) return;
        mYearIndex = index;
        OrderYearReportReqModel.OrderYearReportModel year = mYears.get(index);
        ((TextView) findViewById(R.id.tv_year)).setText(getString(R.string.caption_manage_year_tables, year.getStatYear(), year.getTableCount()));
        List<OrderYearReportReqModel.OrderMonthReportModel> months = year.getMonthList() == null ? new ArrayList<>() : year.getMonthList();
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axis = new ArrayList<>();
        // Always twelve columns; each month's height comes from the presenter's getMonthOrderNum
        // over the year's month list.
        for (int m = 1; m <= 12; m++) {
            List<SubcolumnValue> values = new ArrayList<>();
            values.add(new SubcolumnValue(mPresenter.getMonthOrderNum(m, months), getColorRes(R.color.theme_text_accent)));
            columns.add(new Column(values).setHasLabels(true));
            // Axis values are zero-based to match the column index while labels show 1..12, e.g.
            // column 0 is labelled "1".
            axis.add(new AxisValue(m - 1).setLabel(String.valueOf(m)));
        }
        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis(axis));
        ColumnChartView chart = findViewById(R.id.ccv_order);
        chart.setZoomEnabled(false);
        chart.setColumnChartData(data);
        // Resetting to page 1 makes the next list callback clear the previous year's orders.
        mPageNo = 1;
        mPresenter.getOrderStatisticsList(mBookerId, year.getStatYear(), mPageNo);
    }

    @Override
    public void getOrderYearReport(List<OrderYearReportReqModel.OrderYearReportModel> years) {
        mYears = years == null ? new ArrayList<>() : years;
        // Descending by statYear, e.g. years 3, 1, 2 become 3, 2, 1.
        java.util.Collections.sort(mYears, (a, b) -> b.getStatYear() - a.getStatYear());
        findViewById(R.id.tv_empty).setVisibility(mYears.isEmpty() ? View.VISIBLE : View.GONE);
        showYear(0);
    }

    /** The presenter hands over whether a next page exists. */
    @Override
    public void getOrderStatisticsList(boolean hasNextPage, List<OrderStatisticsListReqModel.OrderStatisticsModel> orders) {
        // Page 1 replaces the list; later pages append to it.
        if (mPageNo == 1) mOrders.clear();
        if (orders != null) mOrders.addAll(orders);
        mHasMore = hasNextPage;
        // The no-more footer appears only when the list has items and no further page exists, so
        // an empty result shows no footer.
        mAdapter.setIsShowNoMoreData(!hasNextPage && !mOrders.isEmpty());
        mAdapter.setOrderStatisticsList(mOrders);
    }

    @Override
    public OrderStatisticsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
