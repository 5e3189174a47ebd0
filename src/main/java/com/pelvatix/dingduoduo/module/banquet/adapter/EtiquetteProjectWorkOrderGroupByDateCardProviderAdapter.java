/*
 * Renders a card row for each celebration facility in a work order view, with the facility name,
 * its count followed by its unit, and its remark in separate text views.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.peldavan.materialList.adapter.BaseListViewAdapter;
import com.peldavan.materialList.adapter.ViewHolder;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.dingduoduo.R;

import java.util.List;

public class EtiquetteProjectWorkOrderGroupByDateCardProviderAdapter extends BaseListViewAdapter<BanquetCelebrateListResModel.Facility> {

    private boolean isShowDelete;

    public EtiquetteProjectWorkOrderGroupByDateCardProviderAdapter(Context context,
                                                                   List<BanquetCelebrateListResModel.Facility> facilityList,
                                                                   int resourceId
            , boolean isShowDelete) {
        super(context, facilityList, resourceId);
        this.isShowDelete = isShowDelete;
    }

    @Override
    protected void convert(ViewHolder viewHolder, BanquetCelebrateListResModel.Facility item) {
        // A null or empty facility name is shown as an empty string rather than passed through.
        viewHolder.setText(R.id.tv_celebrate_name, TextUtils.isEmpty(item.getFacilityName()) ? "" : item.getFacilityName());
        viewHolder.setText(R.id.tv_celebrate_count, item.getFacilityCount() + item.getUnit());
        // The remark goes in unchanged, with no empty check.
        viewHolder.setText(R.id.tv_celebrate_remark, item.getRemark());
    }
}
