/*
 * Shows areas as header rows, each followed by its tables, in one flat RecyclerView list.
 * setNewDataM turns a list of AreaModel into that flat list of area and table rows. convert then
 * chooses the layout and the text for each row from its item type, TYPE_AREA or TYPE_TABLE.
 */
package com.pelvatix.dingduoduo.module.edoorid.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.order.AreaTableModel.AreaModel;
import com.pelvatix.data.model.order.AreaTableModel.TableModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class ActiveAreaTableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type codes registered in the constructor. Each item's getItemType must match its class,
     * because convert casts on this value.
     */
    public static final int TYPE_AREA = 1;
    public static final int TYPE_TABLE = 2;

    public ActiveAreaTableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_AREA, R.layout.item_order_area2);
        addItemType(TYPE_TABLE, R.layout.item_screen_table);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {

        switch (item.getItemType()) {
            case TYPE_AREA:
                AreaModel areaModel = (AreaModel) item;
                holder.setText(R.id.tv_area, areaModel.getAreaName());
                break;
            case TYPE_TABLE:
                TableModel tableModel = (TableModel) item;
                // A table whose tableID is still 0 gets its id copied in, so later readers of
                // getTableID see a usable value; binding therefore changes the model itself.
                if (tableModel.getTableID() == 0) {
                    tableModel.setTableID(tableModel.getId());
                }
                holder.setText(R.id.tv_table_name, tableModel.getTableName());
                break;
            default:
                break;
        }

    }

    /**
     * Keeps only areas with at least one table, adding the area row and then its tables, each
     * stamped with the area name. For example, an area with tables [T1, T2] and an area with none
     * give [A, T1, T2]. Null or empty input clears the adapter.
     */
    public void setNewDataM(List<AreaModel> data) {
        if (data == null || data.isEmpty()) {
            setNewData(null);
            return;
        }

        List<MultiItemEntity> entities = new ArrayList<>();
        for (AreaModel areaBean : data) {
            List<TableModel> tableBeans = areaBean.getTableBeans();
            String areaName = areaBean.getAreaName();

            if (tableBeans == null || tableBeans.isEmpty()) {
                continue;
            }

            entities.add(areaBean);
            for (TableModel table : tableBeans) {
                table.setAreaName(areaName);
                entities.add(table);
            }
        }
        setNewData(entities);
    }

}
