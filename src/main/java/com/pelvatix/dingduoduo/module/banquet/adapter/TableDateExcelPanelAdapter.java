/*
 * Feeds a two-axis grid in which each column is a table, each row a date item, and each cell a
 * per-date, per-table item whose meal type list fills four meal slots. BaseExcelPanelAdapter holds
 * the topData, leftData and majorData lists and calls the create and bind methods here. Binding a
 * cell first resets all four slots. setCellView then colours each slot by order status, shows the
 * lock, order count and sales label, and wires a click that reports the row date, table and meal
 * entry to the listener. Row headers show month-day, a lunar fragment and an optional highlight
 * colour.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.DrawableUtils;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

/**
 * Type arguments are column item, row item and cell item. getTopItem returns a table, while
 * getLeftItem and getMajorItem return date items.
 */
public class TableDateExcelPanelAdapter extends BaseExcelPanelAdapter<AreaTableModel.TableModel, TableDateWrapModel.DataDTO.MealDateDTO, TableDateWrapModel.DataDTO.MealDateDTO> {

    /**
     * Used for every inflation and resource lookup; it is the same context passed to the base
     * constructor.
     */
    private Context mContext;
    /**
     * Caches the corner view so onCreateTopLeftView inflates it only once.
     */
    private View mLeftTopView;
    /**
     * May be null. Clicks do nothing until a listener is set, because the null check runs at click
     * time.
     */
    private OnItemClickListener mOnItemClickListener;

    public TableDateExcelPanelAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns the base adapter's list fields themselves, so callers see the same lists the grid
     * binds from.
     */
    public List<AreaTableModel.TableModel> getTopData() {
        return topData;
    }

    public List<TableDateWrapModel.DataDTO.MealDateDTO> getLeftData() {
        return leftData;
    }

    public List<List<TableDateWrapModel.DataDTO.MealDateDTO>> getMajorData() {
        return  majorData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_table_date_board_cell, parent, false);
        return new CellViewHolder(v);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int leftPosition, int topPosition) {
        // The cell item carries the meal type list. The row item fetched below is what a click
        // reports as the date.
        TableDateWrapModel.DataDTO.MealDateDTO mealDateDTO = getMajorItem(leftPosition, topPosition);
        CellViewHolder cellViewHolder = ((CellViewHolder) holder);
        //可能面临复用
        cellViewHolder.flBreakfast.setBackground(null);
        cellViewHolder.flBreakfast.setOnClickListener(null);
        cellViewHolder.tvBreakfastTableStatus.setVisibility(View.GONE);
        cellViewHolder.tvBreakfastOrderCount.setVisibility(View.GONE);
        cellViewHolder.ivBreakfastLock.setVisibility(View.GONE);
        cellViewHolder.vBreakfastSaleLabel.setVisibility(View.GONE);

        cellViewHolder.flLunch.setBackground(null);
        cellViewHolder.flLunch.setOnClickListener(null);
        cellViewHolder.tvLunchTableStatus.setVisibility(View.GONE);
        cellViewHolder.tvLunchOrderCount.setVisibility(View.GONE);
        cellViewHolder.ivLunchLock.setVisibility(View.GONE);
        cellViewHolder.vLunchSaleLabel.setVisibility(View.GONE);

        cellViewHolder.flAfternoonTea.setBackground(null);
        cellViewHolder.flAfternoonTea.setOnClickListener(null);
        cellViewHolder.tvAfternoonTeaTableStatus.setVisibility(View.GONE);
        cellViewHolder.tvAfternoonTeaOrderCount.setVisibility(View.GONE);
        cellViewHolder.ivAfternoonTeaLock.setVisibility(View.GONE);
        cellViewHolder.vAfternoonTeaSaleLabel.setVisibility(View.GONE);

        cellViewHolder.flDinner.setBackground(null);
        cellViewHolder.flDinner.setOnClickListener(null);
        cellViewHolder.tvDinnerTableStatus.setVisibility(View.GONE);
        cellViewHolder.tvDinnerOrderCount.setVisibility(View.GONE);
        cellViewHolder.ivDinnerLock.setVisibility(View.GONE);
        cellViewHolder.vDinnerSaleLabel.setVisibility(View.GONE);

        // Column and row items are fetched once here and captured by each slot's click handler.
        AreaTableModel.TableModel tableModel = getTopItem(topPosition);
        TableDateWrapModel.DataDTO.MealDateDTO rowMealDateDTO = getLeftItem(leftPosition);

        List<TableDateWrapModel.DataDTO.MealDateDTO.MealTypeDTO> mealTypeDTOList = mealDateDTO.getMealTypeList();
        // A cell with no meal list keeps all four slots in the blank state set above.
        if (mealTypeDTOList == null) {
            return;
        }
        // Entries are routed by meal time type ID: 1 goes to breakfast views, 2 to lunch, 3 to
        // dinner and 5 to afternoon tea, and any other ID is skipped. If two entries share an ID,
        // both run on the same slot. The later one's background and click then win, while views
        // made visible by the earlier one stay visible.
        for (TableDateWrapModel.DataDTO.MealDateDTO.MealTypeDTO mealTypeDTO : mealTypeDTOList) {
            //寻找对应的餐次
            switch (mealTypeDTO.getMealTimeTypeID()) {
                case 1:
                    setCellView(rowMealDateDTO, tableModel, mealTypeDTO, cellViewHolder.flBreakfast, cellViewHolder.tvBreakfastOrderCount, cellViewHolder.tvBreakfastTableStatus, cellViewHolder.ivBreakfastLock, cellViewHolder.vBreakfastSaleLabel);
                    break;

                case 5:
                    setCellView(rowMealDateDTO, tableModel, mealTypeDTO, cellViewHolder.flAfternoonTea, cellViewHolder.tvAfternoonTeaOrderCount, cellViewHolder.tvAfternoonTeaTableStatus, cellViewHolder.ivAfternoonTeaLock, cellViewHolder.vAfternoonTeaSaleLabel);
                    break;

                case 2:
                    setCellView(rowMealDateDTO, tableModel, mealTypeDTO, cellViewHolder.flLunch, cellViewHolder.tvLunchOrderCount,cellViewHolder.tvLunchTableStatus, cellViewHolder.ivLunchLock, cellViewHolder.vLunchSaleLabel);
                    break;

                case 3:
                    setCellView(rowMealDateDTO, tableModel, mealTypeDTO, cellViewHolder.flDinner, cellViewHolder.tvDinnerOrderCount, cellViewHolder.tvDinnerTableStatus, cellViewHolder.ivDinnerLock, cellViewHolder.vDinnerSaleLabel);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Fills one meal slot with click wiring, a status-driven background with optional caption or
     * lock icon, the order count and the sales label. It only turns views on; hiding them relies
     * on the reset in onBindCellViewHolder. tvTip receives the slot's table status text view.
     */
    private void setCellView(TableDateWrapModel.DataDTO.MealDateDTO dateItem,
                                   AreaTableModel.TableModel tableItem,
                                   TableDateWrapModel.DataDTO.MealDateDTO.MealTypeDTO majorItem,
                                   View mealContainer,
                                   TextView tvOrderCount,
                                   TextView tvTip,
                                   ImageView ivLock,
                                   View vSaleLabel) {
        // The listener captures this bind's row date, table and meal entry, and rebinding replaces
        // it. mOnItemClickListener is read at click time, so a listener set after binding still
        // receives clicks.
        mealContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(dateItem, tableItem, majorItem);
                }
            }
        });

        Resources resources = mContext.getResources();
        //填充状态
        switch (majorItem.getOrderStatus()) {
            // Each status code picks one Const colour for the slot background. 2000, 3001, 1001
            // and 3002 also show a caption, and 1000 shows the lock icon. Unlisted codes leave the
            // background null from the reset, so the slot has no fill.
            case 2000:
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setTextColor(resources.getColor(R.color.banquet_table_state_confirming));
                tvTip.setText(R.string.caption_banquet_table_state_confirming_short);
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorQuery));
                break;

            case 997:
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorQuery));
                break;

            case 1002:
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorArrive));
                break;

            case 999:
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorOccupy));
                break;

            case 1007:
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorRemain));
                break;

            // These four codes share one background and show nothing else.
            case 998:
            case 1003:
            case 1005:
            case 1006:
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorEmpty));
                break;

            // 3001, 1001 and 3002 share one background colour and differ only in caption text and
            // colour.
            case 3001:
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setTextColor(resources.getColor(R.color.banquet_table_state_checking));
                tvTip.setText(R.string.caption_banquet_table_state_checking_short);
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorReserve));
                break;

            case 1001:
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setTextColor(resources.getColor(R.color.banquet_table_state_normal));
                tvTip.setText(R.string.caption_banquet_table_state_normal);
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorReserve));
                break;

            case 3002:
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setTextColor(resources.getColor(R.color.banquet_table_state_checked));
                tvTip.setText(R.string.caption_banquet_table_state_checked_short);
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorReserve));
                break;

            case 1000:
                ivLock.setVisibility(View.VISIBLE);
                mealContainer.setBackground(getSolidDrawableByColor(Const.colorLock));
                break;

            default:
                break;
        }

        // The count is shown only above one: a count of 0 or 1 leaves the view hidden, while 3
        // shows the text 3.
        if (majorItem.getOrderCount() > 1) {
            tvOrderCount.setVisibility(View.VISIBLE);
            tvOrderCount.setText(String.valueOf(majorItem.getOrderCount()));
        }

        // An empty or null colour skips the label. Otherwise the string goes to Color.parseColor,
        // which accepts forms like #RRGGBB and throws IllegalArgumentException on anything else.
        if (!TextUtils.isEmpty(majorItem.getSalesLabelColor())) {
            vSaleLabel.setVisibility(View.VISIBLE);
            // Draws a rounded rectangle with radius 30f filled in the label colour.
            vSaleLabel.setBackground(DrawableUtils.getRoundRectDrawable(30f, Color.parseColor(majorItem.getSalesLabelColor())));
        }
    }

    /**
     * Builds a slot fill from a shared shape resource. mutate() gives this drawable its own state,
     * so setting the colour does not repaint other drawables loaded from the same resource. The
     * cast requires that resource to be a shape, and hexColor must be a string Color.parseColor
     * accepts.
     */
    private Drawable getSolidDrawableByColor(String hexColor) {
        GradientDrawable gradientDrawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_table_status_common_corner2).mutate();
        gradientDrawable.setColor(Color.parseColor(hexColor));
        return gradientDrawable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_table_date_board_top, parent, false);
        return new TopViewHolder(v);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int topPosition) {
        // The header shows the standard table count through the table_count format string. It also
        // shows the table name, cut by TextFormatUtil.getCharLimitString with a limit of 8 * 2 =
        // 16.
        AreaTableModel.TableModel tableModel = getTopItem(topPosition);
        TopViewHolder topViewHolder = (TopViewHolder) holder;

        topViewHolder.tvTableDefaultCount.setText(String.format(mContext.getResources().getString(R.string.table_count), tableModel.getStandardTableCount()));
        topViewHolder.tvTableName.setText(TextFormatUtil.getCharLimitString(tableModel.getTableName(), 8 * 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_table_date_board_left, parent, false);
        return new LeftViewHolder(v);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int leftPosition) {
        TableDateWrapModel.DataDTO.MealDateDTO mealDateDTO = getLeftItem(leftPosition);
        LeftViewHolder leftViewHolder = (LeftViewHolder) holder;

        // The date number is read as yyyyMMdd text. parseInt drops the month's leading zero while
        // the day keeps two digits, so the label is month-day with an unpadded month.
        String yyyymmdd = String.valueOf(mealDateDTO.getMealDate());
        int month = Integer.parseInt(TimeUtil.getDateTextByFormatTransform(yyyymmdd, "yyyyMMdd", "MM"));
        String day = TimeUtil.getDateTextByFormatTransform(yyyymmdd, "yyyyMMdd", "dd");

        leftViewHolder.tvDay.setText(month + "-" + day);

        // Lunar text of four or more characters is cut to its last two. Shorter text is shown
        // whole; for example, a six-character result shows characters five and six.
        String shortLunar = TimeUtil.getLunarDate(String.valueOf(mealDateDTO.getMealDate()));
        if (shortLunar.length() >= 4) {
            leftViewHolder.tvLunarDay.setText(shortLunar.substring(shortLunar.length() - 2));
        } else {
            leftViewHolder.tvLunarDay.setText(shortLunar);
        }

        // Both branches set the text colours, so a recycled header never keeps another date's
        // highlight. The day setting colour is parsed as is; without good-day data or a day
        // setting, theme colours apply.
        CalendarGooddaysResModel.Goodday goodDay = mealDateDTO.getGoodday();
        if (goodDay != null && goodDay.getDaySetting() != null) {
            String colour = goodDay.getDaySetting().getColour();
            leftViewHolder.tvDay.setTextColor(Color.parseColor(colour));
            leftViewHolder.tvLunarDay.setTextColor(Color.parseColor(colour));
        } else {
            leftViewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            leftViewHolder.tvLunarDay.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
        }
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated once with no parent and returned on every later call, so the same corner view
        // instance persists across calls.
        if (mLeftTopView == null) {
            mLeftTopView = LayoutInflater.from(mContext).inflate(R.layout.item_table_date_board_top_left, null);
        }

        return mLeftTopView;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind in the constructor fills all twenty fields or throws if one is missing.
     */
    public static class CellViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_breakfast_lock)
        ImageView ivBreakfastLock;
        @BindView(R.id.tv_breakfast_table_status)
        TextView tvBreakfastTableStatus;
        @BindView(R.id.tv_breakfast_order_count)
        TextView tvBreakfastOrderCount;
        @BindView(R.id.v_breakfast_sale_label)
        View vBreakfastSaleLabel;
        @BindView(R.id.fl_breakfast)
        View flBreakfast;


        @BindView(R.id.iv_lunch_lock)
        ImageView ivLunchLock;
        @BindView(R.id.tv_lunch_table_status)
        TextView tvLunchTableStatus;
        @BindView(R.id.tv_lunch_order_count)
        TextView tvLunchOrderCount;
        @BindView(R.id.v_lunch_sale_label)
        View vLunchSaleLabel;
        @BindView(R.id.fl_lunch)
        View flLunch;


        @BindView(R.id.iv_afternoon_tea_lock)
        ImageView ivAfternoonTeaLock;
        @BindView(R.id.tv_afternoon_tea_table_status)
        TextView tvAfternoonTeaTableStatus;
        @BindView(R.id.tv_afternoon_tea_order_count)
        TextView tvAfternoonTeaOrderCount;
        @BindView(R.id.v_afternoon_tea_sale_label)
        View vAfternoonTeaSaleLabel;
        @BindView(R.id.fl_afternoon_tea)
        View flAfternoonTea;


        @BindView(R.id.iv_dinner_lock)
        ImageView ivDinnerLock;
        @BindView(R.id.tv_dinner_table_status)
        TextView tvDinnerTableStatus;
        @BindView(R.id.tv_dinner_order_count)
        TextView tvDinnerOrderCount;
        @BindView(R.id.v_dinner_sale_label)
        View vDinnerSaleLabel;
        @BindView(R.id.fl_dinner)
        View flDinner;


        public CellViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Column header holder whose two text views are filled by ButterKnife.bind on creation.
     */
    public static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.tv_table_default_count)
        TextView tvTableDefaultCount;

        public TopViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Row header holder for the date label and lunar-day text.
     */
    public static class LeftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_lunar_day)
        TextView tvLunarDay;

        public LeftViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the row's date item, the column's table and the clicked meal type entry. The first
     * argument is the row header item, not the cell item.
     */
    public interface OnItemClickListener {
        void onItemClick(TableDateWrapModel.DataDTO.MealDateDTO mealDateDTO,
                         AreaTableModel.TableModel tableModel,
                         TableDateWrapModel.DataDTO.MealDateDTO.MealTypeDTO mealPeriodDTO);
    }
}
