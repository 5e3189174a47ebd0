/*
 * Shows one salesperson's target and daily revenue for one month. onCreate reads user id, year and
 * month from the intent (each 0 when missing), titles the screen and asks PersonSalePresenter for
 * the day summary. onSaleDaySummary fills the target, done and rate line, then rebuilds one text
 * row per revenue entry inside ll_days.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.data.model.manage.SaleDaySummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.manager.presenter.PersonSalePresenter;
import com.pelvatix.dingduoduo.module.manager.view.PersonSaleView;

/**
 * 个人销售明细：一名销售某月的目标与逐日营收。
 */
public class PersonSaleActivity extends BaseActivity implements HasPresenter<PersonSalePresenter>, PersonSaleView {

    private PersonSalePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_sale);
        int userId = getIntent().getIntExtra("user_id", 0);
        int month = getIntent().getIntExtra("month", 0);
        int year = getIntent().getIntExtra("year", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.caption_manage_year_month, year, month));
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mPresenter = new PersonSalePresenter();
        mPresenter.setView(this);
        mPresenter.requestSaleDaySummary(year, month, userId);
    }

    @Override
    public void onSaleDaySummary(SaleDaySummaryModel model) {
        SaleDaySummaryModel.Data data = model.getData();
        SaleDaySummaryModel.TotalModel total = data.getUserServiceSalesTargetTotalModel();
        // No totals leaves the target text as it was.
        if (total != null) {
            ((TextView) findViewById(R.id.tv_target)).setText(getString(R.string.caption_manage_sale_target_done,
                    TextFormatUtil.formatDouble(total.getTargetOrderAmount()), TextFormatUtil.formatDouble(total.getOrderAmount()),
                    TextFormatUtil.formatDouble(total.getOrderAmountRate())));
        }
        LinearLayout days = findViewById(R.id.ll_days);
        // Rows are cleared first so a repeated callback does not stack duplicate rows.
        days.removeAllViews();
        // With no entries the day list stays empty while the totals line above is already set.
        if (data.getUserServiceSalesOrderAmountMonthModels() == null) return;
        for (SaleDaySummaryModel.RevenueModel day : data.getUserServiceSalesOrderAmountMonthModels()) {
            // Inflated against the parent but not attached, so layout params come from ll_days and
            // addView below attaches it exactly once.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_manage_text_row, days, false);
            // Each row shows the entry's statMonth value, then its amount and its target, both
            // passed through formatDouble.
            row.setText(getString(R.string.caption_manage_sale_day, day.getStatMonth(),
                    TextFormatUtil.formatDouble(day.getOrderAmount()), TextFormatUtil.formatDouble(day.getTargetOrderAmount())));
            days.addView(row);
        }
    }

    @Override
    public PersonSalePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
