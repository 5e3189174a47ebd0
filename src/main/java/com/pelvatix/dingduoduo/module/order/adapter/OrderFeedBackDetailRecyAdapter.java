/*
 * Shows a customer's feedback records as a list in which only the last one or two rows take input.
 * setCustomerFeedBackList swaps in the caller's list and redraws. onBindViewHolder first resets
 * each widget to a read-only default, then chooses a layout by the row's distance from the end of
 * the list. The second-to-last row gets an edit box and a modify button that passes the trimmed
 * text and position to the modify listener. The last row gets an edit box with a live character
 * counter, or is hidden when it sits at index 10.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.CustomerFeedBackListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.EditTextUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnModifyFeedBackClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrderFeedBackDetailRecyAdapter extends RecyclerView.Adapter<OrderFeedBackDetailRecyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount is 0 before data arrives. Must never be null, since
     * getItemCount and onBindViewHolder call it directly.
     */
    private List<CustomerFeedBackListModel.CustomerFeedBackModel> mCustomerFeedBackList;
    private OnItemClickedListener mOnItemClickedListener;    //item点击回调接口
    private OnModifyFeedBackClickListener mOnModifyFeedBackClickListener;    //修改反馈点击回调接口

    public OrderFeedBackDetailRecyAdapter(Context context){
        mCustomerFeedBackList = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener){
        this.mOnItemClickedListener = listener;
    }

    public void setOnModifyFeedBackClickListener(OnModifyFeedBackClickListener listener){
        this.mOnModifyFeedBackClickListener = listener;
    }

    /**
     * 设置数据
     */
    public void setCustomerFeedBackList(List<CustomerFeedBackListModel.CustomerFeedBackModel> list){
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up at the next bind.
        this.mCustomerFeedBackList = list;
        // A full refresh is needed because which rows are editable depends on the list size, not
        // only on each item.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to parent itself.
        View view = mInflater.inflate(R.layout.item_order_feed_back_detail ,parent ,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        CustomerFeedBackListModel.CustomerFeedBackModel info = mCustomerFeedBackList.get(position);

        // Holders are recycled, so each bind resets all visibility, text and background; otherwise
        // a holder that last showed an editable row would keep its edit box here.
        holder.llContainer.setVisibility(View.VISIBLE);
        holder.tvFeedBackModify.setVisibility(View.GONE);
        holder.tvFeedBackContent.setVisibility(View.VISIBLE);
        holder.etFeedBackContent.setVisibility(View.GONE);
        holder.tvFeedBackNum.setVisibility(View.GONE);

        // Titles count from 1: position 0 shows 1 and position 4 shows 5.
        holder.tvFeedBackTimes.setText(String.format(mContext.getResources().getString(R.string.caption_detail_feed_back_detail_times) ,position + 1));
        holder.tvFeedBackContent.setText("");
        holder.etFeedBackContent.setText("");
        holder.tvFeedBackNum.setText(String.format(mContext.getResources().getString(R.string.caption_order_feed_back_num) ,0));
        holder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.theme_background));
        if (info.getVisitContent() != null){
            holder.tvFeedBackContent.setText(info.getVisitContent());
            holder.etFeedBackContent.setText(info.getVisitContent());
            // The cursor goes to the end of the text, capped at 50 to match the 50-character limit
            // set on this field in the holder. For example, 60 characters of content put the
            // cursor at 50.
            holder.etFeedBackContent.setSelection(info.getVisitContent().length() > 50 ? 50 : info.getVisitContent().length());
        }

        // With 5 records, index 3 takes this branch and index 4 takes the next one. With a single
        // record, size minus 2 is -1, so no row matches here.
        if (position == mCustomerFeedBackList.size() - 2) {
            holder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvFeedBackModify.setVisibility(View.VISIBLE);
            holder.tvFeedBackContent.setVisibility(View.GONE);
            holder.etFeedBackContent.setVisibility(View.VISIBLE);
            holder.tvFeedBackNum.setVisibility(View.GONE);

            //修改反馈回调
            holder.tvFeedBackModify.setOnClickListener(v -> {
                if (mOnModifyFeedBackClickListener != null) {
                    String content = holder.etFeedBackContent.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)){
                        mOnModifyFeedBackClickListener.onModifyFeedBackClick(position, content);
                    }
                    else{
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.hint_order_input_feed_back), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (position == mCustomerFeedBackList.size() -1){
            // With exactly 11 records, the last row at index 10 hides its whole container. Any
            // other last row becomes an input row with a counter.
            if (position == 10) {
                holder.llContainer.setVisibility(View.GONE);
            } else {
                holder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.tvFeedBackModify.setVisibility(View.GONE);
                holder.tvFeedBackContent.setVisibility(View.GONE);
                holder.etFeedBackContent.setVisibility(View.VISIBLE);
                holder.tvFeedBackNum.setVisibility(View.VISIBLE);
                // The counter starts at the stored content length, or 0 when the content is null.
                holder.tvFeedBackNum.setText(String.format(mContext.getResources().getString(R.string.caption_order_feed_back_num),
                        info.getVisitContent() == null ? 0 : info.getVisitContent().length()));
                holder.etFeedBackContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Both branches print the current length, so typing a third character sets
                        // the counter to 3.
                        if (s.length() == 0) {
                            holder.tvFeedBackNum.setText(String.format(mContext.getResources().getString(R.string.caption_order_feed_back_num), 0));
                        } else {
                            holder.tvFeedBackNum.setText(String.format(mContext.getResources().getString(R.string.caption_order_feed_back_num), s.length()));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        } else{
            // Rows before the last two are read-only and repeat the defaults set at the top of the
            // method.
            holder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.theme_background));
            holder.tvFeedBackModify.setVisibility(View.GONE);
            holder.tvFeedBackContent.setVisibility(View.VISIBLE);
            holder.etFeedBackContent.setVisibility(View.GONE);
            holder.tvFeedBackNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mCustomerFeedBackList.size();
    }

    /**
     * 获得对应的数据
     */
    public CustomerFeedBackListModel.CustomerFeedBackModel getItemModel(int position){
        // Positions outside 0 to size minus 1 throw, as List.get does.
        return mCustomerFeedBackList.get(position);
    }

    /**
     * Non-static inner class, so its click handler reads the adapter's current item listener when
     * clicked.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_feed_back_times)
        TextView tvFeedBackTimes;  //"第 n 次反馈"标题
        @BindView(R.id.tv_feed_back_modify)
        TextView tvFeedBackModify;    //修改按钮
        @BindView(R.id.tv_feed_back_content)
        TextView tvFeedBackContent;    //反馈内容
        @BindView(R.id.et_feed_back_content)
        EditText etFeedBackContent;    //反馈内容
        @BindView(R.id.tv_feed_back_num)
        TextView tvFeedBackNum;     //字数提示
        @BindView(R.id.ll_place_demand_container)       //条目内容
        LinearLayout llContainer;

        MyViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields from itemView. It must run before the next line, which
            // uses etFeedBackContent.
            ButterKnife.bind(this, itemView);

            //设置editText仅可输入50个字符，且不能输入空格
            EditTextUtil.setEditTextMaxLengthAndNoSpace(etFeedBackContent ,50);

            // The position is read at click time rather than at creation, since one holder serves
            // many positions over its life.
            itemView.setOnClickListener(v -> {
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
         * Receives the clicked row view and its adapter position.
         */
        void onClick(View view, int position);
    }
}
