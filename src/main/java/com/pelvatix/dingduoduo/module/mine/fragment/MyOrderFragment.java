/*
 * Lists the months of the current year that have orders for the logged-in user, for one of three
 * order kinds chosen with a radio group. refreshData sends the year report request that matches
 * mKind. The presenter answers through getMyOrderYearReportList, which takes the entry for mYear,
 * has the presenter sort its months and drop the empty ones, and gives the result to the adapter.
 * Tapping a row opens the month report for the same kind and year, using that row's month.
 */
package com.pelvatix.dingduoduo.module.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.mine.MyOrderYearReportListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.mine.activity.MyOrderMonthReportActivity;
import com.pelvatix.dingduoduo.module.mine.adapter.MyOrderYearReportRecyAdapter;
import com.pelvatix.dingduoduo.module.mine.presenter.MyOrderPresenter;
import com.pelvatix.dingduoduo.module.mine.view.MyOrderView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：本年各月的餐饮、场地或宴会订单统计（没有订单的月份不列），点月份看当月每天。
 */
public class MyOrderFragment extends BaseFragment implements HasPresenter<MyOrderPresenter>, MyOrderView {

    private MyOrderPresenter mPresenter;
    private MyOrderYearReportRecyAdapter mAdapter;
    /**
     * Shown when the current year has no months with orders for the chosen kind.
     */
    private TextView mEmpty;
    /** 0 food, 1 venue, 2 banquet */
    private int mKind;
    /**
     * Read once when the fragment is constructed, so the year stays fixed for this instance's
     * lifetime.
     */
    private final int mYear = TimeUtil.getRealNowTimeYear();
    /**
     * Indexed by adapter position in the click listener, so it must be the same list the adapter
     * was given.
     */
    private List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> mMonths = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        mPresenter = new MyOrderPresenter();
        mPresenter.setView(this);
        mEmpty = view.findViewById(R.id.tv_empty);
        ((TextView) view.findViewById(R.id.tv_year)).setText(getString(R.string.caption_mine_year, mYear));
        mAdapter = new MyOrderYearReportRecyAdapter(getContext());
        mAdapter.setOnItemClickedListener((v, position) ->
                MyOrderMonthReportActivity.start(getContext(), mKind, mYear, mMonths.get(position).getStatMonth()));
        ((RecyclerView) view.findViewById(R.id.rv_month)).setAdapter(mAdapter);
        ((RadioGroup) view.findViewById(R.id.rg_order_kind)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked ID other than the banquet or venue button maps to 0, the food kind.
            mKind = checkedId == R.id.rb_order_banquet ? 2 : checkedId == R.id.rb_order_place ? 1 : 0;
            refreshData();
        });
        refreshData();
        return view;
    }

    public void refreshData() {
        int userId = DataCacheUtil.getInstance().getLoginUserBean().getId();
        // Any mKind other than 0 or 1 falls through to the banquet request.
        if (mKind == 0) {
            mPresenter.requestMyFoodOrderYearReportList(userId);
        } else if (mKind == 1) {
            mPresenter.requestMyPlaceOrderYearReportList(userId);
        } else {
            mPresenter.requestMyPlaceBanquetOrderYearReportList(userId);
        }
    }

    @Override
    public int getOrderType() {
        // Collapses the kinds to 0 for food and 1 for both venue and banquet, the same split the
        // month and day reports use.
        return mKind == 0 ? 0 : 1;
    }

    @Override
    public void getMyOrderYearReportList(int orderType, List<MyOrderYearReportListModel.ShopUserYearStatBeansModel> dataList) {
        // Reset so that a response without a usable current-year entry shows the empty hint
        // instead of the previous list.
        mMonths = new ArrayList<>();
        // dataList is iterated without a null check, so the presenter must pass a list. When
        // several entries match mYear, the last one wins.
        for (MyOrderYearReportListModel.ShopUserYearStatBeansModel year : dataList) {
            if (year.getStatYear() == mYear && year.getShopUserMonthDetailStatBeans() != null) {
                // Sorting runs before the empty months are removed, and the result replaces
                // mMonths only when the month list exists.
                mMonths = mPresenter.filterEmptyMonth(mPresenter.sortMonth(year.getShopUserMonthDetailStatBeans()));
            }
        }
        // The adapter takes the order type from this callback's argument, not from mKind.
        mAdapter.setOrderType(orderType);
        mAdapter.setMonthReportList(mMonths);
        mEmpty.setVisibility(mMonths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public MyOrderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
