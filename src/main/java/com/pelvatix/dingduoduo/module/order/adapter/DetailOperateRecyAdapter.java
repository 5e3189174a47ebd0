/*
 * Shows the table records of an order as tiles, each with a shortened table name, a person count
 * and an arrive mark, styled by a per-row type that makes the tile selected, unselected or
 * disabled. Records and types are two parallel lists set by the caller, and neither setter
 * notifies the view, so the caller must trigger a refresh after setting them. Taps on enabled
 * tiles go to the registered listener with the row's adapter position.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;

import java.util.ArrayList;

public class DetailOperateRecyAdapter extends RecyclerView.Adapter<DetailOperateRecyAdapter.ContentViewHolder> {
    /**
     * Row types stored in mTypeList; they choose the colors, the background and whether the tile
     * can be tapped.
     */
    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_UN_SELECTE = 0;
    public static final int TYPE_NOT_CLICKABLE = -1;

    private ArrayList<ResModelsRecord> mResModelsRecordList = new ArrayList<>();

    private OnRecyItemClickListener mOnItemClickedListener;
    /**
     * One type per record at the same index; onBindViewHolder reads it by position, so it must be
     * at least as long as the record list.
     */
    private ArrayList<Integer> mTypeList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mInflater;

    public DetailOperateRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener clickedListener) {
        mOnItemClickedListener = clickedListener;
    }

    public void setResModelsRecordList(ArrayList<ResModelsRecord> resModelsRecordList) {
        // The list is stored as given, with no notify call; changes show only after the caller
        // notifies the adapter.
        mResModelsRecordList = resModelsRecordList;
    }

    public void setTypeList(ArrayList<Integer> typeList) {
        mTypeList = typeList;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_cancel_table_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ResModelsRecord recordModel = mResModelsRecordList.get(position);
        // Names longer than five characters are cut to their first five, e.g. a seven-character
        // name shows only characters 0 to 4.
        if (recordModel.getTableName().length() > 5) {
            holder.tvTableName.setText(recordModel.getTableName().substring(0, 5));
        } else {
            holder.tvTableName.setText(recordModel.getTableName());
        }
        holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        // The people count is turned into text and placed into the caption_order_person format
        // string.
        holder.tvPersonNum.setText(String.format(mContext.getResources().getString(R.string.caption_order_person), String.valueOf(recordModel.getPeople())));
        holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
        // These resets undo styling left on a recycled holder; the status icon is always hidden in
        // this adapter.
        holder.ivTableStatus.setVisibility(View.GONE);
        holder.ivTableStatusBack.setBackground(mContext.getResources().getDrawable(com.pelvatix.dingduoduo.R.drawable.shape_bg_round_gray_stroke));
        // INVISIBLE rather than GONE keeps the arrive label's space, so tiles keep the same layout
        // whether or not the record has the arrive status.
        if (recordModel.getOrderStatus() == Const.TableStatus.STATUS_ARRIVE) {
            holder.tvArrive.setVisibility(View.VISIBLE);
        } else {
            holder.tvArrive.setVisibility(View.INVISIBLE);
        }
        // A type outside the three constants falls to default, which leaves the enabled state and
        // the arrive text color as the previous binding of this holder set them.
        switch (mTypeList.get(position)) {
            case TYPE_SELECTED:
                holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvArrive.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.ivTableStatusBack.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
                holder.mItemView.setEnabled(true);
                break;
            case TYPE_UN_SELECTE:
                holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
                holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
                holder.tvArrive.setTextColor(mContext.getResources().getColor(R.color.theme_text_green));
                holder.ivTableStatusBack.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
                holder.mItemView.setEnabled(true);
                break;
            case TYPE_NOT_CLICKABLE:
                holder.tvTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
                holder.tvPersonNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
                holder.tvArrive.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
                holder.ivTableStatusBack.setBackground(mContext.getResources().getDrawable(com.pelvatix.dingduoduo.R.drawable.shape_bg_round_gray_trans));
                // A disabled item view does not pass taps to its click listener, so
                // TYPE_NOT_CLICKABLE tiles never reach mOnItemClickedListener.
                holder.mItemView.setEnabled(false);
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mResModelsRecordList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.tv_person_num)
        TextView tvPersonNum;
        @BindView(R.id.iv_table_status_back)
        ImageView ivTableStatusBack;
        @BindView(R.id.iv_table_status)
        ImageView ivTableStatus;
        @BindView(R.id.tv_arrive)
        TextView tvArrive;

        View mItemView;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemView = itemView;
            // The listener field is read at tap time, so it can be set after holders exist;
            // getAdapterPosition gives the current position, which can be RecyclerView.NO_POSITION
            // while the list is changing.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
