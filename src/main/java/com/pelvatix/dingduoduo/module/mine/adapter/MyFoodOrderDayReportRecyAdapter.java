/*
 * Fills a RecyclerView with one day-report order per row: meal-time header, date, booker name and
 * phone, order source, head count, amount, table, cancellation details, POS payment text and
 * remark. Rows come from the list passed to setDayReportOrderList; a second list passed to
 * setGroupDayReportOrderList is grouped by orderID into a map that the phone-masking check and
 * getManageTablePermission read. That map stays null until setGroupDayReportOrderList runs, so it
 * has to be called before any row needing it is bound. Whether the phone is masked depends on the
 * cached login user's settings and on the order's service, follow and receive users.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.base.CancelOrderReasonModel;
import com.pelvatix.data.model.mine.MyOrderDayReportOrderListModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DigitalUtil;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFoodOrderDayReportRecyAdapter extends RecyclerView.Adapter<MyFoodOrderDayReportRecyAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Rows to display, indexed by adapter position; starts empty so getItemCount is 0 before data
     * arrives.
     */
    private List<MyOrderDayReportOrderListModel.DayReportOrderModel> mDayReportOrderList = new ArrayList<>();//所有订单列表
    /**
     * Null until setGroupDayReportOrderList is called; rebuilt from scratch on each call.
     */
    private Map<Integer, List<MyOrderDayReportOrderListModel.DayReportOrderModel>> mDayReportOrderMap;//按orderID分组的订单
    private OnItemClickedListener onItemClickedListener;
    private LayoutInflater mInflater;

    public MyFoodOrderDayReportRecyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list reference rather than copying, then redraws all rows; the list must be
     * non-null because getItemCount reads its size.
     */
    public void setDayReportOrderList(List<MyOrderDayReportOrderListModel.DayReportOrderModel> dayReportOrderList) {
        this.mDayReportOrderList = dayReportOrderList;
        this.notifyDataSetChanged();
    }


    /**
     * Only rebuilds the orderID map; it does not refresh the rows, so the caller usually sets this
     * before setDayReportOrderList.
     */
    public void setGroupDayReportOrderList(List<MyOrderDayReportOrderListModel.DayReportOrderModel> groupDayReportOrderList) {
        initGroupByMap(groupDayReportOrderList);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public static interface OnItemClickedListener {
        void onClick(View view, int pos);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_food_order_day_order_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every view touched here is first reset, because recycled holders still carry the
        // previous row's visibility and text.
        MyOrderDayReportOrderListModel.DayReportOrderModel dayReportOrderModel = mDayReportOrderList.get(position);
        holder.llMealtimeType.setVisibility(View.GONE);
        // Only the row flagged as first of its meal time shows the header with the meal-time name.
        if (dayReportOrderModel.isFirstMealTime()) {
            holder.llMealtimeType.setVisibility(View.VISIBLE);
            holder.tvMealtimeName.setText(TimeUtil.getMealTimeType(dayReportOrderModel.getMealTimeTypeID()));
        } else {
            holder.llMealtimeType.setVisibility(View.GONE);
        }

        // A null date shows as blank text.
        holder.tvDate.setText(dayReportOrderModel.getMealDateStr() == null ? "" : dayReportOrderModel.getMealDateStr());
        String contectName = dayReportOrderModel.getBookerName();
        String phone = dayReportOrderModel.getBookerTel();
        if (TextUtils.isEmpty(contectName)) {
            holder.tvNameAndPhone.setVisibility(View.GONE);
        } else {
            // Names longer than 5 characters are cut to their first 5 and wrapped in the "more"
            // format string, e.g. a 7-character name keeps characters 0 to 4.
            if (contectName.length() > 5) {
                contectName = String.format(getStringRes(R.string.caption_mine_order_name_more), contectName.substring(0, 5));
            }
            // Masking is decided from the cached login user: option 0 masks only for users whose
            // group type is not 1 and who lack a link to this order; option 1 masks for every
            // group type except 1; option 2 unmasks only order-related users of group types 2, 3
            // and 4; any other option leaves the number shown.
            boolean isProtectPhone = false;//是否需要隐藏手机号，默认不隐藏
            PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
            int groupType = loginUserBean.getGroupType();
            switch (loginUserBean.getIsProtectPhone()) {//是否隐藏手机号
                case 0://不隐藏：无相关权限的非集团员工隐藏手机号
                    if (groupType != 1) {
                        // Reads the grouped map, so setGroupDayReportOrderList must have been
                        // called first; the table-manage check is made against all rows sharing
                        // this order's orderID.
                        if (PermissionUtil.isHaveTablePermissionManage(mDayReportOrderMap.get(dayReportOrderModel.getOrderID())) ||
                                loginUserBean.getId() == dayReportOrderModel.getUserSeviceID() ||
                                PermissionUtil.isHaveFollowReceptPermission(dayReportOrderModel.getOrderFollowUser(), dayReportOrderModel.getOrderReceiveUser())) {
                            isProtectPhone = false;
                        } else {
                            isProtectPhone = true;
                        }
                    }
                    break;
                case 1://隐藏：只有集团员工才显示完整的手机号，其他都隐藏手机号
                    if (groupType != 1) {
                        isProtectPhone = true;
                    }
                    break;
                case 2://跟随权限设置：按用户类型的显示手机号权限设置来判断
                    if (groupType == 2 || groupType == 3) {
                        if (loginUserBean.getId() == dayReportOrderModel.getUserSeviceID() ||
                                loginUserBean.getId() == dayReportOrderModel.getOrderFollowUser() ||
                                loginUserBean.getId() == dayReportOrderModel.getOrderReceiveUser()) {
                            isProtectPhone = false;//订单相关的用户显示完整的手机号
                        } else {
                            isProtectPhone = true;
                        }
                    } else if (groupType == 4) {
                        if (loginUserBean.getBookPlatUserID() == dayReportOrderModel.getUserSeviceID() ||
                                loginUserBean.getBookPlatUserID() == dayReportOrderModel.getOrderFollowUser() ||
                                loginUserBean.getBookPlatUserID() == dayReportOrderModel.getOrderReceiveUser()) {
                            isProtectPhone = false;//订单相关的用户显示完整的手机号
                        } else {
                            isProtectPhone = true;
                        }
                    }
                    break;
                default:
                    break;
            }
            holder.tvNameAndPhone.setVisibility(View.VISIBLE);
            // The tag records whether the shown number is masked, so the click listener, which
            // receives this view, can read it.
            holder.tvNameAndPhone.setTag(isProtectPhone);
            holder.tvNameAndPhone.setText(String.format(getStringRes(R.string.caption_mine_order_name_phone), contectName, isProtectPhone ? DigitalUtil.phoneHide(phone) : phone));
        }

        holder.tvFrom.setText("");
        // The numeric order type is turned into a string for the switch; codes 1 to 12 each pick a
        // source caption and any other code leaves the field blank.
        String orderType = dayReportOrderModel.getOrderType() + "";
        switch (orderType) {
            case "1":  //桌边订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_table_order));
                break;
            case "2":  //第三方订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_third_order));
                break;
            case "3":  //App订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_app_order));
                break;
            case "4":  //创建订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_native_order));
                break;
            case "5":  //微信订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_wechat_order));
                break;
            case "6":  //toC订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_toc_order));
                break;
            case "7":  //Smart_Phone
                holder.tvFrom.setText(getStringRes(R.string.caption_order_smart_phone));
                break;
            case "8":  //Pad
                holder.tvFrom.setText(getStringRes(R.string.caption_order_ipad));
                break;
            case "9":  //美团订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_meituan));
                break;
            case "10":  //百度订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_baidu));
                break;
            case "11":  //高德订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_gaode));
                break;
            case "12":  //支付宝订单
                holder.tvFrom.setText(getStringRes(R.string.caption_order_zhifubao));
                break;
            default:
                holder.tvFrom.setText("");
                break;
        }
        // Head count and amount go through format strings; the amount is first formatted by
        // TextFormatUtil.formatDouble.
        holder.tvNum.setText(String.format(getStringRes(R.string.caption_order_person), dayReportOrderModel.getPeople()));
        holder.tvCost.setText(String.format(getStringRes(R.string.caption_mine_cost_num), TextFormatUtil.formatDouble(dayReportOrderModel.getAmount())));

        String tableName = dayReportOrderModel.getTableName();
        // Table names over 8 characters are shortened the same way as booker names; a null name
        // becomes empty text inside the brackets.
        if (!TextUtils.isEmpty(tableName) && tableName.length() > 8) {
            tableName = String.format(getStringRes(R.string.caption_mine_order_name_more), tableName.substring(0, 8));
        }
        holder.tvTableName.setText(String.format(getStringRes(R.string.caption_common_brackets), tableName == null ? "" : tableName));
        holder.rlCancel.setVisibility(View.GONE);
        // Only status 1003 shows the cancellation panel; 1006 and every other status keep it
        // hidden.
        switch (dayReportOrderModel.getOrderStatus()) {
            case 1003://1003：已取消（订单取消）
                holder.rlCancel.setVisibility(View.VISIBLE);
                holder.tvCancelDate.setText(String.format(getStringRes(R.string.caption_common_brackets), dayReportOrderModel.getCancellationTime()));
                // Starts with an empty reason so an unmatched cancel type still shows the label;
                // the loop does not break, so if several cached reasons share the value the last
                // one wins.
                holder.tvCancelReason.setText(String.format(getStringRes(R.string.caption_resource_cancel_reason), ""));
                for (CancelOrderReasonModel.Data.CancelOrderReason reasonModel : DataCacheUtil.getInstance().getCancelOrderReasonList()) {
                    if (reasonModel.getValue() == dayReportOrderModel.getCancelOrderType()) {
                        holder.tvCancelReason.setText(String.format(getStringRes(R.string.caption_resource_cancel_reason), reasonModel.getName()));
                    }
                }
                break;
            case 1006:
                holder.rlCancel.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        holder.tvPosPay.setText(dayReportOrderModel.getPosPayDetail() == null ? "" : dayReportOrderModel.getPosPayDetail());
        // Remark row is hidden when the remark is null or empty, otherwise shown with its label
        // prefix.
        if (TextUtils.isEmpty(dayReportOrderModel.getOrderRemark())) {
            holder.tvOrderRemark.setVisibility(View.GONE);
        } else {
            holder.tvOrderRemark.setVisibility(View.VISIBLE);
            holder.tvOrderRemark.setText("订单备注：" + dayReportOrderModel.getOrderRemark());
        }

        holder.viewOccupy.setVisibility(View.GONE);
        // The spacer view appears only under the last row.
        if (position == mDayReportOrderList.size() - 1) {//如果是最后一条，就显示
            holder.viewOccupy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDayReportOrderList.size();
    }

    /**
     * Direct lookup in the current list; throws for a position outside it.
     */
    public MyOrderDayReportOrderListModel.DayReportOrderModel getItem(final int position) {
        return mDayReportOrderList.get(position);
    }

    public String getStringRes(int id) {
        return mContext.getString(id);
    }

    /**
     * Inner (non-static) class so its click handler can read the adapter's current listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_mealtime_type)
        LinearLayout llMealtimeType;//餐次类型。
        @BindView(R.id.tv_mealtime_name)
        TextView tvMealtimeName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name_and_phone)
        TextView tvNameAndPhone;//点菜人姓名&电话号码
        @BindView(R.id.tv_from)
        TextView tvFrom;//该订单订餐来源（微信、APP、第三方...）
        @BindView(R.id.tv_num)
        TextView tvNum;//就餐人数
        @BindView(R.id.tv_cost)
        TextView tvCost;//消费总金额
        @BindView(R.id.tv_table_name)
        TextView tvTableName;//桌台名
        @BindView(R.id.rl_cancel)
        RelativeLayout rlCancel;//取消原因布局
        @BindView(R.id.tv_cancel_date)
        TextView tvCancelDate;//取消订单时间
        @BindView(R.id.tv_cancel_reason)
        TextView tvCancelReason;//取消原因
        @BindView(R.id.view_occupy)
        View viewOccupy;
        @BindView(R.id.tv_pos_pay)
        TextView tvPosPay;//支付明细
        @BindView(R.id.tv_order_remark)
        TextView tvOrderRemark;//订单备注

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is looked up at click time, so it may be set after holders exist; the
            // position passed is getAdapterPosition(), which RecyclerView reports as NO_POSITION
            // (-1) when the row is no longer in the adapter.
            tvNameAndPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * 将list中按orderID进行分组，map的key是orderID，value是同orderID的datelist
     */
    private void initGroupByMap(List<MyOrderDayReportOrderListModel.DayReportOrderModel> list) {
        // Groups only consecutive runs of equal orderID, so the input should keep each order's
        // rows together; a later run of the same orderID replaces an earlier one. Example for IDs
        // 5, 5, 7: the first 5 starts a run without storing the empty list, the second 5 joins it,
        // 7 stores 5 with two rows and starts a new run, and the final put stores 7 with one row.
        mDayReportOrderMap = new HashMap<>();
        List<MyOrderDayReportOrderListModel.DayReportOrderModel> value = new ArrayList<>();
        // Key starts at 0, so rows with orderID 0 at the head of the list join the initial run
        // without starting a new one.
        int key = 0;
        if (list != null) {
            for (MyOrderDayReportOrderListModel.DayReportOrderModel bean : list) {
                if (bean.getOrderID() != key) {
                    if (value.size() > 0) {
                        mDayReportOrderMap.put(key, value);
                    }
                    value = new ArrayList<>();
                    value.add(bean);
                    key = bean.getOrderID();
                    continue;
                }
                value.add(bean);
            }
        }
        // Stores the last run; on a null or empty input this puts 0 mapped to an empty list.
        mDayReportOrderMap.put(key, value);
    }

    /**
     * Checks table-manage permission against all rows of the given order; an orderID absent from
     * the grouped list passes null to PermissionUtil.
     */
    public boolean getManageTablePermission(int orderID) {
        return PermissionUtil.isHaveTablePermissionManage(mDayReportOrderMap.get(orderID));
    }
}
