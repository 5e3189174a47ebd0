/*
 * Shows one banquet per row of a day's meal-time board through BaseQuickAdapter, whose convert
 * fills each row from its model. The row shows the type name, the table count and the service name
 * as text, plus a badge view styled with the banquet's status and type icon.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.graphics.Color;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.base.ui.view.type_text.TypeTextView;

import java.util.List;

/**
 * 宴会餐别详情adapter类
 */
public class BanquetMealTypeDetailAdapter extends BaseQuickAdapter<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO, BaseViewHolder> {

    /**
     * 构造方法
     *
     * @param layoutResId 资源ID
     * @param data        对应的实体类类型
     */
    public BanquetMealTypeDetailAdapter(int layoutResId, @Nullable List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO item) {
        helper.setText(R.id.tv_type, item.getBanquetTypeName());
        // The table_count string resource serves as the format pattern, filled with the model's
        // set table count; mContext here is the context held by BaseQuickAdapter.
        helper.setText(R.id.tv_table_count, String.format(mContext.getResources().getString(R.string.table_count), item.getSetTableCount()));
        helper.setText(R.id.tv_name, item.getUserServiceName());

        //宴会类型
        TypeTextView tvType = helper.getView(R.id.tv_type_shape);

        // White, centered text is set on the badge first, and then BanquetUtils.setStatus receives
        // the banquet's status and type icon for the same view.
        tvType.setTextColor(Color.WHITE);
        tvType.setGravity(Gravity.CENTER);
        BanquetUtils.setStatus(tvType, item.getStatus(), item.getBanquetTypeIcon(), 0, false);

    }
}
