/*
 * Drives a scrolling grid of tables against meal periods: row 0 shows dates, row 1 meal-time
 * types, column 0 table names, and every other cell a colored order status for one table and one
 * meal period. The panel sizes itself from getRowCount and getColumnCount and asks getItemViewType
 * for each cell. onCreateViewHolder and onBindViewHolder then switch on that type to inflate a
 * layout and fill it from four lists the caller sets. The setters only store lists, colors and
 * listeners, so the data and the color model must be in place before cells bind. Taps on meal-time
 * headers and order cells go to optional listeners.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.TableColorReqModel;
import com.pelvatix.data.model.order.TableOrderListReqModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.base.ui.view.scrollpanel.PanelAdapter;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌况全部桌适配器
 */
public class TableDateListPanelAdapter extends PanelAdapter {
    /**
     * getItemViewType returns these five values and both switch statements match on them, so they
     * must stay distinct.
     */
    private static final int TITLE_TYPE = 0; // 左上角标题
    private static final int TABLE_TYPE = 1; // 桌名
    private static final int DATE_TYPE = 2; // 日期
    private static final int TIME_TYPE = 3; // 时间段

    private static final int ORDER_TYPE = 4; // 订单信息

    /**
     * Tables in display order; grid row r reads index r - 2, because rows 0 and 1 are headers.
     */
    private List<AreaTableModel.TableModel> mTableList = new ArrayList<>();
    /**
     * The date header reads this list at index column - 1; an entry that starts a date carries its
     * meal-time count.
     */
    private List<TableOrderListReqModel.MealDateModel> mMealDateList = new ArrayList<>();
    /**
     * Holds one entry per meal-time column; its size plus one is the column count, and getMealDate
     * reads it by the same column - 1 index.
     */
    private List<TableOrderListReqModel.MealDateModel> mMealDateTypeList = new ArrayList<>();
    /**
     * Holds order statuses per table: the outer index is row - 2 and the inner index is column -
     * 1.
     */
    private List<List<TableOrderListReqModel.TableOrderModel>> mTableOrderList = new ArrayList<>();

    private Context mContext;
    private OnItemClickedListener mOnItemClickedListener;
    private OnMealTimeTypeClickedListener mOnMealTimeTypeClickedListener;
    /**
     * Holds color strings fed to Color.parseColor, which throws on text it cannot parse;
     * setOrderView dereferences it for every order cell, so it must be set before those cells
     * bind.
     */
    private TableColorReqModel.TableColorModel mTableColor;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setOnMealTimeTypeClickedListener(OnMealTimeTypeClickedListener onMealTimeTypeClickedListener) {
        mOnMealTimeTypeClickedListener = onMealTimeTypeClickedListener;
    }

    public void setTableColor(TableColorReqModel.TableColorModel tableColor) {
        mTableColor = tableColor;
    }

    public TableDateListPanelAdapter(Context context) {

        mContext = context;
    }

    /**
     * The setters keep the caller's list object and do not refresh the panel themselves.
     */
    public void setTableList(List<AreaTableModel.TableModel> tableList) {
        mTableList = tableList;
    }

    public void setMealDateList(List<TableOrderListReqModel.MealDateModel> mealDateList) {
        mMealDateList = mealDateList;
    }

    public void setMealDateTypeList(List<TableOrderListReqModel.MealDateModel> mealDateTypeList) {
        mMealDateTypeList = mealDateTypeList;
    }

    public void setTableOrderList(List<List<TableOrderListReqModel.TableOrderModel>> tableOrderList) {
        mTableOrderList = tableOrderList;
    }

    @Override
    public int getRowCount() {
        // Adds one to the table count, e.g. 5 tables give 6 grid rows.
        return mTableList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // Column 0 holds table names, so e.g. 6 meal-time entries give 7 columns.
        return mMealDateTypeList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // onCreateViewHolder chose the holder class from the same getItemViewType value, so each
        // cast matches the cell type.
        switch (getItemViewType(row, column)) {
            case ORDER_TYPE:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;
            case TIME_TYPE:
                setTimeView(column, (TimeViewHolder) holder);
                break;
            case TABLE_TYPE:
                setTableTypeView(row, (TableViewHolder) holder);
                break;
            // The top-left title cell has no data to bind.
            case TITLE_TYPE:

                break;
            // Only reached for a type outside the five constants; such a cell binds as an order
            // cell.
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    /**
     * 返回一个ViewHolder
     *
     * @param parent   RecyclerView
     * @param viewType 创建ViewHolder的标记
     * @return 返回一个新的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_panel_order, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_panel_date, parent, false));
            case TIME_TYPE:
                return new TimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_panel_time, parent, false));
            case TABLE_TYPE:
                return new TableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_panel_type, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_panel_title, parent, false));
        }
        // Fallback for any other view type, inflating item_place_panel_order; getItemViewType
        // never returns such a value.
        return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_panel_order, parent, false));
    }

    /**
     * 设置日期
     */
    private void setDateView(int column, DateViewHolder dateViewHolder) {
        // Header columns start at 1, so column - 1 indexes the date list.
        TableOrderListReqModel.MealDateModel dateModel = mMealDateList.get(column - 1);
        // Holders are recycled, so the cell is first collapsed to zero width, hidden and emptied
        // before the code checks whether this column starts a date.
        ViewGroup.LayoutParams textParam = dateViewHolder.rlMealtimeDate.getLayoutParams();
        textParam.width = (int) ViewUtil.dpToPx(0);
        dateViewHolder.rlMealtimeDate.setLayoutParams(textParam);
        dateViewHolder.rlMealtimeDate.setVisibility(View.GONE);
        dateViewHolder.tvMealtimeDate.setText("");
        // Only a date's first column shows the label, 50 dp wide for each meal-time type, e.g. 3
        // types give 150 dp; the date's other columns stay collapsed.
        if (dateModel.isStartMealDate()) {
            ViewGroup.LayoutParams layoutParam = dateViewHolder.rlMealtimeDate.getLayoutParams();
            layoutParam.width = (int) ViewUtil.dpToPx(dateModel.getMealTimeTypeNum() * 50);
            dateViewHolder.rlMealtimeDate.setLayoutParams(layoutParam);
            dateViewHolder.rlMealtimeDate.setVisibility(View.VISIBLE);
            // The numeric date is turned into a string and reformatted from the yyyyMMdd pattern
            // to M月d日 text.
            dateViewHolder.tvMealtimeDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(dateModel.getMealDate()), "yyyyMMdd", "M月d日"));
        } else {
            ViewGroup.LayoutParams layoutParam = dateViewHolder.rlMealtimeDate.getLayoutParams();
            layoutParam.width = (int) ViewUtil.dpToPx(0);
            dateViewHolder.rlMealtimeDate.setLayoutParams(layoutParam);
            dateViewHolder.rlMealtimeDate.setVisibility(View.GONE);
            dateViewHolder.tvMealtimeDate.setText("");
        }
    }

    /**
     * 设置时间段
     */
    private void setTimeView(int column, TimeViewHolder timeViewHolder) {
        // column - 1 maps the header to its meal-time entry; the click listener and getMealDate
        // use the same index.
        TableOrderListReqModel.MealDateModel timeModel = mMealDateTypeList.get(column - 1);
        if (timeModel != null && column > 0) {
            timeViewHolder.tvMealtimeType.setText(TimeUtil.getMealTimeType(timeModel.getMealTimeTypeID()));
        }
        // The listener is set on every bind, replacing the one a recycled holder kept from its
        // previous cell.
        timeViewHolder.itemView.setOnClickListener(v -> {
            if (mOnMealTimeTypeClickedListener != null) {
                mOnMealTimeTypeClickedListener.onClick(v, column - 1);
            }
        });
    }

    /**
     * 设置桌名
     */
    private void setTableTypeView(int row, TableViewHolder tableViewHolder) {
        // Lines and background are reset first, because a recycled holder may still show the
        // merged look of another table.
        tableViewHolder.viewRightLine.setVisibility(View.VISIBLE);
        tableViewHolder.viewBottomLine.setVisibility(View.VISIBLE);
        tableViewHolder.rlContainer.setBackgroundColor(getColorRes(R.color.theme_background_f5));
        // Rows 0 and 1 are headers, so table data starts at row 2.
        AreaTableModel.TableModel tableModel = mTableList.get(row - 2);
        if (tableModel != null && row > 0) {
            tableViewHolder.tvTableName.setText(tableModel.getTableName());
            // 是否下层有桌名
            if (tableModel.isBottomOccupy()) {
                // A bottom-occupied table drops both grid lines and takes the theme background, as
                // order cells do in setOrderView.
                tableViewHolder.viewRightLine.setVisibility(View.GONE);
                tableViewHolder.viewBottomLine.setVisibility(View.GONE);
                tableViewHolder.rlContainer.setBackgroundColor(getColorRes(R.color.theme_background));
            }
        }
    }

    /**
     * 设置订单信息
     */
    private void setOrderView(int row, int column, OrderViewHolder orderViewHolder) {
        // The outer list is chosen by table (row - 2) and the inner one by meal-time column
        // (column - 1).
        TableOrderListReqModel.TableOrderModel orderModel = mTableOrderList.get(row - 2).get(column - 1);
        // These are defaults for a recycled holder: no select icon, the free color and both grid
        // lines; a status missing from the switch keeps them.
        orderViewHolder.ivSelectStatus.setVisibility(View.GONE);
        orderViewHolder.viewStatusColor.setBackgroundColor(Color.parseColor(mTableColor.getFree()));
        orderViewHolder.viewRightLine.setVisibility(View.VISIBLE);
        orderViewHolder.viewBottomLine.setVisibility(View.VISIBLE);
        switch (orderModel.getStatus()) {
            case Const.TableStatus.STATUS_EMPTY:// 空闲
            case Const.TableStatus.STATUS_CANCEL:// 空闲
                // Gray cells use the fixed grayEF color instead of the status color; the free,
                // occupied, finished and query statuses make this check, while lock, reserve,
                // arrive and remain do not.
                if (orderModel.isGray()) {
                    orderViewHolder.viewStatusColor.setBackgroundColor(getColorRes(R.color.grayEF));
                } else {
                    orderViewHolder.viewStatusColor.setBackgroundColor(Color.parseColor(mTableColor.getFree()));
                }
                break;
            case Const.TableStatus.STATUS_OCCUPY:// 点餐
                // The select icon shows only when isOccupied is true.
                if (orderModel.isOccupied()) {
                    orderViewHolder.ivSelectStatus.setVisibility(View.VISIBLE);
                } else {
                    orderViewHolder.ivSelectStatus.setVisibility(View.GONE);
                }
                if (orderModel.isGray()) {
                    orderViewHolder.viewStatusColor.setBackgroundColor(getColorRes(R.color.grayEF));
                } else {
                    orderViewHolder.viewStatusColor.setBackgroundColor(Color.parseColor(mTableColor.getTakeup()));
                }
                break;
            case Const.TableStatus.STATUS_LOCK:// 锁台
                orderViewHolder.viewStatusColor.setBackgroundColor(Color.parseColor(mTableColor.getLock()));
                break;
            case Const.TableStatus.STATUS_RESERVE:// 预定单
                orderViewHolder.viewStatusColor.setBackgroundColor(Color.parseColor(mTableColor.getBooked()));
                break;
            case Const.TableStatus.STATUS_ARRIVE:// 来客
                orderViewHolder.viewStatusColor.setBackgroundColor(Color.parseColor(mTableColor.getCustomerArrived()));
                break;
            case Const.TableStatus.STATUS_OVERTURN:// 已结账
            case Const.TableStatus.STATUS_COMPLETE:// 订单已完结
                if (orderModel.isGray()) {
                    orderViewHolder.viewStatusColor.setBackgroundColor(getColorRes(R.color.grayEF));
                } else {
                    orderViewHolder.viewStatusColor.setBackgroundColor(Color.parseColor(mTableColor.getSuccess()));
                }
                break;
            case Const.TableStatus.STATUS_QUERY:// 查台
                if (orderModel.isGray()) {
                    orderViewHolder.viewStatusColor.setBackgroundColor(getColorRes(R.color.grayEF));
                } else {
                    // The enquiry and reserve colors fall back to Const values when the model
                    // leaves them empty; the other statuses parse the model string directly.
                    String enquiryColor = TextUtils.isEmpty(mTableColor.getEnquiry()) ? Const.colorQuery : mTableColor.getEnquiry();
                    orderViewHolder.viewStatusColor.setBackgroundColor(Color.parseColor(enquiryColor));
                }
                break;
            case Const.TableStatus.STATUS_REMAIN:// 保留房
                String reserveColor = TextUtils.isEmpty(mTableColor.getReserve()) ? Const.colorRemain : mTableColor.getReserve();
                orderViewHolder.viewStatusColor.setBackgroundColor(Color.parseColor(reserveColor));
                break;
        }

        // Runs after the switch, so a bottom-occupied cell ends with the theme background and no
        // lines whatever its status.
        if (orderModel.isBottomOccupy()) {
            orderViewHolder.viewStatusColor.setBackgroundColor(getColorRes(R.color.theme_background));
            orderViewHolder.viewRightLine.setVisibility(View.GONE);
            orderViewHolder.viewBottomLine.setVisibility(View.GONE);
        }

        // Passes grid row and column rather than list indexes; a listener needs row - 2 and column
        // - 1 to reach the same order.
        orderViewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onClick(v, row, column);
            }
        });
    }

    /**
     * 根据日期时间类型list的下标获取类型数据
     */
    public TableOrderListReqModel.MealDateModel getMealDate(int position) {
        // Out-of-range positions, such as -1, return null instead of throwing.
        if (position >= 0 && position < mMealDateTypeList.size()) {
            return mMealDateTypeList.get(position);
        }
        return null;
    }

    public String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * Resolves the color through the context passed to the constructor.
     */
    public int getColorRes(int colorId) {
        return mContext.getResources().getColor(colorId);
    }

    /**
     * 获取ViewType
     *
     * @return 返回ViewType的值
     */
    @Override
    public int getItemViewType(int row, int column) {
        // Column 0 is checked before rows 0 and 1, e.g. (1,0) is TABLE_TYPE while (1,3) is
        // TIME_TYPE and (4,2) is ORDER_TYPE.
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        }
        if (column == 0) {
            return TABLE_TYPE;
        }

        if (row == 0) {
            return DATE_TYPE;
        }
        if (row == 1) {
            return TIME_TYPE;
        }

        return ORDER_TYPE;
    }

    /**
     * Receives the grid row and column of a tapped order cell.
     */
    public interface OnItemClickedListener {
        void onClick(View v, int row, int column);
    }

    /**
     * Receives the meal-time index (column - 1) of a tapped header.
     */
    public interface OnMealTimeTypeClickedListener {
        void onClick(View v, int position);
    }

    /**
     * The title cell's layout has no bound views.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class TableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.view_right_line)
        View viewRightLine;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;

        TableViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class,
            // which fails if the layout lacks a required view.
            ButterKnife.bind(this, itemView);
        }
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_mealtime_date)
        RelativeLayout rlMealtimeDate;
        @BindView(R.id.tv_mealtime_date)
        TextView tvMealtimeDate;

        DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mealtime_type)
        TextView tvMealtimeType;

        TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_status)
        ImageView ivSelectStatus;
        @BindView(R.id.view_status_color)
        View viewStatusColor;
        @BindView(R.id.view_right_line)
        View viewRightLine;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;

        OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
