/*
 * Shows the user's customers as a RecyclerView list, one row per booker. Each row shows name,
 * gender label and icon, phone, classification, a recent meal summary, a data completeness bar and
 * a nested list of information labels. The caller sets the bookers list, an optional flag that
 * adds a no-more-data footer under the last row, and a listener. That listener receives row, call
 * and SMS taps with the row's adapter position. The list set by setUserBookerBeans is kept by
 * reference and read by both getItemCount and onBindViewHolder.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.MyCustomerListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.listener.OnCustomerClickedListener;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerListRecyAdapter extends RecyclerView.Adapter<MyCustomerListRecyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MyCustomerListModel.UserBookerBeans> mUserBookerBeans = new ArrayList<>();
    private OnCustomerClickedListener mOnCustomerClickedListener;
    /**
     * Read only while binding. setIsShowNoMoreData does not refresh the list, so the footer
     * changes only once rows are bound again, for example after setUserBookerBeans.
     */
    private boolean mIsShowNoMoreData = false;

    public MyCustomerListRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setIsShowNoMoreData(boolean isShowNoMoreData) {
        this.mIsShowNoMoreData = isShowNoMoreData;
    }

    public void setUserBookerBeans(List<MyCustomerListModel.UserBookerBeans> data) {
        // A null list would make getItemCount throw.
        this.mUserBookerBeans = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnCustomerClickedListener onItemClickedListener) {
        this.mOnCustomerClickedListener = onItemClickedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = mInflater.inflate(R.layout.item_my_customer_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
        MyCustomerListModel.UserBookerBeans beans = mUserBookerBeans.get(position);

        viewHolder.tvCustomerName.setText(beans.getBookerName());
        // Any gender value other than SEX_MALE, including unknown ones, gets the female caption
        // and the female icon.
        viewHolder.tvCustomerSex.setText(beans.getBookerGender() == Const.SexType.SEX_MALE ? getStringRes(R.string.caption_order_customer_male) : getStringRes(R.string.caption_order_customer_female));
        viewHolder.ivCustomerIcon.setImageResource(beans.getBookerGender() == Const.SexType.SEX_MALE ? R.drawable.ic_detail_customer_male : R.drawable.ic_detail_customer_female);

        viewHolder.tvCustomerPhone.setText(String.format(getStringRes(R.string.caption_customer_phone), beans.getPhone()));
        // Only a null RFM or booking type name is replaced by its own placeholder; an empty name
        // is shown as it is.
        viewHolder.tvCustomerClassify.setText(String.format(getStringRes(R.string.caption_customer_classify),
                beans.getRfmTypeName() == null ? getStringRes(R.string.caption_customer_no_rfm_classify) : beans.getRfmTypeName(),
                beans.getBookTypeName() == null ? getStringRes(R.string.caption_customer_no_vip_classify) : beans.getBookTypeName()));

        // Hidden first so that a recycled row never keeps an earlier row's visible message.
        viewHolder.tvCustomerCostMsg.setVisibility(View.GONE);
        // The message shows when either the successful order count or the recent meal days is
        // non-zero. When both are zero, it stays hidden.
        if (beans.getSuccessOrderTableCount() == 0 && beans.getRecentMealDays() == 0) {
            viewHolder.tvCustomerCostMsg.setVisibility(View.GONE);
        } else {
            viewHolder.tvCustomerCostMsg.setVisibility(View.VISIBLE);
            String tableName = beans.getRecentMealTableName();
            // Null or empty names pass through unchanged. A name longer than 8 characters is cut
            // to its first 8, which go into a caption pattern. A 10-character name keeps
            // characters 0 to 7.
            tableName = TextUtils.isEmpty(tableName) ? tableName : tableName.length() > 8 ? String.format(getStringRes(R.string.caption_mine_order_name_more), tableName.substring(0, 8)) : tableName;
            viewHolder.tvCustomerCostMsg.setText(String.format(getStringRes(R.string.caption_customer_cost_msg),
                    String.format(getStringRes(R.string.caption_customer_recent_day), beans.getRecentMealDays()),
                    tableName,
                    beans.getSuccessOrderTableCount()));
        }

        // Reset for recycled rows. Only the last row then shows the footer, and only while the
        // flag is set; with 5 bookers that is position 4.
        viewHolder.llNoMoreData.setVisibility(View.GONE);
        if (mIsShowNoMoreData && position == mUserBookerBeans.size() - 1) {
            viewHolder.llNoMoreData.setVisibility(View.VISIBLE);
        }

        // The same completeness value drives both the bar progress and a text such as "75%".
        viewHolder.pbFinishPercent.setProgress(beans.getDataIntegrity());
        viewHolder.tvFinishPercent.setText(beans.getDataIntegrity() + "%");

        // A new label adapter is made on every bind, so a recycled holder always shows this row's
        // labels.
        viewHolder.rvCustomerInformationLabel.setAdapter(new CustomerInformationLabelAdapter(beans.getCustomerInformationLabelModelList()));
    }

    @Override
    public int getItemCount() {
        return mUserBookerBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_customer_sex)
        TextView tvCustomerSex;
        @BindView(R.id.iv_customer_icon)
        ImageView ivCustomerIcon;
        @BindView(R.id.tv_customer_phone)
        TextView tvCustomerPhone;
        @BindView(R.id.tv_customer_classify)
        TextView tvCustomerClassify;
        @BindView(R.id.tv_customer_cost_msg)
        TextView tvCustomerCostMsg;
        @BindView(R.id.ll_no_more_data)
        LinearLayout llNoMoreData;
        @BindView(R.id.iv_to_call)
        ImageView ivToCall;
        @BindView(R.id.iv_to_sms)
        ImageView ivToSms;
        @BindView(R.id.pb_finish_percent)
        ProgressBar pbFinishPercent;
        @BindView(R.id.tv_finish_percent)
        TextView tvFinishPercent;
        @BindView(R.id.rv_customer_information_label)
        RecyclerView rvCustomerInformationLabel;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // All three click handlers read the listener and the adapter position at tap time. The
            // listener can therefore be set after rows exist, and recycled holders report their
            // present row.
            itemView.setOnClickListener(view -> {
                if (MyViewHolder.this.getAdapter().mOnCustomerClickedListener != null) {
                    MyViewHolder.this.getAdapter().mOnCustomerClickedListener.onClick(view, MyViewHolder.this.getAdapterPosition());
                }
            });
            ivToCall.setOnClickListener(view -> {
                if (MyViewHolder.this.getAdapter().mOnCustomerClickedListener != null) {
                    MyViewHolder.this.getAdapter().mOnCustomerClickedListener.onCallClick(view, MyViewHolder.this.getAdapterPosition());
                }
            });
            ivToSms.setOnClickListener(view -> {
                if (MyViewHolder.this.getAdapter().mOnCustomerClickedListener != null) {
                    MyViewHolder.this.getAdapter().mOnCustomerClickedListener.onSmsClick(view, MyViewHolder.this.getAdapterPosition());
                }
            });
        }

        private MyCustomerListRecyAdapter getAdapter() {
            return MyCustomerListRecyAdapter.this;
        }
    }

    /**
     * Looks the string up through the context given at construction.
     */
    public String getStringRes(int strId) {
        return mContext.getString(strId);
    }
}
