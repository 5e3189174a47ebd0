/*
 * Shows anniversary types as selectable chips in the same layout and colors as the relation chips.
 * setAnniversaryTypeList replaces the list whole, each chip's highlight follows its model's
 * isSelected flag, and a row tap goes to one listener with the row's adapter position. getItem
 * turns that position back into a type, or null for -1.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.manage.AnniversaryMsgListResModel.AnniversaryTypeModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 纪念日类型列表
 *
 */

public class AnniversaryTypeRecyAdapter extends RecyclerView.Adapter<AnniversaryTypeRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so the list shows no rows until a list is set. The setter keeps the caller's
     * reference.
     */
    private List<AnniversaryTypeModel> mAnniversaryTypeList = new ArrayList<>();


    public AnniversaryTypeRecyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener{
        void onClick(View view , int position);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setAnniversaryTypeList(List<AnniversaryTypeModel> anniversaryTypeList){
        this.mAnniversaryTypeList = anniversaryTypeList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_banquet_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The default style is reset on every bind so a recycled chip does not keep a previous
        // row's selected colors.
        holder.tvAnniversaryType.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvAnniversaryType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        if(mAnniversaryTypeList.get(position).isSelected()){
            holder.tvAnniversaryType.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvAnniversaryType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        }
        // Unlike the relation chips, the name is set without an empty check, and a null name shows
        // as empty text.
        holder.tvAnniversaryType.setText(mAnniversaryTypeList.get(position).getAnniversaryTypeName());
    }

    @Override
    public int getItemCount() {
        return mAnniversaryTypeList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_banquet_type)
        TextView tvAnniversaryType;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The position passed to the listener may be -1 when the row has already been removed.
            itemView.setOnClickListener(v -> {
                if(getOuterAdapter().mOnItemClickedListener!=null) {
                    getOuterAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }

        private AnniversaryTypeRecyAdapter getOuterAdapter(){
            return AnniversaryTypeRecyAdapter.this;
        }
    }

    public AnniversaryTypeModel getItem(int position) {
        // -1 maps to null. Any other position outside the list throws.
        return  position==-1?null:mAnniversaryTypeList.get(position);
    }

}
