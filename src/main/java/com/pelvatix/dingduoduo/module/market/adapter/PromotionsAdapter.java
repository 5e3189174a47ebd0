/*
 * Binds a single-layout list of promotion activities: cover image, name, date range, and one
 * button whose label depends on the mode given at construction.
 */
package com.pelvatix.dingduoduo.module.market.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.market.MarketActivityWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

public class PromotionsAdapter extends BaseQuickAdapter<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO, BaseViewHolder> {
    /**
     * The mode stays 0 when the one-argument constructor is used, so that form labels the button
     * 分享 (share). Any other value labels it 查看 (view).
     */
    private int mType;
    public PromotionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PromotionsAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO model) {

        // Clicks on this button reach the adapter's child-click callback rather than a listener
        // set here.
        helper.addOnClickListener(R.id.tv_see_or_share);
        helper.setText(R.id.tv_see_or_share,mType==0?"分享":"查看");
        Glide.with(mContext)
                .load(model.getImageUrl())
                .into((ImageView) helper.getView(R.id.im_cover));
        helper.setText(R.id.tv_title, model.getActivityName());
        // Both dates are turned to text with String.valueOf, read as yyyyMMdd, and shown as
        // yyyy/MM/dd with " - " between them.
        helper.setText(R.id.tv_date_limits, TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getStartDate()), "yyyyMMdd", "yyyy/MM/dd") + " - " + TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getEndDate()), "yyyyMMdd", "yyyy/MM/dd"));
    }
}
