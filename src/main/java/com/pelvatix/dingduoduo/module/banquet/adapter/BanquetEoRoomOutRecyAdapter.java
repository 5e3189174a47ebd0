/*
 * Shows a vertical list of booking time ranges, each row holding a nested list of rooms for that
 * range. setRoomTimeList swaps in a new list and redraws every row. onBindViewHolder formats the
 * row's start and end into a range label, passes the row's item list to the nested adapter its
 * holder owns, and hides the divider on the last row. Each holder builds its nested adapter and
 * layout once when created, so rebinding only replaces the nested data.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetEoRoomOutRecyAdapter extends RecyclerView.Adapter<BanquetEoRoomOutRecyAdapter.ContentViewHolder> {
    private List<BanquetEoOrderResModel.EoOrderRoomTimeModel> mRoomTimeList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public BanquetEoRoomOutRecyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller appear on the
     * next redraw.
     */
    public void setRoomTimeList(List<BanquetEoOrderResModel.EoOrderRoomTimeModel> list) {
        this.mRoomTimeList = list;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = mInflater.inflate(R.layout.item_banquet_eo_room_out, viewGroup, false);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int i) {
        BanquetEoOrderResModel.EoOrderRoomTimeModel model = getItem(i);

        // Each numeric date is turned into its decimal string, read with the yyyyMMddHHmm pattern,
        // and rewritten as month and day followed by a 24-hour time.
        String startTime = TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getBookStartDate()), "yyyyMMddHHmm", "M月d日HH:mm");
        String endTime = TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getBookEndDate()), "yyyyMMddHHmm", "M月d日HH:mm");
        String rangeTime = startTime + "-" + endTime;

        holder.tvRoomTimeRange.setText(rangeTime);

        // A missing item list still resets the nested adapter to empty, so a recycled holder never
        // keeps the rooms of an earlier row.
        if (model.getItemList() != null) {
            holder.mAdapter.setRoomList(model.getItemList());
        } else {
            holder.mAdapter.setRoomList(new ArrayList<>());
        }

        // Visibility is reset before the last-row check because holders are reused; without it, a
        // holder once bound to the last row would keep its divider hidden.
        holder.viewLine.setVisibility(View.VISIBLE);

        if(i == mRoomTimeList.size() - 1){
            holder.viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mRoomTimeList.size();
    }

    /**
     * Returns null for positions outside 0 to size-1 rather than throwing.
     */
    public BanquetEoOrderResModel.EoOrderRoomTimeModel getItem(int position) {
        return position >= 0 && position < mRoomTimeList.size() ? mRoomTimeList.get(position) : null;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_room_time_range)
        TextView tvRoomTimeRange;
        @BindView(R.id.rv_room_list)
        RecyclerView rvRoomList;
        @BindView(R.id.view_line)
        View viewLine;

        BanquetEoRoomInRecyAdapter mAdapter;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mAdapter = new BanquetEoRoomInRecyAdapter(mContext);
            rvRoomList.setAdapter(mAdapter);
            // The nested list does not scroll on its own and moves with the outer list; a fixed
            // size lets it skip re-measuring when its contents change.
            rvRoomList.setHasFixedSize(true);
            rvRoomList.setNestedScrollingEnabled(false);
            rvRoomList.setItemAnimator(new DefaultItemAnimator());
            rvRoomList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }
    }

    private String getStringRes(int res) {
        return mContext.getResources().getString(res);
    }
}
