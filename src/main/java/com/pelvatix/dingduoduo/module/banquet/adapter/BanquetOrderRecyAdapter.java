/*
 * Shows a list of banquet orders in a RecyclerView, one item_banquet_order row per model, and
 * routes each row's button clicks to a listener supplied by the caller. The caller sets the list
 * plus three context values: business tab, source page and check page. Together with the login
 * user and front settings cached in DataCacheUtil, these values decide in onBindViewHolder which
 * texts appear, whether the booker phone is masked, and which buttons show. isHavePersonPermission
 * is the shared ownership test behind several of those choices. The context setters do not notify,
 * so a change takes effect only when rows are next bound, for example after setBanquetOrderList.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

import com.pelvatix.data.model.banquet.BanquetCancelReasonWrapModel;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DigitalUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

//宴会单adapter
public class BanquetOrderRecyAdapter extends RecyclerView.Adapter<BanquetOrderRecyAdapter.ContentViewHolder> {
    /**
     * Used only to resolve string and color resources.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount returns 0 before any list is set.
     */
    private List<BanquetOrderListResModel.BanquetOrderListModel> mBanquetOrderList = new ArrayList<>();

    //是否可以跳转详情
    private boolean mIsCanToDetail = false;
    //区分当前所在的业务tab(-1为默认)
    private int mIsGroupBusinessTab = -1;
    //区分从哪个页面过来的
    private int mFrom;
    //区分是从哪个审核页进入的
    private int mCheckFrom;

    /**
     * Click handlers read the listener at click time, not at bind time, so replacing it affects
     * rows already on screen.
     */
    public void setOnItemButtonClickedListener(OnItemButtonClickedListener onItemButtonClickedListener) {
        mOnItemButtonClickedListener = onItemButtonClickedListener;
    }

    /**
     * May stay null; every click handler checks for null and then does nothing.
     */
    private OnItemButtonClickedListener mOnItemButtonClickedListener;

    /**
     * onBindViewHolder compares this value against -1, 0 and 1 to pick the phone, seat-text,
     * button and follow-list rules. Rows already shown keep their old layout until they are
     * rebound.
     */
    public void setIsGroupBusinessTab(int isGroupBusinessTab){
        mIsGroupBusinessTab = isGroupBusinessTab;
    }

    /**
     * Binding tests values 0 to 3. Only 0 shows the totals row, and only 1 and 2 show the shop
     * name.
     */
    public void setFrom(int from) {
        mFrom = from;
    }

    /**
     * Values 1, 2 and 3 each reveal one check button and reduce the other buttons to the follow
     * list. Value 5 lifts phone masking and allows the edit button.
     */
    public void setCheckFrom(int checkFrom) {
        mCheckFrom = checkFrom;
    }

    /**
     * This form leaves mIsCanToDetail false, so the detail button never shows.
     */
    public BanquetOrderRecyAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * isCanToDetail is one of two conditions for the detail button on inactive orders;
     * isHavePersonPermission is the other.
     */
    public BanquetOrderRecyAdapter(Context context,boolean isCanToDetail){
        this(context);
        mIsCanToDetail = isCanToDetail;
    }

    /**
     * Keeps the given list object itself rather than a copy, then rebinds every row.
     */
    public void setBanquetOrderList(List<BanquetOrderListResModel.BanquetOrderListModel> banquetOrderList) {
        mBanquetOrderList = banquetOrderList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed so that
        // the layout params of the XML root still apply.
        View view = mInflater.inflate(R.layout.item_banquet_order, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        // Read once per bind and used for the resource-assignment switch in the wait-follow case.
        FrontModel frontModel = DataCacheUtil.getInstance().getFrontModel();

        //设置第一条标签遮挡
        holder.viewOccupy.setVisibility(View.GONE);
        if(position == 0){
            holder.viewOccupy.setVisibility(View.VISIBLE);
        }

        // Hidden by default; only the rejection branches of the group check switch below show it
        // again.
        holder.tvRejectedReason.setVisibility(View.GONE);

        BanquetOrderListResModel.BanquetOrderListModel banquetOrderListModel = mBanquetOrderList.get(position);

        //下面根据获取到的宴会单的各个字段信息进行排版

        //设置用户性别头像
        holder.ivCustomerIcon.setImageResource(
                banquetOrderListModel.getBookerGender() == 0
                        ? R.drawable.ic_detail_customer_male : R.drawable.ic_detail_customer_female);

        holder.tvCustomerName.setText(TextUtils.isEmpty(banquetOrderListModel.getBookerName()) ? "" : banquetOrderListModel.getBookerName());

        //设置用户手机号可见/不可见
        String bookerPhone = TextUtils.isEmpty(banquetOrderListModel.getBookerTel()) ? "" : banquetOrderListModel.getBookerTel();

        //根据手机号保护设置判断是否隐藏手机号
        boolean isHidePhone = false;
        // Masking is decided only in the default tab, outside source pages 2 and 3 and check page
        // 5. Anywhere else isHidePhone stays false and the full number shows. Inside,
        // getIsProtectPhone picks the rule. Mode 0 masks unless the user has person permission.
        // Mode 1 masks for every group type except 1. Mode 2 leaves group types 2 and 3 to the
        // permission test, masks group type 4 unless the user matches the order, and shows the
        // number to all other types. A mode outside 0 to 2 leaves the phone shown.
        if (mIsGroupBusinessTab == -1 && mFrom != 2 && mFrom != 3 && mCheckFrom != 5) {
            PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
            switch (loginUserBean.getIsProtectPhone()) {
                case 0:
                    isHidePhone = !isHavePersonPermission(banquetOrderListModel);

                    if (isHidePhone) {
                        bookerPhone = DigitalUtil.phoneHide(bookerPhone);
                    }
                    break;

                case 1:
                    isHidePhone = true;

                    // Group type 1 is exempt from the mask-everyone mode.
                    if (loginUserBean.getGroupType() == 1) {
                        isHidePhone = false;
                    }

                    if (isHidePhone) {
                        bookerPhone = DigitalUtil.phoneHide(bookerPhone);
                    }
                    break;

                case 2: {
                    int groupType = loginUserBean.getGroupType();
                    switch (groupType){
                        case 2:
                        case 3:
                            isHidePhone = !isHavePersonPermission(banquetOrderListModel);

                            if (isHidePhone) {
                                bookerPhone = DigitalUtil.phoneHide(bookerPhone);
                            }
                            break;

                        case 4:
                            isHidePhone = true;

                            // Group type 4 needs its bookPlatUserID to equal the order's creator,
                            // follower or receiver; for example, bookPlatUserID 12 with
                            // orderFollowUser 12 shows the phone. isHavePersonPermission would
                            // instead pass any group type 4 user.
                            int bookPlatUserID = loginUserBean.getBookPlatUserID();
                            if (banquetOrderListModel.getUserSeviceID() == bookPlatUserID
                                    || banquetOrderListModel.getOrderFollowUser() == bookPlatUserID
                                    || banquetOrderListModel.getOrderReceiveUser() == bookPlatUserID) {
                                isHidePhone = false;
                            }

                            if (isHidePhone) {
                                bookerPhone = DigitalUtil.phoneHide(bookerPhone);
                            }
                            break;

                        default:
                            isHidePhone = false;
                            break;

                    }
                }
                    break;
            }

        }
        // Stores the decision on the model, so code that later fetches the item, for example
        // through getItem, can tell whether the shown phone was masked.
        banquetOrderListModel.setHidePhone(isHidePhone);
        // This text, masked or not, is also what becomes the follow-list button's tag further
        // down.
        holder.tvCustomerPhone.setText(bookerPhone);

        //设置订单状态

        holder.tvOrderStatus.setText(getOrderStatusStr(banquetOrderListModel.getOrderStatus()));
        // The text and color set here come from the order status; the group check switch below may
        // overwrite both.
        holder.tvOrderStatus.setTextColor(getOrderStatusColor(banquetOrderListModel.getOrderStatus()));
        holder.viewLine.setBackgroundResource(banquetOrderListModel.isFollowed() ? R.color.green_75 : R.color.red_f8);//根据是否跟进过设置线条颜色

        // groupCheck 0 refines pending-review and wait-follow rows. Values 1 and 2 replace the
        // status text whatever the order status is. Any other value keeps the defaults.
        switch (banquetOrderListModel.getGroupCheck()){
            case 0:
                // A non-empty audit remark means the review was rejected. The reason is shown, and
                // the status names who rejected it: sales when isNeedSalesAudit is 1, the shop
                // when it is 0 or 2. Without a remark the same split shows the under-review text.
                // Any other isNeedSalesAudit keeps the default text.
                if (banquetOrderListModel.getOrderStatus() == Const.BanquetOrderStatus.STATUS_BANQUET_WAIT_CONFIRM) {//待审核

                    //根据是否需要销售审核，区分销售/门店的审核状态
                    if (!TextUtils.isEmpty(banquetOrderListModel.getAuditRemark())) {
                        holder.tvRejectedReason.setVisibility(View.VISIBLE);
                        String reason = String.format(getStringRes(R.string.caption_banquet_refuse_reason),banquetOrderListModel.getAuditRemark());
                        holder.tvRejectedReason.setText(reason);
                        if (banquetOrderListModel.getIsNeedSalesAudit() == 1) {//销售
                            holder.tvOrderStatus.setText("销售未审核通过");
                            holder.tvOrderStatus.setTextColor(getColorRes(R.color.red_f0));
                        } else if (banquetOrderListModel.getIsNeedSalesAudit() == 0 || banquetOrderListModel.getIsNeedSalesAudit() == 2) {//门店
                            holder.tvOrderStatus.setText("门店未审核通过");
                            holder.tvOrderStatus.setTextColor(getColorRes(R.color.red_f0));
                        }
                    } else {
                        if (banquetOrderListModel.getIsNeedSalesAudit() == 1) {//销售
                            holder.tvOrderStatus.setText("销售审核中");
                            holder.tvOrderStatus.setTextColor(getColorRes(R.color.yellow_f1));
                        } else if (banquetOrderListModel.getIsNeedSalesAudit() == 0 || banquetOrderListModel.getIsNeedSalesAudit() == 2) {//门店
                            holder.tvOrderStatus.setText("门店审核中");
                            holder.tvOrderStatus.setTextColor(getColorRes(R.color.color_9675D4));
                        }
                    }
                } else if (banquetOrderListModel.getOrderStatus() == Const.BanquetOrderStatus.STATUS_WAIT_FOLLOW) {//待跟进
                    // For wait-follow orders, isBringIntoCourt 0 shows the draft label and 1 shows
                    // the resource-review label, each only when the front setting's
                    // resource-assignment flag is 1. A deposit permit of 1 or 2 blanks the status
                    // instead. The resource-review text keeps the wait-follow color.
                    if (banquetOrderListModel.getIsBringIntoCourt() == 0) {
                        if (frontModel.getIsOpenFeastResAssign() == 1) {
                            holder.tvOrderStatus.setText("草稿");
                            holder.tvOrderStatus.setTextColor(getColorRes(R.color.red_f0));
                        }
                    } else if (banquetOrderListModel.getIsBringIntoCourt() == 1) {

                        if (banquetOrderListModel.getIsPermitPayDeposit() == 1 || banquetOrderListModel.getIsPermitPayDeposit() == 2) {
                            holder.tvOrderStatus.setText("");

                        } else {

                            if (frontModel.getIsOpenFeastResAssign() == 1) {
                                holder.tvOrderStatus.setText("资源审核中");
                            }
                        }
                    }
                } else {
                    holder.tvRejectedReason.setVisibility(View.GONE);
                }
                break;
            case 1://集团审核中
                holder.tvOrderStatus.setText("集团审核中");
                holder.tvOrderStatus.setTextColor(getColorRes(R.color.color_29B7BF));
                break;
            case 2://集团审核未通过
                holder.tvRejectedReason.setVisibility(View.VISIBLE);
                // A null remark becomes empty so that the format string still shows its label.
                String reason = banquetOrderListModel.getAuditRemark() == null ? "" : banquetOrderListModel.getAuditRemark();
                reason = String.format(getStringRes(R.string.caption_banquet_refuse_reason),reason);
                holder.tvRejectedReason.setText(reason);
                holder.tvOrderStatus.setText("集团未审核通过");
                holder.tvOrderStatus.setTextColor(getColorRes(R.color.red_f0));
                break;
        }

        //设置撤单原因
        if(banquetOrderListModel.getIsApplyCancelOrder() == 1){
            // Only the icon is certain to show. Reason and remark appear only when a cached cancel
            // reason's number equals the order's cancelOrderType. The loop stops at the first
            // match: with reasons numbered 1, 2 and 3 and type 2, it shows reason 2's description.
            // With no match, both stay hidden.
            holder.tvBanquetCancelIcon.setVisibility(View.VISIBLE);
            holder.tvBanquetCancelReason.setVisibility(View.GONE);
            holder.tvBanquetCancelReasonRemark.setVisibility(View.GONE);
            List<BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason> banquetCancelOrderReasonList
                    = DataCacheUtil.getInstance().getBanquetCancelOrderReasonList();
            for(BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason reason1:banquetCancelOrderReasonList){
                if(reason1.getCancelReasonNo() == banquetOrderListModel.getCancelOrderType()){
                    holder.tvBanquetCancelReason.setVisibility(View.VISIBLE);
                    holder.tvBanquetCancelReasonRemark.setVisibility(View.VISIBLE);
                    holder.tvBanquetCancelReason.setText("[撤单原因]："+reason1.getCancelReasonDesc());
                    holder.tvBanquetCancelReasonRemark.setText("[撤单备注]："+banquetOrderListModel.getAuditRemark());
                    break;
                }
            }
        } else {
            // Resets all three views for reused holders.
            holder.tvBanquetCancelIcon.setVisibility(View.GONE);
            holder.tvBanquetCancelReason.setVisibility(View.GONE);
            holder.tvBanquetCancelReasonRemark.setVisibility(View.GONE);
        }

        //设置门店名称
        String shopName = banquetOrderListModel.getShopName();
        // The shop name shows only for source pages 1 and 2.
        if (mFrom == 1 || mFrom == 2) {
            holder.tvBanquetShopName.setText("[门店名称]：" + shopName);
            holder.tvBanquetShopName.setVisibility(View.VISIBLE);
        } else {
            holder.tvBanquetShopName.setVisibility(View.GONE);
        }

        //设置宴会餐位（宴会餐位把套餐中的餐位也算作宴会餐位）
        String str = "";
        // For group tabs 0 and 1, source pages 2 and 3, and check pages 1, 2, 3 and 5, the model's
        // field name is used as is. Otherwise the text joins each food item's linked table names,
        // then each place's field name, with commas. Foods "A","B" and place "C" give "A,B,C".
        // With no foods, places "C","D" give "C,D", because a comma before the first place is
        // added only when str is not empty.
        if (mIsGroupBusinessTab == 0 || mIsGroupBusinessTab == 1 || mFrom == 2 || mCheckFrom == 1 || mCheckFrom == 2|| mCheckFrom == 3 || mFrom == 3 || mCheckFrom == 5) {
            str = banquetOrderListModel.getFieldName();
        } else {
            List<BanquetOrderListResModel.BanquetFoodModel> foodListReq = banquetOrderListModel.getFoodListReq();
            if(foodListReq != null && foodListReq.size() > 0){
                int size = foodListReq.size();
                for(int i = 0;i < size;i++){
                    if(i != 0){
                        str +=",";
                    }
                    str +=foodListReq.get(i).getLinkTableNames();
                }
            }
            List<BanquetOrderListResModel.BanquetPlaceModel> placeListReq = banquetOrderListModel.getPlaceListReq();
            if(placeListReq != null && placeListReq.size() > 0){
                int size = placeListReq.size();
                for(int i = 0;i < size;i++){
                    if(i != 0 || !"".equals(str)){
                        str +=",";
                    }
                    str +=placeListReq.get(i).getFieldName();
                }
            }
        }

        // An empty or null str leaves just the label.
        if (!TextUtils.isEmpty(str)) {
            //设置[宴会餐位]颜色
            SpannableString spanString = new SpannableString("[宴会餐位]：" + str);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#75C843"));
            // The label "[宴会餐位]：" is 7 characters long, so the range 7 to 7 plus the length covers
            // only the names. For "A,B", the color and bold both run over 7 to 10.
            spanString.setSpan(span, 7, str.length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置[宴会餐位]加粗
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spanString.setSpan(boldSpan, 7, str.length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvBanquetTable.setText(spanString);
        }else{
            holder.tvBanquetTable.setText("[宴会餐位]：");
        }

        //设置餐位名称
        String tableName = "";
        // Without banquetDateReq, the table name is the first comma-separated entry of the seat
        // text, so "A,B,C" gives "A". An empty str yields "", which hides the view. Otherwise the
        // model's own table name is used.
        if (banquetOrderListModel.getBanquetDateReq() == 0) {
            tableName = str == null ? "" : str.split(",")[0];
        } else {
            tableName = banquetOrderListModel.getTableName();
        }
        if (!TextUtils.isEmpty(tableName)) {
            holder.tvTableName.setVisibility(View.VISIBLE);
            holder.tvTableName.setText(tableName);
        } else {
            holder.tvTableName.setVisibility(View.GONE);
        }

        //设置宴会日期

        int dateWithoutYear = banquetOrderListModel.getBanquetDateReq() == 0
                ? banquetOrderListModel.getBanquetTime()
                : banquetOrderListModel.getBanquetDateReq();
        // The int is parsed as yyyyMMdd and shown as month and day only. The same zero test used
        // for the table name makes banquetTime the fallback date.
        String banquetDate = TimeUtil.getDateTextByFormatTransform(String.valueOf(dateWithoutYear), "yyyyMMdd", "M月d日");
        holder.tvBanquetDate.setText(banquetDate);

        //设置餐别
        String type = TimeUtil.getMealTimeTypeOld(banquetOrderListModel.getEatType());
        // An empty or null meal text hides the label instead of showing a blank one.
        if (TextUtils.isEmpty(type)) {
            holder.tvMealType.setVisibility(View.GONE);
        } else {
            holder.tvMealType.setVisibility(View.VISIBLE);
            holder.tvMealType.setText(type);
        }

        //设置商/宴icon
        switch (banquetOrderListModel.getOrderStatus()){
            // Business-stage statuses show a blue 商 badge, while review, confirmed and finished
            // show a red 宴 badge. Any other status, cancelled included, hides the badge.
            case Const.BanquetOrderStatus.STATUS_BUSINESS://商机
            case Const.BanquetOrderStatus.STATUS_WAIT_FOLLOW://待跟进
            case Const.BanquetOrderStatus.STATUS_WAIT_RECERVE:
            case Const.BanquetOrderStatus.STATUS_LOSE_BUSINESS:
                holder.tvBanquetIcon.setVisibility(View.VISIBLE);
                holder.tvBanquetIcon.setText("商");
                holder.tvBanquetIcon.setTextColor(getColorRes(R.color.blue_20));
                holder.tvBanquetIcon.setBackgroundResource(R.drawable.shape_bg_round_blu_solid);
                break;
            case Const.BanquetOrderStatus.STATUS_BANQUET_WAIT_CONFIRM://待审核
            case Const.BanquetOrderStatus.STATUS_BANQUET_ALREADY_CONFIRM://宴会单
            case Const.BanquetOrderStatus.STATUS_BANQUET_FINISHED://已完成
                holder.tvBanquetIcon.setVisibility(View.VISIBLE);
                holder.tvBanquetIcon.setText("宴");
                holder.tvBanquetIcon.setTextColor(getColorRes(R.color.theme_accent));
                holder.tvBanquetIcon.setBackgroundResource(R.drawable.shape_bg_round_red_solid);
                break;
            default:
                holder.tvBanquetIcon.setVisibility(View.GONE);
                break;
        }

        //设置宴会类型
        String banquetType = banquetOrderListModel.getBanquetType();
        // getBanquetTypeStr keeps the part after the first comma; a null type becomes "".
        banquetType = banquetType == null ? "" : getBanquetTypeStr(banquetType);
        holder.tvBanquetType.setText("[宴会类型]：" + banquetType);

        //设置单位
        String bookerCompany = banquetOrderListModel.getBookerCompany();
        // Null becomes empty, so the label never shows the word null.
        bookerCompany = bookerCompany == null ? "" : bookerCompany;
        holder.tvCustomerCompany.setText("[单位]：" + bookerCompany);

        //设置总桌数、总餐位数
        if (mFrom != 0) {
            // The totals row shows only when mFrom is 0.
            holder.llTableTotalNumber.setVisibility(View.GONE);
        } else {
            holder.llTableTotalNumber.setVisibility(View.VISIBLE);

            int totalSetTableCountSum = banquetOrderListModel.getTotalSetTableCountSum();
            holder.tvSetTableTotalNumber.setText(String.valueOf(totalSetTableCountSum));

            int totalNumberOfTablesSum = banquetOrderListModel.getTotalNumberOfTablesSum();
            holder.tvTableTotalNumber.setText(String.valueOf(totalNumberOfTablesSum));
        }

        String content = banquetOrderListModel.getWaterLabel();
        // The ternary binds as isEmpty ? "" : (content + suffix), so an empty label gets no
        // suffix. Arrived wins over done: arrived 1 gives "(已到)" even when done is also 1, and
        // neither gives no suffix.
        content =  TextUtils.isEmpty(content) ? "" : content
                + (banquetOrderListModel.getWaterLabelIsArrived() == 1 ? "(已到)"
                : (banquetOrderListModel.getWaterLabelIsDo() == 1) ? "(已做)" : "");

        //设置宴会水牌
        holder.tvBanquetWatery.setText("[宴会水牌]：" + content);

        //设置备注
        content = banquetOrderListModel.getRequirement();
        // Same null-to-empty guard as the company text.
        content = content == null ? "" : content;
        holder.tvBanquetRemark.setText("[备注]：" + content);

        //设置创建人
        String createUserStr = String.format(getStringRes(R.string.caption_order_create_user)
                , TextFormatUtil.getCharLimitString(banquetOrderListModel.getUserSeviceName(), 20));
        // The creator name passes through getCharLimitString with a limit of 20 before it is
        // formatted into the caption.
        holder.tvUserName.setText(createUserStr);

        //设置负责人跟接洽人
        if (!TextUtils.isEmpty(banquetOrderListModel.getOrderFollowUserName())) {
            // Each person row hides itself when its name is empty.
            holder.rlFollowPerson.setVisibility(View.VISIBLE);
            holder.tvFollowPerson.setText(banquetOrderListModel.getOrderFollowUserName());
        } else {
            holder.rlFollowPerson.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(banquetOrderListModel.getOrderReceiveUserName())) {
            holder.rlReceptPerson.setVisibility(View.VISIBLE);
            holder.tvReceptPerson.setText(banquetOrderListModel.getOrderReceiveUserName());
        } else {
            holder.rlReceptPerson.setVisibility(View.GONE);
        }

        //设置操作按钮
        int orderStatus = banquetOrderListModel.getOrderStatus();

        // The three tab branches set every button they control, since holders are reused. In the
        // default tab, the four active statuses (business, wait follow, pending review, confirmed)
        // hide detail and allow edit for owners, page 2 or check page 5. They show the EO button
        // only for pending review and confirmed, outside page 3. All other statuses hide edit and
        // EO, and show detail only with mIsCanToDetail plus person permission.
        if (mIsGroupBusinessTab == -1) {
            holder.tvReceiveBusiness.setVisibility(View.GONE);
            holder.tvModifyBanquet.setVisibility(View.GONE);
            // Resets the edit label because the same view is reused across rows.
            holder.tvModifyBanquet.setText(getStringRes(R.string.caption_common_edit));
            holder.tvBanquetEoOrder.setVisibility(View.GONE);

            if (orderStatus == Const.BanquetOrderStatus.STATUS_BUSINESS || orderStatus == Const.BanquetOrderStatus.STATUS_WAIT_FOLLOW || orderStatus == Const.BanquetOrderStatus.STATUS_BANQUET_WAIT_CONFIRM || orderStatus == Const.BanquetOrderStatus.STATUS_BANQUET_ALREADY_CONFIRM) {
                holder.tvOrderDetail.setVisibility(View.GONE);
                if (isHavePersonPermission(banquetOrderListModel)
                        || (mFrom == 2)
                        || mCheckFrom == 5) {
                    holder.tvModifyBanquet.setVisibility(View.VISIBLE);
                }
                if(orderStatus != Const.BanquetOrderStatus.STATUS_BUSINESS && orderStatus != Const.BanquetOrderStatus.STATUS_WAIT_FOLLOW && mFrom != 3) {
                    holder.tvBanquetEoOrder.setVisibility(View.VISIBLE);
                } else {
                    holder.tvBanquetEoOrder.setVisibility(View.GONE);
                }

            } else if (orderStatus == Const.BanquetOrderStatus.STATUS_BANQUET_FINISHED) {
                if(mIsCanToDetail && isHavePersonPermission(banquetOrderListModel)){
                    holder.tvOrderDetail.setVisibility(View.VISIBLE);
                }else{
                    holder.tvOrderDetail.setVisibility(View.GONE);
                }
                holder.tvModifyBanquet.setVisibility(View.GONE);
                holder.tvBanquetEoOrder.setVisibility(View.GONE);
            } else {
                if(mIsCanToDetail && isHavePersonPermission(banquetOrderListModel)){
                    holder.tvOrderDetail.setVisibility(View.VISIBLE);
                }else{
                    holder.tvOrderDetail.setVisibility(View.GONE);
                }
                holder.tvModifyBanquet.setVisibility(View.GONE);
                holder.tvBanquetEoOrder.setVisibility(View.GONE);
            }
        } else if (mIsGroupBusinessTab == 1) {
            // Tab 1 offers only the edit button, for the four active statuses, and only when mFrom
            // is not 1.
            holder.tvOrderDetail.setVisibility(View.GONE);
            holder.tvBanquetEoOrder.setVisibility(View.GONE);
            holder.tvReceiveBusiness.setVisibility(View.GONE);
            if ((orderStatus == Const.BanquetOrderStatus.STATUS_BUSINESS || orderStatus == Const.BanquetOrderStatus.STATUS_WAIT_FOLLOW || orderStatus == Const.BanquetOrderStatus.STATUS_BANQUET_WAIT_CONFIRM || orderStatus == Const.BanquetOrderStatus.STATUS_BANQUET_ALREADY_CONFIRM) && mFrom != 1) {
                holder.tvModifyBanquet.setVisibility(View.VISIBLE);
            } else {
                holder.tvModifyBanquet.setVisibility(View.GONE);
            }
        } else {
            // Any other tab value, 0 included, acts only on orders awaiting receipt. The receive
            // button shows when mFrom is not 1 and the edit button when it is 1, so the two never
            // show together.
            holder.tvOrderDetail.setVisibility(View.GONE);
            holder.tvBanquetEoOrder.setVisibility(View.GONE);
            if (mFrom != 1 && orderStatus == Const.BanquetOrderStatus.STATUS_WAIT_RECERVE) {
                holder.tvReceiveBusiness.setVisibility(View.VISIBLE);
            } else {
                holder.tvReceiveBusiness.setVisibility(View.GONE);
            }
            if (mFrom == 1 && orderStatus == Const.BanquetOrderStatus.STATUS_WAIT_RECERVE) {
                holder.tvModifyBanquet.setVisibility(View.VISIBLE);
            } else {
                holder.tvModifyBanquet.setVisibility(View.GONE);
            }
        }

        //设置跟进记录按钮
        if (mIsGroupBusinessTab == -1) {
            // In the default tab, the follow list is hidden only when all of these hold: not page
            // 2 or 3, the user's leader-advice permission is not 1, and no person permission. When
            // it is shown, its tag carries the phone text exactly as displayed, for the click
            // handler.
            if (mFrom != 2 && mFrom != 3
                    && DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermitssAllowEditAdviceOfLeaders() != 1
                    && !isHavePersonPermission(banquetOrderListModel)) {
                holder.tvBanquetFollowList.setVisibility(View.GONE);
            } else {
                holder.tvBanquetFollowList.setVisibility(View.VISIBLE);
                holder.tvBanquetFollowList.setTag(bookerPhone);
            }
        } else {
            // Outside the default tab it shows for pages 1 and 2, or in tab 1 for any status
            // except awaiting receipt. Tab 0 on page 0, for example, always hides it.
            if (mFrom != 1 && mFrom != 2 && (mIsGroupBusinessTab != 1 || orderStatus == Const.BanquetOrderStatus.STATUS_WAIT_RECERVE)) {
                holder.tvBanquetFollowList.setVisibility(View.GONE);
            } else {
                holder.tvBanquetFollowList.setVisibility(View.VISIBLE);
                holder.tvBanquetFollowList.setTag(bookerPhone);
            }
        }

        //资源审核开关
        setVisibleByBooleanValue((DataCacheUtil.getInstance().getFrontModel().getIsOpenFeastResAssign() == 1) && (mCheckFrom == 1), holder.tvBanquetResourceCheck);
        //销售审核开关
        setVisibleByBooleanValue((banquetOrderListModel.getGroupCheck() == 0 || banquetOrderListModel.getGroupCheck() == 2) && (mCheckFrom == 2), holder.tvBanquetSaleCheck);
        //门店审核开关
        setVisibleByBooleanValue((banquetOrderListModel.getGroupCheck() == 0 || banquetOrderListModel.getGroupCheck() == 2) && (mCheckFrom == 3), holder.tvBanquetShopCheck);
        //集团审核开关
        setVisibleByBooleanValue(mFrom == 3 &&  banquetOrderListModel.getGroupCheck() == 1, holder.tvBanquetGroupCheck);

        // Runs after the button rules above so that on check pages 1 to 3 it overrides them,
        // leaving the follow list beside the one check button. Resource check also needs the
        // resource flag. Sale and shop checks need groupCheck 0 or 2. The group check instead
        // needs page 3 and groupCheck 1.
        if(mCheckFrom == 1 || mCheckFrom == 2 || mCheckFrom == 3){
            holder.tvReceiveBusiness.setVisibility(View.GONE);
            holder.tvOrderDetail.setVisibility(View.GONE);
            holder.tvBanquetFollowList.setVisibility(View.VISIBLE);
            holder.tvBanquetFollowList.setTag(bookerPhone);
            holder.tvModifyBanquet.setVisibility(View.GONE);
            holder.tvBanquetEoOrder.setVisibility(View.GONE);
        }

        //宴会流程等扩展按钮
        boolean isExtraVisible = isHavePersonPermission(banquetOrderListModel) && mIsGroupBusinessTab == -1
                && mCheckFrom == 0
                && mCheckFrom != 1 && mCheckFrom != 2 && mCheckFrom != 3 && mCheckFrom != 4 && mCheckFrom != 5
                && mFrom != 1 && mFrom != 2 && mFrom != 3;

        //指派（已完成、已撤单不可指派）
        boolean isAssignmentVisible = isExtraVisible && (orderStatus != Const.BanquetOrderStatus.STATUS_BANQUET_FINISHED && orderStatus != Const.BanquetOrderStatus.STATUS_BANQUET_CANCEL);
        // The extra buttons need person permission, the default tab, mCheckFrom 0 (which already
        // excludes 1 to 5) and mFrom outside 1 to 3. Assignment further excludes finished and
        // cancelled orders.
        setVisibleByBooleanValue(isAssignmentVisible , holder.tvAssignmentPerson);
        setVisibleByBooleanValue(isExtraVisible , holder.tvBanquetProcess);
        setVisibleByBooleanValue(isExtraVisible , holder.tvBanquetRelationship);
        setVisibleByBooleanValue(isExtraVisible , holder.tvBanquetMemoryRecord);
        setVisibleByBooleanValue(isExtraVisible , holder.tvBanquetOperateLog);
    }

    //判断当前登录用户是否有该宴会单的人员权限
    private boolean isHavePersonPermission(BanquetOrderListResModel.BanquetOrderListModel banquetOrderListModel){

        // Reads the cached login user on each call; one bind may call this several times.
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();

        // Group types 1 and 4 pass for every order. Other users need their id to equal the
        // creator, follower or receiver id; id 7 with orderFollowUser 7 passes.
        if (loginUserBean.getGroupType() == 1 || loginUserBean.getGroupType() == 4
                || banquetOrderListModel.getUserSeviceID() == loginUserBean.getId()
                || banquetOrderListModel.getOrderFollowUser() == loginUserBean.getId()
                || banquetOrderListModel.getOrderReceiveUser() == loginUserBean.getId()) {
            return true;
        }
        return false;
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views take up no space in the row.
     */
    private void setVisibleByBooleanValue(boolean isVisible,View view){
        if(isVisible){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The size of the list set most recently.
        return mBanquetOrderList.size();
    }

    /**
     * Returns null for positions outside the list, including the -1 that getAdapterPosition can
     * return, so click handlers must check the result.
     */
    public BanquetOrderListResModel.BanquetOrderListModel getItem(int position) {
        BanquetOrderListResModel.BanquetOrderListModel data = null;
        if (position >= 0 && position < mBanquetOrderList.size()) {
            data = mBanquetOrderList.get(position);
        }
        return data;
    }

    /**
     * Awaiting receipt shares the business color; finished and any unknown status share the remind
     * color.
     */
    private int getOrderStatusColor(int orderStatus) {
        int color;
        switch (orderStatus) {
            case Const.BanquetOrderStatus.STATUS_WAIT_RECERVE:
            case Const.BanquetOrderStatus.STATUS_BUSINESS://商机
                color = getColorRes(R.color.green_75);
                break;

            case Const.BanquetOrderStatus.STATUS_WAIT_FOLLOW://待跟进
                color = getColorRes(R.color.blue_46);
                break;

            case Const.BanquetOrderStatus.STATUS_BANQUET_WAIT_CONFIRM://待审核
                color = getColorRes(R.color.yellow_f1);
                break;

            case Const.BanquetOrderStatus.STATUS_BANQUET_ALREADY_CONFIRM://宴会单
                color = getColorRes(R.color.green_cc);
                break;

            case Const.BanquetOrderStatus.STATUS_BANQUET_CANCEL://已撤单
                color = getColorRes(R.color.red_f0);
                break;

            case Const.BanquetOrderStatus.STATUS_BANQUET_FINISHED://已完成
            default:
                color = getColorRes(R.color.theme_text_remind);
                break;

        }
        return color;
    }

    /**
     * Expects a non-null value, which the caller guarantees. For comma-separated text it returns
     * the second field: "a,b,c" gives "b", and "a," gives "" because limit -1 keeps the trailing
     * empty field. Text without a comma is returned unchanged.
     */
    private String getBanquetTypeStr(String banquetType) {

        String type = banquetType;
        if (type.contains(",")) {
            type = type.split(",", -1)[1];
        }
        return type;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_banquet_cancel_icon)
        TextView tvBanquetCancelIcon;
        @BindView(R.id.tv_banquet_cancel_reason)
        TextView tvBanquetCancelReason;
        @BindView(R.id.tv_banquet_cancel_reason_remark)
        TextView tvBanquetCancelReasonRemark;
        @BindView(R.id.tv_banquet_date)
        TextView tvBanquetDate;
        @BindView(R.id.tv_banquet_icon)
        TextView tvBanquetIcon;
        @BindView(R.id.tv_banquet_table)
        TextView tvBanquetTable;
        @BindView(R.id.tv_banquet_eo_order)
        TextView tvBanquetEoOrder;
        @BindView(R.id.tv_banquet_follow_list)
        TextView tvBanquetFollowList;
        @BindView(R.id.tv_follow_person)
        TextView tvFollowPerson;
        @BindView(R.id.tv_recept_person)
        TextView tvReceptPerson;
        @BindView(R.id.tv_banquet_remark)
        TextView tvBanquetRemark;
        @BindView(R.id.iv_customer_icon)
        ImageView ivCustomerIcon;
        @BindView(R.id.tv_customer_company)
        TextView tvCustomerCompany;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_customer_phone)
        TextView tvCustomerPhone;
        @BindView(R.id.ll_table_total_number)
        LinearLayout llTableTotalNumber;
        @BindView(R.id.tv_meal_type)
        TextView tvMealType;
        @BindView(R.id.tv_modify_banquet)
        TextView tvModifyBanquet;
        @BindView(R.id.tv_order_detail)
        TextView tvOrderDetail;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.rl_follow_person)
        RelativeLayout rlFollowPerson;
        @BindView(R.id.tv_receive_business)
        TextView tvReceiveBusiness;
        @BindView(R.id.tv_rejected_reason)
        TextView tvRejectedReason;
        @BindView(R.id.rl_recept_person)
        RelativeLayout rlReceptPerson;
        @BindView(R.id.tv_set_table_total_number)
        TextView tvSetTableTotalNumber;
        @BindView(R.id.tv_table_name)
        TextView tvTableName;
        @BindView(R.id.tv_table_total_number)
        TextView tvTableTotalNumber;
        @BindView(R.id.tv_banquet_watery)
        TextView tvBanquetWatery;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.view_occupy)
        View viewOccupy;
        @BindView(R.id.tv_banquet_shop_name)
        TextView tvBanquetShopName;
        @BindView(R.id.tv_banquet_type)
        TextView tvBanquetType;
        @BindView(R.id.tv_banquet_resource_check)
        TextView tvBanquetResourceCheck;
        @BindView(R.id.tv_banquet_sale_check)
        TextView tvBanquetSaleCheck;
        @BindView(R.id.tv_banquet_shop_check)
        TextView tvBanquetShopCheck;
        @BindView(R.id.tv_banquet_group_check)
        TextView tvBanquetGroupCheck;
        @BindView(R.id.tv_assignment_person)
        TextView tvAssignmentPerson;
        @BindView(R.id.tv_banquet_process)
        TextView tvBanquetProcess;
        @BindView(R.id.tv_banquet_relationship)
        TextView tvBanquetRelationship;
        @BindView(R.id.tv_banquet_memory_record)
        TextView tvBanquetMemoryRecord;
        @BindView(R.id.tv_banquet_operate_log)
        TextView tvBanquetOperateLog;

        BanquetListPicRecyAdapter mPackagePicAdapter;
        BanquetListPicRecyAdapter mLiquorPicAdapter;
        BanquetOrderFoodRecyAdapter mPackagePosAdapter;
        BanquetOrderFoodRecyAdapter mLiquorPosAdapter;

        ContentViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listeners below, or the view fields would still be
            // null.
            ButterKnife.bind(this, itemView);
            // Captures the holder so each click reports the adapter position at click time, which
            // shifts as rows move, not the position at creation.
            ContentViewHolder holder = this;

            tvReceiveBusiness.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null) {
                    mOnItemButtonClickedListener.onReceiveClicked(v, holder.getAdapterPosition());
                }
            });

            tvOrderDetail.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null) {
                    mOnItemButtonClickedListener.onDetailClicked(v, holder.getAdapterPosition());
                }
            });

            tvBanquetFollowList.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null) {
                    mOnItemButtonClickedListener.onFollowListClicked(v, holder.getAdapterPosition());
                }
            });

            tvModifyBanquet.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null) {
                    mOnItemButtonClickedListener.onModifyClicked(v, holder.getAdapterPosition());
                }
            });

            tvBanquetEoOrder.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null) {
                    mOnItemButtonClickedListener.onEoOrderClicked(v, holder.getAdapterPosition());
                }
            });

            tvBanquetResourceCheck.setOnClickListener(v -> {
                // Only this check handler tests the listener's type. The sale and shop handlers
                // below cast directly, so a listener reaching them must implement
                // onBanquetCheckListener, for example through onExtraAddBanquetCheckClickListener.
                if (mOnItemButtonClickedListener != null && mOnItemButtonClickedListener instanceof onBanquetCheckListener) {
                    ((onBanquetCheckListener) mOnItemButtonClickedListener).onResourceCheckClicked(v, holder.getAdapterPosition());
                }
            });

            tvBanquetSaleCheck.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null) {
                    ((onBanquetCheckListener) mOnItemButtonClickedListener).onSaleCheckClicked(v, holder.getAdapterPosition());
                }
            });

            tvBanquetShopCheck.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null) {
                    ((onBanquetCheckListener) mOnItemButtonClickedListener).onShopCheckClicked(v, holder.getAdapterPosition());
                }
            });

            // The listener must implement onGroupBanquetCheckListener, since it is cast without a
            // type test. This button shows only on page 3 with groupCheck 1.
            tvBanquetGroupCheck.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null) {
                    ((onGroupBanquetCheckListener) mOnItemButtonClickedListener).onGroupCheckClicked(v, holder.getAdapterPosition());
                }
            });

            //指派
            tvAssignmentPerson.setOnClickListener(v -> {
                // Each extra-button handler does nothing unless the listener implements
                // onExtraClickListener.
                if (mOnItemButtonClickedListener != null && mOnItemButtonClickedListener instanceof onExtraClickListener) {
                    ((onExtraClickListener) mOnItemButtonClickedListener).onAssignmentPersonClick(v, holder.getAdapterPosition());
                }
            });

            //宴会流程
            tvBanquetProcess.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null && mOnItemButtonClickedListener instanceof onExtraClickListener) {
                    ((onExtraClickListener) mOnItemButtonClickedListener).onBanquetProcessClick(v, holder.getAdapterPosition());
                }
            });

            //宴会关系
            tvBanquetRelationship.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null && mOnItemButtonClickedListener instanceof onExtraClickListener) {
                    ((onExtraClickListener) mOnItemButtonClickedListener).onRelationshipClick(v, holder.getAdapterPosition());
                }
            });

            //宴会回顾
            tvBanquetMemoryRecord.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null && mOnItemButtonClickedListener instanceof onExtraClickListener) {
                    ((onExtraClickListener) mOnItemButtonClickedListener).onMemoryRecordClick(v, holder.getAdapterPosition());
                }
            });

            //操作日志
            tvBanquetOperateLog.setOnClickListener(v -> {
                if (mOnItemButtonClickedListener != null && mOnItemButtonClickedListener instanceof onExtraClickListener) {
                    ((onExtraClickListener) mOnItemButtonClickedListener).onOperateLogClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Each callback receives the clicked view and the adapter position at click time, which may be
     * -1; pair it with getItem to fetch the order.
     */
    public interface OnItemButtonClickedListener {

        void onReceiveClicked(View view, int position);

        void onDetailClicked(View view, int position);

        void onFollowListClicked(View view, int position);

        void onModifyClicked(View view, int position);

        void onEoOrderClicked(View view, int position);

        void openPic(String url,String content);

    }

    //集团审核
    public interface onGroupBanquetCheckListener extends OnItemButtonClickedListener {
        /**
         * 集团审核
         *
         * @param view     所点击的 View
         * @param position 所点击的 View 的 Position
         */
        void onGroupCheckClicked(View view, int position);
    }

    /**
     * A listener must implement this interface for the resource, sale and shop check buttons to
     * call it.
     */
    public interface onBanquetCheckListener extends OnItemButtonClickedListener {
        /**
         * 资源审核
         *
         * @param view     所点击的 View
         * @param position 所点击的 View 的 Position
         */
        void onResourceCheckClicked(View view, int position);

        /**
         * 销售审核
         *
         * @param view     所点击的 View
         * @param position 所点击的 View 的 Position
         */
        void onSaleCheckClicked(View view, int position);

        /**
         * 门店审核
         *
         * @param view     所点击的 View
         * @param position 所点击的 View 的 Position
         */
        void onShopCheckClicked(View view, int position);
    }

    public interface onExtraClickListener extends OnItemButtonClickedListener {
        /**
         * 指派
         *
         * @param view     所点击的 View
         * @param position 所点击的 View 的 Position
         */
        void onAssignmentPersonClick(View view, int position);

        /**
         * 宴会流程
         *
         * @param view     所点击的 View
         * @param position 所点击的 View 的 Position
         */
        void onBanquetProcessClick(View view, int position);

        /**
         * 宴会关系
         *
         * @param view     所点击的 View
         * @param position 所点击的 View 的 Position
         */
        void onRelationshipClick(View view, int position);

        /**
         * 宴会回顾
         *
         * @param view     所点击的 View
         * @param position 所点击的 View 的 Position
         */
        void onMemoryRecordClick(View view, int position);

        /**
         * 操作日志
         *
         * @param view     所点击的 View
         * @param position 所点击的 View 的 Position
         */
        void onOperateLogClick(View view, int position);
    }

    /**
     * One type that satisfies every type test and cast for the check and extra buttons, except the
     * group check.
     */
    public interface onExtraAddBanquetCheckClickListener extends onBanquetCheckListener, onExtraClickListener{
    }
    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }
    private int getColorRes(int id) {
        return mContext.getResources().getColor(id);
    }
    /**
     * This text may be replaced by the group check switch. Unknown statuses give empty text, and
     * awaiting receipt reads the same as business.
     */
    private String getOrderStatusStr(int orderStatus) {
        String text;
        switch (orderStatus) {
            case Const.BanquetOrderStatus.STATUS_BUSINESS://商机
            case Const.BanquetOrderStatus.STATUS_WAIT_RECERVE:
                text = "商机";
                break;

            case Const.BanquetOrderStatus.STATUS_WAIT_FOLLOW://待跟进
                text = "待跟进";
                break;

            case Const.BanquetOrderStatus.STATUS_BANQUET_WAIT_CONFIRM://待审核
                text = "待审核";
                break;

            case Const.BanquetOrderStatus.STATUS_BANQUET_ALREADY_CONFIRM://宴会单
                text = "宴会单";
                break;

            case Const.BanquetOrderStatus.STATUS_BANQUET_CANCEL://已撤单
                text = "已撤单";
                break;

            case Const.BanquetOrderStatus.STATUS_BANQUET_FINISHED://已完成
                text = "已完成";
                break;

            default:
                text = "";
                break;

        }
        return text;
    }
}
