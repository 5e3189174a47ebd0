/*
 * Shows one year of store revenue one month at a time. onCreate reads the year, sets up a
 * horizontal month strip and a sales-rank list, then requests a starting month through
 * requestMonth. Each month tap goes back through requestMonth, which hands the month to the
 * strip's adapter and asks MonthRevenuePresenter for that year and month for the logged-in user's
 * id. The result comes back through onMonthRevenue, which fills the totals text and replaces the
 * rank list. The presenter is created before the first requestMonth call because that call uses
 * it.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.MonthRevenueModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.manager.adapter.MonthAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.PersonSaleRankAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.MonthRevenuePresenter;
import com.pelvatix.dingduoduo.module.manager.view.MonthRevenueView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;

/**
 * 月收入规划：所选年份某月门店的营收目标与完成情况，及各销售的月排名。
 */
public class MonthRevenueActivity extends BaseActivity implements HasPresenter<MonthRevenuePresenter>, MonthRevenueView {

    private MonthRevenuePresenter mPresenter;
    private final MonthAdapter mMonthAdapter = new MonthAdapter();
    private final PersonSaleRankAdapter mRankAdapter = new PersonSaleRankAdapter(false);
    /**
     * Fixed for the life of the screen; every request uses this year and only the month changes.
     */
    private int mYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_revenue);
        // Without a "year" extra the current year is used, so the title and the starting month
        // both follow today.
        mYear = getIntent().getIntExtra("year", TimeUtil.getRealNowTimeYear());
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.caption_manage_month_revenue, mYear));
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        RecyclerView rvMonth = findViewById(R.id.rv_month);
        rvMonth.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvMonth.setAdapter(mMonthAdapter);
        mMonthAdapter.setOnMonthClickListener((v, month) -> requestMonth(month));
        ((RecyclerView) findViewById(R.id.rv_person_sale_rank)).setAdapter(mRankAdapter);
        mPresenter = new MonthRevenuePresenter();
        mPresenter.setView(this);
        // Starting month is the current month when the shown year is this year, otherwise January;
        // e.g. last year's screen starts on month 1.
        int month = mYear == TimeUtil.getRealNowTimeYear() ? TimeUtil.getRealNowTimeMonth() : 1;
        // Positions are zero-based while months run 1..12, so month 1 scrolls to position 0.
        rvMonth.scrollToPosition(month - 1);
        requestMonth(month);
    }

    private void requestMonth(int month) {
        mMonthAdapter.setMonth(month);
        mPresenter.requestMonthRevenue(mYear, month, DataCacheUtil.getInstance().getLoginUserBean().getId());
    }

    @Override
    public void onMonthRevenue(MonthRevenueModel model) {
        MonthRevenueModel.TotalModel t = model.getData().getSalesTargetTotalModel();
        // A missing totals block leaves the previous text in place rather than clearing it.
        if (t != null) {
            ((TextView) findViewById(R.id.tv_revenue)).setText(getString(R.string.caption_manage_month_revenue_total,
                    TextFormatUtil.formatDouble(t.getTargetOrderAmount()), TextFormatUtil.formatDouble(t.getOrderAmount()),
                    TextFormatUtil.formatDouble(t.getOrderAmountRate()), t.getTargetOrderCount(), t.getOrderCount(),
                    t.getTargetTableCount(), t.getTableCount(), t.getTargetPeopleCount(), t.getPeopleCount(),
                    t.getTargetNewBookerCount(), t.getNewBookerCount()));
        }
        // A null rank list becomes an empty one, so the adapter is always given a list and old
        // rows are replaced.
        mRankAdapter.setRankModelList(model.getData().getUserServiceSalesTargetRankModels() == null
                ? new ArrayList<>() : model.getData().getUserServiceSalesTargetRankModels());
    }

    @Override
    public MonthRevenuePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
