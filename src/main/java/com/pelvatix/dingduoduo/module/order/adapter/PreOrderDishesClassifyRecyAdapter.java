/*
 * Shows the dish category list, one row per category model, with a count badge, a selected style
 * and a bottom divider on the last row. Two lists drive it by position: the categories, and a
 * parallel list of selection flags that the caller owns and swaps in through setIsSelectList. A
 * tap on a row is forwarded to the registered OnRecyItemClickListener with the row's current
 * adapter position. getItem then lets the caller map that position back to a category.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PreOrderDishesClassifyRecyAdapter extends RecyclerView.Adapter<PreOrderDishesClassifyRecyAdapter.ContentViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnRecyItemClickListener mOnItemClickedListener;

    private List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> mPreOrderDishesClassifyList = new ArrayList<>();
    /**
     * Only read here, never changed. It may be shorter than the category list; rows past its end
     * keep the unselected style.
     */
    private List<Boolean> mIsSelectList = new ArrayList<>();


    public PreOrderDishesClassifyRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setPreOrderDishesClassifyList(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> preOrderDishesClassifyList) {
        mPreOrderDishesClassifyList = preOrderDishesClassifyList;
        notifyDataSetChanged();
    }

    public void setIsSelectList(List<Boolean> isSelectList) {
        mIsSelectList = isSelectList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.item_pre_dishes_classify, parent, false);
        return new ContentViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel model = mPreOrderDishesClassifyList.get(position);
        // Every field is reset to the unselected, badge-free look first, because a recycled holder
        // still carries the previous row's state.
        holder.viewLeftLine.setVisibility(View.GONE);
        holder.tvDishesClassifyPoint.setVisibility(View.GONE);
        holder.tvDishesClassifyPoint.setText("");
        holder.tvDishesClassifyName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.rlContainer.setBackgroundColor(mContext.getResources().getColor(R.color.theme_background));
        holder.viewBottom.setVisibility(View.GONE);

        holder.tvDishesClassifyName.setText(model.getMenuTypeName());
        // A category with id -1 never shows a badge, whatever its dish count.
        if (model.getId() == -1) {
            holder.tvDishesClassifyPoint.setVisibility(View.GONE);
        } else {
            if (model.getSingleClassifyDishesNum() > 0) {
                holder.tvDishesClassifyPoint.setVisibility(View.VISIBLE);
                // Counts above 999 are capped, so 1200 shows "999+", while 12 is formatted by
                // formatDoubleNoZero.
                String num = model.getSingleClassifyDishesNum() > 999d ? "999+" : TextFormatUtil.formatDoubleNoZero(model.getSingleClassifyDishesNum());
                holder.tvDishesClassifyPoint.setText(num);
            } else {
                holder.tvDishesClassifyPoint.setVisibility(View.GONE);
                holder.tvDishesClassifyPoint.setText("");
            }
        }

        //表示是否选中
        if (position < mIsSelectList.size()) {
            if (mIsSelectList.get(position)) {
                holder.viewLeftLine.setVisibility(View.VISIBLE);
                holder.tvDishesClassifyName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
                holder.rlContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.viewLeftLine.setVisibility(View.GONE);
                holder.tvDishesClassifyName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
                holder.rlContainer.setBackgroundColor(mContext.getResources().getColor(R.color.theme_background));
            }
        }

        //最后一条添加底部分割线
        if (position == mPreOrderDishesClassifyList.size() - 1) {
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.viewBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mPreOrderDishesClassifyList.size();
    }

    public PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel getItem(int position) {
        // Returns null instead of throwing when the position is at or past the end of the list.
        return position < mPreOrderDishesClassifyList.size() ? mPreOrderDishesClassifyList.get(position) : null;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_left_line)
        View viewLeftLine;
        @BindView(R.id.tv_dishes_classify_name)
        TextView tvDishesClassifyName;
        @BindView(R.id.tv_dishes_classify_point)
        TextView tvDishesClassifyPoint;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.view_bottom)
        View viewBottom;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at tap time, so it follows moves made since binding.
            // RecyclerView reports NO_POSITION (-1) for a holder that is no longer tied to an
            // item.
            itemView.setOnClickListener(view -> {
                if (getOuterAdapter().mOnItemClickedListener != null) {
                    getOuterAdapter().mOnItemClickedListener.onClick(view, getAdapterPosition());
                }
            });
        }

        /**
         * Returns the enclosing adapter instance, whose listener field is read afresh on every
         * tap.
         */
        private PreOrderDishesClassifyRecyAdapter getOuterAdapter() {
            return PreOrderDishesClassifyRecyAdapter.this;
        }
    }
}
