/*
 * Lists a member's dish preferences, one row per preference, with the business unit name as the
 * title and the food preference as the content, using the row recycling of BaseQuickAdapter.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;

import java.util.List;

public class DishLikeAdapter extends BaseQuickAdapter<CustomerMsgModel.RgjMemberDishPreferenceModel, BaseViewHolder> {

    public DishLikeAdapter(int layoutResId, @Nullable List<CustomerMsgModel.RgjMemberDishPreferenceModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomerMsgModel.RgjMemberDishPreferenceModel model) {
        holder.setText(R.id.tv_title, model.getBusinessUnitName());
        holder.setText(R.id.tv_content, model.getFoodPreference());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Styling the row background here runs once per created holder rather than on every
        // convert call, since the background does not depend on the item.
        BaseViewHolder holder = super.createBaseViewHolder(view);
        LinearLayout llItem = holder.getView(R.id.ll_item);
        ViewUtil.initBackground(llItem, R.color.color_EAF4F1, new float[]{5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f}, 0, 0);
        return holder;
    }
}
