/*
 * Shows banquet meal entries, each row holding a date line, an arrival time line and a nested list
 * of tables. onBindViewHolder builds both text lines through TimeUtil and hands the entry's item
 * list to a fresh TableAdapter, while FoodViewHolder binds its views once and gives the inner list
 * a LinearLayoutManager.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodViewHolder> {

    private List<BanquetOrderListResModel.BanquetFoodModel> mFoodModelList = new ArrayList<>();

    public FoodAdapter(List<BanquetOrderListResModel.BanquetFoodModel> mFoodModelList) {
        this.mFoodModelList = mFoodModelList;
    }

    @NonNull
    @Override
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mFoodModelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FoodViewHolder holder, int position) {
        BanquetOrderListResModel.BanquetFoodModel foodModel = mFoodModelList.get(position);

        String mealDate = TimeUtil.getDateTextByFormatTransform(String.valueOf(foodModel.getMealDate()), "yyyyMMdd", "M月d日");
        // Formats the weekday with pattern E and turns any 周 in it into 星期, so a short name such
        // as 周一 reads 星期一.
        String weekDay = TimeUtil.getDateTextByFormatTransform(String.valueOf(foodModel.getMealDate()), "yyyyMMdd", "E").replace("周", "星期");
        String lunar = TimeUtil.getLunarDate(String.valueOf(foodModel.getMealDate()));
        String mealTimeType = TimeUtil.getMealTimeType(foodModel.getMealTimeTypeID());

        holder.tvMealDate.setText(mealDate + weekDay + "（" + lunar + "）" + mealTimeType);
        // The first two characters of addZeroLeft's result fill the first placeholder of
        // caption_detail_time and the rest fill the second, so a result of 0930 gives 09 and 30;
        // fewer than two characters would make substring throw.
        holder.tvMealTime.setText("到店时间：" + String.format(holder.tvMealTime.getContext().getString(R.string.caption_detail_time), TimeUtil.addZeroLeft(String.valueOf(foodModel.getMealTime()), 4).substring(0, 2), TimeUtil.addZeroLeft(String.valueOf(foodModel.getMealTime()), 4).substring(2)));

        // A new inner adapter on each bind keeps a recycled holder from showing the tables of the
        // entry it held before.
        TableAdapter tableAdapter = new TableAdapter(foodModel.getItemList());
        holder.rvTable.setAdapter(tableAdapter);
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_meal_date)
        TextView tvMealDate;
        @BindView(R.id.tv_meal_time)
        TextView tvMealTime;
        @BindView(R.id.rv_table)
        RecyclerView rvTable;

        public FoodViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder because the inner RecyclerView lays out nothing without a layout
            // manager, while its adapter changes on every bind.
            rvTable.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
