/*
 * Shows messages in a RecyclerView, one row per entry of the list handed to setMessageList.
 * onCreateViewHolder inflates a row and lets the holder bind its views and attach a click handler.
 * onBindViewHolder fills the row with a reformatted date, both titles, an optional body, and
 * detail and read markers. A click on a row's item layout is passed to the listener set through
 * setOnItemClickedListener, together with the holder's current adapter position.
 */
package com.pelvatix.dingduoduo.module.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.message.MessageListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageRecyAdapter extends RecyclerView.Adapter<MessageRecyAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private OnItemClickedListener mOnItemClickedListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing is drawn until setMessageList
     * is called.
     */
    private List<MessageListResModel.Message> mMessageList = new ArrayList<>();

    public MessageRecyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MessageListResModel.Message message = mMessageList.get(position);
        // The notice date is turned into a string and parsed with the first pattern, so it must
        // hold digits in that fourteen-character layout to produce the short month-day-time text.
        holder.tvDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(message.getNoticeDate()), "yyyyMMddHHmmss", "M月d日HH:mm"));
        holder.tvTitleOne.setText(message.getMsgTitle());
        holder.tvTitleTwo.setText(message.getMsgSubTitle());
        String msgContent = message.getMsgContent();
        // Visibility is set in both branches because holders are recycled, so a row reused from
        // one with no body would otherwise stay hidden.
        if (!TextUtils.isEmpty(msgContent)) {
            holder.tvContent.setText(msgContent);
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
        //isRead 是否已读 1:已读
        if (message.getToDetail() == 0) {
            holder.rlToDetail.setVisibility(View.GONE);
            // A disabled item layout does not run its click listener, so rows with no detail never
            // reach mOnItemClickedListener.
            holder.llItemView.setEnabled(false);
        } else {
            holder.rlToDetail.setVisibility(View.VISIBLE);
            holder.llItemView.setEnabled(true);
            if (message.getIsRead() == 1) {
                holder.vReadState.setVisibility(View.GONE);
            } else {
                holder.vReadState.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    public void setOnItemClickedListener(OnItemClickedListener mOnItemClickedListener) {
        this.mOnItemClickedListener = mOnItemClickedListener;
    }

    /**
     * The caller's list is kept by reference, not copied, and must not be null because
     * getItemCount calls size on it.
     */
    public void setMessageList(List<MessageListResModel.Message> mMessageList) {
        this.mMessageList = mMessageList;
        // Rebinds every visible row, since no per-item change range is known here.
        notifyDataSetChanged();
    }

    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

    /**
     * Declared as an inner class so the click lambda can read the adapter's listener field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_item_view)
        LinearLayout llItemView;
        @BindView(R.id.tv_title_one)
        TextView tvTitleOne;
        @BindView(R.id.tv_title_two)
        TextView tvTitleTwo;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_read_state)
        View vReadState;
        @BindView(R.id.rl_to_detail)
        RelativeLayout rlToDetail;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is read at click time, so one set after rows exist still gets clicks.
            // The position can be RecyclerView.NO_POSITION (-1) while the adapter's data is
            // changing.
            llItemView.setOnClickListener(clickedView -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(clickedView, this.getAdapterPosition());
                }
            });
        }
    }
}
