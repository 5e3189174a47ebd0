/*
 * Lists one user's monthly sales summary for a year. A host supplies the user and year through
 * initData, which may arrive before or after onCreateView. If the presenter already exists, the
 * request is sent at once. Otherwise the values are stored and initPresenter sends the request
 * after the view is built. Results arrive in onSaleMonthSummary, which fills the adapter and
 * scrolls the list.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.manage.SaleMonthSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.manager.adapter.SaleMonthSumaryAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.SaleMonthSumaryPresenter;
import com.pelvatix.dingduoduo.module.manager.view.SaleMonthSumaryView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

public class SaleMonthSumaryFragment extends BaseFragment implements HasPresenter<SaleMonthSumaryPresenter>, SaleMonthSumaryView {

    @BindView(R.id.rv_sale_month)
    RecyclerView rvSaleMonth;

    private SaleMonthSumaryPresenter mPresenter;
    /**
     * Created with the fragment, so it exists before the list is set up.
     */
    private SaleMonthSumaryAdapter mAdapter = new SaleMonthSumaryAdapter();

    private int mUserId;
    private int mYear;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_sale_month_sumary, container, false);
        ButterKnife.bind(this, rootView);
        // initView runs before initPresenter so the list already has its adapter before any
        // request is sent.
        initView();
        initPresenter();
        return rootView;
    }

    private void initView() {
        rvSaleMonth.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSaleMonth.setAdapter(mAdapter);
    }

    private void initPresenter() {
        mPresenter = new SaleMonthSumaryPresenter();
        mPresenter.setView(this);
        // A user id of 0 means initData has not run yet, so the request waits for it.
        if (mUserId != 0) {
            mPresenter.requestSaleMonthSummary(mYear, mUserId);
        }
    }

    @Override
    public SaleMonthSumaryPresenter getPresenter() {
        return mPresenter;
    }

    public void initData(int userId, int year) {
        mUserId = userId;
        mYear = year;
        // A null presenter means the view is not built yet. initPresenter then sends the request
        // using the stored values.
        if (mPresenter != null) {
            mPresenter.requestSaleMonthSummary(mYear, mUserId);
        }
    }

    @Override
    public void onSaleMonthSummary(List<SaleMonthSummaryModel.SummaryModel> summaryModelList) {
        mAdapter.setSummaryModelList(summaryModelList);
        // Only a full twelve-entry list is scrolled. In month 3, 12 - 3 gives position 9, which is
        // placed at the top with no offset.
        if (summaryModelList.size() == 12) {
            ((LinearLayoutManager)rvSaleMonth.getLayoutManager()).scrollToPositionWithOffset(12 - TimeUtil.getRealNowTimeMonth(), 0);
        }
    }
}
