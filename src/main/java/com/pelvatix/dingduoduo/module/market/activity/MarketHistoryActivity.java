/*
 * Shows a customer's marketing history under two tabs, activities and received tickets. Both
 * fragments are built once, from the phone number and area id in the intent. The radio group swaps
 * which one fills fl_history, and the title appends the phone number.
 */
package com.pelvatix.dingduoduo.module.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.market.fragment.PromotionHistoryFragment;
import com.pelvatix.dingduoduo.module.market.fragment.TicketHistoryFragment;
import com.pelvatix.dingduoduo.module.market.presenter.MarketHistoryPresenter;
import com.pelvatix.dingduoduo.module.market.view.MarketHistoryView;
import com.pelvatix.dingduoduo.util.FragmentUtil;

/**
 * 客人的营销记录：参与过的活动、领到的券。
 */
public class MarketHistoryActivity extends BaseActivity implements HasPresenter<MarketHistoryPresenter>, MarketHistoryView {

    private MarketHistoryPresenter mPresenter;
    private Fragment mPromotions;
    private Fragment mTickets;

    public static void start(Context context, String bookerTel, long marketingAreaID) {
        // The phone number and area id go under the keys read in onCreate; a missing area id reads
        // as 0.
        context.startActivity(new Intent(context, MarketHistoryActivity.class)
                .putExtra("customer_phone", bookerTel)
                .putExtra("intent_marketing_area_id", marketingAreaID));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_history);
        mPresenter = new MarketHistoryPresenter();
        mPresenter.setView(this);
        String phone = getIntent().getStringExtra("customer_phone");
        long areaId = getIntent().getLongExtra("intent_marketing_area_id", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getStringRes(R.string.caption_market_history_title) + " " + phone);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mPromotions = PromotionHistoryFragment.getInstance(phone, areaId);
        mTickets = TicketHistoryFragment.getInstance(phone, areaId);
        // Activities are shown first; null stands for no previous fragment.
        FragmentUtil.switchFragment(getSupportFragmentManager(), R.id.fl_history, null, mPromotions);
        ((RadioGroup) findViewById(R.id.rg_history)).setOnCheckedChangeListener((group, checkedId) -> {
            // When activities are checked, tickets are passed as the fragment being left and
            // activities as the one shown; otherwise the order is reversed.
            boolean promotions = checkedId == R.id.rb_promotions;
            FragmentUtil.switchFragment(getSupportFragmentManager(), R.id.fl_history,
                    promotions ? mTickets : mPromotions, promotions ? mPromotions : mTickets);
        });
    }

    @Override
    public MarketHistoryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
