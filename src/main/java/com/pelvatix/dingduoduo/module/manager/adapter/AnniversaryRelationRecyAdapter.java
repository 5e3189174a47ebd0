/*
 * Shows anniversary relations as selectable chips. Selected chips get white text on an orange
 * background, and others get content-colored text on a gray stroke. setAnniversaryRelationList
 * replaces the list whole, and each chip's look comes only from its model's isSelected flag, which
 * nothing here changes. A tap anywhere on a row reaches one listener with the row's adapter
 * position.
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

import com.pelvatix.data.model.manage.AnniversaryMsgListResModel.AnniversaryRelationModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 纪念日关系列表
 *
 */

public class AnniversaryRelationRecyAdapter extends RecyclerView.Adapter<AnniversaryRelationRecyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so the list shows no rows until a list is set. The setter keeps the caller's
     * reference.
     */
    private List<AnniversaryRelationModel> mAnniversaryRelationList = new ArrayList<>();


    public AnniversaryRelationRecyAdapter(Context context) {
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

    public void setAnniversaryRelationList(List<AnniversaryRelationModel> anniversaryRelationList){
        this.mAnniversaryRelationList = anniversaryRelationList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_banquet_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The unselected style is applied first on every bind, so a recycled chip from a selected
        // row does not stay orange. Selected rows then overwrite it.
        holder.tvBanquetType.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvBanquetType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        if(mAnniversaryRelationList.get(position).isSelected()){
            holder.tvBanquetType.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvBanquetType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        }
        // A null or empty relation text shows as blank.
        holder.tvBanquetType.setText(TextUtils.isEmpty(mAnniversaryRelationList.get(position).getRelations())?"":mAnniversaryRelationList.get(position).getRelations());
    }

    @Override
    public int getItemCount() {
        return mAnniversaryRelationList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_banquet_type)
        TextView tvBanquetType;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The whole row is the click target. The position can be -1 if the row is gone by the
            // time the tap is handled.
            itemView.setOnClickListener(v -> {
                if(getOuterAdapter().mOnItemClickedListener!=null) {
                    getOuterAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }

        private AnniversaryRelationRecyAdapter getOuterAdapter(){
            return AnniversaryRelationRecyAdapter.this;
        }
    }

    public AnniversaryRelationModel getItem(int position) {
        // -1, the value getAdapterPosition gives for a row no longer in the adapter, returns null.
        // Other positions outside the list throw.
        return  position==-1?null:mAnniversaryRelationList.get(position);
    }

}
