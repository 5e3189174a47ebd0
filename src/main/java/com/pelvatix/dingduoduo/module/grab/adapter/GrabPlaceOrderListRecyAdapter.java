/*
 * Shows placed grab orders as cards. Each card has the customer name, a phone number that may be
 * masked, a status badge, the head count, the subject, an optional requirement block, a
 * contract-rejection marker and a nested vertical list of the order's items. Phone masking is
 * decided on each bind from the logged-in user read from DataCacheUtil. It combines the account's
 * isProtectPhone mode, its group type and how the user's ids compare with the order's service user
 * id. Each holder owns one GrabPlaceOrderItemRecyAdapter, which receives the order's item list
 * every time the holder is bound. Row clicks reach the listener with the adapter position.
 */
package com.pelvatix.dingduoduo.module.grab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.place.GrabPlaceOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DigitalUtil;

import java.util.ArrayList;
import java.util.List;

public class GrabPlaceOrderListRecyAdapter extends RecyclerView.Adapter<GrabPlaceOrderListRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyItemClickListener mOnItemClickedListener;
    /**
     * Starts as an empty list, so getItemCount returns zero before any data is set.
     */
    private List<GrabPlaceOrderListModel.GrabPlaceOrderModel> mGrabPlaceOrderList = new ArrayList<>();

    public GrabPlaceOrderListRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener onItemClickedListener) {
        this.mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Stores the caller's list itself rather than a copy, then redraws every row.
     */
    public void setGrabPlaceOrderList(List<GrabPlaceOrderListModel.GrabPlaceOrderModel> grabPlaceOrderList) {

        this.mGrabPlaceOrderList = grabPlaceOrderList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grab_place_order_recy_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        GrabPlaceOrderListModel.GrabPlaceOrderModel model = mGrabPlaceOrderList.get(position);

        // Defaults are set before the per-row logic so a recycled holder starts clean. The badge
        // defaults to the complete caption and drawable, and those stay for any status code the
        // switch below does not list.
        holder.tvCustomerPhone.setText("");
        holder.viewOccupy.setVisibility(View.GONE);
        holder.tvOrderStatus.setText(getStringRes(R.string.caption_grab_order_complete));
        holder.tvOrderStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grab_order_complete));

        holder.rlRequirement.setVisibility(View.GONE);
        holder.tvRequirement.setText("");

        // Only position 0 shows viewOccupy. The reset above hides it on every other row, including
        // a holder recycled from position 0.
        if (position == 0) {
            holder.viewOccupy.setVisibility(View.VISIBLE);
        }

        String bookerName = model.getBookerName();
        holder.tvCustomerName.setText(TextUtils.isEmpty(bookerName) ? "" : bookerName);

        // A null or empty number becomes "", and that value is what the masking below receives.
        String bookerTel = TextUtils.isEmpty(model.getBookerTel()) ? "" : model.getBookerTel();

        // The cached login user is read on every bind, so a change to it appears the next time the
        // rows are bound.
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();

        int isProtectPhone = loginUserBean.getIsProtectPhone();
        int groupId = loginUserBean.getGroupType();

        // The number stays unmasked in these cases: mode 0 with group 1 or 4, or when the user's
        // id equals the order's service user id; mode 1 with group 1; mode 2 with group 2 or 3 and
        // a matching id, or group 4 when the book-plat user id matches. Mode 2 with any other
        // group, and any mode other than 0, 1 or 2, also leave it unmasked. Every other case masks
        // it with DigitalUtil.phoneHide. For example, mode 1 with group 4 is masked even when the
        // user serves the order.
        switch (isProtectPhone) {
            //开放客户电话
            case 0:
                if (groupId == 1 || groupId == 4 || loginUserBean.getId() == model.getUserSeviceID()) {
                    //不隐藏
                } else {
                    bookerTel = DigitalUtil.phoneHide(bookerTel);
                }
                break;
            //隐藏客户电话
            case 1:
                if (groupId == 1) {
                    //不隐藏
                } else {
                    bookerTel = DigitalUtil.phoneHide(bookerTel);
                }
                break;
            //私有保护
            case 2:
                if (groupId == 2 || groupId == 3) {

                    if (model.getUserSeviceID() == loginUserBean.getId()) {
                        //不隐藏
                    } else {
                        bookerTel = DigitalUtil.phoneHide(bookerTel);
                    }
                } else if (groupId == 4) {

                    // For group 4 the service user id is compared with getBookPlatUserID, not with
                    // getId.
                    if (model.getUserSeviceID() == loginUserBean.getBookPlatUserID()) {
                        //不隐藏
                    } else {
                        bookerTel = DigitalUtil.phoneHide(bookerTel);
                    }
                }
                break;
        }

        holder.tvCustomerPhone.setText(bookerTel);

        // The marker is visible only when the order has a non-empty contract refuse remark.
        holder.tvContractRejected.setVisibility(View.GONE);
        if (TextUtils.isEmpty(model.getContractRefuseRemark())) {
            holder.tvContractRejected.setVisibility(View.GONE);
        } else {
            holder.tvContractRejected.setVisibility(View.VISIBLE);
        }

        // Codes 2009 and 3009 share the cancel badge. Codes not listed keep the complete badge set
        // at the top of the method.
        switch (model.getOrderStatus()) {

            //已取消
            case 2009:
            case 3009:
                holder.tvOrderStatus.setText(getStringRes(R.string.caption_grab_order_cancel));
                holder.tvOrderStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grab_order_cancel));
                break;

            //待核实
            case 3001:
                holder.tvOrderStatus.setText(getStringRes(R.string.caption_grab_order_wait_verify));
                holder.tvOrderStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grab_order_wrat_verify));
                break;

            //已核实
            case 3002:
                holder.tvOrderStatus.setText(getStringRes(R.string.caption_grab_order_already_verify));
                holder.tvOrderStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grab_order_already_verify));
                break;

            // This repeats the default set at the top, so 3008 and any unlisted code look the
            // same.
            case 3008:
                holder.tvOrderStatus.setText(getStringRes(R.string.caption_grab_order_complete));
                holder.tvOrderStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grab_order_complete));
                break;

            default:
                break;
        }

        // The caption template receives the head count as its only argument.
        holder.tvCustomerNum.setText(String.format(getStringRes(R.string.caption_grab_people_num_content), model.getPeoples()));

        // A null item list is replaced by an empty one. The nested adapter never receives null,
        // and a recycled holder does not keep the previous order's items.
        List<GrabPlaceOrderListModel.GrabPlaceOrderItemModel> typeList = model.getOrderItems();

        if (typeList != null) {
            holder.mAdapter.setGrabPlaceOrderItemList(typeList);
        } else {
            holder.mAdapter.setGrabPlaceOrderItemList(new ArrayList<>());
        }

        holder.tvTheme.setText(TextUtils.isEmpty(model.getSubject()) ? "" : model.getSubject());

        // The text was already cleared at the top, so the hidden block stays empty for a row
        // without a requirement.
        if (!TextUtils.isEmpty(model.getRequirement())) {
            holder.rlRequirement.setVisibility(View.VISIBLE);
            holder.tvRequirement.setText(model.getRequirement());
        } else {
            holder.rlRequirement.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list directly. The field starts non-null, and this method assumes it
        // is still non-null after setGrabPlaceOrderList.
        return mGrabPlaceOrderList.size();
    }

    public GrabPlaceOrderListModel.GrabPlaceOrderModel getItem(int position) {
        return mGrabPlaceOrderList.get(position);
    }

    /**
     * Looks up a string resource through the adapter's context; used for every badge and caption.
     */
    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    /**
     * An inner class, so its constructor can use the enclosing adapter's mContext for the nested
     * adapter and layout manager.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_occupy)
        View viewOccupy;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_customer_phone)
        TextView tvCustomerPhone;
        @BindView(R.id.tv_contract_rejected)
        TextView tvContractRejected;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_customer_num)
        TextView tvCustomerNum;
        @BindView(R.id.rv_grab_order_item_list)
        RecyclerView rvGrabOrderItemList;
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        @BindView(R.id.tv_requirement)
        TextView tvRequirement;
        @BindView(R.id.rl_requirement)
        RelativeLayout rlRequirement;

        /**
         * One nested adapter per holder, created once and reused across binds; onBindViewHolder
         * only swaps its list.
         */
        GrabPlaceOrderItemRecyAdapter mAdapter;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                if (getAdapter().mOnItemClickedListener != null) {
                    getAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });

            // This must come after ButterKnife.bind, because rvGrabOrderItemList is null until
            // binding has run.
            mAdapter = new GrabPlaceOrderItemRecyAdapter(mContext);
            rvGrabOrderItemList.setAdapter(mAdapter);
            rvGrabOrderItemList.setHasFixedSize(true);
            // With nested scrolling turned off, the inner list does not take part in nested
            // scrolling, so scroll gestures go to the outer list.
            rvGrabOrderItemList.setNestedScrollingEnabled(false);
            rvGrabOrderItemList.setItemAnimator(new DefaultItemAnimator());
            // The vertical LinearLayoutManager stacks the order's items one under another inside
            // the card.
            rvGrabOrderItemList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }

        private GrabPlaceOrderListRecyAdapter getAdapter() {
            return GrabPlaceOrderListRecyAdapter.this;
        }
    }
}
