/*
 * Shows per-day order statistics for one month, taken from the month item passed in the intent.
 * The order-kind extra picks the request: 0 for food orders, 1 for place orders, any other value
 * for banquet orders. The adapter gets type 0 for food and 1 for the other two. The reply comes
 * back through getManageFoodOrderMonthReportList, which sorts the days through the presenter and
 * shows the empty view when there are none.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.ManageFoodOrderMonthReportModel;
import com.pelvatix.data.model.manage.ManageOrderYearReportListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.ManageOrderMonthReportRecyAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.ManageOrderMonthReportPresenter;
import com.pelvatix.dingduoduo.module.manager.view.ManageOrderMonthReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店订单月报：所选月份每天的餐饮、场地或宴会订单统计。
 */
public class ManageOrderMonthReportActivity extends BaseActivity implements HasPresenter<ManageOrderMonthReportPresenter>, ManageOrderMonthReportView {

    private ManageOrderMonthReportPresenter mPresenter;
    private ManageOrderMonthReportRecyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_order_month_report);
        // Defaults to 0, the food-order report, when the extra is absent.
        int kind = getIntent().getIntExtra(Const.IntentDataTag.MANAGE_ORDER_TYPE, 0);
        // The month item must be present; its year and month fill the title and every request.
        ManageOrderYearReportListModel.ShopOrderMonthStatBeans month =
                (ManageOrderYearReportListModel.ShopOrderMonthStatBeans) getIntent().getSerializableExtra(Const.IntentDataTag.MONTH_REPORT_ITEM);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.caption_manage_year_month, month.getStatYear(), month.getStatMonth()));
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mAdapter = new ManageOrderMonthReportRecyAdapter(this);
        // Place and banquet reports share adapter type 1.
        mAdapter.setOrderType(kind == 0 ? 0 : 1);
        ((RecyclerView) findViewById(R.id.rv_report)).setAdapter(mAdapter);
        mPresenter = new ManageOrderMonthReportPresenter();
        mPresenter.setView(this);
        if (kind == 0) {
            // The presenter requests take the month first, then the year.
            mPresenter.requestMyFoodOrderMonthReportList(month.getStatMonth(), month.getStatYear());
        } else if (kind == 1) {
            mPresenter.requestMyPlaceOrderMonthReportList(month.getStatMonth(), month.getStatYear());
        } else {
            mPresenter.requestMyPlaceBanquetOrderMonthReportList(month.getStatMonth(), month.getStatYear());
        }
    }

    @Override
    public void getManageFoodOrderMonthReportList(List<ManageFoodOrderMonthReportModel.ShopOrderDayStatBeans> days) {
        // A null reply becomes an empty list and shows the empty view; otherwise the rows follow
        // the presenter's sortDayList order.
        List<ManageFoodOrderMonthReportModel.ShopOrderDayStatBeans> list = days == null ? new ArrayList<>() : mPresenter.sortDayList(days);
        mAdapter.setDayReportList(list);
        findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ManageOrderMonthReportPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
