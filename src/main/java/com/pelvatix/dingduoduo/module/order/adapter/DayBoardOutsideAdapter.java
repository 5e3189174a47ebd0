/*
 * Binds one area row of the day board: it shows the area name and fills a nested grid with that
 * area's tables through a new DayBoardInsideAdapter. The grid's span count is half the table
 * count, rounded up, and never less than one.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;


public class DayBoardOutsideAdapter extends BaseQuickAdapter<AreaTableModel.AreaModel, BaseViewHolder> {


    public DayBoardOutsideAdapter() {
        super(R.layout.item_day_board_outside);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, AreaTableModel.AreaModel item) {
        helper.setText(R.id.tv_area, item.getAreaName());
        // Half the table count, rounded up: 5 tables give 3 spans and 4 give 2.
        int rowLength = (int) Math.ceil((double)item.getTableBeans().size()/2);
        // An area with no tables would give 0, which GridLayoutManager rejects, so the span count
        // is raised to 1.
        if (rowLength == 0) rowLength = 1;
        RecyclerView rvInside = helper.getView(R.id.rv_day_board_inside);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(rvInside.getContext(),
                rowLength);
        rvInside.setLayoutManager(gridLayoutManager);
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never shows another area's tables.
        rvInside.setAdapter(new DayBoardInsideAdapter(item.getTableBeans()));
    }


}
