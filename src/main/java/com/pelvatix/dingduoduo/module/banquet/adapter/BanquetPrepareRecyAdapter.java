/*
 * Shows the preparation tasks of the current banquet order in a RecyclerView, one row per task.
 * Each row holds the department, the leader's name, a due date counted back from the banquet date,
 * the day count and a remark. The banquet date is read once from DataCacheUtil's current order
 * when the adapter is built, so that order must already be cached then. Callers replace the list
 * with setBanquetPrepareModelList and register an OnItemClickedListener. Each row's modify and
 * delete icons then report their clicks with the row position.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 宴会详情 -> 宴会准备 recyclerview adapter
 */

public class BanquetPrepareRecyAdapter extends RecyclerView.Adapter<BanquetPrepareRecyAdapter.BanquetPrepareViewHolder> {

    private List<BanquetOrderDetailResModel.BanquetPrepareModel> mBanquetPrepareModelList;
    private String mBanquetTime;
    private OnItemClickedListener mItemClickedListener;

    public BanquetPrepareRecyAdapter() {
        this.mBanquetPrepareModelList = new ArrayList<>();
        // The banquet time is stored as text and later passed to TimeUtil with the pattern
        // "yyyyMMdd", so the cached value must read in that form.
        this.mBanquetTime = String.valueOf(DataCacheUtil.getInstance().getCurrentBanquetOrderModel().getBanquetTime());
    }

    public void setBanquetPrepareModelList(List<BanquetOrderDetailResModel.BanquetPrepareModel> banquetPrepareModelList) {
        // The list is kept by reference, not copied. It must not be null, since getItemCount and
        // onBindViewHolder call it directly.
        this.mBanquetPrepareModelList = banquetPrepareModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BanquetPrepareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int vieType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_banquet_prepare, viewGroup, false);
        return new BanquetPrepareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BanquetPrepareViewHolder banquetPrepareViewHolder, int position) {
        BanquetOrderDetailResModel.BanquetPrepareModel prepareModel = mBanquetPrepareModelList.get(position);
        banquetPrepareViewHolder.tvDepartmentName.setText(prepareModel.getDepartmentName());
        banquetPrepareViewHolder.tvServiceName.setText(prepareModel.getLeaderUserName());
        /**盛宴前的天数*/
        int day = prepareModel.getBeforePrepareDays();
        // The day count is negated to step back from the banquet date. With day 3, the row shows
        // the date three days before the banquet, rewritten from "yyyyMMdd" into the
        // year-month-day form with Chinese unit characters.
        String banquetDate = TimeUtil.getDateTextByFormatTransform(TimeUtil.getDateDistance(mBanquetTime, "yyyyMMdd", -day), "yyyyMMdd", "yyyy年MM月dd日");
        banquetPrepareViewHolder.tvDate.setText("宴会前（" + banquetDate + "）");
        banquetPrepareViewHolder.tvDay.setText(day + "天");
        banquetPrepareViewHolder.tvDescription.setText(prepareModel.getRemark());

        // The click handlers capture the position given at bind time. A full list replacement
        // through notifyDataSetChanged rebinds every row, which refreshes these captured
        // positions.
        banquetPrepareViewHolder.ivModifyPrepare.setOnClickListener(v -> {
            if (mItemClickedListener != null) {
                mItemClickedListener.onClickModify(v, position);
            }
        });
        banquetPrepareViewHolder.ivDeletePrepare.setOnClickListener(v -> {
            if (mItemClickedListener != null) {
                mItemClickedListener.onClickDelete(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the RecyclerView its row count. An empty list shows no rows.
        return mBanquetPrepareModelList.size();
    }

    class BanquetPrepareViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_modify_prepare)
        ImageView ivModifyPrepare;
        @BindView(R.id.iv_delete_prepare)
        ImageView ivDeletePrepare;
        @BindView(R.id.tv_department_name)
        TextView tvDepartmentName;
        @BindView(R.id.tv_service_name)
        TextView tvServiceName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_description)
        TextView tvDescription;

        public BanquetPrepareViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated view fields from this row's layout. It must run before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickedListener(OnItemClickedListener itemClickedListener) {
        mItemClickedListener = itemClickedListener;
    }

    public interface OnItemClickedListener {
        void onClickModify(View view, int position);

        void onClickDelete(View view, int position);
    }

}
