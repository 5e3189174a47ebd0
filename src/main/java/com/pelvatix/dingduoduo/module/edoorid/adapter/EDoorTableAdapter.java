/*
 * Renders areas and tables as two row types in one list whose items are passed in at construction.
 * Areas and tables with a non-positive id keep their place but are made invisible, so the grid
 * layout does not shift. Each table's background and state label follow its screen state.
 */
package com.pelvatix.dingduoduo.module.edoorid.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.order.AreaTableModel.AreaModel;
import com.pelvatix.data.model.order.AreaTableModel.TableModel;
import com.pelvatix.dingduoduo.R;

import java.util.List;

public class EDoorTableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_AREA = 1;
    public static final int TYPE_TABLE = 2;

    public EDoorTableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_AREA, R.layout.item_order_area3);
        addItemType(TYPE_TABLE, R.layout.item_table3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {

        switch (item.getItemType()) {
            case TYPE_AREA:
                AreaModel areaBean = (AreaModel) item;
                // setVisible(false) makes the row INVISIBLE rather than GONE, so a placeholder
                // area with id <= 0 still takes up its space.
                if (areaBean.getId() <= 0) {
                    holder.setVisible(R.id.ll_area, false);
                } else {
                    holder.setVisible(R.id.ll_area, true);
                    holder.setText(R.id.tv_area, areaBean.getAreaName());
                }
                break;
            case TYPE_TABLE:
                TableModel tableBean = (TableModel) item;
                // Same back-fill as elsewhere: tableID 0 takes the table's id, changing the shared
                // model during binding.
                if (tableBean.getTableID() == 0) {
                    tableBean.setTableID(tableBean.getId());
                }
                if (tableBean.getId() <= 0) {
                    holder.setVisible(R.id.ll_table_root, false);
                } else {
                    holder.setVisible(R.id.ll_table_root, true);
                    holder.setText(R.id.tv_table_name, tableBean.getTableName());
                }
                // A screenState of 0 hides the state label and uses the grey outlined background;
                // any other value shows the label on the screen-off background. This runs for
                // hidden tables too, so recycled views are reset.
                if (tableBean.getScreenState() == 0) {
                    holder.setGone(R.id.tv_table_state, false);
                    holder.setBackgroundRes(R.id.ll_table_root, R.drawable.shape_bg_round_gray_stroke_table);
                } else {
                    holder.setGone(R.id.tv_table_state, true);
                    holder.setBackgroundRes(R.id.ll_table_root, R.drawable.shape_bg_round_screen_off_table);
                }
                break;
            default:
                break;
        }

    }

}
