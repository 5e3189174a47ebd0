/*
 * Shows the banquet event order's venue entries as RecyclerView rows, one row per
 * EoOrderPlaceModel. A caller creates the adapter with a Context and then passes the list through
 * setPlaceList, which redraws every row. Each bound row formats the subject, venue name, date and
 * time span, table layout and count, attendance, entry time and two prices into the ten views that
 * the holder binds through ButterKnife.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：宴会活动单场厅适配器
 */
public class BanquetEoPlaceRecyAdapter extends RecyclerView.Adapter<BanquetEoPlaceRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount returns 0 before any list is supplied. setPlaceList replaces
     * it by reference, so later edits to the caller's list appear only after another notify.
     */
    private List<BanquetEoOrderResModel.EoOrderPlaceModel> mPlaceList = new ArrayList<>();

    public BanquetEoPlaceRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list without copying and rebinds all rows. The list must not be null, because
     * getItemCount calls size on it.
     */
    public void setPlaceList(List<BanquetEoOrderResModel.EoOrderPlaceModel> list) {
        mPlaceList = list;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_banquet_eo_place, parent, false);
        return new ContentViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BanquetEoOrderResModel.EoOrderPlaceModel model = getItem(position);
        holder.tvPlaceTheme.setText(TextUtils.isEmpty(model.getSubject()) ? "" : model.getSubject());
        holder.tvPlaceName.setText(TextUtils.isEmpty(model.getFieldName()) ? "" : model.getFieldName());
        // Joins the arrive date, reformatted from yyyyMMdd to yyyy-MM-dd, a full-width space, and
        // then the begin and end times from TimeUtil.getMealTimeText separated by a hyphen. Each
        // raw value passes through String.valueOf because the TimeUtil helpers take text.
        holder.tvPlaceTime.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getArriveDate()), "yyyyMMdd", "yyyy-MM-dd")
                + "　" + TimeUtil.getMealTimeText(String.valueOf(model.getBeginTime())) + "-" + TimeUtil.getMealTimeText(String.valueOf(model.getEndTime())));
        holder.tvPlaceTableStyle.setText(model.getFieldLayout());
        holder.tvPlaceTableNum.setText(String.valueOf(model.getPutTableNum()));
        holder.tvPlaceAttendance.setText(String.valueOf(model.getFieldLayoutOfPeoples()));
        // Entry time is read as yyyyMMddHHmm and shown as yyyy-MM-dd HH:mm, so twelve digits
        // become a dashed date, a space and hour:minute.
        holder.tvEntryTime.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getEntryTime()), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm"));
        // A null or empty price shows as 0元. Otherwise the text gets the 元 suffix, so 2000 becomes
        // 2000元. The agreed price below follows the same rule.
        holder.tvReferenceMoney.setText(TextUtils.isEmpty(model.getReferencePrice()) ? "0元" : model.getReferencePrice() + "元");
        holder.tvAgreeMoney.setText(TextUtils.isEmpty(model.getAgreePrice()) ? "0元" : model.getAgreePrice() + "元");
        holder.tvPlaceRemark.setText(TextUtils.isEmpty(model.getRemark()) ? "" : model.getRemark());
    }

    @Override
    public int getItemCount() {
        return mPlaceList.size();
    }

    public BanquetEoOrderResModel.EoOrderPlaceModel getItem(int position) {
        // A position outside 0..size-1 yields null instead of throwing.
        return position >= 0 && position < mPlaceList.size() ? mPlaceList.get(position) : null;
    }

    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind fills these fields in the constructor, so they are set before
         * onBindViewHolder uses them.
         */
        @BindView(R.id.tv_place_theme)
        TextView tvPlaceTheme;
        @BindView(R.id.tv_place_name)
        TextView tvPlaceName;
        @BindView(R.id.tv_place_time)
        TextView tvPlaceTime;
        @BindView(R.id.tv_place_table_style)
        TextView tvPlaceTableStyle;
        @BindView(R.id.tv_place_table_num)
        TextView tvPlaceTableNum;
        @BindView(R.id.tv_place_attendance)
        TextView tvPlaceAttendance;
        @BindView(R.id.tv_entry_time)
        TextView tvEntryTime;
        @BindView(R.id.tv_reference_money)
        TextView tvReferenceMoney;
        @BindView(R.id.tv_agree_money)
        TextView tvAgreeMoney;
        @BindView(R.id.tv_place_remark)
        TextView tvPlaceRemark;

        ContentViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the class named after this holder plus _ViewBinding and runs
            // its constructor, which assigns every @BindView field.
            ButterKnife.bind(this, itemView);
        }
    }
}
