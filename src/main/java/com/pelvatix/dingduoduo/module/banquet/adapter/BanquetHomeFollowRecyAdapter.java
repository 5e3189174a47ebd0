/*
 * Lists banquet orders to follow up, with one item_banquet_home_follow row per order.
 * setBanquetOrderList replaces the list and redraws all rows. Each bind colors a marker by whether
 * the customer was followed, then fills in the date, the booker name and the banquet type, with
 * getBanquetTypeStr stripping the leading code from the type. A tap anywhere on a row sends the
 * view and its adapter position to the OnItemClickListener, and getItem turns a position back into
 * an order or null.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.banquet.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 跟进客户列表adapter
 */
public class BanquetHomeFollowRecyAdapter extends RecyclerView.Adapter<BanquetHomeFollowRecyAdapter.ContentViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty so the list shows no rows before setBanquetOrderList; after that call it holds
     * the caller's list object itself.
     */
    private List<BanquetOrderListResModel.BanquetOrderListModel> mBanquetOrderList = new ArrayList<>();

    public BanquetHomeFollowRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListModel> data) {
        mBanquetOrderList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.item_banquet_home_follow, parent, false);
        return new ContentViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        BanquetOrderListResModel.BanquetOrderListModel banquetOrderListModel = mBanquetOrderList.get(position);

        //是否联系过此客户
        holder.viewLine.setBackgroundResource(banquetOrderListModel.isFollowed() ? R.color.green_75 : R.color.red_f8);
        //跟进日期
        holder.tvFollowDate.setText(TextUtils.isEmpty(banquetOrderListModel.getFollowDateStr()) ? "" : banquetOrderListModel.getFollowDateStr());
        //客户姓名
        holder.tvCustomerName.setText(TextUtils.isEmpty(banquetOrderListModel.getBookerName()) ? "" : banquetOrderListModel.getBookerName());
        //宴会类型
        holder.tvBanquetType.setText(TextUtils.isEmpty(banquetOrderListModel.getBanquetType()) ? "" : getBanquetTypeStr(banquetOrderListModel.getBanquetType()));

    }

    @Override
    public int getItemCount() {
        return mBanquetOrderList.size();
    }

    /**
     * desc   : 内容部View
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;  //标志
        @BindView(R.id.tv_follow_date)
        TextView tvFollowDate;  //跟进日期
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;    //客户姓名
        @BindView(R.id.tv_banquet_type)
        TextView tvBanquetType;     //宴会类型

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener fires for a tap anywhere on the row. The position can be
            // RecyclerView.NO_POSITION, and getItem turns that into null.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }

    /**
     * desc : 通过位置获取对应的对象
     *
     * @param position
     */
    public BanquetOrderListResModel.BanquetOrderListModel getItem(int position) {
        // Any index outside 0 to size minus 1, including NO_POSITION, gives null instead of
        // throwing.
        return position < 0 || position >= mBanquetOrderList.size() ? null : mBanquetOrderList.get(position);
    }

    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    //宴会类型: 00043,商务会议
    private String getBanquetTypeStr(String data) {
        String str = data;
        // Returns the part after the first comma, so "00043,商务会议" yields 商务会议. With more commas
        // only the second part is kept, and a string with no comma is returned unchanged. The
        // limit of -1 keeps trailing empty parts, so "00043," splits into two parts and yields ""
        // instead of leaving index 1 out of range.
        if (data.contains(",")) {
            String[] dataSplit = data.split(",", -1);
            return dataSplit[1];
        }
        return str;
    }
}
