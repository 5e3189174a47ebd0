/*
 * Shows anniversary records in a RecyclerView, one row per record, and reports taps on a row's
 * modify and delete icons to a listener along with that row's adapter position. The caller swaps
 * in a whole list through setAnniversaryList, which rebinds every row. onBindViewHolder fills the
 * type, the date (laid out by TimeUtil), the relation, and the contact name and phone. The
 * listener can be set at any time; clicks made while none is set are dropped.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnAnniversaryClickListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AnniversaryListAdapter extends RecyclerView.Adapter<AnniversaryListAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts empty so getItemCount is 0 before any list arrives; setAnniversaryList stores the
     * caller's list itself rather than a copy.
     */
    private List<CustomerMsgModel.AnniversaryModel> mAnniversaryList = new ArrayList<>();
    private OnAnniversaryClickListener mOnAnniversaryClickedListener;

    public AnniversaryListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setAnniversaryList(List<CustomerMsgModel.AnniversaryModel> anniversaryList) {
        mAnniversaryList = anniversaryList;
        // Rebinds all visible rows, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    /**
     * Non-static so the click lambdas read the adapter's listener field at click time, not at
     * creation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_modify)
        ImageView ivModify;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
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


        MyViewHolder(View view) {
            super(view);
            // Must come before the click setup, because it is what fills ivModify and ivDelete.
            ButterKnife.bind(this, view);

            ivModify.setOnClickListener(v1 -> {
                if (mOnAnniversaryClickedListener != null) {
                    // The position is read at click time, so it matches the row's current place in
                    // the list. It can be RecyclerView.NO_POSITION while the row is being removed.
                    mOnAnniversaryClickedListener.onModifyClick(v1, getAdapterPosition());
                }
            });
            ivDelete.setOnClickListener(v1 -> {
                if (mOnAnniversaryClickedListener != null) {
                    mOnAnniversaryClickedListener.onDeleteClick(v1, getAdapterPosition());
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching to RecyclerView.
        View view = mInflater.inflate(R.layout.item_anniversary_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CustomerMsgModel.AnniversaryModel anniversaryModel = mAnniversaryList.get(position);
        // A null or empty type name shows as an empty string.
        holder.tvAnniversaryType.setText(TextUtils.isEmpty(anniversaryModel.getAnniversaryTypeName()) ? "" : anniversaryModel.getAnniversaryTypeName());
        TimeUtil.showAnniversaryDate(holder.tvAnniversaryDate,
                anniversaryModel.getAnniversaryFlag(),
                anniversaryModel.getAnniversaryDate());
        holder.tvAnniversaryRelation.setText(anniversaryModel.getRelations());
        String contactName = anniversaryModel.getContactName();
        String contactNumber = anniversaryModel.getContactNumber();
        // When both contact fields are empty, both views are GONE and take no space. When only one
        // is empty, that view is INVISIBLE so the other keeps its place. For example, name "Li"
        // with no number gives a visible name and an invisible phone.
        if (TextUtils.isEmpty(contactName) && TextUtils.isEmpty(contactNumber)) {
            holder.tvAnniversaryRelationUserName.setVisibility(View.GONE);
            holder.tvAnniversaryRelationUserPhone.setVisibility(View.GONE);
        } else {
            holder.tvAnniversaryRelationUserName.setVisibility(TextUtils.isEmpty(contactName) ? View.INVISIBLE : View.VISIBLE);
            holder.tvAnniversaryRelationUserPhone.setVisibility(TextUtils.isEmpty(contactNumber) ? View.INVISIBLE : View.VISIBLE);
        }
        // Text is set whatever the visibility, so a recycled row never keeps the previous record's
        // contact.
        holder.tvAnniversaryRelationUserName.setText(contactName);
        holder.tvAnniversaryRelationUserPhone.setText(contactNumber);

    }

    @Override
    public int getItemCount() {
        return mAnniversaryList.size();
    }

    /**
     * Uses the same index as onBindViewHolder, so a listener can fetch the tapped record with the
     * position it receives.
     */
    public CustomerMsgModel.AnniversaryModel getItem(int position) {
        return mAnniversaryList.get(position);
    }

    /**
     * Resolves a string resource id against the context given to the constructor.
     */
    public String getStringRes(int string) {
        return mContext.getString(string);
    }

    public void setOnAnniversaryClickedListener(OnAnniversaryClickListener onAnniversaryClickedListener) {
        this.mOnAnniversaryClickedListener = onAnniversaryClickedListener;
    }
}
