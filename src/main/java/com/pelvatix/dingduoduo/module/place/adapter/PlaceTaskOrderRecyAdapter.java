/*
 * Lists task orders, one row per entry, showing title, booker, meeting subject, sales contact and
 * a date range. The owner sets the list with setTaskOrderList, along with an optional flag for a
 * footer after the last row. It can also set a click listener that receives the row view and its
 * adapter position. onBindViewHolder hides both optional views, shows a top spacer only on row 0,
 * and reformats the start and end dates. It then shows the footer on the last row when the flag is
 * on. getItem lets a click handler look up the entry for a position without an out-of-range error.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.TaskOrderDetailReqModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceTaskOrderRecyAdapter extends RecyclerView.Adapter<PlaceTaskOrderRecyAdapter.ContentViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Read only during binding, so toggling it affects rows only as they are next bound.
     */
    private boolean mIsShowNoMoreData = false;
    private List<TaskOrderDetailReqModel.TaskOrderDetailModel> mTaskOrderList = new ArrayList<>();
    /**
     * May stay null, in which case row clicks are ignored.
     */
    private OnRecyItemClickListener mOnItemClickedListener;

    public PlaceTaskOrderRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Does not refresh the list itself, so rows already on screen keep their footer state until
     * rebound.
     */
    public void setIsShowNoMoreData(boolean isShowNoMoreData) {
        mIsShowNoMoreData = isShowNoMoreData;
    }

    public void setOnItemClickedListener(OnRecyItemClickListener listener) {
        mOnItemClickedListener = listener;
    }

    /**
     * Keeps the caller's list object and redraws all rows. The list must be non-null, since
     * getItemCount reads its size.
     */
    public void setTaskOrderList(List<TaskOrderDetailReqModel.TaskOrderDetailModel> taskOrderList) {
        mTaskOrderList = taskOrderList;
        notifyDataSetChanged();
    }

    @Override
    public PlaceTaskOrderRecyAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceTaskOrderRecyAdapter.ContentViewHolder(mInflater.inflate(
                R.layout.item_place_task_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaceTaskOrderRecyAdapter.ContentViewHolder holder, int position) {
        TaskOrderDetailReqModel.TaskOrderDetailModel taskBean = mTaskOrderList.get(position);
        // Both optional views are hidden first because holders are recycled and may still show the
        // spacer or footer from another position.
        holder.viewOccupy.setVisibility(View.GONE);
        holder.llNoMoreData.setVisibility(View.GONE);
        if (position == 0) {
            holder.viewOccupy.setVisibility(View.VISIBLE);
        } else {
            holder.viewOccupy.setVisibility(View.GONE);
        }
        holder.tvTaskName.setText(TextUtils.isEmpty(taskBean.getTitle()) ? "" : taskBean.getTitle());
        holder.tvCustomerName.setText(TextUtils.isEmpty(taskBean.getBookerName()) ? "" : taskBean.getBookerName());
        holder.tvMeetingTheme.setText(TextUtils.isEmpty(taskBean.getMeetSubject()) ? "" : taskBean.getMeetSubject());
        holder.tvSignedSales.setText(TextUtils.isEmpty(taskBean.getUserSeviceName()) ? "" : taskBean.getUserSeviceName());
        // String.valueOf turns the numeric date into text, which TimeUtil reads with the yyyyMMdd
        // pattern and writes back with yyyy.MM.dd.
        String startDate = TimeUtil.getDateTextByFormatTransform(String.valueOf(taskBean.getStartDate()),
                "yyyyMMdd", "yyyy.MM.dd");
        String endDate = TimeUtil.getDateTextByFormatTransform(String.valueOf(taskBean.getEndDate()),
                "yyyyMMdd", "yyyy.MM.dd");
        // Both converted dates are inserted into the caption_place_task_date_format resource
        // through String.format, start date first and end date second.
        holder.tvTaskDate.setText(String.format(mContext.getResources().getString(R.string.caption_place_task_date_format),
                startDate, endDate));
        // With the flag on and five orders, only position 4 shows the footer. With the flag off,
        // no row shows it.
        if (mIsShowNoMoreData && position == (mTaskOrderList.size() - 1)) {
            holder.llNoMoreData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mTaskOrderList.size();
    }

    /**
     * Returns null for any position outside 0 to size-1. This includes the -1 that
     * getAdapterPosition gives for a holder with no current position, so callers must check for
     * null.
     */
    public TaskOrderDetailReqModel.TaskOrderDetailModel getItem(int position) {
        TaskOrderDetailReqModel.TaskOrderDetailModel taskBean = null;
        if (position >= 0 && position < mTaskOrderList.size()) {
            taskBean = mTaskOrderList.get(position);
        }
        return taskBean;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_occupy)
        View viewOccupy;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_meeting_theme)
        TextView tvMeetingTheme;
        @BindView(R.id.tv_signed_sales)
        TextView tvSignedSales;
        @BindView(R.id.tv_task_date)
        TextView tvTaskDate;
        @BindView(R.id.ll_no_more_data)
        LinearLayout llNoMoreData;

        ContentViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener field is read at click time, so a listener set after the holders were
            // created still takes effect.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickedListener != null) {
                        // getAdapterPosition reports the holder's current position, which can
                        // differ from the one it was bound at after the data changes.
                        mOnItemClickedListener.onClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
