/*
 * Shows a customer's anniversaries as RecyclerView rows, each with its type, date, related people
 * and optional contact name and phone. setAnniversaryList swaps in the data and redraws.
 * onCreateViewHolder inflates a row whose holder binds its views and wires its clicks, and
 * onBindViewHolder fills those views from the model at that position. Row taps and phone taps
 * reach the listener with the holder's adapter position, and the listener is read at tap time, so
 * it may be set before or after rows exist.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户纪念日列表adapter
 */
public class CustomerAnniversaryRecyAdapter extends RecyclerView.Adapter<CustomerAnniversaryRecyAdapter.MyViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<CustomerMsgModel.AnniversaryModel> mAnniversaryList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickedListener mOnItemClickedListener;

    public CustomerAnniversaryRecyAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setAnniversaryList(List<CustomerMsgModel.AnniversaryModel> anniversaryList) {
        // Keeps the caller's list itself, not a copy. It must not be null, because getItemCount
        // calls size() on it.
        mAnniversaryList = anniversaryList;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_manage_customer_anniversary_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {
        CustomerMsgModel.AnniversaryModel anniversaryModel = mAnniversaryList.get(i);
        //纪念日类型
        viewHolder.tvAnniversaryType.setText(TextUtils.isEmpty(anniversaryModel.getAnniversaryTypeName()) ?
                "" : anniversaryModel.getAnniversaryTypeName());
        //纪念日
        TimeUtil.showAnniversaryDate(viewHolder.tvAnniversaryDate, anniversaryModel.getAnniversaryFlag(), anniversaryModel.getAnniversaryDate());
        //关联人
        viewHolder.tvAnniversaryRelation.setText(anniversaryModel.getRelations());
        //联系人姓名、电话
        String contactName = anniversaryModel.getContactName();
        String contactNumber = anniversaryModel.getContactNumber();
        // If both contact fields are empty, both views become GONE and take no space. If only one
        // is empty, that view becomes INVISIBLE, so it still holds its space and the other view
        // keeps its position. For example, a name with no number shows the name and leaves a blank
        // gap where the phone would be.
        if (TextUtils.isEmpty(contactName) && TextUtils.isEmpty(contactNumber)) {
            viewHolder.tvAnniversaryRelationUserName.setVisibility(View.GONE);
            viewHolder.tvAnniversaryRelationUserPhone.setVisibility(View.GONE);
        } else {
            viewHolder.tvAnniversaryRelationUserName.setVisibility(TextUtils.isEmpty(contactName) ?
                    View.INVISIBLE : View.VISIBLE);
            viewHolder.tvAnniversaryRelationUserPhone.setVisibility(TextUtils.isEmpty(contactNumber) ?
                    View.INVISIBLE : View.VISIBLE);
        }
        // The text is set on every bind, even when the view is hidden, so a recycled holder never
        // keeps the previous row's name or number.
        viewHolder.tvAnniversaryRelationUserName.setText(contactName);
        viewHolder.tvAnniversaryRelationUserPhone.setText(contactNumber);
    }

    @Override
    public int getItemCount() {
        return mAnniversaryList.size();
    }

    /**
     * Has no bounds check. The position normally comes from a listener callback.
     */
    public CustomerMsgModel.AnniversaryModel getItem(int position) {
        return mAnniversaryList.get(position);
    }

    public String getStringRes(int id) {
        return mContext.getString(id);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_anniversary_type)
        TextView tvAnniversaryType;
        @BindView(R.id.tv_anniversary_date)
        TextView tvAnniversaryDate;
        @BindView(R.id.tv_anniversary_relation)
        TextView tvAnniversaryRelation;
        @BindView(R.id.tv_anniversary_relation_username)
        TextView tvAnniversaryRelationUserName;
        @BindView(R.id.tv_anniversary_relation_userphone)
        TextView tvAnniversaryRelationUserPhone;

        /**
         * The views must be bound before the phone listener is attached below, because
         * tvAnniversaryRelationUserPhone is null until then.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and it is passed on unchanged.
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
            // The phone view has its own click listener, so a tap on the phone number reports
            // onPhoneClick rather than the row's onClick.
            tvAnniversaryRelationUserPhone.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onPhoneClick(v, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Callback for row taps and phone taps. pos is an adapter position that may be used with
     * getItem.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int pos);
        void onPhoneClick(View view, int pos);
    }
}
