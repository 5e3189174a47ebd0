/*
 * Shows one card per customer anniversary record in a RecyclerView. Each card holds the name,
 * gender text and icon, phone, classification, recent spending, birthday, a nested anniversary
 * list, a data-completeness bar and a row of information labels. The list arrives through
 * setCustomerAnniversaryModelList, and each bind reads only the model at that position, so every
 * visibility and text is reset per bind. Clicks on the whole row, the call icon and the SMS icon
 * all go to one shared OnCustomerClickedListener with the adapter position. Anniversary clicks
 * reach it only when it also implements OnCustomerClickedPlusListener, and setIsShowNoMoreData
 * adds a footer to the last row.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.CustomerAnniversaryListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.listener.OnCustomerClickedListener;
import com.pelvatix.dingduoduo.module.mine.listener.OnCustomerClickedPlusListener;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerAnniversaryAdapter extends RecyclerView.Adapter<CustomerAnniversaryAdapter.CustomerAnniversaryViewHolder> {
    /**
     * Backing list, replaced by reference in setCustomerAnniversaryModelList rather than copied.
     * Changes to the caller's list therefore show up at the next bind or refresh. It must never be
     * null, since getItemCount calls size on it.
     */
    List<CustomerAnniversaryListModel.CustomerAnniversaryModel> mCustomerAnniversaryModelList = new ArrayList<>();
    /**
     * Read at click time by the holder's lambdas, so a listener set after rows exist still takes
     * effect. Null turns all clicks into no-ops.
     */
    private OnCustomerClickedListener mOnCustomerClickedListener;
    // 是否需要加载“没有更多数据”
    private boolean mIsShowNoMoreData = false;

    @NonNull
    @Override
    public CustomerAnniversaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflates with attachToRoot false so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_customer_anniversary_new, parent, false);
        return new CustomerAnniversaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerAnniversaryViewHolder holder, int position) {
        CustomerAnniversaryListModel.CustomerAnniversaryModel customerAnniversaryModel = mCustomerAnniversaryModelList.get(position);
        Context context = holder.itemView.getContext();
        holder.tvCustomerName.setText(customerAnniversaryModel.getBookerName());
        // Any gender value other than SEX_MALE, including unknown codes, falls through to the
        // female caption and the female icon.
        holder.tvCustomerSex.setText(customerAnniversaryModel.getBookerGender() == Const.SexType.SEX_MALE
                ? context.getString(R.string.caption_order_customer_male)
                : context.getString(R.string.caption_order_customer_female));
        holder.ivCustomerIcon.setImageResource(customerAnniversaryModel.getBookerGender() == Const.SexType.SEX_MALE
                ? R.drawable.ic_detail_customer_male : R.drawable.ic_detail_customer_female);
        holder.tvCustomerPhone.setText(String.format(context.getString(R.string.caption_customer_phone), customerAnniversaryModel.getPhone()));
        // Only null RFM or book type names are replaced with placeholder captions. An empty string
        // is not replaced and is printed as is.
        holder.tvCustomerClassify.setText(String.format(context.getString(R.string.caption_customer_classify),
                customerAnniversaryModel.getRfmTypeName() == null ? context.getString(R.string.caption_customer_no_rfm_classify) : customerAnniversaryModel.getRfmTypeName(),
                customerAnniversaryModel.getBookTypeName() == null ? context.getString(R.string.caption_customer_no_vip_classify) : customerAnniversaryModel.getBookTypeName()));
        // 消费数据
        holder.tvCustomerCostMsg.setVisibility(View.GONE);
        // The spending line is hidden only when both counts are zero. One nonzero value is enough
        // to show it, with the other printed as 0.
        if (customerAnniversaryModel.getSuccessOrderTableCount() == 0 && customerAnniversaryModel.getRecentMealDays() == 0) {
            holder.tvCustomerCostMsg.setVisibility(View.GONE);
        } else {
            holder.tvCustomerCostMsg.setVisibility(View.VISIBLE);
            // 最近数据大于8个字
            String recentMealTableName = customerAnniversaryModel.getRecentMealTableName();
            // Names longer than eight characters keep their first eight and go through the
            // caption_mine_order_name_more format, so a ten-character name loses its last two. The
            // isEmpty check keeps substring away from null.
            if (!TextUtils.isEmpty(recentMealTableName) && recentMealTableName.length() > 8) {
                recentMealTableName = String.format(context.getString(R.string.caption_mine_order_name_more), recentMealTableName.substring(0, 8));
            }
            holder.tvCustomerCostMsg.setText(String.format(context.getString(R.string.caption_customer_cost_msg),
                    String.format(context.getString(R.string.caption_customer_recent_day), String.valueOf(customerAnniversaryModel.getRecentMealDays())),
                    recentMealTableName,
                    String.valueOf(customerAnniversaryModel.getSuccessOrderTableCount())));
        }
        // 生日
        if (customerAnniversaryModel.getBirthday() != 0) {
            holder.tvBirthday.setVisibility(View.VISIBLE);
            // The birthday is stored as an integer in yyyyMMdd order, e.g. 19900315, and is shown
            // as 1990-03-15. Zero means no birthday and hides the line.
            String birthdayText = TimeUtil.getDateTextByFormatTransform(String.valueOf(customerAnniversaryModel.getBirthday()), "yyyyMMdd", "yyyy-MM-dd");
            // Flag 1 gets the Gregorian-calendar suffix. Every other value is treated as lunar and
            // also appends the lunar date text that TimeUtil.getLunarDate derives from the same
            // stored number.
            String calendarText = customerAnniversaryModel.getBirthdayFlag() == 1 ? "（公历）" : "（农历）";
            if (customerAnniversaryModel.getBirthdayFlag() == 1) {
                holder.tvBirthday.setText("生日：" + birthdayText + calendarText);
            } else {
                String lunarBirthdayText = TimeUtil.getLunarDate(String.valueOf(customerAnniversaryModel.getBirthday()));
                holder.tvBirthday.setText("生日：" + birthdayText + "（" + lunarBirthdayText + "）" + calendarText);
            }
        } else {
            holder.tvBirthday.setVisibility(View.GONE);
        }
        // 纪念日
        if (customerAnniversaryModel.getAnniversaryList() != null && !customerAnniversaryModel.getAnniversaryList().isEmpty()) {
            // The heading and the nested list are shown together only for a non-empty anniversary
            // list. Null and empty both hide them.
            holder.tvAnniversary.setVisibility(View.VISIBLE);
            holder.rvAnniversary.setVisibility(View.VISIBLE);
            List<CustomerAnniversaryListModel.AnniversaryModel> anniversaryModelList = customerAnniversaryModel.getAnniversaryList();
            // A fresh nested adapter is made on every bind because the holder is reused across
            // customers. The lambda captures this customer's list, so pos indexes that list.
            AnniversaryNewAdapter anniversaryNewAdapter = new AnniversaryNewAdapter();
            anniversaryNewAdapter.setOnItemClickListener((view, pos) -> {
                // Anniversary taps are passed on only to listeners that also implement
                // OnCustomerClickedPlusListener. They carry the tapped anniversary's contact
                // number instead of a position.
                if (mOnCustomerClickedListener != null && mOnCustomerClickedListener instanceof OnCustomerClickedPlusListener) {
                    CustomerAnniversaryListModel.AnniversaryModel anniversaryModel = anniversaryModelList.get(pos);
                    ((OnCustomerClickedPlusListener) mOnCustomerClickedListener).onRelationUserCallClick(anniversaryModel.getContactNumber());
                }
            });
            anniversaryNewAdapter.setAnniversaryModelList(anniversaryModelList);
            holder.rvAnniversary.setAdapter(anniversaryNewAdapter);
        } else {
            holder.tvAnniversary.setVisibility(View.GONE);
            holder.rvAnniversary.setVisibility(View.GONE);
        }
        // 没有更多数据
        holder.llNoMoreData.setVisibility(View.GONE);
        // The footer appears only on the last row and only while the flag is set. It is reset to
        // GONE first because a recycled holder may have shown it for an earlier last row.
        if (mIsShowNoMoreData && position == mCustomerAnniversaryModelList.size() - 1) {
            holder.llNoMoreData.setVisibility(View.VISIBLE);
        }
        // 客户信息完善度
        holder.pbFinishPercent.setProgress(customerAnniversaryModel.getDataIntegrity());
        // The same integer feeds the bar and the text, so 75 shows as 75%; the doubled percent
        // sign prints one literal percent.
        holder.tvFinishPercent.setText(String.format("%s%%", customerAnniversaryModel.getDataIntegrity()));
        // 客户信息标签
        customerAnniversaryModel.initIsHaveAnniversary();
        holder.rvCustomerInformationLabel.setAdapter(new CustomerInformationLabelAdapter(customerAnniversaryModel.getCustomerInformationLabelModelList()));
    }

    /**
     * Refreshes every row. Passing null makes getItemCount throw on the next layout.
     */
    public void setCustomerAnniversaryModelList(List<CustomerAnniversaryListModel.CustomerAnniversaryModel> customerAnniversaryModelList) {
        this.mCustomerAnniversaryModelList = customerAnniversaryModelList;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnCustomerClickedListener onCustomerClickedListener) {
        this.mOnCustomerClickedListener = onCustomerClickedListener;
    }

    /**
     * Does not notify the adapter, so the footer changes only when the last row is next bound. Set
     * it before setCustomerAnniversaryModelList, or refresh afterwards.
     */
    public void setIsShowNoMoreData(boolean mIsShowNoMoreData) {
        this.mIsShowNoMoreData = mIsShowNoMoreData;
    }

    @Override
    public int getItemCount() {
        return mCustomerAnniversaryModelList.size();
    }

    /**
     * A non-static inner class, so its click lambdas read the adapter's current listener field.
     */
    class CustomerAnniversaryViewHolder extends RecyclerView.ViewHolder {
        // 名字
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        // 姓别
        @BindView(R.id.tv_customer_sex)
        TextView tvCustomerSex;
        // 性别图标ic_detail_customer_male
        @BindView(R.id.iv_customer_icon)
        ImageView ivCustomerIcon;
        // 手机号
        @BindView(R.id.tv_customer_phone)
        TextView tvCustomerPhone;
        // 分类
        @BindView(R.id.tv_customer_classify)
        TextView tvCustomerClassify;
        // 消费信息
        @BindView(R.id.tv_customer_cost_msg)
        TextView tvCustomerCostMsg;
        // 已显示全部
        @BindView(R.id.ll_no_more_data)
        LinearLayout llNoMoreData;
        // 生日
        @BindView(R.id.tv_birthday)
        TextView tvBirthday;
        // 纪念日
        @BindView(R.id.tv_anniversary)
        TextView tvAnniversary;
        // 纪念日列表
        @BindView(R.id.rv_anniversary)
        RecyclerView rvAnniversary;
        // 电话
        @BindView(R.id.iv_to_call)
        ImageView ivToCall;
        // 短信
        @BindView(R.id.iv_to_sms)
        ImageView ivToSms;
        // 客户信息完善度
        @BindView(R.id.pb_finish_percent)
        ProgressBar pbFinishPercent;
        // 客户信息完善度
        @BindView(R.id.tv_finish_percent)
        TextView tvFinishPercent;
        //客户标签列表
        @BindView(R.id.rv_customer_information_label)
        RecyclerView rvCustomerInformationLabel;

        public CustomerAnniversaryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first: the listener setup below dereferences ivToCall and ivToSms,
            // which are null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                if (mOnCustomerClickedListener != null) {
                    // The position is looked up at click time, so it matches the row's current
                    // place. RecyclerView reports NO_POSITION while the row is being removed.
                    mOnCustomerClickedListener.onClick(view, getAdapterPosition());
                }
            });
            ivToCall.setOnClickListener(view -> {
                if (mOnCustomerClickedListener != null) {
                    mOnCustomerClickedListener.onCallClick(view, getAdapterPosition());
                }
            });
            ivToSms.setOnClickListener(view -> {
                if (mOnCustomerClickedListener != null) {
                    mOnCustomerClickedListener.onSmsClick(view, getAdapterPosition());
                }
            });
            // The layout manager is set once per holder, while the nested adapter is replaced on
            // each bind.
            rvAnniversary.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
