/*
 * Shows one day's orders for the logged-in user. The order kind (0 food, 1 venue, anything else
 * banquet) and the year, month and day come from the extras written by start. onCreate picks one
 * of three presenter requests by kind. The answer arrives in getMyFoodOrderDayReportOrderList,
 * which keeps the full list in mOrders and gives it to the adapter as the grouped list. show()
 * then derives the visible list from mOrders and mFilter, so changing the filter re-filters
 * locally without a new request.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.mine.MyOrderDayReportOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.mine.adapter.MyFoodOrderDayReportRecyAdapter;
import com.pelvatix.dingduoduo.module.mine.presenter.MyOrderDayReportPresenter;
import com.pelvatix.dingduoduo.module.mine.view.MyOrderDayReportView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单日报：当天的订单按餐段排列，可只看成交、取消或（餐饮）散客订单。
 */
public class MyOrderDayReportActivity extends BaseActivity implements HasPresenter<MyOrderDayReportPresenter>, MyOrderDayReportView {

    private MyOrderDayReportPresenter mPresenter;
    private MyFoodOrderDayReportRecyAdapter mAdapter;
    /**
     * Holds the unfiltered list from the last response, so that every filter change starts again
     * from all the orders.
     */
    private List<MyOrderDayReportOrderListModel.DayReportOrderModel> mOrders = new ArrayList<>();
    private int mKind;
    /** -1 all, else the presenter's filter: 0 done, 1 cancelled, 2 walk-in (food only) */
    private int mFilter = -1;

    /**
     * These extra keys must match the ones onCreate reads, and any missing extra reads as 0.
     */
    public static void start(Context context, int kind, int year, int month, int day) {
        context.startActivity(new Intent(context, MyOrderDayReportActivity.class).putExtra("manage_order_type", kind)
                .putExtra("year", year).putExtra("month", month).putExtra("day", day));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_day_report);
        mKind = getIntent().getIntExtra("manage_order_type", 0);
        int year = getIntent().getIntExtra("year", 0);
        int month = getIntent().getIntExtra("month", 0);
        int day = getIntent().getIntExtra("day", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.caption_mine_year_month_day, year, month, day));
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        // The walk-in choice appears only for food, so mFilter can only become 2 when mKind is 0.
        findViewById(R.id.rb_walk_in).setVisibility(mKind == 0 ? View.VISIBLE : View.GONE);
        ((RadioGroup) findViewById(R.id.rg_filter)).setOnCheckedChangeListener((group, checkedId) -> {
            // When nothing is checked (checkedId -1) or the ID is not one of the three buttons,
            // the result is -1, which shows every order.
            mFilter = checkedId == R.id.rb_done ? 0 : checkedId == R.id.rb_cancel ? 1 : checkedId == R.id.rb_walk_in ? 2 : -1;
            show();
        });
        mAdapter = new MyFoodOrderDayReportRecyAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_report)).setAdapter(mAdapter);

        mPresenter = new MyOrderDayReportPresenter();
        mPresenter.setView(this);
        int userId = DataCacheUtil.getInstance().getLoginUserBean().getId();
        if (mKind == 0) {
            // The same "my_month_activity" string goes as the first argument to each of the three
            // requests.
            mPresenter.requestMyFoodOrderDayReportOrderList("my_month_activity", userId, day, month, year);
        } else if (mKind == 1) {
            mPresenter.requestMyPlaceOrderDayReportOrderList("my_month_activity", userId, day, month, year);
        } else {
            mPresenter.requestMyPlaceBanquetOrderDayReportOrderList("my_month_activity", userId, day, month, year);
        }
    }

    @Override
    public void getMyFoodOrderDayReportOrderList(List<MyOrderDayReportOrderListModel.DayReportOrderModel> dataList) {
        // Both the adapter's grouped list and mOrders take the presenter's list, and show()
        // applies the current filter on top of it.
        mOrders = dataList;
        mAdapter.setGroupDayReportOrderList(dataList);
        show();
    }

    private void show() {
        List<MyOrderDayReportOrderListModel.DayReportOrderModel> shown = mFilter < 0 ? mOrders
                : mPresenter.filterDayReportOrderList(mKind == 0 ? 0 : 1, mFilter, mOrders);
        // addFirstTimeTag runs on the list after filtering, not on mOrders.
        mAdapter.setDayReportOrderList(mPresenter.addFirstTimeTag(shown));
        // The empty hint follows the shown list, so a filter with no matches shows it even when
        // mOrders has orders.
        findViewById(R.id.tv_empty).setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public MyOrderDayReportPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
