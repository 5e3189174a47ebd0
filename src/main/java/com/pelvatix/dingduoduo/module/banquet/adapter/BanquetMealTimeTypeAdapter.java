/*
 * Shows meal-time type entries through BaseQuickAdapter, which inflates the given layout for each
 * row and calls convert with that row's model.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.place.BanquetMealTimeTypeModel;
import com.pelvatix.dingduoduo.R;

import java.util.List;

/**
 * 宴会模块首页模块adapter类
 */
public class BanquetMealTimeTypeAdapter extends BaseQuickAdapter<BanquetMealTimeTypeModel, BaseViewHolder> {

    /**
     * 构造
     * @param layoutResId 资源ID
     * @param data 对应的实体类类型
     */
    public BanquetMealTimeTypeAdapter(int layoutResId, @Nullable List<BanquetMealTimeTypeModel> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BanquetMealTimeTypeModel item) {
        // Each row gets the model's icon resource in im_icon and its text in tv_text, so the
        // layout passed to the constructor must contain both IDs.
        helper.setImageResource(R.id.im_icon,item.getMealTimeTypeIcon());
        helper.setText(R.id.tv_text,item.getMealTimeTypeText());
    }

}
