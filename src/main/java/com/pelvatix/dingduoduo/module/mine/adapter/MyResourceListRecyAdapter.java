/*
 * Shows each customer resource record as a card with name, gender, phone, a colored tag,
 * classification, assignment time, recent consumption and a data-completeness bar. Callers hand
 * over the list through setUserBookerBeans, which refreshes every card, and may set a flag that
 * shows a no-more-data footer inside the last card. onCreateViewHolder inflates the card, and its
 * holder wires two click callbacks that read the adapter's listener fields at tap time, so
 * listeners can be set after cards exist. onBindViewHolder then fills every view from the record
 * at that position and first resets the state a recycled card could carry over.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.MyCustomerListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源管理列表适配器
 */

public class MyResourceListRecyAdapter extends RecyclerView.Adapter<MyResourceListRecyAdapter.MyViewHolder> {

    /**
     * Read only during binding; the setter triggers no refresh, so a change shows when cards are
     * next bound.
     */
    private boolean mIsShowNoMoreData = false;                                //是否显示无更多信息
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must not be null; a null
     * passed to setUserBookerBeans would make getItemCount throw.
     */
    private List<MyCustomerListModel.UserBookerBeans> mUserBookerBeans;          //资源数据
    private Context mContext;                           //上下文
    private LayoutInflater mInflater;                   //填充器

    /**
     * 构造函数
     */
    public MyResourceListRecyAdapter(Context mContext) {
        // Starting with an empty list makes getItemCount return 0 before any data arrives.
        mUserBookerBeans = new ArrayList<>();
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置用户列表数据
     *
     * @param mUserBookerBeans
     */
    public void setUserBookerBeans(List<MyCustomerListModel.UserBookerBeans> mUserBookerBeans) {
        // The caller's list object is kept as is, so later edits by the caller reach the screen
        // only after another notify call; notifyDataSetChanged rebinds every visible card.
        this.mUserBookerBeans = mUserBookerBeans;
        notifyDataSetChanged();
    }

    /**
     * 设置是否显示“无更多数据”
     *
     * @param mIsShowNoMoreData
     */
    public void setIsShowNoMoreData(boolean mIsShowNoMoreData) {
        // Pair with a refresh such as setUserBookerBeans so the footer on the last card appears or
        // disappears.
        this.mIsShowNoMoreData = mIsShowNoMoreData;
    }

    /**
     * 显示Item选项接口
     */
    public interface OnItemClickedListener {
        /**
         * position is the holder's adapter position at the moment of the tap.
         */
        void onClick(View view, int position);
    }

    /**
     * 声明点击事件
     */
    private OnItemClickedListener mOnItemClickedListener;

    /**
     * 外部设置自定义点击事件
     *
     * @param mOnItemClickedListener
     */
    public void setOnItemClickedListener(OnItemClickedListener mOnItemClickedListener) {
        this.mOnItemClickedListener = mOnItemClickedListener;
    }

    /**
     * 显示Tag选项接口
     */
    public interface OnTagClickedListener {
        /**
         * Fired only by taps on the tag text view; because that view has its own click listener, a
         * tap on it does not also reach OnItemClickedListener.
         */
        void onTagClick(View view, int position);
    }

    /**
     * 声明点击事件
     */
    private OnTagClickedListener mOnTagClickedListener;

    /**
     * 外部设置自定义点击事件
     *
     * @param mOnTagClickedListener
     */
    public void setOnTagClickedListener(OnTagClickedListener mOnTagClickedListener) {
        this.mOnTagClickedListener = mOnTagClickedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the card itself while the parent's
        // layout params are still applied.
        View view = mInflater.inflate(R.layout.item_my_resource_list, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;                            //顾客姓名
        @BindView(R.id.tv_customer_sex)
        TextView tvCustomerSex;                             //顾客性别
        @BindView(R.id.iv_customer_icon)
        ImageView ivCustomerIcon;                           //顾客图标
        @BindView(R.id.tv_customer_phone)
        TextView tvCustomerPhone;                           //顾客电话
        @BindView(R.id.tv_customer_tag)
        TextView tvCustomerTag;                             //顾客标签
        @BindView(R.id.tv_customer_classify)
        TextView tvCustomerClassify;                        //顾客分类
        @BindView(R.id.tv_customer_arrange_time)
        TextView tvCustomerArrangeTime;                     //顾客分配时间
        @BindView(R.id.tv_customer_cost_msg)
        TextView tvCustomerCostMsg;                         //顾客消费信息
        @BindView(R.id.ll_no_more_data)
        LinearLayout llNoMoreData;                          //无更多数据
        @BindView(R.id.tv_finish_percent)
        TextView tvFinishPercent;                           //完成比例
        @BindView(R.id.pb_finish_percent)
        ProgressBar pbFinishPercent;                        //完成比例

        MyViewHolder(View view) {
            super(view);
            // Binding must come before the listeners below, since the tag listener is attached to
            // tvCustomerTag, which is null until ButterKnife fills it.
            ButterKnife.bind(this, view);

            //Item点击事件
            view.setOnClickListener(v -> {
                // The listener field is read on each tap rather than captured at creation, so a
                // listener set later is still used; when none is set, taps do nothing.
                if (getOuter().mOnItemClickedListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a data change
                    // is pending, so a listener should check it before indexing the list.
                    getOuter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });

            //TAG点击事件
            tvCustomerTag.setOnClickListener(v -> {
                if (getOuter().mOnTagClickedListener != null) {
                    getOuter().mOnTagClickedListener.onTagClick(v, getAdapterPosition());
                }
            });
        }

        private MyResourceListRecyAdapter getOuter() {
            // Gives the click lambdas explicit access to the enclosing adapter's listener fields.
            return MyResourceListRecyAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position is below getItemCount, which is the size of this same list, so the get stays in
        // range while the list is unchanged.
        MyCustomerListModel.UserBookerBeans mUserBookerBean = mUserBookerBeans.get(position);

        //客户名
        holder.tvCustomerName.setText(mUserBookerBean.getBookerName());
        //性别
        holder.tvCustomerSex.setText(mUserBookerBean.getBookerGender() == Const.SexType.SEX_MALE ? getStringRes(R.string.caption_order_customer_male) : getStringRes(R.string.caption_order_customer_female));
        //性别图标
        holder.ivCustomerIcon.setImageResource(mUserBookerBean.getBookerGender() == Const.SexType.SEX_MALE ? R.drawable.ic_detail_customer_male : R.drawable.ic_detail_customer_female);
        //手机号
        holder.tvCustomerPhone.setText(String.format(getStringRes(R.string.caption_customer_phone), mUserBookerBean.getPhone()));
        //标签
        holder.tvCustomerTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_tag_no_tag));
        // The no-tag look is set before the switch so that a label type outside 0 to 3 still shows
        // the no-tag text, color and arrow rather than whatever a recycled card last held.
        holder.tvCustomerTag.setText(getStringRes(R.string.caption_resource_no_tag));
        holder.tvCustomerTag.setTextColor(mContext.getResources().getColor(R.color.grayB2));
        // This default arrow is also the size reference for every tag arrow set in the switch
        // below.
        Drawable arrowDrawable = mContext.getResources().getDrawable(R.drawable.ic_mine_arrow_no_tag);
        // setCompoundDrawables draws a drawable only within bounds already set on it, so the
        // bounds are set to the drawable's minimum width and height first.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        holder.tvCustomerTag.setCompoundDrawables(null, null, arrowDrawable,
                null);
        holder.tvCustomerTag.setCompoundDrawablePadding((int) ViewUtil.dpToPx(6));
        //各标签箭头均按默认箭头的尺寸设置边界
        Drawable tagDrawable;
        // Label type picks the whole tag style: 0 uses the no_tag resources, 1 want_to, 2
        // low_value and 3 refuse; each case sets background, text, text color, arrow and padding
        // together.
        switch (mUserBookerBean.getLabelType()) {
            case 0:
                holder.tvCustomerTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_tag_no_tag));
                holder.tvCustomerTag.setText(getStringRes(R.string.caption_resource_no_tag));
                holder.tvCustomerTag.setTextColor(mContext.getResources().getColor(R.color.grayB2));
                tagDrawable = mContext.getResources().getDrawable(R.drawable.ic_mine_arrow_no_tag);
                tagDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
                holder.tvCustomerTag.setCompoundDrawables(null, null, tagDrawable,
                        null);
                holder.tvCustomerTag.setCompoundDrawablePadding((int) ViewUtil.dpToPx(6));
                break;
            case 1:
                holder.tvCustomerTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_tag_want_to));
                holder.tvCustomerTag.setText(getStringRes(R.string.caption_resource_want_to));
                holder.tvCustomerTag.setTextColor(mContext.getResources().getColor(R.color.green));
                tagDrawable = mContext.getResources().getDrawable(R.drawable.ic_mine_arrow_want_to);
                tagDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
                holder.tvCustomerTag.setCompoundDrawables(null, null, tagDrawable,
                        null);
                holder.tvCustomerTag.setCompoundDrawablePadding((int) ViewUtil.dpToPx(6));
                break;
            case 2:
                holder.tvCustomerTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_tag_low_value));
                holder.tvCustomerTag.setText(getStringRes(R.string.caption_resource_low_value));
                holder.tvCustomerTag.setTextColor(mContext.getResources().getColor(R.color.yellow_f9));
                tagDrawable = mContext.getResources().getDrawable(R.drawable.ic_mine_arrow_low_value);
                tagDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
                holder.tvCustomerTag.setCompoundDrawables(null, null, tagDrawable,
                        null);
                holder.tvCustomerTag.setCompoundDrawablePadding((int) ViewUtil.dpToPx(6));
                break;
            case 3:
                holder.tvCustomerTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_tag_refuse));
                holder.tvCustomerTag.setText(getStringRes(R.string.caption_resource_refuse));
                holder.tvCustomerTag.setTextColor(mContext.getResources().getColor(R.color.red));
                tagDrawable = mContext.getResources().getDrawable(R.drawable.ic_mine_arrow_refuse);
                tagDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
                holder.tvCustomerTag.setCompoundDrawables(null, null, tagDrawable,
                        null);
                holder.tvCustomerTag.setCompoundDrawablePadding((int) ViewUtil.dpToPx(6));
                break;
        }
        //分类
        holder.tvCustomerClassify.setText(String.format(getStringRes(R.string.caption_customer_classify),
                mUserBookerBean.getRfmTypeName() == null ? getStringRes(R.string.caption_customer_no_rfm_classify) : mUserBookerBean.getRfmTypeName(),
                mUserBookerBean.getBookTypeName() == null ? getStringRes(R.string.caption_customer_no_vip_classify) : mUserBookerBean.getBookTypeName()));
        //分配时间
        holder.tvCustomerArrangeTime.setText(String.format(getStringRes(R.string.caption_resource_arrange_time), mUserBookerBean.getAllocationTimeStr() == null ? "" : mUserBookerBean.getAllocationTimeStr()));
        //消费信息
        holder.tvCustomerCostMsg.setVisibility(View.GONE);
        // The consumption line is hidden only when both counts are zero; for example, 3 successful
        // orders with 0 recent-meal days still shows it.
        if (mUserBookerBean.getSuccessOrderTableCount() == 0 && mUserBookerBean.getRecentMealDays() == 0) {
            holder.tvCustomerCostMsg.setVisibility(View.GONE);
        } else {
            holder.tvCustomerCostMsg.setVisibility(View.VISIBLE);

            //餐桌名称超过8位时只取前8位
            String tableName = mUserBookerBean.getRecentMealTableName();
            // Names longer than 8 characters are cut to their first 8 and wrapped in the
            // caption_mine_order_name_more format, so a 10-character name keeps characters 0 to 7;
            // null or empty names pass through unchanged.
            if (!TextUtils.isEmpty(tableName) && tableName.length() > 8) {
                tableName = String.format(getStringRes(R.string.caption_mine_order_name_more), tableName.substring(0, 8));
            }
            holder.tvCustomerCostMsg.setText(String.format(getStringRes(R.string.caption_customer_cost_msg),
                    String.format(getStringRes(R.string.caption_customer_recent_day), mUserBookerBean.getRecentMealDays()),
                    tableName, mUserBookerBean.getSuccessOrderTableCount()));
        }
        //无更多数据
        holder.llNoMoreData.setVisibility(View.GONE);
        // The footer goes in the last card only: with 5 records, only position 4 shows it. It was
        // hidden just above, so a recycled card that moves away from the end loses it.
        if (mIsShowNoMoreData && position == mUserBookerBeans.size() - 1) {
            holder.llNoMoreData.setVisibility(View.VISIBLE);
        }

        // One completeness value drives both views: 75 sets the bar's progress to 75 against the
        // bar's max and the label to 75%.
        holder.pbFinishPercent.setProgress(mUserBookerBean.getDataIntegrity());
        holder.tvFinishPercent.setText(mUserBookerBean.getDataIntegrity() + "%");
    }

    @Override
    public int getItemCount() {
        // Equals the list size, so the footer check against size() - 1 targets the final card.
        return mUserBookerBeans.size();
    }

    /**
     * Resolves a string resource through the context given at construction; every caption and
     * format string in onBindViewHolder goes through here.
     */
    public String getStringRes(int id) {
        return mContext.getString(id);
    }
}
