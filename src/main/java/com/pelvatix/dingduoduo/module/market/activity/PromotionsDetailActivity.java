/*
 * Detail screen for a shop marketing activity. It loads the details through an
 * ActivityDetailAction added to its presenter and shows the name, date range, description, remark
 * and pictures. Sharing goes through the base class's showShare with the loaded model.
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
import com.pelvatix.dingduoduo.module.market.action.ActivityDetailAction;
import com.pelvatix.dingduoduo.module.market.adapter.PictureAdapter;
import com.pelvatix.dingduoduo.module.market.presenter.PromotionsDetailPresenter;
import com.pelvatix.dingduoduo.module.market.view.ActivityDetailView;
import com.pelvatix.dingduoduo.module.market.view.PromotionsDetailView;

/**
 * 门店营销活动详情：活动图片、时间和说明，可分享给客人。
 */
public class PromotionsDetailActivity extends MarketDetailActivity implements HasPresenter<PromotionsDetailPresenter>,
        PromotionsDetailView, ActivityDetailView {

    private PromotionsDetailPresenter mPresenter;
    private PictureAdapter mPictureAdapter;
    private ActivityDetailWrapModel.DataDTO.ResModelDTO mModel;

    /**
     * The id travels under the extra key read in onCreate; when it is missing, 0 is requested.
     */
    public static void start(Activity activity, long id) {
        activity.startActivity(new Intent(activity, PromotionsDetailActivity.class).putExtra("intent_marketing_activity_id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions_detail);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_market_promotion_title);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mPictureAdapter = new PictureAdapter(R.layout.item_market_picture);
        ((RecyclerView) findViewById(R.id.rv_pictures)).setAdapter(mPictureAdapter);
        findViewById(R.id.tv_share).setOnClickListener(v -> showShare(mModel, v, mPresenter));

        mPresenter = new PromotionsDetailPresenter();
        // The detail action reports to this screen, which implements ActivityDetailView. It and
        // the share actions are registered before the view is bound and the request goes out.
        ActivityDetailAction action = new ActivityDetailAction();
        action.setView(this);
        mPresenter.addAction(action);
        addShareActions(mPresenter);
        mPresenter.setView(this);
        mPresenter.requestGetMarketingActivityDetails("", getIntent().getLongExtra("intent_marketing_activity_id", 0));
    }

    @Override
    public void showGetMarketingActivityDetails(ActivityDetailWrapModel.DataDTO.ResModelDTO model) {
        // Kept for the share button; until this arrives, sharing does nothing.
        mModel = model;
        ((TextView) findViewById(R.id.tv_activity_name)).setText(model.getActivityName());
        ((TextView) findViewById(R.id.tv_date_limits)).setText(dateLimits(model));
        ((TextView) findViewById(R.id.tv_activity_desc)).setText(model.getActivityDesc());
        ((TextView) findViewById(R.id.tv_activity_remark)).setText(model.getEventRemark());
        mPictureAdapter.setNewData(model.getMarketingActivityImgsList());
    }

    /**
     * Called by the base class before each share goes out.
     */
    @Override
    protected void requestShareCount(int sharingUserID, long marketingActivityID) {
        mPresenter.requestShareCount(sharingUserID, marketingActivityID);
    }

    @Override
    public PromotionsDetailPresenter getPresenter() {
        return mPresenter;
    }
}
