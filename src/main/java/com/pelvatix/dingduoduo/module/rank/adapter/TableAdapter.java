/*
 * Lists the tables of one banquet meal entry as item_table rows showing table name, table count
 * and a per-table price. FoodAdapter creates one of these per bound entry and sets it on that
 * row's nested RecyclerView, whose LinearLayoutManager comes from FoodAdapter's view holder.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.TableViewHolder> {

    private List<BanquetOrderListResModel.BanquetTableModel> mTableModelList = new ArrayList<>();

    /**
     * The given list is kept by reference; row count and order follow it.
     */
    public TableAdapter(List<BanquetOrderListResModel.BanquetTableModel> tableModelList) {
        mTableModelList = tableModelList;
    }

    @NonNull
    @Override
    public TableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table, parent, false);
        return new TableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TableViewHolder holder, int position) {
        BanquetOrderListResModel.BanquetTableModel table = mTableModelList.get(position);
        holder.tvTableName.setText(table.getTableName());
        // Converting with String.valueOf keeps setText from treating a numeric count as a string
        // resource id.
        holder.tvTableNumber.setText(String.valueOf(table.getSetTableCount()));
        // The price standard gets a /桌 suffix, so 800 would read 800/桌.
        holder.tvPriceStandard.setText(table.getPriceStandard() + "/桌");
    }

    @Override
    public int getItemCount() {
        return mTableModelList.size();
    }

    class TableViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.tv_table_number)
        TextView tvTableNumber;
        @BindView(R.id.tv_price_standard)
        TextView tvPriceStandard;

        public TableViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
