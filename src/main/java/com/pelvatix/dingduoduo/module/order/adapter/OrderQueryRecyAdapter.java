/*
 * Shows order records as rows of a RecyclerView list and lets a row with linked-table orders
 * expand them in place. onBindViewHolder first resets every optional view of the recycled row. It
 * then picks a status-specific helper (showReserveOrderData, showSimpleOrderData,
 * showSeparateOrderData or showRemainOrderData) for the header and customer block, and then fills
 * the shared sections from the record's own fields. Expansion state lives in mIsOpenLinkTableList
 * and mIsOpenLinkTableOrderId; row clicks change it and setOrderList clears it. The phone number
 * is masked in showCustomerMoblie based on the logged-in user cached in DataCacheUtil, and
 * getStringRes reads most captions from the context's resources.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DigitalUtil;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Function: 订单查询页面列表Adapter
 */

public class OrderQueryRecyAdapter extends RecyclerView.Adapter<OrderQueryRecyAdapter.MyViewHolder> {

    /**
     * Source of every color and most string resources used while binding.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backs getItemCount and every bind. setOrderList stores the caller's list itself, and
     * expanding a row inserts into and removes from it, so that list must be mutable and is
     * changed in place.
     */
    private List<ResModelsRecord> mOrderList = new ArrayList<>();
    /**
     * Linked-table rows currently inserted into mOrderList, or an empty list when nothing is
     * expanded. The click handler compares it by reference, so it must be the very list returned
     * by getLinkTableListShow of the expanded record.
     */
    private List<ResModelsRecord> mIsOpenLinkTableList = new ArrayList<>();
    /**
     * Order ID of the row whose linked tables are expanded, or -1 for none; a row with this ID and
     * more than one linked table gets the green_e1 background.
     */
    private int mIsOpenLinkTableOrderId = -1;
    private OnItemClickedListener mOnItemClickedListener;
    /**
     * Optional; when it is null, the member-classification prefix is never highlighted.
     */
    private OnUiStyle mOnUiStyle;

    /**
     * Receives the clicked row view and the position that row had when it was last bound; it is
     * called only for clicks that do not expand linked tables.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

    /**
     * Keeps the context for resources and creates the inflater from it once.
     */
    public OrderQueryRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Clears the expansion state before adopting the new list. Rows recorded as expanded belong to
     * the old list, and the click handler would otherwise try to remove them from the new one.
     */
    public void setOrderList(List<ResModelsRecord> orderList) {
        mIsOpenLinkTableList = new ArrayList<>();
        mIsOpenLinkTableOrderId = -1;
        mOrderList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent to get layout parameters but without attaching, because
        // RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.item_order_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {

        // Views are recycled, so the code below assigns every view it may change for this record
        // instead of relying on earlier state.
        ResModelsRecord record = mOrderList.get(position);

        // 点击联台订单时展开其联台列表，并收起之前展开的列表
        myViewHolder.mItemView.setOnClickListener(v -> {
            // The listener captures this record and position. A record with a non-empty linked
            // list that is not already open has its rows inserted right after it, and then the
            // rows of the previously open list are removed. Clicking an already expanded record,
            // or one without linked rows, goes to mOnItemClickedListener instead, so a second
            // click never collapses expanded rows. Example: for [A,B,C] with A linked to [a1,a2],
            // clicking A gives [A,a1,a2,B,C]; clicking B (position 3), linked to [b1], then gives
            // [A,a1,a2,B,b1,C] and finally [A,B,b1,C].
            List<ResModelsRecord> linkTableListMsg = record.getLinkTableListShow();
            if (linkTableListMsg != null
                    && linkTableListMsg.isEmpty() == false
                    && linkTableListMsg != mIsOpenLinkTableList) {
                mIsOpenLinkTableOrderId = record.getOrderID();
                // Inserting before removing keeps position correct as the insertion point even
                // when old rows sit above it. notifyDataSetChanged then rebinds every row, so each
                // listener captures its new position.
                mOrderList.addAll(position + 1, linkTableListMsg);
                for (int i = 0; i < mIsOpenLinkTableList.size(); i++) {
                    // List.remove(Object) drops the first element equal to each old linked row, so
                    // ResModelsRecord equality decides which row goes.
                    mOrderList.remove(mIsOpenLinkTableList.get(i));
                }
                mIsOpenLinkTableList = linkTableListMsg;
                notifyDataSetChanged();
            } else {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, position);
                }
            }
        });

        myViewHolder.tvBanquetIcon.setVisibility(View.GONE);
        // A non-zero place-order ID is the only thing that shows the banquet icon. The icon is
        // hidden first because the recycled row may have shown it for another record.
        if (record.getPlaceOrderID() != 0) {
            myViewHolder.tvBanquetIcon.setVisibility(View.VISIBLE);
        }

        int orderStatus = record.getOrderStatus();
        String banquetTypeName = record.getBanquetTypeName();
        String bookerTypeName = record.getBookerTypeName();
        record.getBookerTel();


        // 默认背景为白色
        myViewHolder.mItemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // Every optional view is hidden and every text cleared before the status switch, so a
        // status that matches no case below shows an empty header with no customer details.
        myViewHolder.ivCustomerIcon.setVisibility(View.GONE);
        myViewHolder.tvCustomerMoblie.setVisibility(View.GONE);
        myViewHolder.llBanquetMoney.setVisibility(View.GONE);
        myViewHolder.tvVipNotice.setVisibility(View.GONE);
        myViewHolder.tvBanquetWatery.setVisibility(View.GONE);
        myViewHolder.tvCustomerCompany.setVisibility(View.GONE);
        myViewHolder.tvCustomerLicensePlate.setVisibility(View.GONE);
        myViewHolder.tvCustomerUnit.setVisibility(View.GONE);
        myViewHolder.tvPriceStandard.setVisibility(View.GONE);
        myViewHolder.tvTableCount.setVisibility(View.GONE);
        myViewHolder.tvCustomerLike.setVisibility(View.GONE);
        myViewHolder.tvCustomerHate.setVisibility(View.GONE);
        myViewHolder.tvCustomerRequest.setVisibility(View.GONE);
        myViewHolder.tvConnectTable.setVisibility(View.GONE);
        myViewHolder.rlFollowPerson.setVisibility(View.GONE);
        myViewHolder.rlReceptPerson.setVisibility(View.GONE);
        myViewHolder.ivIsSendSms.setVisibility(View.GONE);
        myViewHolder.tvOrderNumber.setText("");
        myViewHolder.tvTime.setText("");
        myViewHolder.tvPerson.setText("");
        myViewHolder.tvCustomerName.setText("");
        myViewHolder.tvCustomerMoblie.setText("");
        myViewHolder.tvClassifyBanquetDeposit.setText("");
        myViewHolder.tvVipNotice.setText("");
        myViewHolder.tvBanquetWatery.setText("");
        myViewHolder.tvCustomerCompany.setText("");
        myViewHolder.tvCustomerLicensePlate.setText("");
        myViewHolder.tvCustomerUnit.setText("");
        myViewHolder.tvConnectTable.setText("");
        // Placeholder icon; it is replaced after the switch based on the booker's gender.
        myViewHolder.ivCustomerIcon.setImageResource(R.drawable.ic_detail_customer_female);

        myViewHolder.tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        myViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));

        // Chooses the header text, colors and customer block from the order status. The visibility
        // these branches give the notice, water-label, company, plate and unit views is later
        // replaced by the data checks further down. The customer icon, phone, send-sms icon and
        // llBanquetMoney keep what the branch sets.
        switch (orderStatus) {

            // 预留订单
            case Const.TableStatus.STATUS_PRE_RESERVE:
                showReserveOrderData(myViewHolder, record);
                break;
            // 确认到场
            case Const.TableStatus.STATUS_ARRIVE:
                // Arrived orders show the table name and a fixed caption in green instead of the
                // meal time. Unlike the cancel and complete cases, a booker ID of -1 is treated
                // here as a normal customer.
                myViewHolder.tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.green_61));
                myViewHolder.tvOrderNumber.setText(record.getTableName() == null ? "" : record.getTableName());
                myViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.green_61));
                myViewHolder.tvTime.setText(getStringRes(R.string.caption_order_already_arrive));
                myViewHolder.tvPerson.setText(String.format(getStringRes(R.string.caption_order_person_surround),
                        String.valueOf(record.getPeople())));
                if (record.getBookerID() == 0) {
                    // 单独订单
                    myViewHolder.ivCustomerIcon.setVisibility(View.GONE);
                    myViewHolder.tvCustomerMoblie.setVisibility(View.GONE);
                    myViewHolder.tvCustomerName.setText(getStringRes(R.string.caption_order_separate));
                    myViewHolder.llBanquetMoney.setVisibility(View.GONE);
                    myViewHolder.tvVipNotice.setVisibility(View.GONE);
                    myViewHolder.tvBanquetWatery.setVisibility(View.GONE);
                    myViewHolder.tvCustomerCompany.setVisibility(View.GONE);
                    myViewHolder.tvCustomerLicensePlate.setVisibility(View.GONE);
                    myViewHolder.tvCustomerUnit.setVisibility(View.GONE);
                } else {
                    // 正常客户订单
                    myViewHolder.ivCustomerIcon.setVisibility(View.VISIBLE);
                    myViewHolder.tvCustomerMoblie.setVisibility(View.VISIBLE);
                    myViewHolder.tvCustomerName.setText(record.getBookerName());
                    showCustomerMoblie(myViewHolder, record);
                    if (record.getIsSendSms() == 1) {
                        myViewHolder.ivIsSendSms.setVisibility(View.VISIBLE);
                    }
                    myViewHolder.llBanquetMoney.setVisibility(View.VISIBLE);
                    myViewHolder.tvVipNotice.setVisibility(View.VISIBLE);
                    myViewHolder.tvBanquetWatery.setVisibility(View.VISIBLE);
                    myViewHolder.tvCustomerCompany.setVisibility(View.VISIBLE);
                    myViewHolder.tvCustomerLicensePlate.setVisibility(View.VISIBLE);
                    myViewHolder.tvCustomerUnit.setVisibility(View.VISIBLE);
                }
                break;
            case Const.TableStatus.STATUS_RESERVE:
                showSimpleOrderData(myViewHolder, record, false);
                break;
            // 取消订单
            case Const.TableStatus.STATUS_CANCEL:
                // Cancelled rows use the same three-way split on booker ID as the complete case
                // but pass true. That turns the header red and shows the cancel caption instead of
                // the time.
                if (record.getBookerID() == 0) {
                    // 单独订单
                    showSeparateOrderData(myViewHolder, record, true);
                } else if (-1 == record.getBookerID()) {
                    // 剩余位置
                    showRemainOrderData(myViewHolder, record, true);
                } else {
                    // 正常客户订单
                    showSimpleOrderData(myViewHolder, record, true);
                }
                break;
            case Const.TableStatus.STATUS_COMPLETE:
                if (record.getBookerID() == 0) {
                    //单独订单
                    showSeparateOrderData(myViewHolder, record, false);
                } else if (-1 == record.getBookerID()) {
                    //剩余位置
                    showRemainOrderData(myViewHolder, record, false);
                } else {
                    //正常订单
                    showSimpleOrderData(myViewHolder, record, false);
                }
                break;
            case Const.TableStatus.STATUS_REMAIN:
                showRemainOrderData(myViewHolder, record, false);
                break;

        }
        // Gender 0 selects the male icon and any other value the female one. This runs for every
        // status, while the icon's visibility stays as the branch set it.
        myViewHolder.ivCustomerIcon.setImageResource(
                record.getBookerGender() == 0
                        ? R.drawable.ic_detail_customer_male
                        : R.drawable.ic_detail_customer_female);

        // The creator name goes through TextFormatUtil.getCharLimitString with a limit of 20
        // before formatting.
        myViewHolder.tvUserName.setText(String.format(getStringRes(R.string.caption_order_create_user),
                TextFormatUtil.getCharLimitString(record.getUserSeviceName(), 20)));

        // The follower row and the receiver row each appear only when the record carries a
        // non-empty name for them.
        if (TextUtils.isEmpty(record.getOrderFollowUserName()) == false) {
            myViewHolder.rlFollowPerson.setVisibility(View.VISIBLE);
            myViewHolder.tvFollowPerson.setText(record.getOrderFollowUserName());
        } else {
            myViewHolder.rlFollowPerson.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(record.getOrderReceiveUserName()) == false) {
            myViewHolder.rlReceptPerson.setVisibility(View.VISIBLE);
            myViewHolder.tvReceptPerson.setText(record.getOrderReceiveUserName());
        } else {
            myViewHolder.rlReceptPerson.setVisibility(View.GONE);
        }

        // Builds one line from three optional parts separated by full-width spaces: the member
        // classification, the banquet type and the deposits. The classification always comes first
        // at index 0, which the highlight span below relies on.
        StringBuilder classifyBanquetDeposit = new StringBuilder();
        String classifyStr = "";
        // A null booker type falls back to the no-classification caption, so classifyStr is
        // formatted in both cases.
        if (bookerTypeName == null) {
            classifyStr = String.format(getStringRes(R.string.dialog_detail_arrange_table), getStringRes(R.string.caption_customer_no_vip_classify));
        } else {
            classifyStr = String.format(getStringRes(R.string.dialog_detail_arrange_table), bookerTypeName);
        }
        if (TextUtils.isEmpty(classifyStr) == false) {
            classifyBanquetDeposit.append(classifyStr);
            classifyBanquetDeposit.append("　");
        }


        String banquetStr = "";
        // Banquet types containing the simple-eat caption are left out. A comma-separated value
        // contributes only its second part, so "3,Birthday" gives "Birthday". Split with limit -1
        // keeps an empty trailing part, so "3," puts an empty name into the caption.
        if (!TextUtils.isEmpty(banquetTypeName) && !banquetTypeName.contains(getStringRes(R.string.caption_simple_eat))) {
            if (banquetTypeName.contains(",")) {
                banquetStr = String.format(getStringRes(R.string.caption_order_banquet_type), banquetTypeName.split(",", -1)[1]);
            } else {
                banquetStr = String.format(getStringRes(R.string.caption_order_banquet_type), banquetTypeName);
            }

        }
        if (TextUtils.isEmpty(banquetStr) == false) {
            classifyBanquetDeposit.append(banquetStr);
            classifyBanquetDeposit.append("　");
        }

        StringBuilder depositStringBuilder = new StringBuilder();
        // A non-null deposit list takes precedence over the single deposit amount, even when the
        // list is empty. The loop stops at the first entry whose amount is 0 and ignores the
        // entries after it. An entry with a receipt code uses the caption that also shows the
        // code. A separator follows every entry except the last one in the list. For example, with
        // amounts 200 (code R1), 100, 0 and 50, the text holds the 200 and 100 entries and ends
        // with a separator.
        List<ResModelsRecord.DepositModel> depositList = record.getDepositList();
        double deposit = record.getDeposit();
        if (depositList != null) {
            for (int j = 0; j < depositList.size(); j++) {
                ResModelsRecord.DepositModel depositModel = depositList.get(j);
                if (depositModel.getAmount() == 0) {
                    break;
                }
                if (j < depositList.size() - 1) {
                    if (!TextUtils.isEmpty(depositModel.getReceiptCode())) {
                        depositStringBuilder.append(String.format(getStringRes(R.string.caption_order_reserve_money1), TextFormatUtil.formatDoubleNoZero(depositModel.getAmount()), depositModel.getReceiptCode()));
                        depositStringBuilder.append("　");
                    } else {
                        depositStringBuilder.append(String.format(getStringRes(R.string.caption_order_reserve_money), TextFormatUtil.formatDoubleNoZero(depositModel.getAmount())));
                        depositStringBuilder.append("　");
                    }
                } else {
                    if (!TextUtils.isEmpty(depositModel.getReceiptCode())) {
                        depositStringBuilder.append(String.format(getStringRes(R.string.caption_order_reserve_money1), TextFormatUtil.formatDoubleNoZero(depositModel.getAmount()), depositModel.getReceiptCode()));
                    } else {
                        depositStringBuilder.append(String.format(getStringRes(R.string.caption_order_reserve_money), TextFormatUtil.formatDoubleNoZero(depositModel.getAmount())));
                    }
                }
            }

        } else if (deposit > 0) {
            // Used only when the record has no deposit list; a zero or negative amount shows
            // nothing.
            depositStringBuilder.append(String.format(getStringRes(R.string.caption_order_reserve_money), TextFormatUtil.formatDoubleNoZero(deposit)));
        }
        if (TextUtils.isEmpty(depositStringBuilder.toString()) == false) {
            classifyBanquetDeposit.append(depositStringBuilder.toString());
        }
        // The span covers exactly classifyStr.length() characters from index 0, which is the
        // classification prefix. It applies only when mOnUiStyle is set and returns true on this
        // bind.
        SpannableString spannableString = new SpannableString(classifyBanquetDeposit);
        // 会员分类文字高亮显示
        if (mOnUiStyle != null && mOnUiStyle.isClassifyLight() && TextUtils.isEmpty(classifyStr) == false) {
            ForegroundColorSpan foregroundColorSpanAccent = new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_text_accent));
            spannableString.setSpan(foregroundColorSpanAccent, 0, classifyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        myViewHolder.tvClassifyBanquetDeposit.setText(spannableString);

        // The three tags are hidden first and then each is shown by its own flag.
        // llPersonalReturnTag is hidden only when all three end up hidden, so the wrapper shows
        // exactly when at least one tag does.
        myViewHolder.tvPersonalTag.setVisibility(View.GONE);
        myViewHolder.tvReturnTag.setVisibility(View.GONE);
        myViewHolder.tvPreOrder.setVisibility(View.GONE);

        if (record.getIsHaveOrderPersonalize() == 0) {
            myViewHolder.tvPersonalTag.setVisibility(View.GONE);
        } else {
            myViewHolder.tvPersonalTag.setVisibility(View.VISIBLE);
        }

        if (record.getOrderBookerVisitCount() == 0) {
            myViewHolder.tvReturnTag.setVisibility(View.GONE);
        } else {
            myViewHolder.tvReturnTag.setVisibility(View.VISIBLE);
            // A non-zero visit count shows the return tag with the last visit status mapped by
            // getStatusName; an unmapped status puts an empty name into the caption.
            myViewHolder.tvReturnTag.setText(String.format(getStringRes(R.string.caption_query_customer_return),getStatusName(record.getLastVisitStatus())));
        }

        if (record.getIsHaveMenu() == 0) {
            myViewHolder.tvPreOrder.setVisibility(View.GONE);
        } else {
            myViewHolder.tvPreOrder.setVisibility(View.VISIBLE);
        }

        if (myViewHolder.tvPersonalTag.getVisibility() == View.GONE
                && myViewHolder.tvReturnTag.getVisibility() == View.GONE
                && myViewHolder.tvPreOrder.getVisibility() == View.GONE) {
            myViewHolder.llPersonalReturnTag.setVisibility(View.GONE);
        } else {
            myViewHolder.llPersonalReturnTag.setVisibility(View.VISIBLE);
        }

        // 如果顾客有特殊需求，备注信息和特殊服务标签聚合显示在一个TextView上

        // 客户备注信息
        String bookerRequire = record.getRequirement();
        // 客户特殊服务标签
        String specialServiceTag = getRequirementStr(record.getOrderTagModels());

        // A non-empty requirement is shown with the special-service text appended after two
        // spaces, even when that text is empty. Otherwise the special-service text alone, already
        // captioned by getRequirementStr, is shown. With neither, the view is hidden.
        if (!TextUtils.isEmpty(bookerRequire)) {
            myViewHolder.tvVipNotice.setVisibility(View.VISIBLE);
            String formatVipStr1 = String.format(getStringRes(R.string.caption_order_customer_requirement), bookerRequire + "  " + specialServiceTag);
            myViewHolder.tvVipNotice.setText(formatVipStr1);
        } else if (!TextUtils.isEmpty(specialServiceTag)) {
            myViewHolder.tvVipNotice.setVisibility(View.VISIBLE);
            myViewHolder.tvVipNotice.setText(specialServiceTag);
        } else {
            myViewHolder.tvVipNotice.setVisibility(View.GONE);
            myViewHolder.tvVipNotice.setText("");
        }

        // Each flag counts only when it equals 1. Both flags pick the three-argument caption with
        // the done and arrive words, one flag picks the two-argument caption with its word, and
        // neither picks the plain caption with just the label name.
        String waterName = record.getWaterLabel();
        int isShow = record.getWaterLabelIsDo();
        int isArrived = record.getWaterLabelIsArrived();


        if (!TextUtils.isEmpty(waterName)) {
            myViewHolder.tvBanquetWatery.setVisibility(View.VISIBLE);
            if (isShow == 1 && isArrived == 1) {
                String formatStr1 = String.format(getStringRes(R.string.caption_detail_banquet_watery3),
                        waterName,
                        getStringRes(R.string.caption_detail_banquet_watery_do),
                        getStringRes(R.string.caption_detail_banquet_watery_arrive));
                myViewHolder.tvBanquetWatery.setText(formatStr1);
            } else if (isShow == 1) {
                String formatStr1 = String.format(getStringRes(R.string.caption_detail_banquet_watery2),
                        waterName,
                        getStringRes(R.string.caption_detail_banquet_watery_do));
                myViewHolder.tvBanquetWatery.setText(formatStr1);
            } else if (isArrived == 1) {
                String formatStr1 = String.format(getStringRes(R.string.caption_detail_banquet_watery2),
                        waterName,
                        getStringRes(R.string.caption_detail_banquet_watery_arrive));
                myViewHolder.tvBanquetWatery.setText(formatStr1);

            } else {
                String formatStr1 = String.format(getStringRes(R.string.caption_detail_banquet_watery1),
                        waterName);
                myViewHolder.tvBanquetWatery.setText(formatStr1);
            }
        } else {
            myViewHolder.tvBanquetWatery.setVisibility(View.GONE);
        }

        // Company, license plate and unit each appear only when non-empty, overriding what the
        // status helper chose.
        if (!TextUtils.isEmpty(record.getBookerCompany())) {
            myViewHolder.tvCustomerCompany.setVisibility(View.VISIBLE);
            myViewHolder.tvCustomerCompany.setText(String.format(getStringRes(R.string.caption_detail_customer_company), record.getBookerCompany()));
        } else {
            myViewHolder.tvCustomerCompany.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(record.getLicensePlate())) {
            myViewHolder.tvCustomerLicensePlate.setVisibility(View.VISIBLE);
            myViewHolder.tvCustomerLicensePlate.setText(String.format(getStringRes(R.string.caption_detail_customer_license_plate), record.getLicensePlate()));
        } else {
            myViewHolder.tvCustomerLicensePlate.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(record.getUnitName())) {
            myViewHolder.tvCustomerUnit.setVisibility(View.VISIBLE);
            myViewHolder.tvCustomerUnit.setText(String.format(getStringRes(R.string.caption_detail_customer_unit), record.getUnitName()));
        } else {
            myViewHolder.tvCustomerUnit.setVisibility(View.GONE);
        }

        // Only records with more than one linked table show the linked-table line and can take the
        // expanded highlight. The background was reset to white above, so a recycled row that was
        // highlighted before loses it.
        if (record.getLinkTableNum() > 1) {
            // 已展开的联台订单高亮背景
            if (mIsOpenLinkTableOrderId == record.getOrderID()) {
                myViewHolder.mItemView.setBackgroundColor(mContext.getResources().getColor(R.color.green_e1));
            }
            myViewHolder.tvConnectTable.setVisibility(View.VISIBLE);
            StringBuilder linkTableName = new StringBuilder();
            // getLinkTableNames must be non-null here because it is iterated directly. Each name
            // is wrapped in brackets and concatenated, and the count shown is the size of this
            // list rather than getLinkTableNum. For example, names T1 and T2 give 2 and
            // "[T1][T2]".
            for (String tableName : record.getLinkTableNames()) {
                linkTableName.append("[").append(tableName).append("]");
            }
            myViewHolder.tvConnectTable.setText(String.format(getStringRes(R.string.caption_order_connect_tables),
                    record.getLinkTableNames().size(), linkTableName.toString()));
        } else {
            myViewHolder.tvConnectTable.setVisibility(View.GONE);
        }

        // The price is formatted into the caption and followed by the per-person unit when the
        // price type is 1, or the per-table unit otherwise; a zero or negative price hides the
        // line.
        if(record.getPriceStandard()>0){
            myViewHolder.tvPriceStandard.setVisibility(View.VISIBLE);
            myViewHolder.tvPriceStandard.setText(String.format(getStringRes(R.string.caption_detail_price_standard), record.getPriceStandard()) +
                    (record.getPriceStandardType() == 1 ? "元/人" : "元/桌"));
        }else{
            myViewHolder.tvPriceStandard.setVisibility(View.GONE);
        }

        if (record.getSetTableCount() > 0) {
            myViewHolder.tvTableCount.setVisibility(View.VISIBLE);
            myViewHolder.tvTableCount.setText(String.format(getStringRes(R.string.caption_detail_table_count), record.getSetTableCount()));
        } else {
            myViewHolder.tvTableCount.setVisibility(View.GONE);
        }

        // 客户信息
        if (DataCacheUtil.getInstance().getFrontModel().getIsShowCustomerInformation() == 0) {
            // 可以显示
            if (record.getBookerTags() != null) {
                // Reached only when the cached front setting equals 0. Tag type 0 goes to the like
                // view, 1 to the hate view and 2 to the request view; any other type is dropped,
                // and each name is followed by a space. Each view was hidden at the start of the
                // bind, so it shows only when its builder received a name, and a null tag list
                // leaves all three hidden.
                StringBuilder stringBuilderLike = new StringBuilder();
                StringBuilder stringBuilderHate = new StringBuilder();
                StringBuilder stringBuilderRequest = new StringBuilder();

                for (CustomerMsgModel.BookerTagsModel info : record.getBookerTags()
                ) {
                    if (info.getTagType() == 0) {

                        stringBuilderLike.append(info.getTagName());
                        stringBuilderLike.append(" ");

                    } else if (info.getTagType() == 1) {

                        stringBuilderHate.append(info.getTagName());
                        stringBuilderHate.append(" ");
                    } else if (info.getTagType() == 2) {
                        stringBuilderRequest.append(info.getTagName());
                        stringBuilderRequest.append(" ");
                    }

                }
                if (stringBuilderLike.length() > 0) {
                    myViewHolder.tvCustomerLike.setVisibility(View.VISIBLE);
                    myViewHolder.tvCustomerLike.setText(String.format(getStringRes(R.string.caption_detail_customer_like), stringBuilderLike.toString()));
                }
                if (stringBuilderHate.length() > 0) {
                    myViewHolder.tvCustomerHate.setVisibility(View.VISIBLE);
                    myViewHolder.tvCustomerHate.setText(String.format(getStringRes(R.string.caption_detail_customer_hate), stringBuilderHate.toString()));
                }
                if (stringBuilderRequest.length() > 0) {
                    myViewHolder.tvCustomerRequest.setVisibility(View.VISIBLE);
                    myViewHolder.tvCustomerRequest.setText(String.format(getStringRes(R.string.caption_detail_customer_request), stringBuilderRequest.toString()));
                }
            }
        } else {
            // When the cached setting is non-zero, the three views stay hidden whatever the tags
            // are.
            myViewHolder.tvCustomerLike.setVisibility(View.GONE);
            myViewHolder.tvCustomerHate.setVisibility(View.GONE);
            myViewHolder.tvCustomerRequest.setVisibility(View.GONE);
        }

        // 菜品金额
        double totalDishes = record.getTotalDishes();
        // Shown only for a positive dish total, formatted by TextFormatUtil.formatDoubleNoZero
        // after a fixed label and currency sign.
        if (totalDishes > 0) {
            myViewHolder.tvTotalDishes.setVisibility(View.VISIBLE);
            myViewHolder.tvTotalDishes.setText("[菜品金额]￥" + TextFormatUtil.formatDoubleNoZero(totalDishes));
        } else {
            myViewHolder.tvTotalDishes.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the booker phone to tvCustomerMoblie, masked with DigitalUtil.phoneHide according to
     * the login user's protection mode and group type. The number is shown as stored when there is
     * no DataCacheUtil instance or cached login user, and for protection modes other than 0, 1 and
     * 2.
     */
    private void showCustomerMoblie(MyViewHolder myViewHolder, ResModelsRecord record) {
        String bookerTelPhone = record.getBookerTel();
        if (DataCacheUtil.getInstance() != null) {
            if (DataCacheUtil.getInstance().getLoginUserBean() != null) {
                PersonalMsgModel.LoginUserBean userMsgBean = DataCacheUtil.getInstance().getLoginUserBean();
                int userIdentity = userMsgBean.getGroupType();
                int isProtect = userMsgBean.getIsProtectPhone();
                // Mode 0 masks only when the group type is not 1, the user lacks table permission,
                // the user is not the order's service user and the user lacks follow/receive
                // permission; any one exemption shows the full number. Mode 1 masks for every
                // group type except 1. Mode 2 checks group types 2 and 3 against the login ID and
                // type 4 against bookPlatUserID, and leaves the number whole when that ID matches
                // the order's service, follow or receive user; other group types see it whole.
                switch (isProtect) {
                    case 0:
                        if (userIdentity != 1
                                && PermissionUtil.isHaveTablePermission(record.getLinkTableNames()) == false
                                && userMsgBean.getId() != record.getUserSeviceID()
                                && PermissionUtil.isHaveFollowReceptPermission(record.getOrderFollowUser(), record.getOrderReceiveUser()) == false) {
                            bookerTelPhone = DigitalUtil.phoneHide(record.getBookerTel());
                        }
                        break;
                    case 1:
                        if (userIdentity != 1) {
                            bookerTelPhone = DigitalUtil.phoneHide(bookerTelPhone);
                        }
                        break;
                    case 2:
                        if (userIdentity == 2
                                || userIdentity == 3) {
                            int userId = userMsgBean.getId();
                            // Example: with login ID 7, service user 5, follow user 7 and receive
                            // user 9, the number stays unmasked because the follow user matches.
                            if (record.getUserSeviceID() != userId
                                    && record.getOrderFollowUser() != userId
                                    && record.getOrderReceiveUser() != userId) {
                                bookerTelPhone = DigitalUtil.phoneHide(bookerTelPhone);
                            }
                        } else if (userIdentity == 4) {
                            int bookPlatUserID = userMsgBean.getBookPlatUserID();
                            if (record.getUserSeviceID() != bookPlatUserID
                                    && record.getOrderFollowUser() != bookPlatUserID
                                    && record.getOrderReceiveUser() != bookPlatUserID) {
                                bookerTelPhone = DigitalUtil.phoneHide(bookerTelPhone);
                            }
                        }
                        break;
                }
            }
        }
        myViewHolder.tvCustomerMoblie.setText(bookerTelPhone);
    }

    /**
     * Fills the row for an order with no booker: table name, time or cancel caption, and party
     * size. The customer icon, phone and detail views are hidden, and a fixed separate-order
     * caption stands in as the name.
     */
    private void showSeparateOrderData(MyViewHolder myViewHolder, ResModelsRecord record, boolean isCancel) {
        myViewHolder.tvOrderNumber.setText(record.getTableName() == null ? "" : record.getTableName());
        if (isCancel) {
            myViewHolder.tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.red_fa));
            myViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.red_fa));
            myViewHolder.tvTime.setText(getStringRes(R.string.caption_order_already_cancel));
        } else {
            myViewHolder.tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            myViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
            // The value of TimeUtil.addZeroLeft(mealTime, 4) is split after its second character
            // into the two parts of the time caption, so "0930" gives "09" and "30". A result
            // shorter than two characters would throw.
            myViewHolder.tvTime.setText(String.format(getStringRes(R.string.caption_order_time),
                    TimeUtil.addZeroLeft(record.getMealTime(), 4).substring(0, 2),
                    TimeUtil.addZeroLeft(record.getMealTime(), 4).substring(2)));
        }
        myViewHolder.tvPerson.setText(String.format(getStringRes(R.string.caption_order_person_surround),
                String.valueOf(record.getPeople())));
        myViewHolder.ivCustomerIcon.setVisibility(View.GONE);
        myViewHolder.tvCustomerMoblie.setVisibility(View.GONE);
        myViewHolder.tvCustomerName.setText(getStringRes(R.string.caption_order_separate));
        myViewHolder.llBanquetMoney.setVisibility(View.GONE);
        myViewHolder.tvVipNotice.setVisibility(View.GONE);
        myViewHolder.tvBanquetWatery.setVisibility(View.GONE);
        myViewHolder.tvCustomerCompany.setVisibility(View.GONE);
        myViewHolder.tvCustomerUnit.setVisibility(View.GONE);
    }

    /**
     * Same layout as showSeparateOrderData, except that the name shows the remaining-seat caption.
     */
    private void showRemainOrderData(MyViewHolder myViewHolder, ResModelsRecord record, boolean isCancel) {
        myViewHolder.tvOrderNumber.setText(record.getTableName() == null ? "" : record.getTableName());
        if (isCancel) {
            myViewHolder.tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.red_fa));
            myViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.red_fa));
            myViewHolder.tvTime.setText(getStringRes(R.string.caption_order_already_cancel));
        } else {
            myViewHolder.tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            myViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
            myViewHolder.tvTime.setText(String.format(getStringRes(R.string.caption_order_time),
                    TimeUtil.addZeroLeft(record.getMealTime(), 4).substring(0, 2),
                    TimeUtil.addZeroLeft(record.getMealTime(), 4).substring(2)));
        }
        myViewHolder.tvPerson.setText(String.format(getStringRes(R.string.caption_order_person_surround),
                String.valueOf(record.getPeople())));
        myViewHolder.ivCustomerIcon.setVisibility(View.GONE);
        myViewHolder.tvCustomerMoblie.setVisibility(View.GONE);
        myViewHolder.tvCustomerName.setText(getStringRes(R.string.caption_order_remain));
        myViewHolder.llBanquetMoney.setVisibility(View.GONE);
        myViewHolder.tvVipNotice.setVisibility(View.GONE);
        myViewHolder.tvBanquetWatery.setVisibility(View.GONE);
        myViewHolder.tvCustomerCompany.setVisibility(View.GONE);
        myViewHolder.tvCustomerUnit.setVisibility(View.GONE);
    }

    /**
     * Same header as the other helpers, but for a customer booking. It shows the icon and the
     * phone as masked by showCustomerMoblie, turns a null booker name into empty text, and shows
     * llBanquetMoney. It also shows the send-sms icon when that flag is 1.
     */
    private void showSimpleOrderData(MyViewHolder myViewHolder, ResModelsRecord record, boolean isCancel) {
        myViewHolder.tvOrderNumber.setText(record.getTableName() == null ? "" : record.getTableName());
        if (isCancel) {
            myViewHolder.tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.red_fa));
            myViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.red_fa));
            myViewHolder.tvTime.setText(getStringRes(R.string.caption_order_already_cancel));
        } else {
            myViewHolder.tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            myViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
            myViewHolder.tvTime.setText(String.format(getStringRes(R.string.caption_order_time),
                    TimeUtil.addZeroLeft(record.getMealTime(), 4).substring(0, 2),
                    TimeUtil.addZeroLeft(record.getMealTime(), 4).substring(2)));
        }
        myViewHolder.tvPerson.setText(String.format(getStringRes(R.string.caption_order_person_surround),
                String.valueOf(record.getPeople())));
        myViewHolder.ivCustomerIcon.setVisibility(View.VISIBLE);
        myViewHolder.tvCustomerMoblie.setVisibility(View.VISIBLE);
        myViewHolder.tvCustomerName.setText(record.getBookerName() == null ? "" : record.getBookerName());
        showCustomerMoblie(myViewHolder, record);
        if (record.getIsSendSms() == 1) {
            myViewHolder.ivIsSendSms.setVisibility(View.VISIBLE);
        }
        myViewHolder.llBanquetMoney.setVisibility(View.VISIBLE);
        myViewHolder.tvVipNotice.setVisibility(View.VISIBLE);
        myViewHolder.tvBanquetWatery.setVisibility(View.VISIBLE);
        myViewHolder.tvCustomerCompany.setVisibility(View.VISIBLE);
        myViewHolder.tvCustomerUnit.setVisibility(View.VISIBLE);
    }

    /**
     * Header for a pre-reserve order: the reserve number in place of the table name, plus the meal
     * time. The rest matches showSimpleOrderData, except that the booker name is set without a
     * null check and there is no cancel state.
     */
    private void showReserveOrderData(MyViewHolder myViewHolder, ResModelsRecord record) {
        myViewHolder.tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));

        String reserveNumber = String.valueOf(record.getReserveNumber());
        // Pads the reserve number to three characters: 7 gives "007", 42 gives "042", and 123 or
        // longer is used as is.
        if (reserveNumber.length() == 1) {
            reserveNumber = "00" + String.valueOf(record.getReserveNumber());
            myViewHolder.tvOrderNumber.setText(String.format(getStringRes(R.string.caption_order_reserve_number), reserveNumber));
        } else if (reserveNumber.length() == 2) {
            reserveNumber = "0" + String.valueOf(record.getReserveNumber());
            myViewHolder.tvOrderNumber.setText(String.format(getStringRes(R.string.caption_order_reserve_number), reserveNumber));
        } else {
            myViewHolder.tvOrderNumber.setText(String.format(getStringRes(R.string.caption_order_reserve_number), reserveNumber));
        }

        myViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.theme_text_light));
        myViewHolder.tvTime.setText(String.format(getStringRes(R.string.caption_order_time),
                TimeUtil.addZeroLeft(record.getMealTime(), 4).substring(0, 2),
                TimeUtil.addZeroLeft(record.getMealTime(), 4).substring(2)));
        myViewHolder.tvPerson.setText(String.format(getStringRes(R.string.caption_order_person_surround),
                String.valueOf(record.getPeople())));
        myViewHolder.ivCustomerIcon.setVisibility(View.VISIBLE);
        myViewHolder.tvCustomerMoblie.setVisibility(View.VISIBLE);
        myViewHolder.tvCustomerName.setText(record.getBookerName());
        showCustomerMoblie(myViewHolder, record);
        if (record.getIsSendSms() == 1) {
            myViewHolder.ivIsSendSms.setVisibility(View.VISIBLE);
        }
        myViewHolder.llBanquetMoney.setVisibility(View.VISIBLE);
        myViewHolder.tvVipNotice.setVisibility(View.VISIBLE);
        myViewHolder.tvBanquetWatery.setVisibility(View.VISIBLE);
        myViewHolder.tvCustomerCompany.setVisibility(View.VISIBLE);
        myViewHolder.tvCustomerUnit.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Counts the current list, including any expanded linked-table rows.
        return mOrderList.size();
    }

    /**
     * Holds the row views. ButterKnife.bind in the constructor fills the annotated fields by their
     * ids, so each id must exist in item_order_list.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.iv_customer_icon)
        ImageView ivCustomerIcon;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_customer_moblie)
        TextView tvCustomerMoblie;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_classify_banquet_deposit)
        TextView tvClassifyBanquetDeposit;
        @BindView(R.id.tv_vip_notice)
        TextView tvVipNotice;
        @BindView(R.id.tv_banquet_watery)
        TextView tvBanquetWatery;
        @BindView(R.id.tv_customer_company)
        TextView tvCustomerCompany;
        @BindView(R.id.tv_customer_license_plate)
        TextView tvCustomerLicensePlate;
        @BindView(R.id.tv_customer_unit)
        TextView tvCustomerUnit;
        @BindView(R.id.tv_price_standard)
        TextView tvPriceStandard;
        @BindView(R.id.tv_table_count)
        TextView tvTableCount;
        @BindView(R.id.tv_customer_like)
        TextView tvCustomerLike;
        @BindView(R.id.tv_customer_hate)
        TextView tvCustomerHate;
        @BindView(R.id.tv_customer_request)
        TextView tvCustomerRequest;
        @BindView(R.id.tv_connect_table)
        TextView tvConnectTable;
        @BindView(R.id.ll_banquet_money)
        LinearLayout llBanquetMoney;
        @BindView(R.id.ll_personal_return_tag)
        LinearLayout llPersonalReturnTag;
        @BindView(R.id.tv_personal_tag)
        TextView tvPersonalTag;
        @BindView(R.id.tv_return_tag)
        TextView tvReturnTag;
        @BindView(R.id.tv_pre_order)
        TextView tvPreOrder;
        @BindView(R.id.tv_follow_person)
        TextView tvFollowPerson;
        @BindView(R.id.rl_follow_person)
        RelativeLayout rlFollowPerson;
        @BindView(R.id.tv_recept_person)
        TextView tvReceptPerson;
        @BindView(R.id.rl_recept_person)
        RelativeLayout rlReceptPerson;
        @BindView(R.id.tv_banquet_icon)
        TextView tvBanquetIcon;
        @BindView(R.id.ll_item_view)
        LinearLayout mItemView;
        @BindView(R.id.iv_is_send_sms)
        ImageView ivIsSendSms;
        @BindView(R.id.tv_total_dishes)
        TextView tvTotalDishes;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Resolves a string resource through mContext; every caption in this adapter goes through here
     * except the one in getRequirementStr.
     */
    public String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }

    /**
     * Consulted on each bind; returning true highlights the member-classification prefix in
     * tvClassifyBanquetDeposit.
     */
    public interface OnUiStyle {
        boolean isClassifyLight();
    }

    public void setOnUiStyle(OnUiStyle uiStyle) {
        mOnUiStyle = uiStyle;
    }

    /**
     * Joins the tag names with spaces, trims the result and wraps it in the special-service
     * caption, using the application context's resources rather than mContext. A null or empty
     * list returns an empty string, which onBindViewHolder treats as no special service. For
     * example, tags "Quiet" and "Window" give the caption filled with "Quiet Window".
     */
    private String getRequirementStr(List<ResModelsRecord.OrderTagModel> tagModelList) {
        StringBuilder requireStringBuilder = new StringBuilder();
        if (tagModelList != null && tagModelList.size() > 0) {
            for (ResModelsRecord.OrderTagModel model : tagModelList
            ) {
                requireStringBuilder.append(model.getName());
                requireStringBuilder.append(" ");
            }
            String formatStr = String.format(App.getContext().getResources().getString(R.string.caption_detail_special_service2), requireStringBuilder.toString().trim());
            return requireStringBuilder.length() == 0 ? "" : formatStr;

        } else {
            return "";
        }
    }

    /**
     * 回访状态对应的显示文字
     */
    private String getStatusName(int lastVisitStatus){
        // Statuses 1 to 4 map to the confirm, not-attach, wait and cancel captions; any other
        // value returns an empty string.
        String status = "";

        switch (lastVisitStatus){
            case 1:
                status = getStringRes(R.string.caption_detail_feed_back_confirm);
                break;
            case 2:
                status = getStringRes(R.string.caption_detail_feed_back_not_attach);
                break;
            case 3:
                status = getStringRes(R.string.caption_detail_feed_back_wait);
                break;
            case 4:
                status = getStringRes(R.string.caption_detail_feed_back_cancel);
                break;
        }

        return status;
    }
}
