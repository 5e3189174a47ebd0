/*
 * Flattens areas and their tables into one list for a multi-type adapter and binds each row by
 * item type. A table row shows its name, people count, booker, order count and a coloured status
 * tile with an optional icon, both chosen from the table status. Queue mode repaints booked states
 * as occupied. Taps on the table container go to the library's item-child click listener, which
 * the hosting screen sets.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * 按区域分组的桌台：区域标题(1)占满一行，其后是该区域的桌台(2)。点桌台经子控件点击回调。
 */
public class AreaTableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * convert compares item.getItemType() with these values, and addItemType maps each one to its
     * row layout.
     */
    private static final int TYPE_AREA = 1;
    private static final int TYPE_TABLE = 2;

    public AreaTableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_AREA, R.layout.item_order_table_header);
        addItemType(TYPE_TABLE, R.layout.item_order_table_content);
    }

    /**
     * 区域和桌台展开成一个列表
     */
    public void setAreaModelList(List<AreaTableModel.AreaModel> areaModelList) {
        // Built fresh and passed to setNewData, replacing the old contents. Areas A[t1,t2] and B[]
        // give A, t1, t2, B. Null input gives an empty list, and an area with null tables still
        // adds its header.
        List<MultiItemEntity> list = new ArrayList<>();
        if (areaModelList != null) {
            for (AreaTableModel.AreaModel area : areaModelList) {
                list.add(area);
                if (area.getTableBeans() != null) {
                    list.addAll(area.getTableBeans());
                }
            }
        }
        setNewData(list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Header rows only set the area name.
        if (item.getItemType() == TYPE_AREA) {
            helper.setText(R.id.tv_table_area, ((AreaTableModel.AreaModel) item).getAreaName());
            return;
        }
        AreaTableModel.TableModel table = (AreaTableModel.TableModel) item;
        // A tableID of 0 is filled from id while binding, which writes into the model itself.
        if (table.getTableID() == 0) {
            table.setTableID(table.getId());
        }
        Resources res = mContext.getResources();
        // Registers rl_container for child clicks so the host's item-child click listener fires.
        helper.addOnClickListener(R.id.rl_container);
        // The name is limited to 10 characters by getCharLimitString.
        helper.setText(R.id.tv_table_name, TextFormatUtil.getCharLimitString(table.getTableName(), 10));
        // Default colours are set on every bind because rows are recycled. Occupied rows switch to
        // white further down.
        helper.setTextColor(R.id.tv_table_name, res.getColor(R.color.theme_text_title));
        helper.setTextColor(R.id.tv_person_num, res.getColor(R.color.theme_text_light));
        // A booked count wins. Otherwise, for example with bookPeople 0, min 4 and max 8, the
        // capacity string is formatted with 4 and 8.
        helper.setText(R.id.tv_person_num, table.getBookPeople() > 0
                ? String.format(res.getString(R.string.caption_order_person), String.valueOf(table.getBookPeople()))
                : String.format(res.getString(R.string.caption_order_table_num), table.getPeopleMin(), table.getPeopleMax()));
        // Both views are hidden on every bind. The lock case shows the reason only when it is
        // non-empty, and a non-zero icon shows the status image.
        helper.setGone(R.id.tv_lock_reason, false);
        helper.setGone(R.id.iv_table_status, false);
        helper.setGone(R.id.ll_name_sex, !TextUtils.isEmpty(table.getBookerName()));
        helper.setText(R.id.tv_customer_name, table.getBookerName());
        // The order count badge shows only for two or more orders.
        helper.setGone(R.id.tv_order_num, table.getOrderCount() > 1);
        helper.setText(R.id.tv_order_num, String.valueOf(table.getOrderCount()));

        // The default is the empty colour with no icon, which any status not matched below keeps.
        String color = Const.colorEmpty;
        int icon = 0;
        switch (table.getStatus()) {
            case Const.TableStatus.STATUS_OCCUPY:
                color = Const.colorOccupy;
                helper.setTextColor(R.id.tv_table_name, res.getColor(R.color.white));
                helper.setTextColor(R.id.tv_person_num, res.getColor(R.color.white));
                break;
            case Const.TableStatus.STATUS_LOCK:
                color = Const.colorLock;
                icon = R.drawable.ic_order_table_lock;
                helper.setGone(R.id.tv_lock_reason, !TextUtils.isEmpty(table.getLockTableReason()));
                helper.setText(R.id.tv_lock_reason, table.getLockTableReason());
                break;
            case Const.TableStatus.STATUS_RESERVE:
                color = Const.colorReserve;
                icon = R.drawable.ic_order_table_reserve;
                break;
            case Const.TableStatus.STATUS_ARRIVE:
                color = Const.colorArrive;
                icon = R.drawable.ic_order_table_arrive;
                break;
            // Overturned and completed tables share the clean colour and icon.
            case Const.TableStatus.STATUS_OVERTURN:
            case Const.TableStatus.STATUS_COMPLETE:
                color = Const.colorClean;
                icon = R.drawable.ic_order_table_clean;
                break;
            case Const.TableStatus.STATUS_REMAIN:
                color = Const.colorRemain;
                // Remaining tables use the reserve icon with their own colour.
                icon = R.drawable.ic_order_table_reserve;
                break;
            case Const.TableStatus.STATUS_QUERY:
                color = Const.colorQuery;
                break;
            default:
                break;
        }
        // 排队选中的有单桌台按占用显示
        if (table.isLineUpMode() && (table.getStatus() == Const.TableStatus.STATUS_RESERVE || table.getStatus() == Const.TableStatus.STATUS_ARRIVE || table.getStatus() == Const.TableStatus.STATUS_REMAIN)) {
            // Besides the colour, the override clears the icon and whitens both texts, matching
            // the plain occupied case.
            color = Const.colorOccupy;
            icon = 0;
            helper.setTextColor(R.id.tv_table_name, res.getColor(R.color.white));
            helper.setTextColor(R.id.tv_person_num, res.getColor(R.color.white));
        }
        // An icon of 0 leaves the status image hidden as set above.
        if (icon != 0) {
            helper.setGone(R.id.iv_table_status, true);
            helper.setImageResource(R.id.iv_table_status, icon);
        }
        // mutate() gives this row its own drawable state, so setColor does not recolour the shared
        // cached drawable used by other rows.
        GradientDrawable background = (GradientDrawable) res.getDrawable(R.drawable.shape_bg_round_gray_stroke_table).mutate();
        background.setColor(Color.parseColor(color));
        View back = helper.getView(R.id.iv_table_status_back);
        back.setBackground(background);
    }
}
