/*
 * Shows a list of food demands, one row per entry, with columns for date, table name and number of
 * people. The owner constructs it with a context and then hands over a list through
 * setFoodDemandList, which swaps the reference and redraws every row. Each bind first applies the
 * white background and content text colour. For position 0 only, it then overrides them with the
 * theme background and title colour, so the first row is styled differently from the rest.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.TaskOrderDetailReqModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class PlaceTaskFoodDemandRecyAdapter extends RecyclerView.Adapter<PlaceTaskFoodDemandRecyAdapter.ContentViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so no rows show before a list is set. setFoodDemandList stores the caller's
     * own list object, not a copy.
     */
    private List<TaskOrderDetailReqModel.FoodDemandModel> mFoodDemandList = new ArrayList<>();

    public PlaceTaskFoodDemandRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The list must be non-null because getItemCount calls size() on it.
     */
    public void setFoodDemandList(List<TaskOrderDetailReqModel.FoodDemandModel> foodDemandList) {
        mFoodDemandList = foodDemandList;
        notifyDataSetChanged();
    }

    @Override
    public PlaceTaskFoodDemandRecyAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceTaskFoodDemandRecyAdapter.ContentViewHolder(mInflater.inflate(
                R.layout.item_place_task_food_list, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaceTaskFoodDemandRecyAdapter.ContentViewHolder holder, int position) {
        TaskOrderDetailReqModel.FoodDemandModel foodBean = mFoodDemandList.get(position);
        // Every field is reset to the ordinary style before the position check, because a recycled
        // holder may still carry the first-row colours from an earlier bind.
        holder.llBackground.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Null or empty values are shown as an empty string, so no text from a previously bound
        // entry lingers.
        holder.tvFoodDate.setText(TextUtils.isEmpty(foodBean.getFormatDate()) ? "" : foodBean.getFormatDate());
        holder.tvFoodTableName.setText(TextUtils.isEmpty(foodBean.getFormatTableName()) ? "" : foodBean.getFormatTableName());
        holder.tvFoodPeopleNum.setText(TextUtils.isEmpty(foodBean.getPeoples()) ? "" : foodBean.getPeoples());
        holder.tvFoodDate.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvFoodTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvFoodPeopleNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        // Only row 0 gets the theme background and title colour. With three entries, for example,
        // rows 1 and 2 keep the white background and content colour set above.
        if (position == 0) {
            holder.llBackground.setBackgroundColor(mContext.getResources().getColor(R.color.theme_background));
            holder.tvFoodDate.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvFoodTableName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvFoodPeopleNum.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        }
    }

    @Override
    public int getItemCount() {
        return mFoodDemandList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_food_date)
        TextView tvFoodDate;
        @BindView(R.id.tv_food_table_name)
        TextView tvFoodTableName;
        @BindView(R.id.tv_food_people_num)
        TextView tvFoodPeopleNum;
        @BindView(R.id.ll_background)
        LinearLayout llBackground;

        ContentViewHolder(final View view) {
            super(view);
            // Fills the four annotated fields through the matching binding class, which throws if
            // any id is missing from item_place_task_food_list.
            ButterKnife.bind(this, view);
        }
    }
}
