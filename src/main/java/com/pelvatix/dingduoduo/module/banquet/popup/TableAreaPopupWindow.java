/*
 * Single-choice tag popup over table areas, built on the shared tag popup. Only the tag label, the
 * area name, is defined here.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.content.Context;
import android.widget.TextView;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.base.ui.dialog.BaseTagPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.adapter.BaseTagSelectorAdapter;

public class TableAreaPopupWindow extends BaseTagPopupWindow<AreaTableModel.AreaModel> {

    public TableAreaPopupWindow(Context context, BaseTagSelectorAdapter.ItemSelectListener<AreaTableModel.AreaModel> itemSelectListener) {
        super(context, itemSelectListener);
    }

    @Override
    protected BaseTagSelectorAdapter<AreaTableModel.AreaModel> createTagAdapter() {
        // Tags show the area name, and the chosen area reaches the caller through the
        // ItemSelectListener.
        return new BaseTagSelectorAdapter<AreaTableModel.AreaModel>() {
            @Override
            public void setText(AreaTableModel.AreaModel item, TextView tvTag) {
                tvTag.setText(item.getAreaName());
            }
        };
    }
}
