/*
 * Renders line-up orders as cards showing customer, meal, tables, follow-up and deposit status,
 * staff, company, plate, remark and creation time. Binding reads each field from a
 * LineUpOrderModel and formats it, using some labels built in code and others from string
 * resources. The phone number goes through a check against the cached login user and may be
 * masked. The only interaction is the modify button, which hands the row's model to the listener;
 * mFrom decides whether the button reads as look or edit. setLineUpOrderModelList replaces the
 * list and refreshes every row.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.PersonalMsgModel.LoginUserBean;
import com.pelvatix.data.model.order.LineUpOrderListModel.LineUpOrderModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnLineUpOrderListClicketListener;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DigitalUtil;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class LineUpOrderAdapter extends RecyclerView.Adapter<LineUpOrderAdapter.LineUpOrderViewHolder> {

    private List<LineUpOrderModel> mLineUpOrderModelList = new ArrayList<>();
    /**
     * A value of 1 labels the button with the look caption; any other value, including the default
     * 0, uses the edit caption.
     */
    private int mFrom;
    private OnLineUpOrderListClicketListener mOnLineUpOrderListClicketListener;

    public void setFrom(int from) {
        mFrom = from;
    }

    @NonNull
    @Override
    public LineUpOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_up_order, parent, false);
        return new LineUpOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineUpOrderViewHolder holder, int position) {
        LineUpOrderModel lineUpOrderModel = mLineUpOrderModelList.get(position);
        if (mFrom == 1) {
            holder.btModify.setText(R.string.caption_common_look);
        } else {
            holder.btModify.setText(R.string.caption_common_edit);
        }
        Resources resources = holder.tvName.getResources();
        //排队单标签
        if (lineUpOrderModel.getPlaceOrderID() > 0) {
            //点菜单
            holder.tvBanquetIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows without a positive
            // place-order ID stay aligned with rows that have one.
            holder.tvBanquetIcon.setVisibility(View.INVISIBLE);
        }

        //顾客信息
        switch (lineUpOrderModel.getBookerID()) {
            // BookerID selects the customer block. For -1 and 0 the name and phone are blanked and
            // a fixed tag goes into the sex field. Any other ID shows the booker's name, gender
            // and phone.
            case -1:
                //预留单顾客信息置空
                holder.tvName.setText("");
                holder.tvSex.setText("预留单");
                holder.tvPhone.setText("");
                break;
            case 0:
                //散客单顾客信息置空
                holder.tvName.setText("");
                holder.tvSex.setText("散客单");
                holder.tvPhone.setText("");
                break;
            default:
                holder.tvName.setText(lineUpOrderModel.getBookerName());
                String sex;
                // Gender 0 maps to the male caption, and every other value shows the female
                // caption.
                if (lineUpOrderModel.getBookerGender() == 0) {
                    sex = resources.getString(R.string.caption_order_customer_male);
                } else {
                    sex = resources.getString(R.string.caption_order_customer_female);
                }
                holder.tvSex.setText(sex);
                showCustomerMoblie(holder, lineUpOrderModel);
                break;
        }

        //就餐信息
        holder.tvMealDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(lineUpOrderModel.getMealDate()), "yyyyMMdd", "yyyy.MM.dd"));
        holder.tvMealType.setText(TimeUtil.getMealTimeType(lineUpOrderModel.getMealTimeTypeID()));
        // Meal time is an integer such as 930, padded to four places and split after two
        // characters, so "0930" gives hour "09" and minute "30" for the format string.
        holder.tvMealTime.setText(String.format(resources.getString(R.string.caption_order_time), TimeUtil.addZeroLeft(String.valueOf(lineUpOrderModel.getMealTime()), 4).substring(0, 2),
                TimeUtil.addZeroLeft(String.valueOf(lineUpOrderModel.getMealTime()), 4).substring(2)));

        //餐台信息
        String tableNames = "";
        // Each table name is followed by two spaces, so the text ends with trailing spaces; an
        // empty table list shows an empty string.
        int size = lineUpOrderModel.getTableItems().size();
        for(int i = 0; i < size; i++) {
            tableNames += lineUpOrderModel.getTableItems().get(i).getTableName() + "  ";
        }
        holder.tvTableName.setText(tableNames);
        // The count comes from getTableCount, not from the size of the table list used above.
        holder.tvTableNum.setText("(" + lineUpOrderModel.getTableCount() + "桌)");

        //查台状态
        String checkStatus = "";
        // Only statuses 1 to 4 produce a bracketed tag, and each is followed by a newline so the
        // deposit tag sits on the next line; any other status leaves just the deposit tag or
        // nothing.
        switch (lineUpOrderModel.getLastVisitStatus()) {
            case 1:
                //确定
                checkStatus = "【确定】\n";
                break;
            case 2:
                //未接通
                checkStatus = "【未接通】\n";
                break;
            case 3:
                //待定
                checkStatus = "【待定】\n";
                break;
            case 4:
                //取消预订
                checkStatus = "【取消预订】\n";
                break;
        }
        String isPay = "";
        // Only pay status 1 adds the deposit tag; for example, visit status 3 with pay status 1
        // gives the pending tag, a line break, then the deposit tag.
        if (lineUpOrderModel.getOrderPayStatus() == 1) {
            isPay = "【已收定金】";
        }
        String checkStatusIsPay = checkStatus + isPay;
        holder.tvCheckStatusIsPay.setText(checkStatusIsPay);
        //客服操作人
        String personAndOperate = "接单人：" + lineUpOrderModel.getUserSeviceName() + "        操作人：" + lineUpOrderModel.getOptUser();
        holder.tvServiceOperatePerson.setText(personAndOperate);

        //单位与车牌号
        holder.tvCompany.setText("单位：" + lineUpOrderModel.getBookerCompany());
        // GONE removes the plate line entirely when there is no plate, unlike the banquet icon,
        // which only hides.
        if (!TextUtils.isEmpty(lineUpOrderModel.getLicensePlate())) {
            holder.tvLicensePlate.setVisibility(View.VISIBLE);
            holder.tvLicensePlate.setText("车牌号：" + lineUpOrderModel.getLicensePlate());

        } else {
            holder.tvLicensePlate.setVisibility(View.GONE);
        }

        //备注
        holder.tvRemark.setText("备注：" + lineUpOrderModel.getRequirement());

        //下单时间
        holder.tvCreateTime.setText("下单时间：" + lineUpOrderModel.getCreateTime());
    }

    /**
     * Shows the booker's phone, masked by DigitalUtil.phoneHide unless the logged-in user may see
     * it. The user's isProtectPhone value picks the rule. With 0, group type, table permission and
     * order taker are checked. With 1, only group type 1 sees the full number. With 2, the order's
     * service user is compared with the user's own ID, or with the booking-platform user ID for
     * group 4.
     */
    private void showCustomerMoblie(@NonNull LineUpOrderViewHolder holder, LineUpOrderModel lineUpOrderModel) {
        String moblie = lineUpOrderModel.getBookerTel();
        // With no cache instance or no logged-in user, the number is shown unmasked.
        if (DataCacheUtil.getInstance() != null && DataCacheUtil.getInstance().getLoginUserBean() != null) {
            LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
            int groupType = loginUserBean.getGroupType();
            int isProtectPhone = loginUserBean.getIsProtectPhone();
            switch (isProtectPhone) {
                case 0:
                    //通过订单的餐台校验权限
                    List<String> tables = new ArrayList<>();
                    // Table names are gathered so the permission check can test the user's rights
                    // on this order's tables. Masking needs all three conditions: the user is not
                    // group 1, has no such permission, and is not the order taker.
                    int size =  lineUpOrderModel.getTableItems().size();
                    for (int i = 0; i < size; i++) {
                        tables.add(lineUpOrderModel.getTableItems().get(i).getTableName());
                    }
                    //非店家、无餐台权限且不是接单人时隐藏手机号
                    if (groupType != 1 && !PermissionUtil.isHaveTablePermission(tables) && loginUserBean.getId() != lineUpOrderModel.getUserSeviceID()) {
                        moblie = DigitalUtil.phoneHide(moblie);
                    }
                    break;
                case 1:
                    //校验是否为店家权限
                    if (groupType != 1) {
                        moblie = DigitalUtil.phoneHide(moblie);
                    }
                    break;
                case 2:
                    // Group types other than 2, 3 and 4 leave the number unmasked, and so does any
                    // isProtectPhone value other than 0, 1 and 2.
                    int userId;
                    switch (groupType) {
                        case 2:
                        case 3:
                            //不是客服自己时隐藏手机号
                            userId = loginUserBean.getId();
                            if (lineUpOrderModel.getUserSeviceID() != userId) {
                                moblie = DigitalUtil.phoneHide(moblie);
                            }
                            break;
                        case 4:
                            // Group 4 is compared against the booking-platform user ID instead of
                            // the login ID.
                            userId = loginUserBean.getBookPlatUserID();
                            //不是客服自己时隐藏手机号
                            if (lineUpOrderModel.getUserSeviceID() != userId) {
                                moblie = DigitalUtil.phoneHide(moblie);
                            }
                            break;
                    }
                    break;
            }
        }
        holder.tvPhone.setText(moblie);

    }

    @Override
    public int getItemCount() {
        return mLineUpOrderModelList.size();
    }

    class LineUpOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_banquet_icon)
        TextView tvBanquetIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_meal_date)
        TextView tvMealDate;
        @BindView(R.id.tv_meal_type)
        TextView tvMealType;
        @BindView(R.id.tv_meal_time)
        TextView tvMealTime;
        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.tv_table_num)
        TextView tvTableNum;
        @BindView(R.id.tv_check_status_is_pay)
        TextView tvCheckStatusIsPay;
        @BindView(R.id.tv_service_operate_person)
        TextView tvServiceOperatePerson;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_license_plate)
        TextView tvLicensePlate;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.bt_modify)
        Button btModify;

        public LineUpOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            final LineUpOrderViewHolder holder = this;
            btModify.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                // The NO_POSITION check ignores clicks that arrive when the holder has no valid
                // adapter position, so the list is never indexed with it.
                if (mOnLineUpOrderListClicketListener != null && position != RecyclerView.NO_POSITION) {
                    LineUpOrderModel lineUpOrderModel = mLineUpOrderModelList.get(position);
                    mOnLineUpOrderListClicketListener.onModifyClick(lineUpOrderModel);
                }
            });
        }
    }

    /**
     * Stores the caller's list by reference and redraws every row; later changes to that list show
     * only after another refresh.
     */
    public void setLineUpOrderModelList(List<LineUpOrderModel> lineUpOrderModelList) {
        mLineUpOrderModelList = lineUpOrderModelList;
        notifyDataSetChanged();
    }

    public void setOnLineUpOrderListClicketListener(OnLineUpOrderListClicketListener onLineUpOrderListClicketListener) {
        mOnLineUpOrderListClicketListener = onLineUpOrderListClicketListener;
    }
}
