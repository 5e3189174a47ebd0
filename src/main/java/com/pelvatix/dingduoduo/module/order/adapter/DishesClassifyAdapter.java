/*
 * Shows dish categories as selectable text items and highlights the one at mSelectedPositon.
 * setClassifyModelList replaces the list and redraws every row. A click stores the row position
 * and passes that category to the registered listener.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnDishesClassifyClickListener;

import java.util.ArrayList;
import java.util.List;

public class DishesClassifyAdapter extends RecyclerView.Adapter<DishesClassifyAdapter.DishesClassifyViewHolder> {

    private OnDishesClassifyClickListener mOnDishesClassifyClickListener;
    private List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> mClassifyModeList = new ArrayList<>();

    /**
     * Starts at 0, so the first category is highlighted before any click; replacing the list does
     * not reset it.
     */
    private int mSelectedPositon = 0;

    @NonNull
    @Override
    public DishesClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_banquet_type, parent, false);
        return new DishesClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DishesClassifyViewHolder holder, int position) {

        Resources resources = holder.tvClassify.getResources();

        // The selected row gets white text on the orange background and the others get the content
        // colour on the grey outline. Both branches set every value, so a recycled holder keeps
        // nothing from its previous row.
        if (position == mSelectedPositon) { //选择状态
            holder.tvClassify.setTextColor(resources.getColor(R.color.white));
            holder.tvClassify.setBackground(resources.getDrawable(R.drawable.shape_bg_button_orange_back));
        } else {
            holder.tvClassify.setTextColor(resources.getColor(R.color.theme_text_content));
            holder.tvClassify.setBackground(resources.getDrawable(R.drawable.shape_bg_round_gray_stroke));
        }
        PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel classifyModel = mClassifyModeList.get(position);
        holder.tvClassify.setText(classifyModel.getMenuTypeName());
        // The lambda captures the position and model from bind time. Storing the position does not
        // rebind any row, so the highlight moves only on a later bind, such as after
        // setClassifyModelList.
        holder.tvClassify.setOnClickListener(view -> {
            mSelectedPositon = position;
            // The listener is optional; without one, a click only updates the stored position.
            if (null != mOnDishesClassifyClickListener) {
                mOnDishesClassifyClickListener.onClick(classifyModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mClassifyModeList.size();
    }

    public void setOnDishesClassifyClickListener(OnDishesClassifyClickListener listener) {
        mOnDishesClassifyClickListener = listener;
    }

    public void setClassifyModelList(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> classifyModelList) {
        // The list is kept as passed and later read directly by getItemCount and onBindViewHolder.
        mClassifyModeList = classifyModelList;
        notifyDataSetChanged();
    }

    class DishesClassifyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_banquet_type)
        TextView tvClassify;

        public DishesClassifyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
