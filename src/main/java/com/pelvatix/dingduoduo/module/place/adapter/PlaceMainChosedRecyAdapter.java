/*
 * Shows the place orders a user has picked as a striped list, each row giving the place type name
 * and its date and time span. The owner supplies rows through setChosedPlaceOrderList, sets the
 * banquet flag and the two listeners, and can read rows back with getItem using the positions
 * those listeners report. Whether a row's clear icon appears depends on the mode: banquet rows
 * compare the current minute with the booking start, and other rows use a same-day time check.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地预定已选项目Adapter
 **/
public class PlaceMainChosedRecyAdapter extends RecyclerView.Adapter<PlaceMainChosedRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Picks which rule onBindViewHolder uses for the clear icon; it is read at bind time, so a
     * change only shows once rows are bound again.
     */
    private boolean mIsBanquet = false;
    private OnRecyItemClickListener mOnItemClickedListener;
    private OnClearClickListener mOnClearClickListener;
    /**
     * Holds the caller's list itself, not a copy; a null list would make getItemCount throw.
     */
    private List<PlaceOrderListModel.PlaceOrderModel> mChosedPlaceOrderList = new ArrayList<>();

    public PlaceMainChosedRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setIsBanquet(boolean isBanquet) {
        mIsBanquet = isBanquet;
    }

    public void setOnItemClickedListener(OnRecyItemClickListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        mOnClearClickListener = onClearClickListener;
    }

    public void setChosedPlaceOrderList(List<PlaceOrderListModel.PlaceOrderModel> chosedPlaceOrderList) {
        mChosedPlaceOrderList = chosedPlaceOrderList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_place_main_chosed_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        PlaceOrderListModel.PlaceOrderModel placeOrderModel = mChosedPlaceOrderList.get(position);
        PlaceOrderListModel.PlaceTypeModel placeTypeModel = placeOrderModel.getPlaceTypeModel();

        holder.tvPlaceTypeName.setText(TextUtils.isEmpty(placeTypeModel.getFieldName()) ? "" : placeTypeModel.getFieldName());
        // The place time model must be non-null here and below, or binding throws.
        holder.tvPlaceOrderTime.setText(TimeUtil.getDateTextWithTimeSpan(String.valueOf(placeOrderModel.getArriveDate()),
                placeOrderModel.getPlaceTimeModel().getBeginTime(), placeOrderModel.getPlaceTimeModel().getEndTime()));
        holder.llItemContainer.setBackgroundColor(mContext.getResources().getColor(R.color.grayF8));
        // Even positions get grey and odd ones white, so positions 0, 1 and 2 read grey, white,
        // grey; the colour is set on each bind because holders are reused.
        if (position % 2 == 0) {
            holder.llItemContainer.setBackgroundColor(mContext.getResources().getColor(R.color.grayF8));
        } else {
            holder.llItemContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        holder.ivClearSelect.setVisibility(View.GONE);
        if (mIsBanquet) {
            // In banquet mode the icon shows only while the booking start has not yet passed.
            if (!isCanEditOrder(placeOrderModel.getArriveDate(), placeOrderModel.getPlaceTimeModel().getBeginTime())) {
                holder.ivClearSelect.setVisibility(View.GONE);
            } else {
                holder.ivClearSelect.setVisibility(View.VISIBLE);
            }
        } else {
            // 当天的预定按当前时间与开始时间的比较结果决定是否隐藏删除按钮
            if (TimeUtil.isSystemToday(String.valueOf(placeOrderModel.getArriveDate())) &&
                    TimeUtil.comPareTime(TimeUtil.getRealNowTimeHourMinute(), placeOrderModel.getPlaceTimeModel().getBeginTime())) {
                holder.ivClearSelect.setVisibility(View.GONE);
            } else {
                holder.ivClearSelect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appends the start time, given width 4 so 930 becomes 0930, after the arrival date digits and
     * compares the result as a long with the current time in yyyyMMddHHmm form. The order only
     * holds when arriveDate has eight digits; an equal value still counts as editable.
     */
    private boolean isCanEditOrder(int arriveDate, int beginTime) {
        String dateEndString = arriveDate + TimeUtil.addZeroLeft(String.valueOf(beginTime), 4);
        long currentTime = Long.parseLong(TimeUtil.getSystemRealNowTimeString("yyyyMMddHHmm"));

        return currentTime <= Long.parseLong(dateEndString);
    }

    @Override
    public int getItemCount() {
        return mChosedPlaceOrderList.size();
    }

    /**
     * Out-of-range positions, including the -1 a listener can get for a row already removed, yield
     * a new empty model instead of throwing.
     */
    public PlaceOrderListModel.PlaceOrderModel getItem(int position) {
        if (position >= 0 && position < mChosedPlaceOrderList.size()) {
            return mChosedPlaceOrderList.get(position);
        } else {
            return new PlaceOrderListModel.PlaceOrderModel();
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_place_type_name)
        TextView tvPlaceTypeName;
        @BindView(R.id.tv_place_order_time)
        TextView tvPlaceOrderTime;
        @BindView(R.id.iv_clear_select)
        ImageView ivClearSelect;
        @BindView(R.id.ll_item_container)
        LinearLayout llItemContainer;

        ContentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The position is read at click time, so it follows inserts and removals made since
            // the row was bound.
            itemView.setOnClickListener(v -> {
                if (outerAdapter().mOnItemClickedListener != null) {
                    outerAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });

            ivClearSelect.setOnClickListener(v -> {
                if (outerAdapter().mOnClearClickListener != null) {
                    outerAdapter().mOnClearClickListener.onClearClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnClearClickListener {
        void onClearClick(View view, int position);
    }

    /**
     * Lets the holder's lambdas reach the adapter's current listeners, so listeners set after rows
     * exist still receive clicks.
     */
    private PlaceMainChosedRecyAdapter outerAdapter() {
        return PlaceMainChosedRecyAdapter.this;
    }
}
