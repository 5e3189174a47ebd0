/*
 * Detail screen for a takeaway marketing activity. It reads the activity id from the intent,
 * requests the details, and fills in the name, date range and content list. The share button hands
 * the loaded model to the base class's showShare, which does nothing until the details have
 * arrived, because mModel is still null.
 */
package com.pelvatix.dingduoduo.module.market.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.module.market.adapter.FoodOutSaleAdapter;
import com.pelvatix.dingduoduo.module.market.presenter.FoodOutSaleDetailPresenter;
import com.pelvatix.dingduoduo.module.market.view.FoodOutSaleDetailView;

/**
 * 外卖活动详情：图文内容和菜品，可分享给客人。
 */
public class FoodOutSaleDetailActivity extends MarketDetailActivity implements HasPresenter<FoodOutSaleDetailPresenter>,
        FoodOutSaleDetailView {

    private FoodOutSaleDetailPresenter mPresenter;
    private FoodOutSaleAdapter mAdapter;
    private ActivityDetailWrapModel.DataDTO.ResModelDTO mModel;

    /**
     * The id travels under the extra key read in onCreate; when the extra is missing, 0 is
     * requested.
     */
    public static void start(Activity activity, long id) {
        activity.startActivity(new Intent(activity, FoodOutSaleDetailActivity.class).putExtra("intent_marketing_activity_id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_out_sale_detail);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_market_outsale_title);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        // The adapter starts with no data; the content list is set when the details arrive.
        mAdapter = new FoodOutSaleAdapter(null);
        ((RecyclerView) findViewById(R.id.rv_content)).setAdapter(mAdapter);
        findViewById(R.id.tv_share).setOnClickListener(v -> showShare(mModel, v, mPresenter));

        // The share actions are registered before the view is bound and the request goes out, so
        // the base class can later look up the WeCom action on this presenter.
        mPresenter = new FoodOutSaleDetailPresenter();
        addShareActions(mPresenter);
        mPresenter.setView(this);
        mPresenter.requestGetTakeOutMarketingActivityDetails(getIntent().getLongExtra("intent_marketing_activity_id", 0));
    }

    @Override
    public void showGetTakeOutMarketingActivityDetails(ActivityDetailWrapModel.DataDTO.ResModelDTO model) {
        // Kept for the share button, which passes it to showShare.
        mModel = model;
        ((TextView) findViewById(R.id.tv_activity_name)).setText(model.getActivityName());
        ((TextView) findViewById(R.id.tv_date_limits)).setText(dateLimits(model));
        mAdapter.setNewData(model.getTakeoutContentList());
    }

    /**
     * The base class calls this for every share; it goes through this screen's presenter.
     */
    @Override
    protected void requestShareCount(int sharingUserID, long marketingActivityID) {
        mPresenter.requestShareCount(sharingUserID, marketingActivityID);
    }

    @Override
    public FoodOutSaleDetailPresenter getPresenter() {
        return mPresenter;
    }
}
