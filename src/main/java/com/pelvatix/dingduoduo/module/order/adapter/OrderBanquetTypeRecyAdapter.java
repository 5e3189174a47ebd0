/*
 * Shows banquet types as a list of tappable labels, each drawn as selected or not from a parallel
 * list of flags. The caller supplies the types and the flags separately, and both setters redraw
 * the whole list. Taps are not handled here: each row's click goes to the registered listener with
 * the row position, and the caller decides what to select and passes back a new flag list.
 * getBanquetTypeName lets the caller read the label at a tapped position.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class OrderBanquetTypeRecyAdapter extends RecyclerView.Adapter<OrderBanquetTypeRecyAdapter.MyViewHolder> {

    private List<BanquetTypeListResModel.ChildrenEntity> mBanquetTypeList = new ArrayList<>();
    /**
     * Holds one flag per entry of mBanquetTypeList, by position; it must be at least as long as
     * the type list, or binding a row throws.
     */
    private List<Boolean> mIsSelectList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private OnItemClickedListener mOnItemClickedListener;

    public OrderBanquetTypeRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener){
        mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up only after another notify.
     */
    public void setBanquetTypeList(List<BanquetTypeListResModel.ChildrenEntity> banquetTypeList) {
        mBanquetTypeList = banquetTypeList;
        notifyDataSetChanged();
    }

    /**
     * Replacing the flags redraws every row, so a single tap can restyle the old and the new
     * selection in one call.
     */
    public void setIsSelectList(List<Boolean> isSelectList){
        mIsSelectList = isSelectList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_banquet_type,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Resets the recycled view to the unselected look before the branch below picks the final
        // style.
        holder.tvBanquetType.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvBanquetType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        // Unboxes the Boolean, so a null entry throws a NullPointerException.
        if (mIsSelectList.get(position)) {
            holder.tvBanquetType.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvBanquetType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        } else {
            holder.tvBanquetType.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            holder.tvBanquetType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        }
        // The label comes from getValue, the same value getBanquetTypeName returns for this
        // position.
        holder.tvBanquetType.setText(mBanquetTypeList.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return mBanquetTypeList.size();
    }

    /**
     * Throws for a position outside the type list, including -1.
     */
    public String getBanquetTypeName(int position){
        return mBanquetTypeList.get(position).getValue();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_banquet_type)
        TextView tvBanquetType;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // One listener per view holder, reading the position at click time so it stays right
            // after rows move.
            view.setOnClickListener((v)->{
                if (mOnItemClickedListener != null){
                    // getAdapterPosition can return -1 while the row is being removed or rebound,
                    // and that value is passed on unchanged.
                    mOnItemClickedListener.onClick(v,getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickedListener{
        void onClick(View view,int position);
    }
}
