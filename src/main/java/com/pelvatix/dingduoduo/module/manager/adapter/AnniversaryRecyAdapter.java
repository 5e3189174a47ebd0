/*
 * Shows a list of anniversary records as rows with type, date, relation and an optional contact
 * name and phone, and forwards taps on the edit and phone views to one listener.
 * setAnniversaryList replaces the whole list and redraws. onBindViewHolder reads the record at the
 * row's position, shows or hides the contact views, and moves four views' top margins to match.
 * The holders reach the listener through the adapter, so a listener set after rows exist still
 * gets their clicks, and getItem maps the reported position back to a record.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.CustomerMsgModel.AnniversaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 纪念日列表
 *
 */

public class AnniversaryRecyAdapter extends RecyclerView.Adapter<AnniversaryRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount returns 0 before any list is set. The setter stores the
     * caller's list reference, and a null list would make getItemCount throw.
     */
    private List<AnniversaryModel> mAnniversaryList = new ArrayList<>();


    public AnniversaryRecyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setAnniversaryList(List<AnniversaryModel> anniversaryList){
        this.mAnniversaryList = anniversaryList;
        // Redraws every row, with no per-item change animation.
        notifyDataSetChanged();
    }


    /**
     * While this is null, taps on edit and phone do nothing, because each holder checks it before
     * calling.
     */
    private OnEditClickedListener mOnEditClickedListener;

    public interface OnEditClickedListener{
        void onClick(View view , int position);
        void onPhoneClick(View view , int position);
    }

    public void setOnEditClickedListener(OnEditClickedListener onEditClickedListener) {
        mOnEditClickedListener = onEditClickedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_manage_anniversary_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        AnniversaryModel data = mAnniversaryList.get(position);
        // A null or empty type name shows as blank text.
        holder.tvAnniversaryType.setText(TextUtils.isEmpty(data.getAnniversaryTypeName())?"":data.getAnniversaryTypeName());
        // The date text depends on both the flag and the raw date, and TimeUtil writes it straight
        // into the view.
        TimeUtil.showAnniversaryDate(holder.tvAnniversaryDate,data.getAnniversaryFlag(),data.getAnniversaryDate());
        holder.tvAnniversaryRelation.setText(data.getRelations());
        String name = data.getContactName();
        String phone = data.getContactNumber();
        // With no name and no phone, both contact views are GONE and the 12 margin is used. If
        // only one is present, for example a name with an empty phone, the name is VISIBLE, the
        // phone is INVISIBLE so it keeps its space, and the 7 margin applies.
        if(TextUtils.isEmpty(name)&&TextUtils.isEmpty(phone)){
            holder.tvAnniversaryRelationUserName.setVisibility(View.GONE);
            holder.tvAnniversaryRelationUserPhone.setVisibility(View.GONE);
            setMargins(holder.tvAnniversaryType,true);
            setMargins(holder.tvAnniversaryDate,true);
            setMargins(holder.tvAnniversaryRelation,true);
            setMargins(holder.vLineBtm,true);
        }else {
            holder.tvAnniversaryRelationUserName.setVisibility(!TextUtils.isEmpty(name) ? View.VISIBLE : View.INVISIBLE);
            holder.tvAnniversaryRelationUserPhone.setVisibility(!TextUtils.isEmpty(phone) ? View.VISIBLE : View.INVISIBLE);
            setMargins(holder.tvAnniversaryType,false);
            setMargins(holder.tvAnniversaryDate,false);
            setMargins(holder.tvAnniversaryRelation,false);
            setMargins(holder.vLineBtm,false);
        }
        // Text is set in both branches because a recycled holder may still show an earlier row's
        // contact.
        holder.tvAnniversaryRelationUserName.setText(name);
        holder.tvAnniversaryRelationUserPhone.setText(phone);
    }

    // Larger top margin when the contact row is hidden
    private void setMargins(View v, boolean noContact){
        // getDimension returns pixels as a float, and the int cast truncates any fraction.
        Resources resources = v.getContext().getResources();
        int top_12 = (int) resources.getDimension(R.dimen.margin_12);
        int top_7 = (int) resources.getDimension(R.dimen.margin_7);
        // The cast needs the view's parent to give MarginLayoutParams. Setting the params back
        // makes the view lay out again with the new margin.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.topMargin = noContact?top_12:top_7;
        v.setLayoutParams(p);
    }

    @Override
    public int getItemCount() {
        return mAnniversaryList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_line_btm)
        View vLineBtm;
        @BindView(R.id.tv_anniversary_type)
        TextView tvAnniversaryType;
        @BindView(R.id.tv_anniversary_date)
        TextView tvAnniversaryDate;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_anniversary_relation_username)
        TextView tvAnniversaryRelationUserName;
        @BindView(R.id.tv_anniversary_relation_userphone)
        TextView tvAnniversaryRelationUserPhone;
        @BindView(R.id.tv_anniversary_relation)
        TextView tvAnniversaryRelation;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // getAdapterPosition can be -1 if the row was removed before the tap is handled, and
            // that value is passed on unchanged.
            tvEdit.setOnClickListener(v -> {
                if(getOuterAdapter().mOnEditClickedListener!=null){
                    getOuterAdapter().mOnEditClickedListener.onClick(v, getAdapterPosition());
                }
            });

            // Taps on the phone number go to onPhoneClick with the same position rule as the edit
            // tap.
            tvAnniversaryRelationUserPhone.setOnClickListener(v -> {
                if(getOuterAdapter().mOnEditClickedListener!=null){
                    getOuterAdapter().mOnEditClickedListener.onPhoneClick(v, getAdapterPosition());
                }
            });
        }

        private AnniversaryRecyAdapter getOuterAdapter(){
            return AnniversaryRecyAdapter.this;
        }

    }

    /**
     * Reads straight from the list, so a position outside 0 to size-1, including -1, throws.
     */
    public AnniversaryModel getItem(int position) {
        return mAnniversaryList.get(position);
    }

    /**
     * Resolves a string resource through the context given to the constructor.
     */
    public String getStringRes(int stringRes) {
        return mContext.getString(stringRes);
    }
}
