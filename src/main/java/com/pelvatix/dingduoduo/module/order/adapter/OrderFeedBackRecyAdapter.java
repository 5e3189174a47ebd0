/*
 * Shows a read-only history of customer feedback records. Each row is labelled with a number that
 * counts down from the list size, so the first row carries the highest number.
 * setCustomerFeedBackList swaps in the caller's list and redraws, and onBindViewHolder fills in
 * status, content, user and time for each row. A modify button appears only on the first row, and
 * only after setIsHideEdit(false). Its clicks reach the item listener with the holder's adapter
 * position.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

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

import com.pelvatix.data.model.order.CustomerFeedBackListModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFeedBackRecyAdapter extends RecyclerView.Adapter<OrderFeedBackRecyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CustomerFeedBackListModel.CustomerFeedBackModel> mCustomerFeedBackList;
    private OnItemClickedListener mOnItemClickedListener;    //item点击回调接口
    /**
     * Defaults to true, so no modify button shows until the flag is cleared.
     */
    private boolean mIsHideEdit = true;    //是否隐藏修改按钮

    public OrderFeedBackRecyAdapter(Context context){
        mCustomerFeedBackList = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener){
        this.mOnItemClickedListener = listener;
    }

    /**
     * 设置数据
     */
    public void setCustomerFeedBackList(List<CustomerFeedBackListModel.CustomerFeedBackModel> list){
        // Stores the caller's reference, which must not be null because getItemCount calls size on
        // it.
        this.mCustomerFeedBackList = list;
        notifyDataSetChanged();
    }

    /**
     * 设置是否隐藏修改按钮
     */
    public void setIsHideEdit(boolean isHideEdit){
        // Does not trigger a refresh, so only rows bound afterwards see the change. Call it before
        // setCustomerFeedBackList to have it apply on the first layout.
        this.mIsHideEdit = isHideEdit;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_feed_back ,parent ,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        CustomerFeedBackListModel.CustomerFeedBackModel info = mCustomerFeedBackList.get(position);

        // Reset on each bind because holders are recycled. INVISIBLE rather than GONE keeps the
        // button's space in the layout.
        holder.tvFeedBackModify.setVisibility(View.INVISIBLE);
        if (position == 0 && !mIsHideEdit)
            holder.tvFeedBackModify.setVisibility(View.VISIBLE);

        // The label number counts down. With 3 records, position 0 gets 3 and position 2 gets 1,
        // and the same number is used in four labels of the row.
        holder.tvFeedBackResult.setText(String.format(getStringRes(R.string.caption_detail_feed_back_result)
                ,mCustomerFeedBackList.size() - position));

        // Unknown status codes give an empty string, so the field shows blank.
        holder.tvFeedBackResultContent.setText(getStatusName(info.getStatus()));
        holder.tvFeedBackTimes.setText(String.format(mContext.getResources().getString(R.string.caption_detail_feed_back_times), mCustomerFeedBackList.size() - position));
        holder.tvFeedBackContent.setText(info.getVisitContent());
        holder.tvFeedBackPerson.setText(String.format(getStringRes(R.string.caption_detail_feed_back_person)
                ,mCustomerFeedBackList.size() - position));
        // A null or empty user shows as empty text.
        holder.tvFeedBackPersonContent.setText(TextUtils.isEmpty(info.getModUser()) ? "" : info.getModUser());
        holder.tvFeedBackDate.setText(String.format(getStringRes(R.string.caption_detail_feed_back_date)
                ,mCustomerFeedBackList.size() - position));
        // A null or empty time string shows as empty text.
        holder.tvFeedBackDateContent.setText(TextUtils.isEmpty(info.getVisitTimeStr()) ? "" : info.getVisitTimeStr());
    }

    @Override
    public int getItemCount() {
        return mCustomerFeedBackList.size();
    }

    /**
     * 获得对应的数据
     */
    public CustomerFeedBackListModel.CustomerFeedBackModel getItem(int position){
        // Positions out of range throw, as List.get does.
        return mCustomerFeedBackList.get(position);
    }


    /**
     * 获得对应字符串状态
     */
    private String getStatusName(int status){
        // Statuses 1 to 4 each map to one caption. Any other value, including 0, returns the empty
        // string set here.
        String content = "";
        switch (status){
            case 1 :
                content = getStringRes(R.string.caption_detail_feed_back_confirm);
                break;
            case 2 :
                content = getStringRes(R.string.caption_detail_feed_back_not_attach);
                break;
            case 3 :
                content = getStringRes(R.string.caption_detail_feed_back_wait);
                break;
            case 4 :
                content = getStringRes(R.string.caption_detail_feed_back_cancel);
                break;
        }
        return content;
    }

    /**
     * 获得对应资源字符串
     */
    private String getStringRes(int resId){
        // Reads from the context given to the constructor, so text follows that context's
        // resources.
        return mContext.getResources().getString(resId);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_feed_back_modify)
        TextView tvFeedBackModify;    //修改记录按钮
        @BindView(R.id.tv_feed_back_result)
        TextView tvFeedBackResult;    //"跟进结果"标题
        @BindView(R.id.tv_feed_back_result_content)
        TextView tvFeedBackResultContent; //内容
        @BindView(R.id.tv_feed_back_times)
        TextView tvFeedBackTimes;  //"第 n 次反馈"标题
        @BindView(R.id.tv_feed_back_content)
        TextView tvFeedBackContent;    //反馈内容
        @BindView(R.id.tv_feed_back_person)
        TextView tvFeedBackPerson;    //"反馈人"标题
        @BindView(R.id.tv_feed_back_person_content)
        TextView tvFeedBackPersonContent; //反馈人内容
        @BindView(R.id.tv_feed_back_date)
        TextView tvFeedBackDate;    //"反馈时间"标题
        @BindView(R.id.tv_feed_back_date_content)
        TextView tvFeedBackDateContent; //反馈时间内容

        MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Only the modify button is clickable, not the whole row. Since it is visible only at
            // position 0, clicks report position 0 unless the list has changed since binding.
            tvFeedBackModify.setOnClickListener(v -> {
                if (mOnItemClickedListener != null)
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
            });
        }
    }

    /**
     * RecyclerView的onClick监听器
     */
    public interface OnItemClickedListener{
        /**
         * Receives the clicked button view and its adapter position.
         */
        void onClick(View view, int position);
    }
}
