/*
 * Shows clickable labels that are either the areas or the tables of one selected area, switched by
 * a mode flag. Both modes use the same holder and layout. Binding and item count read the area
 * list in area mode and the selected area's table beans in table mode. The selected entry gets
 * white text on an orange background, and every other label gets the content colour with a grey
 * stroke. Clicks pass the area or table at the clicked position to the listener. The setters only
 * store state, so callers set mode, list and selection before the adapter next refreshes.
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

import com.pelvatix.data.model.order.AreaTableModel.AreaModel;
import com.pelvatix.data.model.order.AreaTableModel.TableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnFreeAreaTableClicketListener;

import java.util.ArrayList;
import java.util.List;

public class FreeAreaTableAdapter extends RecyclerView.Adapter<FreeAreaTableAdapter.FreeAreaViewHolder>{

    private List<AreaModel> mAreaModelList = new ArrayList<>();
    /**
     * In table mode this area supplies the rows, so it must be set before table mode is switched
     * on and the list is counted or bound; a null area then fails on the first count.
     */
    private AreaModel mSelectArea;
    private TableModel mSelectTable;
    private boolean mIsTableMode;
    private OnFreeAreaTableClicketListener mOnFreeAreaTableClicketListener;

    @NonNull
    @Override
    public FreeAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_banquet_type, parent, false);
        return new FreeAreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeAreaViewHolder holder, int position) {
        Resources resources = holder.tvBanquetType.getResources();
        if (mIsTableMode) {
            TableModel tableModel = mSelectArea.getTableBeans().get(position);
            holder.tvBanquetType.setText(tableModel.getTableName());
            // Selection is matched by reference, so an equal but different TableModel instance is
            // drawn unselected; the area branch below does the same.
            if (mSelectTable == tableModel) {
                holder.tvBanquetType.setTextColor(resources.getColor(R.color.white));
                holder.tvBanquetType.setBackground(resources.getDrawable(R.drawable.shape_bg_button_orange_back));
            } else {
                holder.tvBanquetType.setTextColor(resources.getColor(R.color.theme_text_content));
                holder.tvBanquetType.setBackground(resources.getDrawable(R.drawable.shape_bg_round_gray_stroke));
            }
        } else {
            AreaModel areaModel = mAreaModelList.get(position);
            holder.tvBanquetType.setText(areaModel.getAreaName());
            if (mSelectArea == areaModel) {
                holder.tvBanquetType.setTextColor(resources.getColor(R.color.white));
                holder.tvBanquetType.setBackground(resources.getDrawable(R.drawable.shape_bg_button_orange_back));
            } else {
                holder.tvBanquetType.setTextColor(resources.getColor(R.color.theme_text_content));
                holder.tvBanquetType.setBackground(resources.getDrawable(R.drawable.shape_bg_round_gray_stroke));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The mode decides which list is counted; for example, with table mode on and a selected
        // area holding 5 tables, the count is 5 whatever the size of the area list.
        if (mIsTableMode) {
            return mSelectArea.getTableBeans().size();
        }
        return mAreaModelList.size();

    }

    class FreeAreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_banquet_type)
        TextView tvBanquetType;

        public FreeAreaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            final FreeAreaViewHolder holder = this;
            // Each holder gets one listener, which reads the mode and the holder's current adapter
            // position at click time, so a recycled holder reports whatever it shows now.
            itemView.setOnClickListener(v -> {
                if (mOnFreeAreaTableClicketListener != null) {
                    if (mIsTableMode) {
                        mOnFreeAreaTableClicketListener.onTableClicket(mSelectArea.getTableBeans().get(holder.getAdapterPosition()));
                    } else {
                        mOnFreeAreaTableClicketListener.onAreaClicket(mAreaModelList.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    public void setAreaModelList(List<AreaModel> areaModelList) {
        mAreaModelList = areaModelList;
    }

    public void setSelectArea(AreaModel selectArea) {
        mSelectArea = selectArea;
    }

    public void setSelectTable(TableModel selectTable) {
        mSelectTable = selectTable;
    }

    public void setIsTableMode(boolean isTableMode) {
        mIsTableMode = isTableMode;
    }

    public void setOnFreeAreaTableClicketListener(OnFreeAreaTableClicketListener onFreeAreaTableClicketListener) {
        mOnFreeAreaTableClicketListener = onFreeAreaTableClicketListener;
    }
}
