/*
 * Shows a list of banquet-type entries for one meal slot, one status badge per row. The badges are
 * drawn by the same BanquetUtils.setStatus call that the grid cells use.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.base.ui.view.type_text.TypeTextView;

import java.util.List;

public class MealHallStatusAdapter extends BaseQuickAdapter<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO, BaseViewHolder> {


    public MealHallStatusAdapter(int layoutResId, @Nullable List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,  BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO item) {
        TypeTextView typeTextView = helper.getView(R.id.tv_status);
        // The badge's look comes only from the entry's status, icon and count.
        BanquetUtils.setStatus(typeTextView, item.getStatus(), item.getBanquetTypeIcon(), item.getCount(), false);
    }

}
