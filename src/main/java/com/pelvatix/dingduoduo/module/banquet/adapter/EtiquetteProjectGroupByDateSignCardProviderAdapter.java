/*
 * Renders a read-only card row for each celebration facility, showing its name, its count with
 * unit, and a remark line. Values are appended as they are, with no empty-text fallback.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;

import com.peldavan.materialList.adapter.BaseListViewAdapter;
import com.peldavan.materialList.adapter.ViewHolder;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.dingduoduo.R;

import java.util.List;

public class EtiquetteProjectGroupByDateSignCardProviderAdapter extends BaseListViewAdapter<BanquetCelebrateListResModel.Facility> {

    private boolean isShowDelete;

    public EtiquetteProjectGroupByDateSignCardProviderAdapter(Context context,
                                                              List<BanquetCelebrateListResModel.Facility> facilityList,
                                                              int resourceId
            , boolean isShowDelete) {
        super(context, facilityList, resourceId);
        this.isShowDelete = isShowDelete;
    }

    @Override
    protected void convert(ViewHolder viewHolder, BanquetCelebrateListResModel.Facility item) {
        // The label is the name, a colon, then the count and unit in parentheses; for example,
        // "Stage", 2 and "set" give "Stage: (2set)".
        viewHolder.setText(R.id.tv_celebrate_name
                , new StringBuffer().append(item.getFacilityName())
                        .append(":").append(" (").append(item.getFacilityCount())
                        .append(item.getUnit()).append(")").toString());
        // StringBuffer writes a null remark as the text null after the label.
        viewHolder.setText(R.id.tv_remark, new StringBuffer().append("备注: ").append(item.getRemark()).toString());
    }

}
