/*
 * Provides an abstract list adapter that shows items of any type T as selectable labels.
 * Subclasses supply each label through getSelectString. Items and their selected flags are held in
 * two separate lists that the caller keeps in step by index. The item list sets the row count, and
 * the flag list picks orange-on-white or grey-outlined styling. Row clicks report the adapter
 * position to an optional listener, which can read the item with getItem. It can then update the
 * flags and call setIsSelectList again.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiSelectAdapter<T> extends RecyclerView.Adapter<MultiSelectAdapter<T>.MyViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    public MultiSelectAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    private OnItemClickedListener mOnItemClickedListener;
    private List<T> mDataList = new ArrayList<>();
    /**
     * Parallel to mDataList: entry i holds the selected state of item i, so it must have at least
     * as many entries as mDataList.
     */
    private List<Boolean> mIsSelectList = new ArrayList<>();

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Stores the caller's list without copying; the flag list may also need replacing so that both
     * still line up by index.
     */
    public void setDataList(List<T> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Replacing the flags alone redraws every row. For example, with flags [false, true], only the
     * second row turns orange.
     */
    public void setIsSelectList(List<Boolean> IsSelectList) {
        mIsSelectList = IsSelectList;
        notifyDataSetChanged();
    }

    @Override
    public MultiSelectAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_select_style01, parent, false);
        return new MyViewHolder(view);
    }

    private int mItemWidth = -1;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        // The flag is unboxed, so a null entry or a flag list shorter than mDataList throws here.
        if (mIsSelectList.get(position)) {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        } else {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            holder.tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        }
        // The row text is whatever the subclass returns for the item at this position.
        holder.tvContent.setText(getSelectString(mDataList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Unlike the other adapters, -1 is not special-cased here; any position outside mDataList
     * throws.
     */
    public T getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Maps one item to the text shown in its row; it is called on each bind.
     */
    protected abstract String getSelectString(T type);

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_banquet_type)
        TextView tvContent;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is looked up at click time; with none set, the click does nothing.
            itemView.setOnClickListener(view -> {
                if (mOnItemClickedListener != null)
                    mOnItemClickedListener.onClick(view, getAdapterPosition());
            });
        }
    }

    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }
}
