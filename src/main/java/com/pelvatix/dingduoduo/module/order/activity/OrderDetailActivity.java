/*
 * onCreate reads the entry extras, sets up the deposit, feedback and function-button lists, and
 * wires the action buttons. requestDetail then picks one of three detail requests.
 * getOrderItemDetailModel stores the loaded order in mRecord, fills the text rows, shows action
 * buttons by status, builds the function-button grid and then fetches feedback and customer tags.
 * After an in-place change, or a child screen returning RESULT_OK, the screen sets RESULT_OK and
 * reloads the detail. Cancel and complete close the screen instead of reloading. Handlers read the
 * current order from mRecord.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.CustomerFeedBackListModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.InvitationTempListModel;
import com.pelvatix.data.model.order.OrderDetailButtonModel;
import com.pelvatix.data.model.order.OrderLocalSmsModel;
import com.pelvatix.data.model.order.OrderMemberListModel;
import com.pelvatix.data.model.order.OrderPersonalTailorModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.UnpayBillListModel;
import com.pelvatix.data.model.order.WxMiniProShareContentWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.SendInternationalSmsDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.SendSmsDialog;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.adapter.DepositRecyAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.DetailClassifyListAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.OrderDetailButtonAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.OrderFeedBackRecyAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.OrderMemberAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.UnpayBillListAdapter;
import com.pelvatix.dingduoduo.module.order.popup.CustomerTagPopupWindow;
import com.pelvatix.dingduoduo.module.order.popup.TimePopupWindow;
import com.pelvatix.dingduoduo.module.order.presenter.OrderDetailPresenter;
import com.pelvatix.dingduoduo.module.order.utils.FoodOrderUtils;
import com.pelvatix.dingduoduo.module.order.view.OrderDetailView;
import com.pelvatix.dingduoduo.module.printer.PrintResultToast;
import com.pelvatix.dingduoduo.module.printer.PrintTransFormUtil;
import com.pelvatix.dingduoduo.module.printer.PrinterConnectActivity;
import com.pelvatix.dingduoduo.module.printer.PrinterManager;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * 订单详情：订单信息、定金、客户反馈；按订单状态给出操作（到店、翻台、完成、开台、取消、修改、需求、换桌、预点菜）
 * 和 Const.OrderDetailButtonId 的功能按钮（电话、短信、桌台图片、到场成员、查餐短信、打印、改就餐时间、未结账单、邀请函）。
 * 从订单查询、桌台、线上订单（带日期、餐段、预订项）和消息（带 order_id、message_is_read）进入；有改动时以 RESULT_OK 返回。
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, HasPresenter<OrderDetailPresenter> {

    private OrderDetailPresenter mPresenter;
    private ResModelsRecord mRecord;
    /**
     * Passed on unchanged to the cancel screen.
     */
    private String mJumpFrom;
    /**
     * The date, meal period and item id start from the intent extras and are replaced from each
     * loaded record. getMealDate and getMealTimeTypeID return the current date and meal period.
     */
    private int mMealDate;
    private int mMealTimeTypeID;
    /**
     * After a load this holds the item id that requestDetail uses for reloads.
     */
    private int mOrderItemID;
    private int mOrderID;
    /**
     * True only when the entry status equals pre-reserve. It switches the detail and cancel
     * requests and hides feedback, table change and several function buttons.
     */
    private boolean mIsReserve;
    private DepositRecyAdapter mDepositAdapter;
    private OrderFeedBackRecyAdapter mFeedBackAdapter;
    private OrderDetailButtonAdapter mButtonAdapter;
    /**
     * Kept so a tap in the classify dialog can map its position back to a model.
     */
    private List<ClassifyListResultModel.ClassifyModel> mClassifyList;
    /**
     * The most recently shown list dialog. Each new list dialog overwrites it, and the classify
     * tap and member list dismiss it.
     */
    private AlertDialog mListDialog;
    /**
     * Kept so the local-SMS button sends the text as the user edited it.
     */
    private SendSmsDialog.Builder mSmsBuilder;
    /**
     * Stays null until tags arrive, and until then the tag popup does not open.
     */
    private List<String> mCustomerTags;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Intent intent = getIntent();
        mJumpFrom = intent.getStringExtra(Const.IntentDataTag.JUMP_FROM);
        mMealDate = intent.getIntExtra(Const.IntentDataTag.MEAL_DATE, 0);
        mMealTimeTypeID = intent.getIntExtra(Const.IntentDataTag.MEAL_TIME_TYPE_ID, 0);
        mOrderItemID = intent.getIntExtra(Const.IntentDataTag.ORDER_ITEM_ID, 0);
        mOrderID = intent.getIntExtra(Const.IntentDataTag.ORDER_ID, 0);
        // Any missing or other status counts as a normal order.
        mIsReserve = intent.getIntExtra(Const.IntentDataTag.ORDER_STATUS, 0) == Const.TableStatus.STATUS_PRE_RESERVE;

        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_detail_title);
        mDepositAdapter = new DepositRecyAdapter(this);
        initList(R.id.rv_deposit, mDepositAdapter, new LinearLayoutManager(this));
        mFeedBackAdapter = new OrderFeedBackRecyAdapter(this);
        mFeedBackAdapter.setIsHideEdit(false);
        // Tapping any feedback item opens the same feedback screen as the add link.
        mFeedBackAdapter.setOnItemClickedListener((view, position) -> jumpFeedBack());
        initList(R.id.rv_feed_back, mFeedBackAdapter, new LinearLayoutManager(this));
        mButtonAdapter = new OrderDetailButtonAdapter(R.layout.item_order_detail_button);
        // Every function button is routed by its model id.
        mButtonAdapter.setListener(model -> onButtonClicked(model.getId()));
        initList(R.id.rv_buttons, mButtonAdapter, new GridLayoutManager(this, 2));

        // The classify list is fetched on every tap. The dialog opens in getClassifyModelList.
        findViewById(R.id.tv_classify).setOnClickListener(v -> mPresenter.requestClassifyList());
        findViewById(R.id.tv_customer_tag).setOnClickListener(v -> showCustomerTags());
        findViewById(R.id.tv_add_feed_back).setOnClickListener(v -> jumpFeedBack());
        findViewById(R.id.btn_arrive).setOnClickListener(v -> changeStatus(Const.TableStatus.STATUS_ARRIVE, Const.OperateOrderType.TYPE_ARRIVE));
        findViewById(R.id.btn_overturn).setOnClickListener(v -> changeStatus(Const.TableStatus.STATUS_OVERTURN, Const.OperateOrderType.TYPE_OVERTURN));
        // Completing asks for confirmation before the status request is sent.
        findViewById(R.id.btn_complete).setOnClickListener(v -> confirm(R.string.dialog_detail_complete_order,
                () -> mPresenter.requestChangeOrderStatus(mRecord, Const.TableStatus.STATUS_COMPLETE)));
        findViewById(R.id.btn_cancel_order).setOnClickListener(v -> cancelOrder());
        findViewById(R.id.btn_open_table).setOnClickListener(v -> jumpModifyOrder(true));
        findViewById(R.id.btn_modify_order).setOnClickListener(v -> jumpModifyOrder(false));
        findViewById(R.id.btn_edit_requirement).setOnClickListener(v -> jump(ChangeRequirementActivity.class, Const.JumpRequestCode.REQUEST_EDIT_REQUIREMENT));
        findViewById(R.id.btn_change_table).setOnClickListener(v -> jump(ChangeTableActivity.class, Const.JumpRequestCode.REQUEST_CHANGE_TABLE));
        findViewById(R.id.btn_pre_order_dishes).setOnClickListener(v -> jump(PreOrderDishesActivity.class, Const.JumpRequestCode.REQUEST_PRE_ORDER_DISHES));

        mPresenter = new OrderDetailPresenter();
        mPresenter.setView(this);
        // Opened with an order id but no item id. The unread flag defaults to true, so the message
        // is marked read only when the extra is explicitly false.
        if (mOrderID != 0 && mOrderItemID == 0) {
            if (!intent.getBooleanExtra(Const.IntentDataTag.MESSAGE_IS_READ, true)) {
                mPresenter.requestModifyMessageStatus(mOrderID);
            }
        }
        requestDetail();
    }

    /**
     * Nested scrolling is turned off so these lists do not run their own nested scroll.
     */
    private void initList(int id, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(manager);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
    }

    /**
     * A pre-reserve order loads by item id. Otherwise a non-zero item id wins, and the order id is
     * the fallback. Example: order id 5 with item id 0 on a normal order calls
     * requestOrderDetail(5).
     */
    private void requestDetail() {
        if (mIsReserve) {
            mPresenter.requestReserveOrderDetail(mOrderItemID);
        } else if (mOrderItemID != 0) {
            mPresenter.requestOrderItemDetail(mOrderItemID);
        } else {
            mPresenter.requestOrderDetail(mOrderID);
        }
    }

    @Override
    public void getOrderItemDetailModel(ResModelsRecord record) {
        // On a missing record only a hint is shown, and mRecord and the views keep their previous
        // content.
        if (record == null) {
            showToast(getStringRes(R.string.hint_detail_order_not_found));
            return;
        }
        mRecord = record;
        mMealDate = record.getMealDate();
        mMealTimeTypeID = record.getMealTimeTypeID();
        // Example: a normal record with id 7 and order item id 0 yields 7, while order item id 9
        // yields 9. Once this is non-zero, later reloads of a normal order go by item id.
        mOrderItemID = mIsReserve ? record.getId() : record.getOrderItemID() != 0 ? record.getOrderItemID() : record.getId();
        int status = record.getOrderStatus();
        // The multi-table name list is preferred, with the single table name as the fallback.
        setText(R.id.tv_table_name, TextUtils.isEmpty(record.getTableNames()) ? record.getTableName() : record.getTableNames());
        setText(R.id.tv_order_status, getStatusName(status));
        // The meal date is converted between two date formats, and the time goes through
        // formatMealTime.
        setText(R.id.tv_meal_time, String.format(getStringRes(R.string.caption_detail_meal_time),
                TimeUtil.getDateTextByFormatTransform(String.valueOf(record.getMealDate()), Const.DateFormaterType.TYPE_FORMATER8, Const.DateFormaterType.TYPE_FORMATER_SP8),
                FoodOrderUtils.getMealTimeTypeName(record.getMealTimeTypeID()), formatMealTime(record.getMealTime())));
        setText(R.id.tv_people, String.format(getStringRes(R.string.caption_detail_people), record.getPeople()));
        setText(R.id.tv_customer, String.format(getStringRes(R.string.caption_detail_customer), nonNull(record.getBookerName()),
                getStringRes(record.getBookerGender() == Const.SexType.SEX_FEMALE ? R.string.caption_order_customer_female : R.string.caption_order_customer_male),
                FoodOrderUtils.getPrivatePhone(record.getBookerTel(), record.getUserSeviceID(), record.getOrderFollowUser(), record.getOrderReceiveUser())));
        // An empty string here hides the company row through setText.
        setText(R.id.tv_company, TextUtils.isEmpty(record.getBookerCompany()) ? "" : String.format(getStringRes(R.string.caption_detail_customer_company), record.getBookerCompany()));
        setText(R.id.tv_classify, String.format(getStringRes(R.string.caption_detail_classify),
                TextUtils.isEmpty(record.getBookerTypeName()) ? getStringRes(R.string.caption_customer_no_vip_classify) : record.getBookerTypeName()));
        setText(R.id.tv_banquet_type, String.format(getStringRes(R.string.caption_detail_banquet_type), nonNull(record.getBanquetTypeName())));
        setText(R.id.tv_service_user, String.format(getStringRes(R.string.caption_detail_service_user), nonNull(record.getUserSeviceName())));
        // Each tag name is appended with a leading space after the requirement. Example:
        // requirement "no spice" with tags A and B shows "no spice A B".
        StringBuilder tags = new StringBuilder();
        if (record.getOrderTagModels() != null) {
            for (ResModelsRecord.OrderTagModel tag : record.getOrderTagModels()) {
                tags.append(' ').append(tag.getName());
            }
        }
        setText(R.id.tv_requirement, String.format(getStringRes(R.string.caption_detail_requirement), nonNull(record.getRequirement()) + tags));
        setText(R.id.tv_create_user, String.format(getStringRes(R.string.caption_detail_create_user), nonNull(record.getCreateUser()), nonNull(record.getCreateTime())));
        // The dish total is cast to int, which drops any fractional part.
        setText(R.id.tv_pre_order_dishes, String.format(getStringRes(R.string.caption_detail_pre_order_dishes), (int) record.getTotalDishes()));
        mDepositAdapter.setDepositList(record.getDepositList() == null ? new ArrayList<>() : record.getDepositList());

        // An order is open while reserved or arrived, and a pre-reserve order is always open.
        boolean open = status == Const.TableStatus.STATUS_RESERVE || status == Const.TableStatus.STATUS_ARRIVE || mIsReserve;
        // Action buttons by status: reserved shows arrive and cancel; arrived shows open-table,
        // overturn and complete; overturned shows complete only. Open orders also get modify,
        // requirement and pre-order, and table change when not pre-reserve.
        show(R.id.btn_arrive, status == Const.TableStatus.STATUS_RESERVE);
        show(R.id.btn_open_table, status == Const.TableStatus.STATUS_ARRIVE);
        show(R.id.btn_overturn, status == Const.TableStatus.STATUS_ARRIVE);
        show(R.id.btn_complete, status == Const.TableStatus.STATUS_ARRIVE || status == Const.TableStatus.STATUS_OVERTURN);
        show(R.id.btn_cancel_order, status == Const.TableStatus.STATUS_RESERVE || mIsReserve);
        show(R.id.btn_modify_order, open);
        show(R.id.btn_edit_requirement, open);
        show(R.id.btn_change_table, open && !mIsReserve);
        show(R.id.btn_pre_order_dishes, open);
        show(R.id.tv_add_feed_back, !mIsReserve);

        // Only buttons whose condition holds are added, in this fixed order, so the two-column
        // grid has no gaps.
        List<OrderDetailButtonModel> buttons = new ArrayList<>();
        addButton(buttons, Const.OrderDetailButtonId.ID_CALL_PHON, R.string.caption_detail_call, !TextUtils.isEmpty(record.getBookerTel()));
        addButton(buttons, Const.OrderDetailButtonId.ID_SEND_SMS, R.string.caption_detail_send_sms_to_customer, open && !mIsReserve);
        addButton(buttons, Const.OrderDetailButtonId.ID_SEND_TABLE_IMG, R.string.caption_detail_send_table_img, open && !mIsReserve);
        addButton(buttons, Const.OrderDetailButtonId.ID_ORDER_MEMBER, R.string.caption_detail_order_member, !mIsReserve);
        addButton(buttons, Const.OrderDetailButtonId.ID_CHECK_MEAL_SMS, R.string.caption_detail_check_meal_sms, status == Const.TableStatus.STATUS_RESERVE);
        addButton(buttons, Const.OrderDetailButtonId.ID_PRINT_ORDER, R.string.caption_detail_print_order, !mIsReserve);
        addButton(buttons, Const.OrderDetailButtonId.ID_MODIFY_TOTAL_TIME, R.string.caption_detail_modify_meal_time, status == Const.TableStatus.STATUS_RESERVE);
        addButton(buttons, Const.OrderDetailButtonId.ID_UNPAY_BILL_LIST, R.string.caption_detail_unpay_bill, status == Const.TableStatus.STATUS_ARRIVE);
        addButton(buttons, Const.OrderDetailButtonId.ID_SEND_SEND_INVITATION_CARD, R.string.caption_detail_invitation_card, open && !mIsReserve);
        mButtonAdapter.setNewData(buttons);

        // Pre-reserve orders skip feedback, matching the hidden add-feedback link.
        if (!mIsReserve) {
            mPresenter.requestCustomerFeedBack(record.getOrderID());
        }
        // Tags and dish preferences are looked up by phone, so they are requested only when a
        // phone is set.
        if (!TextUtils.isEmpty(record.getBookerTel())) {
            mPresenter.requestCustomerTagAndDishesLike(record.getBookerTel());
        }
    }

    /** 客户标签弹窗：列出客户的全部标签。 */
    private void showCustomerTags() {
        if (mCustomerTags == null) {
            return;
        }
        CustomerTagPopupWindow popup = new CustomerTagPopupWindow(this);
        // The popup gets its own copy of the tag list.
        popup.updateData(new ArrayList<>(mCustomerTags));
        popup.showAtLocation((View) findViewById(R.id.tv_title), Gravity.BOTTOM, 0, 0);
    }

    private void addButton(List<OrderDetailButtonModel> buttons, int id, int text, boolean isShow) {
        if (isShow) {
            buttons.add(new OrderDetailButtonModel(id, getStringRes(text), 0, true));
        }
    }

    private void onButtonClicked(int id) {
        switch (id) {
            case Const.OrderDetailButtonId.ID_CALL_PHON:
                // ACTION_DIAL opens the dialer with the number filled in and does not start the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mRecord.getBookerTel())));
                break;
            case Const.OrderDetailButtonId.ID_SEND_SMS:
                mPresenter.requestLocalSms(mRecord);
                break;
            case Const.OrderDetailButtonId.ID_SEND_TABLE_IMG:
                withTelCode((code, international) -> mPresenter.requestSendTableImgSms(mRecord, code, international));
                break;
            case Const.OrderDetailButtonId.ID_ORDER_MEMBER:
                mPresenter.requestOrderMemberList(mRecord.getOrderID());
                break;
            case Const.OrderDetailButtonId.ID_CHECK_MEAL_SMS:
                withTelCode((code, international) -> mPresenter.requestSendCheckMealSms(mRecord, code, international,
                        () -> showToast(getStringRes(R.string.hint_detail_send_sms_success))));
                break;
            case Const.OrderDetailButtonId.ID_PRINT_ORDER:
                printOrder();
                break;
            case Const.OrderDetailButtonId.ID_MODIFY_TOTAL_TIME:
                showTimePopup();
                break;
            case Const.OrderDetailButtonId.ID_UNPAY_BILL_LIST:
                // Unpaid bills are looked up by the order's table, not by the order.
                mPresenter.requestUnpayBillList(mRecord.getTableID());
                break;
            case Const.OrderDetailButtonId.ID_SEND_SEND_INVITATION_CARD:
                mPresenter.requestInvitationTempList();
                break;
            default:
                break;
        }
    }

    /** 开启了国际短信时先选区号（左：内地 86，右：澳门 853），否则不带区号。 */
    private void withTelCode(BiConsumer<String, Integer> send) {
        FrontModel front = DataCacheUtil.getInstance().getFrontModel();
        // The code is asked for only when the cached front settings have the international flag
        // set to 1. Any dialog button other than the positive one picks the second code, and the
        // trailing argument is 1 for international and 0 otherwise.
        if (front != null && front.getIsSendInternationalSms() == 1) {
            new SendInternationalSmsDialog.Builder(this).setClickListener((dialog, which) -> {
                dialog.dismiss();
                send.accept(which == DialogInterface.BUTTON_POSITIVE ? "86" : "853", 1);
            }).createDialog().show();
        } else {
            send.accept("", 0);
        }
    }

    /** 多桌的订单到店/翻台时先选桌台，单桌直接改状态。 */
    private void changeStatus(int status, int operateType) {
        // The result of the table picker comes back through onActivityResult, which reloads on
        // RESULT_OK.
        if (mRecord.getLinkTableNum() > 1) {
            Intent intent = new Intent(this, OperateOrderActivity.class);
            intent.putExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM, mRecord);
            intent.putExtra(Const.IntentDataTag.OPERATE_ORDER_TYPE, operateType);
            startActivityForResult(intent, Const.JumpRequestCode.REQUEST_OPERATE_ORDER);
        } else {
            mPresenter.requestChangeOrderStatus(mRecord, status);
        }
    }

    private void cancelOrder() {
        // A pre-reserve order is cancelled in place after confirmation. Other orders go to the
        // cancel screen, whose RESULT_OK triggers a reload in onActivityResult.
        if (mIsReserve) {
            confirm(R.string.dialog_detail_cancel_reserve_order, () -> mPresenter.requestCancelPreReserveOrder(mRecord));
            return;
        }
        Intent intent = new Intent(this, CancelOrderActivity.class);
        intent.putExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM, mRecord);
        intent.putExtra(Const.IntentDataTag.JUMP_FROM, mJumpFrom);
        startActivityForResult(intent, Const.JumpRequestCode.REQUEST_OPERATE_ORDER);
    }

    private void jumpModifyOrder(boolean isOpenTable) {
        Intent intent = new Intent(this, ModifyOrderActivity.class);
        intent.putExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM, mRecord);
        // Opening a table and modifying an order share one screen, told apart by this flag.
        intent.putExtra(Const.IntentDataTag.ORDER_POS_OPEN_TABLE, isOpenTable);
        intent.putExtra(Const.IntentDataTag.IS_RESERVE_ORDER, mIsReserve);
        startActivityForResult(intent, Const.JumpRequestCode.REQUEST_MODIFY_ORDER);
    }

    private void jump(Class<?> activity, int requestCode) {
        Intent intent = new Intent(this, activity);
        // Marks these child screens as started from order detail, with the meal date and period
        // taken from the loaded record.
        intent.putExtra(Const.IntentDataTag.JUMP_FROM, Const.IntentDataTag.ORDER_DETAIL_ACT);
        intent.putExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM, mRecord);
        intent.putExtra(Const.IntentDataTag.IS_RESERVE_ORDER, mIsReserve);
        intent.putExtra(Const.IntentDataTag.MEAL_DATE, mRecord.getMealDate());
        intent.putExtra(Const.IntentDataTag.MEAL_TIME_TYPE_ID, mRecord.getMealTimeTypeID());
        startActivityForResult(intent, requestCode);
    }

    /** 客户反馈：新增一条，或改最近一条。 */
    private void jumpFeedBack() {
        Intent intent = new Intent(this, OrderFeedBackActivity.class);
        intent.putExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM, mRecord);
        startActivityForResult(intent, Const.JumpRequestCode.REQUEST_FEED_BACK_MSG);
    }

    private void showTimePopup() {
        String mealDate = String.valueOf(mRecord.getMealDate());
        TimePopupWindow popup = new TimePopupWindow(this, mealDate, TimeUtil.getWeekDay(mealDate, Const.DateFormaterType.TYPE_FORMATER8),
                mRecord.getMealTimeTypeID(), mRecord.getMealTime(), false, 0, 3);
        // The popup is closed before the update is sent. Success arrives in
        // updateOrderMealTimeSuccess.
        popup.setListener((newMealDate, mealTimeTypeID, newMealTime, timeRange) -> {
            popup.dismiss();
            mPresenter.requestUpdateMealTime(mRecord, newMealDate, mealTimeTypeID, newMealTime);
        });
        popup.showAtLocation((View) findViewById(R.id.tv_title), Gravity.BOTTOM, 0, 0);
    }

    /** 用蓝牙打印机打印这张订单的就餐记录（未连接时先去连接，连上后再打印）。 */
    private void printOrder() {
        // Without a connected printer, the connect screen opens first. Its RESULT_OK calls
        // printOrder again.
        if (!DataCacheUtil.getInstance().isBluePrinterConnect()) {
            startActivityForResult(new Intent(this, PrinterConnectActivity.class), Const.JumpRequestCode.REQUEST_CONNECT_PRINTER_FOOD);
            return;
        }
        // The configured page size controls how both the title and the order lines are laid out.
        int pageSize = Config.getInstance().getPrinterConfigModel().getPageSize();
        PrintResultToast.await();
        PrinterManager.getInstance().printFoodOrder(PrintTransFormUtil.getTtitle(getStringRes(R.string.caption_detail_print_title), pageSize),
                PrintTransFormUtil.getFoodOrderPrintStrList(PrintTransFormUtil.transformFoodOrderPrint(mRecord, pageSize), pageSize));
    }

    private void confirm(int message, Runnable onYes) {
        // onYes runs only on the yes button. The no button just closes the dialog.
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.caption_common_yes, (d, w) -> onYes.run())
                .setNegativeButton(R.string.caption_common_no, null).show();
    }

    /** 列表对话框：客户分类、到场成员、邀请函模板、未结账单共用。 */
    private void showListDialog(int title, View content) {
        showListDialog(getStringRes(title), content);
    }

    private void showListDialog(String title, View content) {
        // The dialog is stored so item taps and later list dialogs can dismiss it.
        mListDialog = new AlertDialog.Builder(this).setTitle(title).setView(content)
                .setNegativeButton(R.string.caption_common_close, null).show();
    }

    @Override
    public void getClassifyModelList(List<ClassifyListResultModel.ClassifyModel> data) {
        mClassifyList = data;
        List<Boolean> select = new ArrayList<>();
        for (ClassifyListResultModel.ClassifyModel model : data) {
            // The entry whose name equals the order's current classify name starts selected.
            select.add(model.getBookTypeName().equals(mRecord.getBookerTypeName()));
        }
        DetailClassifyListAdapter adapter = new DetailClassifyListAdapter(this);
        adapter.setIsSelectList(select);
        adapter.setClassifyModelList(data);
        ListView listView = new ListView(this);
        listView.setId(R.id.lv_classify);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is dismissed before the request. Positions match mClassifyList because
            // the adapter shows the same list.
            mListDialog.dismiss();
            mPresenter.requestModifyClassify(mRecord, mClassifyList.get(position));
        });
        showListDialog(R.string.caption_detail_choose_classify, listView);
    }

    @Override
    public void getClassifyModified(ClassifyListResultModel.ClassifyModel classifyModel) {
        // Marks the result as changed for the caller, then reloads so the new classify shows.
        setResult(RESULT_OK);
        showToast(getStringRes(R.string.hint_detail_modify_success));
        requestDetail();
    }

    @Override
    public void getOrderStatusModified(int status, boolean isUpdateClassifyOnly) {
        setResult(RESULT_OK);
        // The toast shows the name of the new status.
        showToast(getStatusName(status));
        requestDetail();
    }

    @Override
    public void updateOrderMealTimeSuccess() {
        setResult(RESULT_OK);
        showToast(getStringRes(R.string.hint_detail_modify_success));
        requestDetail();
    }

    @Override
    public void cancelFinishView() {
        // Cancel and complete close the screen instead of reloading.
        showToast(getStringRes(R.string.hint_detail_cancel_success));
        setResult(RESULT_OK);
        finishView();
    }

    @Override
    public void completeFinishView() {
        showToast(getStringRes(R.string.hint_detail_complete_success));
        setResult(RESULT_OK);
        finishView();
    }

    @Override
    public void getLocalSms(OrderLocalSmsModel.LocalSmsModel data) {
        mSmsBuilder = new SendSmsDialog.Builder(this);
        mSmsBuilder.setTitle(String.format(getStringRes(R.string.caption_order_send_sms_number), data.getToMobile()));
        mSmsBuilder.setInputText(data.getSmsContent());
        mSmsBuilder.setIsShowCloseIcon(true);
        mSmsBuilder.setIsShowFloatButton(true, true, false);
        // The negative button sends a system SMS through the presenter after the country-code
        // choice. Confirm only closes the dialog.
        mSmsBuilder.setNegativeButton(R.string.caption_detail_system_sms, (dialog, which) -> {
            dialog.dismiss();
            withTelCode((code, international) -> mPresenter.requestSendSystemSms(mRecord, code, international));
        });
        mSmsBuilder.setPositiveButton(R.string.caption_common_confirm, (dialog, which) -> dialog.dismiss());
        mSmsBuilder.setLocalSmsButton((dialog, which) -> {
            dialog.dismiss();
            // The messaging app is opened with the dialog's current text, so the user's edits are
            // kept.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + data.getToMobile()))
                    .putExtra("sms_body", mSmsBuilder.getInputText()));
        });
        mSmsBuilder.createDoubleButton().show();
    }

    @Override
    public void getSendSmsLeftTime(int leftTime) {
        showToast(String.format(getStringRes(R.string.hint_detail_sms_left_time), leftTime));
    }

    @Override
    public void onSendTableImgSmsLeftTime(int data) {
        showToast(String.format(getStringRes(R.string.hint_detail_sms_left_time), data));
    }

    @Override
    public void onOrderMemberList(OrderMemberListModel data) {
        OrderMemberAdapter adapter = new OrderMemberAdapter();
        adapter.setOnSignInClickListener(member -> mPresenter.requestOrderMemberSignIn(member));
        // A null member list is shown as empty.
        adapter.setOrderMemberModelList(data.getData().getResModels() == null ? new ArrayList<>() : data.getData().getResModels());
        // Any open list dialog is closed first, so only one list dialog is left on screen.
        if (mListDialog != null && mListDialog.isShowing()) {
            mListDialog.dismiss();
        }
        // The title appends the adult and child counts to the caption.
        showListDialog(getStringRes(R.string.caption_detail_order_member) + String.format(getStringRes(R.string.caption_detail_member_count),
                data.getData().getTotalAldultCount(), data.getData().getTotalChildCount()), listOf(adapter, R.id.rv_order_member));
    }

    @Override
    public void onInvitationTempList(InvitationTempListModel data) {
        Intent intent = new Intent(this, InvitationCardActivity.class);
        intent.putExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM, mRecord);
        // Only the first template's image is passed. With no templates the screen opens without an
        // image extra.
        List<InvitationTempListModel.InvitationTempModel> temps = data.getData() == null ? null : data.getData().getResModels();
        if (temps != null && !temps.isEmpty()) {
            intent.putExtra(Const.IntentDataTag.IMAGE_URL, temps.get(0).getImgUrl());
        }
        startActivity(intent);
    }

    @Override
    public void onUnpayBillList(List<UnpayBillListModel.UnpayBillModel> data) {
        // An empty list gives a hint instead of an empty dialog.
        if (data.isEmpty()) {
            showToast(getStringRes(R.string.hint_detail_no_unpay_bill));
            return;
        }
        showListDialog(R.string.caption_detail_unpay_bill, listOf(new UnpayBillListAdapter(R.layout.item_unpay_bill, data), R.id.rv_unpay_bill));
    }

    /**
     * Builds a vertical list to serve as list-dialog content. The id is set by the caller.
     */
    private RecyclerView listOf(RecyclerView.Adapter<?> adapter, int id) {
        RecyclerView rv = new RecyclerView(this);
        rv.setId(id);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void getCustomerFeedBack(List<CustomerFeedBackListModel.CustomerFeedBackModel> data) {
        mFeedBackAdapter.setCustomerFeedBackList(data);
    }

    @Override
    public void showCustomerTagList(List<String> data) {
        mCustomerTags = data;
        // A null or empty tag list clears the row, and setText then hides it.
        setText(R.id.tv_customer_tag, data == null || data.isEmpty() ? "" : String.format(getStringRes(R.string.caption_detail_customer_tag), TextUtils.join(" ", data)));
    }

    @Override
    public void showCustomerDishesLikeList(List<String> data) {
        setText(R.id.tv_dish_like, data == null || data.isEmpty() ? "" : String.format(getStringRes(R.string.caption_detail_customer_like), TextUtils.join(" ", data)));
    }

    @Override
    public void showCustomerDishesLike(List<CustomerMsgModel.RgjMemberDishPreferenceModel> data) {
    }

    @Override
    public void refreshShopSetting(List<FrontModel.ShopSettingRecord> shopSettingRecords) {
        FoodOrderUtils.refreshShopSetting(shopSettingRecords);
    }

    @Override
    public void getPersonalTailor(OrderPersonalTailorModel.OrderPersonalTailor data) {
    }

    @Override
    public void getWechatBindCode(boolean isBind) {
    }

    @Override
    public void showShareContent(WxMiniProShareContentWrapModel.DataDTO.ModelDTO data) {
    }

    @Override
    public void requestPosError(String msg) {
        hidePosLoading();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void onCancelPosResponse(int code, String msg) {
        hidePosLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens that did not report RESULT_OK change nothing here.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A successful printer connection retries the print. Any other successful child marks this
        // screen as changed and reloads.
        if (requestCode == Const.JumpRequestCode.REQUEST_CONNECT_PRINTER_FOOD) {
            printOrder();
        } else {
            setResult(RESULT_OK);
            requestDetail();
        }
    }

    /**
     * An unknown status maps to an empty name, which hides the status row.
     */
    private String getStatusName(int status) {
        switch (status) {
            case Const.TableStatus.STATUS_RESERVE:
                return getStringRes(R.string.caption_detail_status_reserve);
            case Const.TableStatus.STATUS_ARRIVE:
                return getStringRes(R.string.caption_order_already_arrive);
            case Const.TableStatus.STATUS_CANCEL:
                return getStringRes(R.string.caption_order_already_cancel);
            case Const.TableStatus.STATUS_OVERTURN:
                return getStringRes(R.string.caption_detail_status_overturn);
            case Const.TableStatus.STATUS_COMPLETE:
                return getStringRes(R.string.caption_detail_status_complete);
            case Const.TableStatus.STATUS_PRE_RESERVE:
                return getStringRes(R.string.caption_detail_status_pre_reserve);
            default:
                return "";
        }
    }

    /** 就餐时间 "1800" 显示为 "18:00"。 */
    static String formatMealTime(String mealTime) {
        // Null comes back as an empty string, and values shorter than three characters come back
        // unchanged.
        if (mealTime == null || mealTime.length() < 3) {
            return nonNull(mealTime);
        }
        // Three digits are zero-padded. Example: "930" becomes "0930", which formats as "09:30".
        String time = mealTime.length() == 3 ? "0" + mealTime : mealTime;
        return time.substring(0, 2) + ":" + time.substring(2);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void setText(int id, String text) {
        TextView tv = findViewById(id);
        tv.setText(text);
        // Empty text hides the row, so missing fields take no space.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void show(int id, boolean isShow) {
        findViewById(id).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getMealTimeTypeID() {
        return mMealTimeTypeID;
    }

    @Override
    public int getMealDate() {
        return mMealDate;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public OrderDetailPresenter getPresenter() {
        return mPresenter;
    }
}
