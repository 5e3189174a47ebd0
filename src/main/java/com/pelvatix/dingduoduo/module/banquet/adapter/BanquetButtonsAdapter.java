/*
 * Drives a grid of banquet action buttons, one per constant of the BanquetActions enum, each
 * showing its label plus a count suffix when the count is positive. setAllData supplies the full
 * candidate list. setVisibleOrGone flips one action's visibility and republishes only the visible
 * actions. The update*Count methods change the badge of an action currently shown and redraw.
 * Visibility and counts live on the enum constants themselves, so every adapter instance and every
 * list holding those constants shares them.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class BanquetButtonsAdapter extends BaseQuickAdapter<BanquetButtonsAdapter.BanquetActions, BaseViewHolder> {
    /**
     * Full candidate list, hidden actions included, whereas the adapter's own data holds only the
     * visible subset; it must be set through setAllData before setVisibleOrGone is called.
     */
    private List<BanquetActions> allData;

    public BanquetButtonsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BanquetActions item) {
        // A count of zero or below shows the bare label; a label "X" with count 5 shows "X(5)".
        if (item.count > 0) {
            helper.setText(R.id.btn_text, item.text + "(" + item.count + ")");
        } else {
            helper.setText(R.id.btn_text, item.text);
        }
    }

    /**
     * Rebuilds the shown list from allData in its original order, so a re-shown button returns to
     * its former slot rather than the end; every other action keeps the visibility flag it already
     * had.
     */
    public void setVisibleOrGone(BanquetActions buttonsType, boolean isShow) {
        List<BanquetActions> newData = new ArrayList<>();
        for (int i = 0; i < allData.size(); i++) {
            BanquetActions action = allData.get(i);
            // Matching by enum name picks out the same constant as comparing the constants
            // directly.
            if (action.name().equals(buttonsType.name())) {
                action.isVisible = isShow;
            }
            if (action.isVisible) {
                newData.add(action);
            }
        }
        setNewData(newData);
    }

    /**
     * Looks only in the shown data, so while the action is hidden the count is left unchanged; the
     * whole list is redrawn and the search stops at the first match.
     */
    public void updateGroupBusinessCount(int count) {
        List<BanquetActions> allData = getData();
        for (int i = 0; i < allData.size(); i++) {
            BanquetActions item = allData.get(i);
            if (item.name().equals(BanquetActions.TYPE_RECEIVE_BUSINESS.name())) {
                item.count = count;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Same lookup and redraw as updateGroupBusinessCount, for the resource-check action.
     */
    public void updateResourceCount(int count) {
        List<BanquetActions> allData = getData();
        for (int i = 0; i < allData.size(); i++) {
            BanquetActions item = allData.get(i);
            if (item.name().equals(BanquetActions.TYPE_RESOURCE_CHECK.name())) {
                item.count = count;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Same pattern for the sale-check action.
     */
    public void updateSaleCount(int count) {
        List<BanquetActions> allData = getData();
        for (int i = 0; i < allData.size(); i++) {
            BanquetActions item = allData.get(i);
            if (item.name().equals(BanquetActions.TYPE_SALE_CHECK.name())) {
                item.count = count;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Same pattern for the shop-check action.
     */
    public void updateShopCount(int count) {
        List<BanquetActions> allData = getData();
        for (int i = 0; i < allData.size(); i++) {
            BanquetActions item = allData.get(i);
            if (item.name().equals(BanquetActions.TYPE_SHOP_CHECK.name())) {
                item.count = count;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Same pattern for the group-check action.
     */
    public void updateGroupCount(int count) {
        List<BanquetActions> allData = getData();
        for (int i = 0; i < allData.size(); i++) {
            BanquetActions item = allData.get(i);
            if (item.name().equals(BanquetActions.TYPE_GROUP_CHECK.name())) {
                item.count = count;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Same pattern for the business-cancel-check action.
     */
    public void updateBusinessCancelCheckCount(int count) {
        List<BanquetActions> allData = getData();
        for (int i = 0; i < allData.size(); i++) {
            BanquetActions item = allData.get(i);
            if (item.name().equals(BanquetActions.TYPE_BUSINESS_CANCEL_CHECK.name())) {
                item.count = count;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Checks only the shown data, so an action hidden by setVisibleOrGone reports false even
     * though it is still in allData.
     */
    public boolean hasButton(BanquetActions type) {
        List<BanquetActions> allData = getData();
        for (int i = 0; i < allData.size(); i++) {
            BanquetActions action = allData.get(i);
            if (action.name().equals(type.name())) {
                return true;
            }
        }
        return false;
    }

    /**
     * No constant uses the two-argument constructor, so isVisible starts false for every action
     * and setVisibleOrGone must turn an action on before it appears.
     */
    public enum BanquetActions {
        TYPE_BOOKING("宴会预订"),
        TYPE_QUERY("宴会单查询"),
        TYPE_RECEIVE_BUSINESS("接收集团商机"),
        TYPE_BOARD("宴会看板"),
        TYPE_GROUP_VISIT("集团每日来访"),
        TYPE_GROUP_ABOUT("集团宴会预估"),
        TYPE_GROUP_CHECK("宴会管控预警"),
        TYPE_RESOURCE_CHECK("宴会资源分配"),
        TYPE_SALE_CHECK("宴会单销售审核"),
        TYPE_SHOP_CHECK("宴会单门店审核"),
        TYPE_BUSINESS_CANCEL_CHECK("商机撤单审核"),
        TYPE_DASHBOARD("仪表盘");
        private String text;
        public boolean isVisible;
        public int count;

        BanquetActions(String text) {
            this.text = text;
        }

        BanquetActions(String text, boolean isVisible) {
            this.text = text;
            this.isVisible = isVisible;
        }
    }

    @Data
    public static class BanquetButtons {
        public static final int TYPE_BOOKING = 1;
        public static final int TYPE_QUERY = 2;
        public static final int TYPE_RECEIVE_BUSINESS = 3;
        public static final int TYPE_BOARD = 4;
        public static final int TYPE_GROUP_VISIT = 5;
        public static final int TYPE_GROUP_ABOUT = 6;
        private String text;
        private int type;

        public BanquetButtons(String text, int type) {
            this.text = text;
            this.type = type;
        }
    }

    /**
     * Keeps the given list itself, and setVisibleOrGone later reads it in order and sets flags on
     * its elements.
     */
    public void setAllData(List<BanquetActions> allData) {
        this.allData = allData;
    }
}
