/*
 * Shows the members booked on an order as RecyclerView rows: avatar, name, phone, an optional
 * licence plate, adult and child counts, a remark that can be expanded or collapsed, and a sign-in
 * button. Binding reads from a list held by the adapter. The holder's click handlers look up the
 * same list by the holder's current adapter position, so the list must match what is on screen.
 * Tapping sign-in passes the row's model to a listener set from outside, and tapping the remark
 * switches it between two and ten lines.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatix.data.model.order.OrderMemberListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnSignInClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrderMemberAdapter extends RecyclerView.Adapter<OrderMemberAdapter.OrderMemberViewHolder> {

    private List<OrderMemberListModel.OrderMemberModel> mOrderMemberModelList = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull OrderMemberViewHolder holder, int position) {
        // position indexes straight into the list, so the list must hold at least getItemCount()
        // entries when binding runs.
        OrderMemberListModel.OrderMemberModel orderMemberModel = mOrderMemberModelList.get(position);
        //头像
        Glide.with(holder.ivHead.getContext())
                .load(orderMemberModel.getBookerImage())
                .apply(new RequestOptions()
                        .dontAnimate()
                        .circleCrop()
                        .error(R.drawable.ic_order_default_avator))
                .into(holder.ivHead);
        //姓名
        holder.tvName.setText(orderMemberModel.getBookerName());
        //电话号码
        holder.tvPhone.setText(orderMemberModel.getBookerTel());
        //车牌号
        if (TextUtils.isEmpty(orderMemberModel.getLicensePlate())) {
            // A null or empty plate hides the view with GONE, so it takes no space. The else
            // branch makes it visible again, because holders are reused between rows.
            holder.tvLicensePlate.setVisibility(View.GONE);
        } else {
            holder.tvLicensePlate.setVisibility(View.VISIBLE);
            holder.tvLicensePlate.setText("车牌号：" + orderMemberModel.getLicensePlate());
        }
        //人数（成人、儿童，分行显示）
        String countText = "";
        // Only counts above zero are shown. For example, 2 adults and 1 child give "成人x2\n儿童x1", 0
        // adults and 3 children give only "儿童x3", and both zero give an empty text.
        if (orderMemberModel.getAldultCount() > 0) {
            countText = "成人x" + orderMemberModel.getAldultCount();
        }
        if (orderMemberModel.getChildCount() > 0) {
            // The line break is added only when an adult part already exists, so a child-only
            // count does not start with a blank line.
            if (!TextUtils.isEmpty(countText)) {
                countText += "\n";
            }
            countText += "儿童x" + orderMemberModel.getChildCount();
        }
        holder.tvPersonNum.setText(countText);
        // The remark goes back to two lines on every bind, so a reused holder does not keep
        // another row's expanded state.
        holder.tvRemark.setMaxLines(2);
        //备注
        holder.tvRemark.setText(orderMemberModel.getRemark());
        /**签到情况  0 未签到，其他为已签到*/
        Resources mResources = holder.tvSignIn.getResources();
        // A status of 0 leaves the button enabled in the accent colour and shows the divider. Any
        // other value disables the button, greys its text and hides the divider.
        if (orderMemberModel.getSignInStatus() == 0) {
            holder.tvSignIn.setEnabled(true);
            holder.tvSignIn.setText("签到");
            holder.tvSignIn.setTextColor(mResources.getColor(R.color.theme_text_accent));
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvSignIn.setEnabled(false);
            holder.tvSignIn.setText("已客到");
            holder.tvSignIn.setTextColor(mResources.getColor(R.color.theme_text_light80));
            holder.vLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mOrderMemberModelList.size();
    }

    @NonNull
    @Override
    public OrderMemberViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_member, viewGroup, false);
        return new OrderMemberViewHolder(mView);
    }

    /**
     * Receives the model of the tapped row. While it is null, sign-in taps do nothing.
     */
    private OnSignInClickListener mOnSignInClickListener;

    public void setOnSignInClickListener(OnSignInClickListener mOnSignInClickListener) {
        this.mOnSignInClickListener = mOnSignInClickListener;
    }

    /**
     * Replaces the list reference without any notify call, so the caller must refresh the
     * RecyclerView after setting it.
     */
    public void setOrderMemberModelList(List<OrderMemberListModel.OrderMemberModel> memberModelList) {
        this.mOrderMemberModelList = memberModelList;
    }


    /**
     * Declared as an inner (non-static) class so its click handlers can read the adapter's list
     * and listener.
     */
    class OrderMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_license_plate)
        TextView tvLicensePlate;
        @BindView(R.id.tv_person_num)
        TextView tvPersonNum;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_sign_in)
        TextView tvSignIn;
        @BindView(R.id.v_line)
        View vLine;

        public OrderMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //展开，收起备注
            tvRemark.setOnClickListener(v -> {
                // The row model is looked up by the holder's current adapter position at tap time,
                // because the holder is reused across rows.
                OrderMemberListModel.OrderMemberModel orderMemberModel = mOrderMemberModelList.get(getAdapterPosition());
                String memberRemark = orderMemberModel.getRemark();
                // Any line limit other than 2 counts as expanded and collapses back to 2, while a
                // limit of 2 expands to 10. The text is set again after the limit changes.
                if (tvRemark.getMaxLines() != 2) {
                    tvRemark.setMaxLines(2);
                } else {
                    tvRemark.setMaxLines(10);
                    tvRemark.setTag(true);
                }
                tvRemark.setText(memberRemark);
            });
            //签到
            tvSignIn.setOnClickListener(signInView -> {
                if (mOnSignInClickListener != null) {
                    // The listener receives the whole member model, not the position.
                    mOnSignInClickListener.onClick(mOrderMemberModelList.get(getAdapterPosition()));
                }
            });
        }
    }
}
