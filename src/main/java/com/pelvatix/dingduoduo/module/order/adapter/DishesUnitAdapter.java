/*
 * Shows dish units as selectable text items, using the same item layout and highlight styles as
 * the category list. setUnitModelList replaces the list and redraws every row. A click stores the
 * row position and passes that unit to the registered listener.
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

import com.pelvatix.data.model.order.DishesUnitModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnUnitClickListener;

import java.util.ArrayList;
import java.util.List;

public class DishesUnitAdapter extends RecyclerView.Adapter<DishesUnitAdapter.DishesUnitViewHolder> {

    private OnUnitClickListener mOnUnitClassfyClickListener;
    private List<DishesUnitModel.UnitModel> mUnitModelList=new ArrayList<>();

    /**
     * -1 matches no position, so no unit is highlighted until one is clicked and the rows are
     * bound again.
     */
    private int mSelectedPositon=-1;

    @NonNull
    @Override
    public DishesUnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_banquet_type, parent, false);
        return new DishesUnitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DishesUnitViewHolder holder, int position) {

        Resources resources = holder.tvUnit.getResources();

        // Both branches set text colour and background, so a recycled holder keeps nothing from
        // its previous row.
        if (position==mSelectedPositon){ //选择状态
            holder.tvUnit.setTextColor(resources.getColor(R.color.white));
            holder.tvUnit.setBackground(resources.getDrawable(R.drawable.shape_bg_button_orange_back));
        }else{
            holder.tvUnit.setTextColor(resources.getColor(R.color.theme_text_content));
            holder.tvUnit.setBackground(resources.getDrawable(R.drawable.shape_bg_round_gray_stroke));
        }
        DishesUnitModel.UnitModel unitModel = mUnitModelList.get(position);
        holder.tvUnit.setText(unitModel.getName());
        // The lambda captures the position and unit from bind time; storing the position does not
        // rebind any row.
        holder.tvUnit.setOnClickListener(view -> {
            mSelectedPositon=position;
          // Without a listener, a click only updates the stored position.
          if (null!=mOnUnitClassfyClickListener){
              mOnUnitClassfyClickListener.onClick(unitModel);
          }
        });
    }

    @Override
    public int getItemCount() {
        return mUnitModelList.size();
    }

    public void setOnUnitClassfyClickListener(OnUnitClickListener listener){
        mOnUnitClassfyClickListener=listener;
    }

    public void setUnitModelList(List<DishesUnitModel.UnitModel> unitModelList){
        // The list is kept as passed and does not reset the stored selection.
        mUnitModelList=unitModelList;
        notifyDataSetChanged();
    }

    class DishesUnitViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_banquet_type)
        TextView tvUnit;

        public DishesUnitViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
