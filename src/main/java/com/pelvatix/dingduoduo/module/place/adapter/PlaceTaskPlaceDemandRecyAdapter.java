/*
 * Lists place demands as a grid of nine text columns per row: date, place name, people, subject,
 * three remarks, requirements and deposit. The owner supplies the entries through
 * setPlaceDemandList and a pixel width for the place-name column through setShowMaxWidth. Each
 * bind first resets colours, background and the top line to the ordinary-row style, then fixes the
 * name column width. It then restyles row 0 with the theme background, title colour and a visible
 * top line, and finally fills in the texts.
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

public class PlaceTaskPlaceDemandRecyAdapter extends RecyclerView.Adapter<PlaceTaskPlaceDemandRecyAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty and is replaced by the caller's own list, which must not be null because
     * getItemCount reads its size.
     */
    private List<TaskOrderDetailReqModel.PlaceDemandModel> mPlaceDemandList = new ArrayList<>();
    /**
     * Width in pixels applied to the place-name column on every bind. It stays 0 until
     * setShowMaxWidth is called.
     */
    private int mShowMaxWidth = 0;

    public PlaceTaskPlaceDemandRecyAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setPlaceDemandList(List<TaskOrderDetailReqModel.PlaceDemandModel> placeDemandList) {
        mPlaceDemandList = placeDemandList;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so rows bound earlier keep the old width until they are bound again.
     */
    public void setShowMaxWidth(int showMaxWidth) {
        mShowMaxWidth = showMaxWidth;
    }

    @Override
    public int getItemCount() {
        return mPlaceDemandList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(
                R.layout.item_place_task_place_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TaskOrderDetailReqModel.PlaceDemandModel placeBean = mPlaceDemandList.get(position);
        // All styling is reset to the ordinary-row values first, because a recycled holder may
        // carry the row-0 style from a previous bind.
        holder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvPlaceName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvPeoples.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvSubjects.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvPlaceRemark.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvFoodRemark.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvRoomRemark.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvRequirements.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvDeposit.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.viewLineTop.setVisibility(View.GONE);
        // The existing layout params are edited in place and set back, so the view lays itself out
        // again with the new width. Every row gets the same width, which keeps the name column the
        // same size across rows.
        ViewGroup.LayoutParams params = holder.tvPlaceName.getLayoutParams();
        params.width = mShowMaxWidth;
        holder.tvPlaceName.setLayoutParams(params);
        // Row 0 is the only row given the top line, the theme background and the title colour.
        // With four entries, for example, rows 1 to 3 keep the white background and hidden line
        // set above.
        if(position == 0){
            holder.viewLineTop.setVisibility(View.VISIBLE);
            holder.llContainer.setBackgroundColor(mContext.getResources().getColor(R.color.theme_background));
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvPlaceName.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvPeoples.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvSubjects.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvPlaceRemark.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvFoodRemark.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvRoomRemark.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvRequirements.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
            holder.tvDeposit.setTextColor(mContext.getResources().getColor(R.color.theme_text_title));
        }
        // Texts are set after styling. Null or empty values become an empty string, so a recycled
        // row never shows another entry's text.
        holder.tvDate.setText(TextUtils.isEmpty(placeBean.getFormatDate()) ? "" : placeBean.getFormatDate());
        holder.tvPlaceName.setText(TextUtils.isEmpty(placeBean.getFormatPlaceName()) ? "" : placeBean.getFormatPlaceName());
        holder.tvPeoples.setText(TextUtils.isEmpty(placeBean.getPeoples()) ? "" : placeBean.getPeoples());
        holder.tvSubjects.setText(TextUtils.isEmpty(placeBean.getSubject()) ? "" : placeBean.getSubject());
        holder.tvPlaceRemark.setText(TextUtils.isEmpty(placeBean.getFieldRemark()) ? "" : placeBean.getFieldRemark());
        holder.tvFoodRemark.setText(TextUtils.isEmpty(placeBean.getFoodRemark()) ? "" : placeBean.getFoodRemark());
        holder.tvRoomRemark.setText(TextUtils.isEmpty(placeBean.getRoomRemark()) ? "" : placeBean.getRoomRemark());
        holder.tvRequirements.setText(TextUtils.isEmpty(placeBean.getRequirement()) ? "" : placeBean.getRequirement());
        holder.tvDeposit.setText(TextUtils.isEmpty(placeBean.getDeposit()) ? "" : placeBean.getDeposit());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_place_name)
        TextView tvPlaceName;
        @BindView(R.id.tv_peoples)
        TextView tvPeoples;
        @BindView(R.id.tv_subjects)
        TextView tvSubjects;
        @BindView(R.id.tv_place_remark)
        TextView tvPlaceRemark;
        @BindView(R.id.tv_food_remark)
        TextView tvFoodRemark;
        @BindView(R.id.tv_room_remark)
        TextView tvRoomRemark;
        @BindView(R.id.tv_requirements)
        TextView tvRequirements;
        @BindView(R.id.tv_deposit)
        TextView tvDeposit;
        @BindView(R.id.view_line_top)
        View viewLineTop;

        MyViewHolder(final View view) {
            super(view);
            // Binds all eleven annotated fields through the matching binding class; a missing id
            // in item_place_task_place_list makes this throw.
            ButterKnife.bind(this,view);
        }
    }
}
