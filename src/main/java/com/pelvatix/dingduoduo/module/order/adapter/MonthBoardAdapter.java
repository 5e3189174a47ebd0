/*
 * Feeds a spreadsheet-style board from the excelpanel library. The top row holds dates, the left
 * column holds tables, and each cell shows one table on one date, split into a lunch half and a
 * dinner half. The base adapter returns items by position through getTopItem, getLeftItem and
 * getMajorItem; the create methods inflate layouts and the bind methods fill them. Cell binding
 * first clears both halves, then setCellView colors each half by order status and sends its clicks
 * to the listener. The top-left corner view shows area text set through setAreaText and reports
 * its own clicks.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.pelvatix.data.model.banquet.TableDateWrapModel;
import com.pelvatix.data.model.order.AreaTableModel.TableModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

/**
 * 月度餐台桌态
 */
public class MonthBoardAdapter extends BaseExcelPanelAdapter<TableDateWrapModel.DataDTO.MealDateDTO, TableModel, TableDateWrapModel.DataDTO.MealDateDTO> {

    public Context mContext;
    /**
     * May stay null; each click handler checks it at click time, so a listener set after binding
     * still receives clicks.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Points at the corner view's area label; stays null until onCreateTopLeftView has run.
     */
    private TextView areaText;

    public MonthBoardAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_month_board_cell, parent, false);
        return new CellViewHolder(view);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, final int row, final int column) {

        TableDateWrapModel.DataDTO.MealDateDTO horizontalItem = getMajorItem(row, column);//表中第 row 行，第 column 列的内容
        CellViewHolder mViewHolder = (CellViewHolder) holder;
        //默认隐藏状态
        mViewHolder.flLunch.setBackground(null);
        // Holders are recycled, so both halves are reset before any meal data is applied: blank,
        // not clickable, and with no status, count or lock. A half with no matching meal type
        // keeps this state.
        mViewHolder.flLunch.setOnClickListener(null);
        mViewHolder.tvLunchTableStatus.setVisibility(View.GONE);
        mViewHolder.tvLunchOrderCount.setVisibility(View.GONE);
        mViewHolder.ivLunchLock.setVisibility(View.GONE);
        mViewHolder.flDinner.setBackground(null);
        mViewHolder.flDinner.setOnClickListener(null);
        mViewHolder.tvDinnerTableStatus.setVisibility(View.GONE);
        mViewHolder.tvDinnerOrderCount.setVisibility(View.GONE);
        mViewHolder.ivDinnerLock.setVisibility(View.GONE);
        // The row's table and the column's date are passed to setCellView so that a click can
        // report which table and date the half belongs to.
        TableModel leftItem = getLeftItem(row);
        TableDateWrapModel.DataDTO.MealDateDTO topItem = getTopItem(column);

        // With no meal type list, the whole cell stays blank and ignores clicks.
        if (horizontalItem.getMealTypeList() == null) {
            return;
        }
        for (TableDateWrapModel.DataDTO.MealDateDTO.MealTypeDTO mealType : horizontalItem.getMealTypeList()) {
            // ID 2 fills the lunch half and ID 3 the dinner half; any other ID is skipped. A later
            // entry with the same ID replaces the earlier entry's listener and background on that
            // half.
            switch (mealType.getMealTimeTypeID()) {
                case 2:
                    setCellView(topItem, leftItem, mealType, mViewHolder.flLunch, mViewHolder.tvLunchOrderCount, mViewHolder.tvLunchTableStatus, mViewHolder.ivLunchLock);
                    break;
                case 3:
                    setCellView(topItem, leftItem, mealType, mViewHolder.flDinner, mViewHolder.tvDinnerOrderCount, mViewHolder.tvDinnerTableStatus, mViewHolder.ivDinnerLock);
                    break;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_month_board_top, parent, false);
        return new TopViewHolder(view);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopViewHolder topViewHolder = (TopViewHolder) holder;
        TableDateWrapModel.DataDTO.MealDateDTO dateSet = getTopItem(position);
        String dateStr = String.valueOf(dateSet.getMealDate());//是8位日期
        // Both TimeUtil conversions parse the date string with the yyyyMMdd pattern. The E pattern
        // gives the short weekday name.
        String weekStr = TimeUtil.getDateTextByFormatTransform(dateStr, "yyyyMMdd", "E");
        // Removing either the 周 or the 星期 prefix leaves only the weekday character, whichever form
        // the weekday name takes.
        weekStr = weekStr.replace("周", "");
        weekStr = weekStr.replace("星期", "");
        topViewHolder.tvWeek.setText(weekStr);

        //显示具体day
        String dayStr = TimeUtil.getDateTextByFormatTransform(dateStr, "yyyyMMdd", "dd");
        // The dd pattern pads to two digits, so the 5th shows as 05.
        topViewHolder.tvDay.setText(dayStr);

        //农历日期不少于4个字时只显示最后两个字
        String lunarDayName = TimeUtil.getLunarDate(String.valueOf(dateSet.getMealDate()));
        // For a 5-character name only the last 2 characters are kept; names of 3 characters or
        // fewer are shown whole.
        if (lunarDayName.length() >= 4) {
            lunarDayName = lunarDayName.substring(lunarDayName.length() - 2);
        }
        topViewHolder.tvLunarDay.setText(lunarDayName);

        //节日设置
        CalendarGooddaysResModel.Goodday goodday = dateSet.getGoodday();
        // Color.parseColor throws on a colour string it cannot parse. Both branches set all three
        // colors because a recycled header may still carry a festival color from its previous
        // date.
        if (goodday != null && goodday.getDaySetting() != null) {
            int colorNormal = Color.parseColor(goodday.getDaySetting().getColour());
            topViewHolder.tvWeek.setTextColor(colorNormal);
            topViewHolder.tvDay.setTextColor(colorNormal);
            topViewHolder.tvLunarDay.setTextColor(colorNormal);
        } else {
            topViewHolder.tvWeek.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
            topViewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            topViewHolder.tvLunarDay.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_month_board_left, parent, false);
        return new LeftViewHolder(view);
    }


    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        TableModel leftItem = getLeftItem(position);
        LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
        // The table_count string is used as a format pattern, with the table's standard count as
        // its only argument.
        leftViewHolder.tvTableDefaultCount.setText(String.format(
                mContext.getResources().getString(R.string.table_count),
                leftItem.getStandardTableCount()));
        // The table name is passed through getCharLimitString with a limit of 16 before it is
        // shown.
        leftViewHolder.tvTableName.setText(TextFormatUtil.getCharLimitString(leftItem.getTableName(), 16));

    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated without a parent, so the layout's root parameters are not resolved against any
        // container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_month_board_left_top, null, false);
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onLeftTopClick(v);
            }
        });
        // The label is kept here so that setAreaText can change it later.
        areaText = view.findViewById(R.id.tv_area);
        return view;
    }

    /**
     * Serves both halves: the parameter named flLunch also receives the dinner container. The
     * listener captures this date, table and meal type, and each bind replaces the previous
     * listener with a new one.
     */
    private void setCellView(TableDateWrapModel.DataDTO.MealDateDTO dateset, TableModel tableModel, TableDateWrapModel.DataDTO.MealDateDTO.MealTypeDTO mealType, View flLunch, TextView tvOrderCount, TextView tvTableStatus, ImageView ivLock) {
        flLunch.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(dateset, tableModel, mealType);
            }
        });
        Resources resources = mContext.getResources();

        //按订单状态设置单元格背景和状态文字
        switch (mealType.getOrderStatus()) {
            // Statuses that have a label set its text, color and visibility along with the
            // background. Both banquet checking statuses use colorReserve and differ only in their
            // label. A status not listed keeps the blank background from the cell reset.
            case Const.TableStatus.STATUS_BANQUET_BUSINESS:
                tvTableStatus.setVisibility(View.VISIBLE);
                tvTableStatus.setTextColor(resources.getColor(R.color.banquet_table_state_confirming));
                tvTableStatus.setText(R.string.caption_banquet_table_state_confirming_short);
                flLunch.setBackground(getSolidDrawableByColor(Const.colorQuery));

                break;
            case Const.TableStatus.STATUS_LOCK:
                ivLock.setVisibility(View.VISIBLE);
                flLunch.setBackground(getSolidDrawableByColor(Const.colorLock));

                break;
            case Const.TableStatus.STATUS_ARRIVE:
                flLunch.setBackground(getSolidDrawableByColor(Const.colorArrive));

                break;
            case Const.TableStatus.STATUS_RESERVE:
                tvTableStatus.setVisibility(View.VISIBLE);
                tvTableStatus.setTextColor(resources.getColor(R.color.banquet_table_state_normal));
                tvTableStatus.setText(R.string.caption_banquet_table_state_normal);
                flLunch.setBackground(getSolidDrawableByColor(Const.colorReserve));

                break;
            case Const.TableStatus.STATUS_BANQUET_CHECKING:
                tvTableStatus.setVisibility(View.VISIBLE);
                tvTableStatus.setTextColor(resources.getColor(R.color.banquet_table_state_checking));
                tvTableStatus.setText(R.string.caption_banquet_table_state_checking_short);
                flLunch.setBackground(getSolidDrawableByColor(Const.colorReserve));

                break;
            case Const.TableStatus.STATUS_BANQUET_CHECKED:
                tvTableStatus.setVisibility(View.VISIBLE);
                tvTableStatus.setTextColor(resources.getColor(R.color.banquet_table_state_checked));
                tvTableStatus.setText(R.string.caption_banquet_table_state_checked_short);
                flLunch.setBackground(getSolidDrawableByColor(Const.colorReserve));

                break;
            case Const.TableStatus.STATUS_OCCUPY:
                flLunch.setBackground(getSolidDrawableByColor(Const.colorOccupy));

                break;
            case Const.TableStatus.STATUS_REMAIN:
                flLunch.setBackground(getSolidDrawableByColor(Const.colorRemain));

                break;
            case Const.TableStatus.STATUS_QUERY:
                flLunch.setBackground(getSolidDrawableByColor(Const.colorQuery));

                break;
            case Const.TableStatus.STATUS_EMPTY:
            case Const.TableStatus.STATUS_CANCEL:
            case Const.TableStatus.STATUS_OVERTURN:
            case Const.TableStatus.STATUS_COMPLETE:
                flLunch.setBackground(getSolidDrawableByColor(Const.colorEmpty));

                break;
        }
        // For example, a count of 3 shows "3", while a count of 1 keeps the hidden state from the
        // reset.
        if (mealType.getOrderCount() > 1) {
            //显示单元格订单个数。个数>1才显示
            tvOrderCount.setVisibility(View.VISIBLE);
            tvOrderCount.setText(String.valueOf(mealType.getOrderCount()));
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //按颜色字符串生成纯色背景
    private Drawable getSolidDrawableByColor(String colorString) {
        // mutate gives this drawable its own state, so setting its color does not recolor other
        // cells that use the same shape resource. The cast requires that resource to be a
        // GradientDrawable.
        GradientDrawable bg = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_status_common_corner2).mutate();
        bg.setColor(Color.parseColor(colorString));
        return bg;
    }

    /**
     * onItemClick receives the date, table and meal type of the clicked half; onLeftTopClick
     * receives the corner view.
     */
    public interface OnItemClickListener {
        void onItemClick(TableDateWrapModel.DataDTO.MealDateDTO dateset, TableModel tableModel, TableDateWrapModel.DataDTO.MealDateDTO.MealTypeDTO mealType);

        void onLeftTopClick(View v);
    }

    /**
     * Date header holder; Butter Knife fills its three text views in the constructor.
     */
    public static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_lunar_day)
        TextView tvLunarDay;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Table header holder for one row, bound the same way.
     */
    public static class LeftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.tv_table_default_count)
        TextView tvTableDefaultCount;

        public LeftViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Board cell holder with the lunch and dinner views, in the order setCellView expects them.
     */
    public static class CellViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_lunch)
        View flLunch;
        @BindView(R.id.tv_lunch_table_status)
        TextView tvLunchTableStatus;
        @BindView(R.id.tv_lunch_order_count)
        TextView tvLunchOrderCount;
        @BindView(R.id.iv_lunch_lock)
        ImageView ivLunchLock;
        @BindView(R.id.fl_dinner)
        View flDinner;
        @BindView(R.id.tv_dinner_table_status)
        TextView tvDinnerTableStatus;
        @BindView(R.id.tv_dinner_order_count)
        TextView tvDinnerOrderCount;
        @BindView(R.id.iv_dinner_lock)
        ImageView ivDinnerLock;

        public CellViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setAreaText(String text) {
        // Text set before the corner view exists is dropped and not applied later.
        if (null != areaText) {
            areaText.setText(text);
        }
    }
}
