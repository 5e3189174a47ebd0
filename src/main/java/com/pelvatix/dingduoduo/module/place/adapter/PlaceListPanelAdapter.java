/*
 * Supplies the cells of a two-dimensional scrolling panel that lays place types down the first
 * column against time slots across the top, with booking cells in between. getItemViewType maps
 * each (row, column) to one of five cell kinds, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills the place name, time range or booking cell from lists the caller sets
 * beforehand. Booking cells take their colours and icons from the model's show status. They grey
 * out slots whose time has come on the current business day. Binding also records on each status-2
 * model whether it can be occupied, which getIsCanOccupied reads back later.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.scrollpanel.PanelAdapter;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceListPanelAdapter extends PanelAdapter {

    /**
     * Used only to resolve colour resources while binding booking cells.
     */
    private Context mContext;
    private boolean mIsChange = false; //是本单还是换台
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch
     * on the same values, so a new code needs a case in all three.
     */
    private static final int TITLE_TYPE = 0;
    private static final int PLACE_TYPE = 1;
    private static final int DATE_TYPE = 2;
    private static final int TIME_TYPE = 3;
    private static final int ORDER_TYPE = 4;
    /**
     * The three data lists are kept as the references handed to the setters, not copied. Booking
     * cells index mPlaceOrdersList[row - 2][column - 1], so the outer list follows place types and
     * each inner list follows time slots.
     */
    private List<PlaceOrderListModel.PlaceTypeModel> mPlaceTypeModelList = new ArrayList<>();
    private List<PlaceOrderListModel.PlaceTimeModel> mPlaceTimeModelList = new ArrayList<>();
    private List<List<PlaceOrderListModel.PlaceOrderModel>> mPlaceOrdersList = new ArrayList<>();
    /**
     * Compared with each status-2 cell's id while mIsChange is true; it stays 0 until set.
     */
    private int mSelectOrderId;//正在换台ID
    /**
     * Checked by TimeUtil.isSystemToday on every booking-cell bind to decide whether started slots
     * are greyed out.
     */
    private String mArriveDate;//营业日
    private OnItemClickedListener mOnItemClickedListener;

    public PlaceListPanelAdapter(Context context) {
        mContext = context;
    }

    public void setSelectOrderId(int selectOrderId) {
        mSelectOrderId = selectOrderId;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setIsChange(boolean isChange) {
        mIsChange = isChange;
    }

    /**
     * None of these setters redraws the panel; new data appears only when cells are bound again.
     */
    public void setPlaceTypeModelList(List<PlaceOrderListModel.PlaceTypeModel> placeTypeModelList) {
        mPlaceTypeModelList = placeTypeModelList;
    }

    public void setPlaceTimeModelList(List<PlaceOrderListModel.PlaceTimeModel> placeTimeModelList) {
        mPlaceTimeModelList = placeTimeModelList;
    }

    public void setPlaceOrderList(List<List<PlaceOrderListModel.PlaceOrderModel>> placeOrdersList) {
        mPlaceOrdersList = placeOrdersList;
    }

    public void setArriveDate(String arriveDate) {
        mArriveDate = arriveDate;
    }

    /**
     * Adds one header row to the place type count, e.g. 3 place types give 4 rows.
     */
    @Override
    public int getRowCount() {
        return mPlaceTypeModelList.size() + 1;
    }

    /**
     * Adds the place-name column to the time slot count, e.g. 4 time slots give 5 columns.
     */
    @Override
    public int getColumnCount() {
        return mPlaceTimeModelList.size() + 1;
    }

    /**
     * Title and date cells get no data here, so they show only what their layouts contain. The
     * default branch treats an unknown type as a booking cell, matching onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        switch (getItemViewType(row, column)) {
            case TITLE_TYPE:
                break;
            case PLACE_TYPE:
                setPlaceTypeView(row, (PlaceTypeViewHolder) holder);
                break;
            case DATE_TYPE:
                break;
            case TIME_TYPE:
                setTimeView(column, (TimeViewHolder) holder);
                break;
            case ORDER_TYPE:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    /**
     * Each type inflates its own layout into parent without attaching it, as RecyclerView expects.
     * Date cells reuse item_book_panel_date.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_panel_title, parent, false));
            case PLACE_TYPE:
                return new PlaceTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_panel_type, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_panel_date, parent, false));
            case TIME_TYPE:
                return new TimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_panel_time, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_panel_order, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_panel_order, parent, false));
        }

    }

    /**
     * Column 0 holds place names, so the time slot index is column - 1. Each integer time is
     * turned into a string, padded to four characters by TimeUtil.addZeroLeft and then formatted
     * by TimeUtil.getMealTimeText.
     */
    private void setTimeView(int column, TimeViewHolder holder) {
        PlaceOrderListModel.PlaceTimeModel placeTimeModel = mPlaceTimeModelList.get(column - 1);
        if (placeTimeModel != null && column > 0) {
            String beginTime = TimeUtil.getMealTimeText(TimeUtil.addZeroLeft(String.valueOf(placeTimeModel.getBeginTime()), 4));
            String endTime = TimeUtil.getMealTimeText(TimeUtil.addZeroLeft(String.valueOf(placeTimeModel.getEndTime()), 4));
            holder.tvStartTime.setText(beginTime);
            holder.tvEndTime.setText(endTime);
        }
    }

    /**
     * Reads the place type at index row - 2 and shows its field name.
     */
    private void setPlaceTypeView(int row, PlaceTypeViewHolder holder) {
        PlaceOrderListModel.PlaceTypeModel placeTypeModel = mPlaceTypeModelList.get(row - 2);
        if (placeTypeModel != null && row > 0) {
            holder.tvPlaceTypeName.setText(placeTypeModel.getFieldName());
        }
    }

    /**
     * Binds one booking cell. Holders are recycled, so every view is first reset to a neutral
     * look: icons and count hidden, count text empty and green, white background. The status
     * switch then turns parts back on.
     */
    private void setOrderView(int row, int column, OrderViewHolder holder) {
        PlaceOrderListModel.PlaceOrderModel placeOrderModel = mPlaceOrdersList.get(row - 2).get(column - 1);
        // The orders in this cell; their count drives the label for statuses 3 to 5.
        List<?> cellOrderList = placeOrderModel.getCellOrderList();
        holder.ivSelectStatus.setVisibility(View.GONE);
        holder.tvOrderNum.setVisibility(View.GONE);
        holder.tvOrderNum.setText("");
        holder.tvOrderNum.setTextColor(mContext.getResources().getColor(R.color.green_80));
        holder.tvIconEnquiry.setVisibility(View.GONE);
        holder.viewStatusColor.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        //可以选择的状态不需要订单数量
        switch (placeOrderModel.getShowStatus()) {
            // Status 1 keeps the white background; only the selection icon follows isOccupied.
            case 1:
                if (placeOrderModel.isOccupied()) {
                    holder.ivSelectStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.ivSelectStatus.setVisibility(View.GONE);
                }
                break;
            // Status 2 paints the cell red and decides whether it may be occupied. Outside change
            // mode it never may; in change mode only the cell whose id equals mSelectOrderId may,
            // e.g. with mSelectOrderId 12 only the model with id 12 gets true. The flag is written
            // into the shared model, so getIsCanOccupied reflects it only after this cell has been
            // bound.
            case 2:
                if (mIsChange) {
                    if (mSelectOrderId == placeOrderModel.getId()) {
                        mPlaceOrdersList.get(row - 2).get(column - 1).setCanOccupied(true);
                    } else {
                        mPlaceOrdersList.get(row - 2).get(column - 1).setCanOccupied(false);
                    }
                    if (placeOrderModel.isOccupied()) {
                        holder.ivSelectStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivSelectStatus.setVisibility(View.GONE);
                    }
                } else {
                    mPlaceOrdersList.get(row - 2).get(column - 1).setCanOccupied(false);
                }
                holder.viewStatusColor.setBackgroundColor(mContext.getResources().getColor(R.color.red_f7));
                break;
            // Statuses 3 to 5 show the order count, left blank for exactly one order: 3 orders
            // show "3", 1 shows nothing and an empty list shows "0". An occupied cell swaps the
            // count for the selection icon.
            case 3:
                holder.viewStatusColor.setBackgroundColor(mContext.getResources().getColor(R.color.green_db));
                holder.tvOrderNum.setVisibility(View.VISIBLE);
                holder.tvOrderNum.setTextColor(mContext.getResources().getColor(R.color.green_80));
                holder.tvOrderNum.setText(cellOrderList.size() == 1 ? "" : cellOrderList.size() + "");
                if (placeOrderModel.isOccupied()) {
                    holder.ivSelectStatus.setVisibility(View.VISIBLE);
                    holder.tvOrderNum.setVisibility(View.GONE);
                } else {
                    holder.ivSelectStatus.setVisibility(View.GONE);
                    holder.tvOrderNum.setVisibility(View.VISIBLE);
                }
                break;
            // Status 4 differs from status 3 only in its yellow background and text colour.
            case 4:
                holder.viewStatusColor.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_f5));
                holder.tvOrderNum.setVisibility(View.VISIBLE);
                holder.tvOrderNum.setTextColor(mContext.getResources().getColor(R.color.yellow_ab));
                holder.tvOrderNum.setText(cellOrderList.size() == 1 ? "" : cellOrderList.size() + "");
                if (placeOrderModel.isOccupied()) {
                    holder.ivSelectStatus.setVisibility(View.VISIBLE);
                    holder.tvOrderNum.setVisibility(View.GONE);
                } else {
                    holder.ivSelectStatus.setVisibility(View.GONE);
                    holder.tvOrderNum.setVisibility(View.VISIBLE);
                }
                break;
            // Status 5 is status 4 plus the enquiry icon, which is hidden together with the count
            // when the cell is occupied.
            case 5:
                holder.viewStatusColor.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_f5));
                holder.tvOrderNum.setVisibility(View.VISIBLE);
                holder.tvOrderNum.setTextColor(mContext.getResources().getColor(R.color.yellow_ab));
                holder.tvOrderNum.setText(cellOrderList.size() == 1 ? "" : cellOrderList.size() + "");
                holder.tvIconEnquiry.setVisibility(View.VISIBLE);
                if (placeOrderModel.isOccupied()) {
                    holder.ivSelectStatus.setVisibility(View.VISIBLE);
                    holder.tvOrderNum.setVisibility(View.GONE);
                    holder.tvIconEnquiry.setVisibility(View.GONE);
                } else {
                    holder.ivSelectStatus.setVisibility(View.GONE);
                    holder.tvOrderNum.setVisibility(View.VISIBLE);
                    holder.tvIconEnquiry.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs after the switch, so it overrides the status look. Any status outside 1 to 5
        // skipped the switch and still has the reset look. On a day TimeUtil.isSystemToday
        // accepts, a slot whose begin time equals the current hour-minute value, or for which
        // TimeUtil.comPareTime returns true, loses its count and enquiry icon. The selection icon
        // keeps what the switch set.
        if (TimeUtil.isSystemToday(mArriveDate)) {
            //当天已开始或已过去的时段
            int realNowTimeHourMinute = TimeUtil.getRealNowTimeHourMinute();
            if (realNowTimeHourMinute == placeOrderModel.getPlaceTimeModel().getBeginTime()
                    || TimeUtil.comPareTime(realNowTimeHourMinute, placeOrderModel.getPlaceTimeModel().getBeginTime())) {
                // Slots that hold orders get grayE9EC and empty ones grayF8, so the two kinds of
                // past slot still look different.
                if (cellOrderList != null && cellOrderList.size() > 0) {
                    //过期状态
                    holder.tvOrderNum.setVisibility(View.GONE);
                    holder.tvIconEnquiry.setVisibility(View.GONE);
                    holder.viewStatusColor.setBackgroundColor(mContext.getResources().getColor(R.color.grayE9EC));
                } else {
                    //过期状态
                    holder.tvOrderNum.setVisibility(View.GONE);
                    holder.tvIconEnquiry.setVisibility(View.GONE);
                    holder.viewStatusColor.setBackgroundColor(mContext.getResources().getColor(R.color.grayF8));
                }
            }
        }
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. Row and column are captured from this bind, and rebinding replaces the click
        // handler.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onClick(v, row, column);
            }
        });

    }

    /**
     * Returns the flag last stored on the model, using the same row - 2, column - 1 indexing as
     * setOrderView. For status-2 cells it is setOrderView's decision; other statuses return
     * whatever the model already held.
     */
    public boolean getIsCanOccupied(int row, int column) {
        return mPlaceOrdersList.get(row - 2).get(column - 1).isCanOccupied();
    }

    /**
     * Row 0 and column 0 form the headers: (0,0) is the title corner, the rest of column 0 are
     * place types, the rest of row 0 are dates, and row 1 holds times. Every other cell, e.g.
     * (2,3), is a booking cell.
     */
    @Override
    public int getItemViewType(int row, int column) {
        int viewType = ORDER_TYPE;
        if (column == 0 && row == 0) {
            viewType = TITLE_TYPE;
        } else if (column == 0) {
            viewType = PLACE_TYPE;
        } else if (row == 0) {
            viewType = DATE_TYPE;
        } else if (row == 1) {
            viewType = TIME_TYPE;
        }
        return viewType;
    }

    /**
     * The title corner binds no views; it only wraps the inflated layout.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mealtime_date)
        TextView tvMealtimeDate;

        DateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class PlaceTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_place_type_name)
        TextView tvPlaceTypeName;

        PlaceTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        TimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_status_color)
        View viewStatusColor;
        @BindView(R.id.iv_select_status)
        ImageView ivSelectStatus;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_icon_enquiry)
        TextView tvIconEnquiry;

        OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the clicked cell's view and its panel row and column, the same coordinates
     * getIsCanOccupied accepts.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int row, int column);
    }
}
