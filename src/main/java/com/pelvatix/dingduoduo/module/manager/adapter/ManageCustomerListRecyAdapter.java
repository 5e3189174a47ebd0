/*
 * Renders the customer list, one UserBookerBeans record per row. Each row shows name, gender,
 * phone, recent server, RFM and member classification, recent-meal and spending summaries, a
 * completeness bar and a nested row of information labels. The logged-in user is read from
 * DataCacheUtil in the constructor. Together with each record's service user ID, that user decides
 * whether the row's phone is masked. A "no more data" footer can be drawn under the last row, and
 * clicks reach an optional listener whose position getItem turns back into a record.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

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

import com.pelvatix.data.model.manage.ManageCustomeListModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.adapter.CustomerInformationLabelAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DigitalUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageCustomerListRecyAdapter extends RecyclerView.Adapter<ManageCustomerListRecyAdapter.MyViewHolder> {

    private List<ManageCustomeListModel.UserBookerBeans> mManageCustomerList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private boolean mIsShowNoMoreData = false;
    private PersonalMsgModel.LoginUserBean mLoginUserBean;

    private OnItemClickedListener mOnItemClickedListener;

    public ManageCustomerListRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        // Read only here, so masking uses whatever the cache held when the adapter was built.
        // onBindViewHolder dereferences it for every row, so it must not be null.
        mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
    }

    /**
     * No refresh is triggered, so the footer changes only when rows are bound again, for example
     * after setManageCustomerList.
     */
    public void setIsShowNoMoreData(boolean isShowNoMoreData) {
        this.mIsShowNoMoreData = isShowNoMoreData;
    }

    public void setManageCustomerList(List<ManageCustomeListModel.UserBookerBeans> mManageCustomerList) {
        this.mManageCustomerList = mManageCustomerList;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener mOnItemClickedListener) {
        this.mOnItemClickedListener = mOnItemClickedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_manage_customer_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ManageCustomeListModel.UserBookerBeans userBookerBeans = mManageCustomerList.get(position);

        holder.tvCustomerName.setText(userBookerBeans.getBookerName() == null ? "" : userBookerBeans.getBookerName());
        holder.tvCustomerSex.setText(userBookerBeans.getBookerGender() == Const.SexType.SEX_MALE ? getStringRes(R.string.caption_order_customer_male) : getStringRes(R.string.caption_order_customer_female));
        holder.ivCustomerIcon.setImageResource(userBookerBeans.getBookerGender() == Const.SexType.SEX_MALE ? R.drawable.ic_detail_customer_male : R.drawable.ic_detail_customer_female);

        //根据保护手机号等级隐藏手机号码
        int isProtecPhoneGrade = mLoginUserBean.getIsProtectPhone();
        //账号等级
        int grade = mLoginUserBean.getGroupType();
        //是否需要隐藏手机号码
        boolean isNeedHidePhone = false;

        //判断是否隐藏手机号
        switch (isProtecPhoneGrade) {
            case 0: //不隐藏
                break;
            // Level 1 masks every row unless the login user's group type is 1; for example, group
            // type 3 always sees masked numbers.
            case 1:
                if (grade != 1) {
                    isNeedHidePhone = true;
                }
                break;
            // Level 2 masks only records served by someone else. Group types 2 and 3 compare the
            // record's service user ID with the login user's id, and group type 4 compares it with
            // bookPlatUserID; other group types see the full number. Example: group type 2, login
            // id 9 and service ID 17 gives a masked phone. Levels other than 0, 1 and 2 leave the
            // phone unmasked.
            case 2:
                if (grade == 2 || grade == 3) {
                    if (userBookerBeans.getUserSeviceID() != mLoginUserBean.getId()) {
                        isNeedHidePhone = true;
                    }
                } else if (grade == 4) {
                    if (userBookerBeans.getUserSeviceID() != mLoginUserBean.getBookPlatUserID()) {
                        isNeedHidePhone = true;
                    }
                }
                break;
        }
        // The flag is a Boolean on the same view the click listener passes on, so click handling
        // can tell whether the shown phone is masked without redoing this check.
        holder.mItemView.setTag(isNeedHidePhone);//在条目视图上保存是否需要隐藏手机号标志

        String phone = userBookerBeans.getPhone();
        holder.tvCustomerPhone.setText(String.format(getStringRes(R.string.caption_customer_phone), isNeedHidePhone ? DigitalUtil.phoneHide(phone) : phone));
        holder.tvCustomerServer.setText(userBookerBeans.getRecentUserServiceName() == null ? "" : userBookerBeans.getRecentUserServiceName());
        // Missing RFM or member type names fall back to their own "no classification" strings
        // rather than printing null.
        holder.tvCustomerClassify.setText(String.format(
                getStringRes(R.string.caption_customer_classify),
                userBookerBeans.getRfmTypeName() == null ? getStringRes(R.string.caption_customer_no_rfm_classify) : userBookerBeans.getRfmTypeName(),
                userBookerBeans.getBookTypeName() == null ? getStringRes(R.string.caption_customer_no_vip_classify) : userBookerBeans.getBookTypeName()));

        //相关订单数据显示或者隐藏
        holder.tvCustomerCostNum.setVisibility(View.GONE);
        // The recent-meal line is hidden only when there is neither a day count nor a table name.
        // A non-zero day count with no table shows the days and an empty name.
        if (userBookerBeans.getRecentMealDays() == 0 && TextUtils.isEmpty(userBookerBeans.getRecentMealTableName())) {
            holder.tvCustomerCostNum.setVisibility(View.GONE);
        } else {
            holder.tvCustomerCostNum.setVisibility(View.VISIBLE);
            String tableName = userBookerBeans.getRecentMealTableName();
            // Names over 8 characters are cut to their first 8 and passed through
            // caption_mine_order_name_more. A 10-character name keeps characters 0 to 7, while an
            // 8-character name is used as is.
            if (!TextUtils.isEmpty(tableName) && tableName.length() > 8) {
                tableName = String.format(getStringRes(R.string.caption_mine_order_name_more), tableName.substring(0, 8));
            }
            holder.tvCustomerCostNum.setText(String.format(getStringRes(R.string.caption_manage_cost_num), String.format(getStringRes(R.string.caption_customer_recent_day), userBookerBeans.getRecentMealDays()), tableName == null ? "" : tableName));
        }

        holder.tvCustomerCostMsg.setVisibility(View.VISIBLE);
        String avg = TextFormatUtil.formatDouble(userBookerBeans.getPerPersonConsume());
        String fre = TextFormatUtil.formatDouble(userBookerBeans.getOrderFrequency());
        holder.tvCustomerCostMsg.setText(String.format(getStringRes(R.string.caption_manage_cost_msg), userBookerBeans.getSuccessOrderTableCount(), avg, fre));

        holder.llNoMoreData.setVisibility(View.GONE);
        // Because rows are recycled, the footer is hidden first and shown only for the final
        // position when the flag is set; with 20 records that is position 19.
        if (mIsShowNoMoreData && position == mManageCustomerList.size() - 1) {
            holder.llNoMoreData.setVisibility(View.VISIBLE);
        }

        //填写完整度
        holder.pbFinishPercent.setProgress(userBookerBeans.getDataIntegrity());
        holder.tvFinishPercent.setText(userBookerBeans.getDataIntegrity() + "%");

        //信息标签
        CustomerInformationLabelAdapter labelAdapter = new CustomerInformationLabelAdapter(userBookerBeans.getCustomerInformationLabelModelList());
        holder.rvCustomerinformationLabel.setAdapter(labelAdapter);
    }

    @Override
    public int getItemCount() {
        return mManageCustomerList.size();
    }

    /**
     * Throws for positions outside the list, including the NO_POSITION (-1) that a click during a
     * data change can report.
     */
    public ManageCustomeListModel.UserBookerBeans getItem(int position) {
        return mManageCustomerList.get(position);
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
        @BindView(R.id.tv_customer_server)
        TextView tvCustomerServer;
        @BindView(R.id.tv_customer_classify)
        TextView tvCustomerClassify;
        @BindView(R.id.tv_customer_cost_num)
        TextView tvCustomerCostNum;
        @BindView(R.id.tv_customer_cost_msg)
        TextView tvCustomerCostMsg;
        @BindView(R.id.ll_no_more_data)
        LinearLayout llNoMoreData;
        @BindView(R.id.pb_finish_percent)
        ProgressBar pbFinishPercent;
        @BindView(R.id.tv_finish_percent)
        TextView tvFinishPercent;
        @BindView(R.id.rv_customer_information_label)
        RecyclerView rvCustomerinformationLabel;

        View mItemView;//条目视图,用于保存是否隐藏手机号的标志

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mItemView = itemView;

            // The listener is read at click time, not when the holder is created, so a listener
            // set after rows exist still receives clicks.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickedListener {
        void onClick(View itemView, int pos);
    }

    public String getStringRes(int resId) {
        return mContext.getString(resId);
    }

}
