/*
 * Shows one day of banquet data as a two-level expandable list: header rows are tables
 * (ResModelsDTO) and child rows are that table's meal periods (MealTimeTypeBoardItemListDTO).
 * Binding a header wires tap-to-toggle, sets the arrow, and shows lunch or dinner checkboxes
 * filtered by the meal-time id given at construction, each checked when that meal has bookings.
 * Binding a child shows the meal name, an add button gated by user permission or item status, and
 * a nested status list. After each toggle, getState summarises all headers and onExpandStateChange
 * passes the summary to the listener only when it changed.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.base.ui.view.RecyclerViewWithClick;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.List;

public class BanquetDataDayTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Entities must return these values from getItemType so the layouts registered in the
     * constructor are chosen and the casts in convert match.
     */
    public static final int TYPE_LEVEL_HEADER = 0;
    public static final int TYPE_LEVEL_ITEM = 1;
    private OnItemExpandStateChangeListener mExpandStateChangeListener;
    /**
     * Last state handed to the listener; starting at STATE_NONE means the first state other than
     * -1 that getState computes gets reported.
     */
    private int mExpandState = -1;
    /**
     * Zero shows both lunch and dinner checkboxes on headers, 2 only lunch, 3 only dinner, and any
     * other value hides both.
     */
    private long mMealTimeTypeId = 0;

    public BanquetDataDayTypeAdapter(List<MultiItemEntity> data, long mealTimeTypeId) {
        super(data);
        mMealTimeTypeId = mealTimeTypeId;
        addItemType(TYPE_LEVEL_HEADER, R.layout.item_banquet_data_day_table);
        addItemType(TYPE_LEVEL_ITEM, R.layout.item_banquet_data_day_item);
    }

    public void setExpandStateChangeListener(OnItemExpandStateChangeListener expandStateChangeListener) {
        mExpandStateChangeListener = expandStateChangeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_HEADER:
                convertHeader(helper, (BanquetDataDayModel.DataDTO.ResModelsDTO) item);
                break;
            case TYPE_LEVEL_ITEM:
                convertItem(helper, (BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO) item);
                break;
        }
    }

    private void convertItem(BaseViewHolder helper, BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO item) {
        // The add button is hidden whenever hasChance is false.
        helper.setGone(R.id.tv_add_choice, !hasChance(item));
        helper.setText(R.id.tv_meal_time_type, getNameByItem(item));
        // Registers both views so taps reach the adapter's item-child-click listener rather than a
        // listener of this row.
        helper.addOnClickListener(R.id.rv_status, R.id.tv_add_choice);
        helper.setVisible(R.id.rv_status, hasOrder(item));
        helper.setVisible(R.id.tv_no_choice, !hasOrder(item));
        RecyclerViewWithClick rvStatus = helper.getView(R.id.rv_status);
        // A fresh status adapter is built on every bind from the item's board list converted by
        // BanquetUtils, so a recycled row never keeps another item's statuses.
        MealHallStatusAdapter statusAdapter = new MealHallStatusAdapter(R.layout.item_hall_status, BanquetUtils.transformData(item.getBanquetTypeBoardItemList()));
        rvStatus.setAdapter(statusAdapter);
    }

    private boolean hasOrder(BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO item) {
        List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> banquetTypeBoardItemList = item.getBanquetTypeBoardItemList();
        return !(banquetTypeBoardItemList == null || banquetTypeBoardItemList.isEmpty());
    }

    private boolean hasChance(BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO item) {
        // A value of 1 shows the add button whatever the item's state; any other value falls
        // through to the status check.
        int permission = DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermissUnableCreateBanquetOrder();
        if (permission == 1) {
            return true;
        }

        List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> banquetTypeBoardItemList = item.getBanquetTypeBoardItemList();
        if (banquetTypeBoardItemList == null) {
            return false;
        }
        // One entry with status 3 or higher is enough: statuses [1, 3] give true, [1, 2] false,
        // and an empty list false.
        for (int i = 0; i < banquetTypeBoardItemList.size(); i++) {
            int status = banquetTypeBoardItemList.get(i).getStatus();
            if (status >= 3) {
                return true;
            }
        }
        return false;
    }

    private String getNameByItem(BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO item) {
        long mealTimeTypeID = item.getMealTimeTypeID();
        // IDs 1 to 4 map to breakfast, lunch, dinner and late-night meal labels; any other id
        // shows "--".
        switch ((int) mealTimeTypeID) {
            case 1:
                return "早餐";
            case 2:
                return "午餐";
            case 3:
                return "晚餐";
            case 4:
                return "夜宵";
        }
        return "--";
    }

    private void convertHeader(final BaseViewHolder helper, final BanquetDataDayModel.DataDTO.ResModelsDTO item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, not bind time, because expanding or collapsing
                // other headers shifts positions after this row was bound.
                int pos = helper.getAdapterPosition();
                if (item.isExpanded()) {
                    // Both branches report through onExpandStateChange so the listener sees the
                    // summary after the toggle.
                    BanquetDataDayTypeAdapter.this.collapse(pos, true, true);
                    BanquetDataDayTypeAdapter.this.onExpandStateChange();
                } else {
                    BanquetDataDayTypeAdapter.this.expand(pos, true, true);
                    BanquetDataDayTypeAdapter.this.onExpandStateChange();
                }
            }
        });
        if (item.isExpanded()) {
            helper.setImageResource(R.id.im_meal_type_arrow, R.drawable.ic_caption_banquet_data_day_arrow_up);
        } else {
            helper.setImageResource(R.id.im_meal_type_arrow, R.drawable.ic_caption_banquet_data_day_arrow_down);
        }
        helper.setText(R.id.tv_hall_name, item.getTableName());
        List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO> mealTimeTypeBoardItemList = item.getMealTimeTypeBoardItemList();
        CheckBox cbLunch = helper.getView(R.id.cb_lunch);
        CheckBox cbDinner = helper.getView(R.id.cb_dinner);
        cbLunch.setVisibility(mMealTimeTypeId == 2 || mMealTimeTypeId == 0 ? View.VISIBLE : View.GONE);
        cbDinner.setVisibility(mMealTimeTypeId == 3 || mMealTimeTypeId == 0 ? View.VISIBLE : View.GONE);

        // Only a visible checkbox has its checked state refreshed; a hidden one keeps whatever
        // state the recycled view held.
        if (cbLunch.getVisibility() == View.VISIBLE) {
            cbLunch.setChecked(isMealTypeNotEmpty(mealTimeTypeBoardItemList, 2));
        }

        if (cbDinner.getVisibility() == View.VISIBLE) {
            cbDinner.setChecked(isMealTypeNotEmpty(mealTimeTypeBoardItemList, 3));
        }

        // The table_limits format receives the minimum people count first, then the maximum.
        helper.setText(R.id.tv_table_limits, String.format(mContext.getResources().getString(R.string.table_limits),
                item.getPeopleMin(),
                item.getPeopleMax()));
    }

    /**
     * True when any entry with the given meal id has a non-empty board list; for type 2, entries
     * [(2, empty), (2, [x])] give true and [(3, [x])] gives false.
     */
    private boolean isMealTypeNotEmpty(List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO> data, int type) {
        for (int i = 0; i < data.size(); i++) {
            BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO item = data.get(i);
            List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO> banquetTypeBoardItemList = item.getBanquetTypeBoardItemList();
            if (item.getMealTimeTypeID() == type) {
                if (banquetTypeBoardItemList != null && !banquetTypeBoardItemList.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onExpandStateChange() {
        int state = getState();
        // Repeated toggles that leave the overall summary unchanged, such as expanding one header
        // while another is already open, reach no listener.
        if (state == mExpandState) {
            return;
        }
        mExpandState = state;
        if (mExpandStateChangeListener != null) {
            mExpandStateChangeListener.onItemExpandStateChange(state);
        }
    }

    public static final class ExpandState {
        public static final int STATE_NONE = -1;
        public static final int STATE_COLLAPSE = 0;
        public static final int STATE_EXPAND = 1;
        public static final int STATE_ALL = 2;

    }

    /**
     * Folds every IExpandable row into one value: STATE_NONE with none, STATE_EXPAND when all are
     * open, STATE_COLLAPSE when all are closed, STATE_ALL at the first mix. For example, [open,
     * open] gives 1, while [closed, open] goes -1, 0, then 2 and stops.
     */
    public int getState() {
        int state = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof IExpandable) {
                boolean expanded = ((IExpandable) mData.get(i)).isExpanded();
                if (expanded && (state == ExpandState.STATE_EXPAND || state == ExpandState.STATE_NONE)) {
                    state = ExpandState.STATE_EXPAND;
                    continue;
                }
                if (!expanded && (state == ExpandState.STATE_COLLAPSE || state == ExpandState.STATE_NONE)) {
                    state = ExpandState.STATE_COLLAPSE;
                    continue;
                }
                state = ExpandState.STATE_ALL;
                break;
            }
        }
        return state;
    }

    @Override
    public void expandAll() {
        // Walks from the last position down to the header offset; expanding inserts child rows
        // after the parent, so going backwards leaves the positions still to visit unchanged.
        int parentCount = mData.size() - 1 + getHeaderLayoutCount();
        for (int i = parentCount; i >= getHeaderLayoutCount(); i--) {
            expandAll(i, true, true);
        }
        onExpandStateChange();
    }

    /**
     * Also walks backwards, because collapsing removes rows after the parent and would shift
     * positions ahead of a forward loop.
     */
    public void collapseAll() {
        int parentCount = mData.size() - 1 + getHeaderLayoutCount();
        for (int i = parentCount; i >= getHeaderLayoutCount(); i--) {
            collapse(i, true, true);
        }
        onExpandStateChange();
    }

    /**
     * Receives one of the ExpandState values.
     */
    public interface OnItemExpandStateChangeListener {
        void onItemExpandStateChange(int expandState);
    }
}
