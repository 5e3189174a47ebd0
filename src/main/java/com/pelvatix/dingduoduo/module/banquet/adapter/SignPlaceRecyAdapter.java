/*
 * Shows the chosen banquet places, one row each, with name, formatted time span, a details line
 * and a remark. setChosedPlaceOrderList swaps in the caller's list and redraws everything. Each
 * bind reads one place model and builds its texts, taking the layout caption from string resources
 * through the adapter's Context.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SignPlaceRecyAdapter extends RecyclerView.Adapter<SignPlaceRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty and is replaced by the caller's list, which must not be null because
     * getItemCount calls size on it.
     */
    private List<BanquetOrderDetailResModel.BanquetPlaceModel> mChosedPlaceOrderList = new ArrayList<>();

    public SignPlaceRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setChosedPlaceOrderList(List<BanquetOrderDetailResModel.BanquetPlaceModel> chosedPlaceOrderList) {
        mChosedPlaceOrderList = chosedPlaceOrderList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_sign_place, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        BanquetOrderDetailResModel.BanquetPlaceModel banquetPlaceModel = mChosedPlaceOrderList.get(position);

        holder.tvPlaceName.setText(TextUtils.isEmpty(banquetPlaceModel.getFieldName()) ? "" : banquetPlaceModel.getFieldName());
        // The arrive date is passed as a string, with the begin and end times as they are, to the
        // shared time formatter.
        holder.tvPlaceTime.setText(TimeUtil.getBanquetPlaceFormatTime(String.valueOf(banquetPlaceModel.getArriveDate()), banquetPlaceModel.getBeginTime(), banquetPlaceModel.getEndTime()));

        StringBuilder sbPlaceMsg = new StringBuilder();
        sbPlaceMsg.append(String.format(getStringRes(R.string.caption_place_type_input), (TextUtils.isEmpty(banquetPlaceModel.getFieldLayout()) ? "" : banquetPlaceModel.getFieldLayout())));
        sbPlaceMsg.append("　摆台桌数：");
        sbPlaceMsg.append(banquetPlaceModel.getPutTableNum());
        sbPlaceMsg.append("　参会人数：");
        sbPlaceMsg.append(banquetPlaceModel.getPeoples());
        holder.tvPlaceMsg.setText(sbPlaceMsg);

        // A missing remark leaves only the label with nothing after it.
        holder.tvPlaceRemark.setText("备注：" + (TextUtils.isEmpty(banquetPlaceModel.getRemark()) ? "" : banquetPlaceModel.getRemark()));
    }

    @Override
    public int getItemCount() {
        return mChosedPlaceOrderList.size();
    }

    public BanquetOrderDetailResModel.BanquetPlaceModel getItem(int index) {
        // Indexes outside 0..size-1 return null instead of throwing.
        return (index >= 0 && index < mChosedPlaceOrderList.size()) ? mChosedPlaceOrderList.get(index) : null;
    }

    private String getStringRes(int resouceID) {
        // Resolved through the Context given to the constructor, so that Context must stay usable
        // while rows are bound.
        return mContext.getResources().getString(resouceID);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_place_name)
        TextView tvPlaceName;
        @BindView(R.id.tv_place_time)
        TextView tvPlaceTime;
        @BindView(R.id.tv_place_msg)
        TextView tvPlaceMsg;
        @BindView(R.id.tv_place_remark)
        TextView tvPlaceRemark;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
