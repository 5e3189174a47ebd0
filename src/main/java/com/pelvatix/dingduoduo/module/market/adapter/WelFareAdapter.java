/*
 * Binds each marketing activity to a list row, showing a rounded-corner image loaded with Glide,
 * the activity name and a date range. The share button is registered as a clickable child, so taps
 * on it go to the adapter's child-click listener instead of being handled here.
 */
package com.pelvatix.dingduoduo.module.market.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.market.MarketActivityWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

public class WelFareAdapter extends BaseQuickAdapter<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO, BaseViewHolder> {

    public WelFareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO item) {
        helper.addOnClickListener(R.id.tv_share);
        // The corner radius is 3dp converted to pixels and truncated to an int for RoundedCorners.
        int radius = (int) ViewUtil.dpToPx(3.0F);
        // dontAnimate skips Glide's transition animation when the image is set into the view.
        RequestOptions options = new RequestOptions().fitCenter().transform(new RoundedCorners(radius)).dontAnimate();
        Glide.with(mContext).load(item.getImageUrl()).apply(options).into((ImageView) helper.getView(R.id.im_icon));
        helper.setText(R.id.tv_title, item.getActivityName());
        // Start and end dates are yyyyMMdd numbers; each is turned into a string, reformatted to
        // yyyy/MM/dd, and the two are joined with a dash.
        helper.setText(R.id.tv_date_limits,
                TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getStartDate()), "yyyyMMdd", "yyyy/MM/dd")
                        + " - " +
                        TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getEndDate()), "yyyyMMdd", "yyyy/MM/dd")

        );
    }
}
