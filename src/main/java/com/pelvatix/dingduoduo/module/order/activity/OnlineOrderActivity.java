/*
 * Shows a paged list of online orders for the user id passed in the intent, filtered by a four-way
 * radio group, and lets staff call the booker, pick tables, accept, reject, cancel, reschedule or
 * modify each order. Actions from the adapter callbacks and dialogs go to OnlineOrderPresenter,
 * and its results come back through the OnlineOrderView methods, which update the order list, the
 * selected tables and the adapter's order id. mSelectTableList is shared with the adapter and
 * SelectTableActivity, and held tables are released, with mMealDate and mMealTimeTypeID, whenever
 * the selection is dropped or the screen is destroyed. EventBus pushes patch matching orders in
 * place or reload the list on the main thread.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.core.core.websocket.model.response.CancelOnlineOrderPush;
import com.pelvatix.core.core.websocket.model.response.ChangeOrderToMtPush;
import com.pelvatix.core.core.websocket.model.response.ModifyOnlineOrderPush;
import com.pelvatix.core.core.websocket.model.response.NewOnlineOrderPush;
import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.OnlineOrderListModel;
import com.pelvatix.data.model.order.OrderChangeToMtModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.CallPhoneDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.RequestConfirmDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.SendInternationalSmsDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.SendSmsDialog;
import com.pelvatix.dingduoduo.module.order.adapter.OnlineOrderAdapter;
import com.pelvatix.dingduoduo.module.order.dialog.ChangeFailToMtDialogActivity;
import com.pelvatix.dingduoduo.module.order.dialog.OrderChangeToMtDialog;
import com.pelvatix.dingduoduo.module.order.dialog.RejectOrderReasonDialog;
import com.pelvatix.dingduoduo.module.order.listener.OnOnlineOrderClicketListener;
import com.pelvatix.dingduoduo.module.order.listener.OnOrderChangeToMtClicketListener;
import com.pelvatix.dingduoduo.module.order.popup.TimePopupWindow;
import com.pelvatix.dingduoduo.module.order.presenter.OnlineOrderPresenter;
import com.pelvatix.dingduoduo.module.order.view.OnlineOrderView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the presenter's host and the view it reports to: initPresenter passes this instance
 * to setView, and getPresenter hands back that same presenter.
 */
public class OnlineOrderActivity extends BaseActivity implements
        HasPresenter<OnlineOrderPresenter>, OnlineOrderView {

    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_online_order)
    RecyclerView rvOnlineOrder;
    @BindView(R.id.rg_order_type)
    RadioGroup rgOrderType;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    OnlineOrderPresenter mPresenter;

    /**
     * Handed to the adapter in initView; afterwards it is only cleared, appended to or changed in
     * place, followed by notifyDataSetChanged, so the adapter always draws this same list object.
     */
    private List<ResModelsRecord> mOnlineOrderList = new ArrayList<>();
    /**
     * Filter sent with every list request, from the radio group: 0 all, 1 waiting to be received,
     * 2 received, 3 canceled.
     */
    private int mOnlineOrderType = 0;
    /**
     * Read from the "user_id" extra, 0 when the extra is absent, and sent unchanged with every
     * list request.
     */
    private int mUserSeviceID;
    /**
     * mPageNo is the last page requested and mPageCount the page count from the latest response.
     * Both start at 1, so the scroll listener asks for nothing more until a response reports more
     * than one page.
     */
    private int mPageNo = 1;
    private int mPageCount = 1;

    private OnlineOrderAdapter mOnlineOrderAdapter = new OnlineOrderAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_order);
        ButterKnife.bind(this);

        // getIntExtra falls back to 0, so a launch without "user_id" still loads, using id 0.
        mUserSeviceID = getIntent().getIntExtra("user_id", 0);

        // The presenter must exist before initView runs, because initView ends with refresh(),
        // which does nothing while mPresenter is null; swapping these two calls would skip the
        // first load.
        initPresenter();
        initView();

        // Paired with the unregister in onDestroy; the four onMessageEvent handlers receive pushes
        // only between these two calls.
        EventBus.getDefault().register(this);
    }

    private void initPresenter() {
        mPresenter = new OnlineOrderPresenter();
        mPresenter.setView(this);
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        // The back icon closes the screen through the base class's finishView.
        finishView();
    }

    /**
     * Tables picked for the order being accepted. The adapter gets this list in initView and again
     * after SelectTableActivity returns, because that result replaces the field with a new list.
     * Only element 0 is ever sent when accepting.
     */
    List<AreaTableModel.TableModel> mSelectTableList = new ArrayList<>();
    RejectOrderReasonDialog mRejectOrderReasonDialog;
    private OrderChangeToMtDialog mOrderChangeToMtDialog;
    /**
     * Number used by the call dialog. It is set by the adapter's onCall or the change dialog's
     * onCall, and read again when the CALL_PHONE permission result arrives.
     */
    String mPhone;
    /**
     * Meal slot the held tables belong to, sent with each release. It is set by onSwitchMealDate,
     * by a successful onCheckTakeOrder and by a meal type change in the time popup.
     */
    int mMealDate;
    int mMealTimeTypeID;

    private void initView() {
        tvTitle.setText("线上订单");
        rvOnlineOrder.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter gets the activity's own list objects, so the in-place changes made here show
        // after notifyDataSetChanged.
        mOnlineOrderAdapter.setOnlineOrderList(mOnlineOrderList);
        mOnlineOrderAdapter.setSelectTableModelList(mSelectTableList);
        mOnlineOrderAdapter.setOnOnlineOrderClicketListener(
                new OnOnlineOrderClicketListener() {
                    @Override
                    public void onCall(String phone, boolean isGat) {
                        // When isGat is true, a "0" is prefixed; for example "12345" becomes
                        // "012345" before the call dialog shows it.
                        if (isGat) {
                            mPhone = "0" + phone;
                        } else {
                            mPhone = phone;
                        }
                        showCallPhoneDialog();
                    }

                    @Override
                    public void onCancelTable() {
                        releaseTableList();
                    }

                    @Override
                    public void onReleaseTable(AreaTableModel.TableModel table) {
                        // The table is added only if it is not already present, so it is never
                        // listed twice, and then releaseTableList sends and clears the whole
                        // selection, this table included.
                        if (!mSelectTableList.contains(table)) {
                            mSelectTableList.add(table);
                        }
                        releaseTableList();
                    }

                    @Override
                    public void onCancelOrder(ResModelsRecord onlineOrderItem) {
                        // The cancel request is sent only from the positive button; the negative
                        // button just closes the dialog, and setCancelableMethod(false) is passed
                        // to the builder.
                        RequestConfirmDialog confirmDialog = new RequestConfirmDialog.Builder(getContext())
                                .setType(1)
                                .setTitle("确认撤单吗？")
                                .setPositiveButton(getStringRes(R.string.caption_common_confirm), (dialog, which) -> {
                                    mPresenter.requestCancelOrderToWx(onlineOrderItem);
                                    dialog.dismiss();
                                })
                                .setNegativeButton(getStringRes(R.string.caption_common_cancel), (dialog, which) -> dialog.dismiss())
                                .setCancelableMethod(false)
                                .createDoubleButton(true, true);
                        confirmDialog.show();
                    }

                    @Override
                    public void onRejectOrder(ResModelsRecord onlineOrderItem) {
                        // The dialog is built once in initView; the reason chosen there is
                        // forwarded to requestRejectOrderToMt.
                        mRejectOrderReasonDialog.show(onlineOrderItem);
                    }

                    @Override
                    public void onReceiveOrder(ResModelsRecord onlineOrderItem) {
                        // Accepting needs at least one selected table; otherwise a toast asks the
                        // user to select a table and nothing is sent.
                        if (mSelectTableList.isEmpty()) {
                            showToast("请选择桌台");
                        } else {
                            // Order types 2, 5 and 6 go through the SMS flow and pass 1 as the
                            // last argument; every other type goes straight to the presenter with
                            // 0 there. For example, type 5 with sendMsgType 3 and isShowTableNum 1
                            // opens the SMS input dialog, type 5 with isShowTableNum 0 goes to
                            // checkInternationalSmsPermission with carry flag 1 and an empty
                            // remark, and type 5 with sendMsgType 2 sends 0, "", 0, 1, "", 1
                            // directly.
                            switch (onlineOrderItem.getOrderType()) {
                                case 2:
                                case 5:
                                case 6:
                                    int msgType = DataCacheUtil.getInstance().getFrontModel().getSendMsgType();
                                    if (msgType == 1 || msgType == 3) {
                                        int isShowTableNum = DataCacheUtil.getInstance().getFrontModel().getIsShowTableNum();
                                        if (isShowTableNum == 1) {
                                            createInputDialog(onlineOrderItem, mSelectTableList.get(0));
                                        } else {
                                            checkInternationalSmsPermission(onlineOrderItem,
                                                    mSelectTableList.get(0), 1, "", 1);
                                        }
                                    } else {
                                        mPresenter.requestAddTableToWx(onlineOrderItem,
                                                mSelectTableList.get(0), 0, "", 0, 1, "", 1);
                                    }
                                    break;

                                default:
                                    mPresenter.requestAddTableToWx(onlineOrderItem,
                                            mSelectTableList.get(0), 0, "", 0, 1, "", 0);
                                    break;
                            }
                        }
                    }

                    // The negative button accepts the order without an SMS (sixth argument 0). The
                    // positive button reads the typed text and the carry checkbox, 1 when checked
                    // and 0 otherwise, and passes them through checkInternationalSmsPermission.
                    // Both buttons close the dialog.
                    private void createInputDialog(ResModelsRecord onlineOrderItem,
                                                   AreaTableModel.TableModel model) {
                        SendSmsDialog.Builder builder = new SendSmsDialog.Builder(getContext());
                        builder.setTitle(getStringRes(R.string.caption_detail_send_sms_to_customer));
                        builder.setNegativeTextColor(getResources().getColor(R.color.theme_text_light));
                        builder.setPositiveTextColor(getResources().getColor(R.color.theme_accent));
                        builder.setIsShowTempView(true);
                        builder.setNegativeButton("不发送短信", (dialog, which) -> {
                            mPresenter.requestAddTableToWx(onlineOrderItem, model, 0, "", 0, 0, "", 1);
                            dialog.dismiss();
                        });
                        builder.setPositiveButton("发送短信", (dialog, which) -> {
                            String msgContent = builder.getInputText();
                            int isCarryOrderItemID = builder.getIsCarryChecked() ? 1 : 0;
                            checkInternationalSmsPermission(onlineOrderItem, model,
                                    isCarryOrderItemID, msgContent, 1);
                            dialog.dismiss();
                        });
                        builder.setCancelableMethod(false);
                        builder.createDoubleButton().show();
                    }

                    @Override
                    public void onSwitchMealDate(ResModelsRecord onlineOrderItem) {
                        // Records the item's slot so that a later releaseTableList sends the
                        // tables with the right date and meal type.
                        mMealDate = onlineOrderItem.getMealDate();
                        mMealTimeTypeID = onlineOrderItem.getMealTimeTypeID();
                    }

                    @Override
                    public void onModifyOrder(ResModelsRecord onlineOrderItem) {
                        // Held tables are released before leaving this screen. Request code 102
                        // has no case in onActivityResult, so that result changes nothing here.
                        releaseTableList();
                        Intent intent = new Intent(OnlineOrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("jump_from",
                                "online_order_activity");
                        intent.putExtra("meal_date", onlineOrderItem.getMealDate());
                        intent.putExtra("meal_time_type_id", onlineOrderItem.getMealTimeTypeID());
                        intent.putExtra("order_item_id", onlineOrderItem.getOrderItemID());
                        startActivityForResult(intent, 102);
                    }

                    @Override
                    public void onConfirmUpdate(ResModelsRecord onlineOrderItem) {
                        // Only asks the presenter; its answer comes back through
                        // onOrderChangeToMt, which opens the change dialog.
                        mPresenter.requestOrderChangeToMt(onlineOrderItem);
                    }

                    @Override
                    public void onSelectTable(ResModelsRecord onlineOrderItem) {
                        // Passes the slot and the current selection; with RESULT_OK, request code
                        // 147 replaces mSelectTableList with the returned list.
                        Intent intent = new Intent(OnlineOrderActivity.this, SelectTableActivity.class);
                        intent.putExtra("meal_date", onlineOrderItem.getMealDate());
                        intent.putExtra("meal_time_type_id", onlineOrderItem.getMealTimeTypeID());
                        intent.putExtra("table_model_list", (Serializable) mSelectTableList);
                        startActivityForResult(intent, 147);
                    }

                    @Override
                    public void onCheckTakeOrder(ResModelsRecord onlineOrderItem) {
                        // The outcome arrives in onCheckTakeOrder, which either selects the order
                        // in the adapter or shows the balance dialog.
                        mPresenter.checkTakeOrder(onlineOrderItem);
                    }

                    @Override
                    public void onSelectTime(ResModelsRecord onlineOrderItem) {
                        showTimePopup(onlineOrderItem);
                    }
                });
        rvOnlineOrder.setAdapter(mOnlineOrderAdapter);

        // Each change sets the filter and reloads from page 1 through refresh(); an unknown id
        // keeps the previous filter but still reloads.
        rgOrderType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type_all:
                    mOnlineOrderType = 0;
                    break;

                case R.id.rb_type_wait_receive:
                    mOnlineOrderType = 1;
                    break;

                case R.id.rb_type_received:
                    mOnlineOrderType = 2;
                    break;

                case R.id.rb_type_canceled:
                    mOnlineOrderType = 3;
                    break;

                default:
                    break;
            }
            refresh();
        });

        rvOnlineOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot scroll further down.
                // mPageNo is advanced before the request, so each call asks for the next page;
                // with mPageCount 3, pages 2 and 3 are requested and then loading stops.
                if (!recyclerView.canScrollVertically(1) && mPageNo < mPageCount) {
                    mPageNo++;
                    mPresenter.requestOnlineOrderList(
                            mUserSeviceID, mOnlineOrderType, mPageNo);
                }
            }
        });

        // Built once and reused for every reject; the listener forwards the item, the chosen
        // position and the reason text.
        mRejectOrderReasonDialog = new RejectOrderReasonDialog(getContext());
        mRejectOrderReasonDialog.setOnRejectOrderReasonClicketListener((onlineOrderItem, positon, reasonString) -> {
            mPresenter.requestRejectOrderToMt(onlineOrderItem, positon, reasonString);
        });

        mOrderChangeToMtDialog = new OrderChangeToMtDialog(getContext());
        mOrderChangeToMtDialog.setOnOrderChangeToMtClicketListener(
                new OnOrderChangeToMtClicketListener() {
                    @Override
                    public void onClicket(
                            ResModelsRecord onlineOrderItem,
                            OrderChangeToMtModel.OrderChangeToMtResModel orderChangeToMtResModel,
                            int modelInt) {
                        // Forwards the user's confirmation with the picked result model and
                        // modelInt; success arrives in onConfirmOrderChangeToMt and failure in
                        // onOrderChangeFailToMt.
                        mPresenter.requestConfirmOrderChangeToMt(
                                onlineOrderItem, orderChangeToMtResModel, modelInt);
                    }

                    @Override
                    public void onCall(String mPhone) {
                        // The parameter shadows the field, so the outer mPhone is set through
                        // OnlineOrderActivity.this before the call dialog reads it.
                        OnlineOrderActivity.this.mPhone = mPhone;
                        showCallPhoneDialog();
                    }
                });

        // Runs before any listener is attached to mCommonPosDialog. Retry reloads that dialog and
        // calls requestAddTableToWx with no arguments; cancel tells the presenter to cancel the
        // operation and then closes the dialog.
        checkPosLoadingDialog();
        mCommonPosDialog.setOnRetryClickListener((dialog, which) -> {
            mCommonPosDialog.reloadData();
            mPresenter.requestAddTableToWx();
        }).setOnCancelClickListener((dialog, which) -> {
            mPresenter.requestCancelPosOperate();
            mCommonPosDialog.dismiss();
        });

        // First load of page 1 with the default filter 0.
        refresh();

    }

    /**
     * Sends the accept request with SMS settings. When the cached isSendInternationalSms is 1, a
     * dialog offers two choices: negative sends "853" and positive sends "86", each with the third
     * and fifth arguments set to 1. Otherwise one request goes out with 1, an empty string and 0.
     * isCarryOrderItemID, remarkMsg and preOrder pass through unchanged.
     */
    final void checkInternationalSmsPermission(ResModelsRecord onlineOrderItem,
                                         AreaTableModel.TableModel tableModel,
                                         int isCarryOrderItemID,
                                         String remarkMsg,
                                         int preOrder) {
        int isSendInternationalSms = DataCacheUtil.getInstance().getFrontModel().getIsSendInternationalSms();
        if (isSendInternationalSms == 1) {
            SendInternationalSmsDialog.Builder builder = new SendInternationalSmsDialog.Builder(OnlineOrderActivity.this);
            builder.setClickListener(((dialog, which) -> {
                // Any button other than negative or positive falls to default and does nothing,
                // leaving the dialog open.
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        mPresenter.requestAddTableToWx(onlineOrderItem,
                                tableModel, 1, "853", 1, isCarryOrderItemID, remarkMsg, preOrder);
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_POSITIVE:
                        mPresenter.requestAddTableToWx(onlineOrderItem,
                                tableModel, 1, "86", 1, isCarryOrderItemID, remarkMsg, preOrder);
                        dialog.dismiss();
                        break;

                    default:
                        break;
                }
            }));
            builder.createDialog().show();
        } else {
            mPresenter.requestAddTableToWx(onlineOrderItem,
                    tableModel, 1, "", 0, isCarryOrderItemID, remarkMsg, preOrder);
        }
    }

    /**
     * The dialog title shows mPhone. The call starts at once only when checkPermission returns
     * true; onRequestPermissionsResult places the call for request code 1002 once the permission
     * is granted. The dialog closes either way.
     */
    final void showCallPhoneDialog() {
        new CallPhoneDialog.Builder(OnlineOrderActivity.this)
                .setTitle(mPhone)
                .setPositiveButton(getStringRes(R.string.caption_detail_call), (dialog, which) -> {
                    if (checkPermission(Manifest.permission.CALL_PHONE, 1002)) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhone)));
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.caption_common_cancel), (dialog, which) -> dialog.dismiss())
                .setCancelableMethod(false)
                .createDoubleButton()
                .show();
    }

    private TimePopupWindow mTimePopupWindow;

    final void showTimePopup(ResModelsRecord onlineOrderItem) {
        // The int meal date is turned into a string parsed as yyyyMMdd to find its weekday; a
        // previously chosen new meal time takes precedence over the original meal time as the
        // popup's starting value.
        String mealDate = String.valueOf(onlineOrderItem.getMealDate());
        int weekDay = TimeUtil.getWeekDay(mealDate, "yyyyMMdd");
        int mealTimeTypeId = onlineOrderItem.getMealTimeTypeID();
        String oldMealTime = TextUtils.isEmpty(onlineOrderItem.getNewMealTime()) ?
                onlineOrderItem.getMealTime() : onlineOrderItem.getNewMealTime();
        mTimePopupWindow = new TimePopupWindow(OnlineOrderActivity.this,
                mealDate, weekDay, mealTimeTypeId, oldMealTime,
                false, 0, 3);
        mTimePopupWindow.setListener((mealDate1, mealTimeTypeID, newMealTime, timerange) -> {
            // The type is compared with the value captured when the popup opened. On a type
            // change, tables are released first, while mMealTimeTypeID still holds the old slot,
            // so the release goes to the slot they were held for; only then is the new type
            // stored. A time change within the same type keeps the tables and updates only the new
            // meal time.
            if (mealTimeTypeId != mealTimeTypeID) {
                releaseTableList();
                mMealTimeTypeID = mealTimeTypeID;
                onlineOrderItem.setNewMealTime(newMealTime);
                onlineOrderItem.setMealTimeTypeID(mealTimeTypeID);
                mOnlineOrderAdapter.notifyDataSetChanged();
            } else if (oldMealTime != newMealTime) {
                onlineOrderItem.setNewMealTime(newMealTime);
                mOnlineOrderAdapter.notifyDataSetChanged();
            }
        });
        // Anchored to the bottom centre of the root layout, with no offset.
        mTimePopupWindow.showAtLocation(
                clParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Resetting mPageCount to 1 stops the scroll listener from asking for more pages until the
     * page-1 response reports the real count; before the presenter exists this does nothing.
     */
    public void refresh() {
        if (mPresenter != null) {
            mPageNo = 1;
            mPageCount = 1;
            mPresenter.requestOnlineOrderList(
                    mUserSeviceID, mOnlineOrderType, mPageNo);
        }
    }

    /**
     * With an empty selection no request is sent. Otherwise the tables go to the presenter with
     * the stored slot and the list is then cleared, so a second call sends nothing.
     */
    final void releaseTableList() {
        if (mSelectTableList.size() > 0) {
            mPresenter.requestReleaseTableList(mMealDate, mMealTimeTypeID, mSelectTableList);
            mSelectTableList.clear();
        }
    }

    /**
     * Changes the adapter's order id and redraws; the success callbacks pass 0 to clear the id
     * that onCheckTakeOrder set.
     */
    public void setOrderId(int orderId) {
        mOnlineOrderAdapter.setOrderId(orderId);
        mOnlineOrderAdapter.notifyDataSetChanged();
    }

    public int getOrderId() {
        return mOnlineOrderAdapter.getOrderId();
    }

    @Override
    public OnlineOrderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onOnlineOrderList(OnlineOrderListModel onlineOrderListModel) {
        // A page-1 response replaces the list and any other page is appended. For example, page 1
        // with a page count of 3 replaces the rows and lets scrolling fetch pages 2 and 3; the
        // empty text shows only when the merged list has no rows.
        PageInfo pageInfo = onlineOrderListModel.getData().getPageInfo();
        if (pageInfo.getPageNo() == 1) {
            mOnlineOrderList.clear();
        }
        mOnlineOrderList.addAll(onlineOrderListModel.getData().getResModels());
        mOnlineOrderAdapter.notifyDataSetChanged();
        mPageCount = pageInfo.getPageCount();
        if (mOnlineOrderList.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Each success callback toasts, clears the selection without calling releaseTableList, so no
     * release request is sent, and resets the adapter's order id with setOrderId(0).
     */
    @Override
    public void onAddTableToWx() {
        showToast("操作成功！");
        mSelectTableList.clear();
        setOrderId(0);
    }

    @Override
    public void onCancelOrderToWx() {
        showToast("撤单成功！");
        mSelectTableList.clear();
        setOrderId(0);
    }

    @Override
    public void onRejectOrderToMt() {
        // The reject dialog stays open until this success call closes it.
        mRejectOrderReasonDialog.dismiss();
        showToast("拒单成功！");
        mSelectTableList.clear();
        setOrderId(0);
    }

    @Override
    public void onOrderChangeToMt(ResModelsRecord onlineOrderItem, OrderChangeToMtModel orderChangeToMtModel) {
        // Shows the change dialog for this item with the model from the server.
        mOrderChangeToMtDialog.show(onlineOrderItem, orderChangeToMtModel);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onConfirmOrderChangeToMt(ResModelsRecord onlineOrderItem,
                                         OrderChangeToMtModel.OrderChangeToMtResModel orderChangeToMtResModel) {
        // Closes the change dialog, toasts and redraws the list; the list itself is not reloaded.
        mOrderChangeToMtDialog.dismiss();
        showToast("操作成功！");
        mOnlineOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderChangeFailToMt(ResModelsRecord orderItem,
                                      OrderChangeToMtModel.OrderChangeModel orderChangeModel,
                                      List<AreaTableModel.TableModel> freeTableModels,
                                      String message) {
        // Shows the server message, then opens ChangeFailToMtDialogActivity with the item, the
        // change model, the free tables and the message; an OK result under request code 148
        // replaces the matching row.
        mOrderChangeToMtDialog.dismiss();
        showToast(message);
        Intent intent = new Intent(getContext(), ChangeFailToMtDialogActivity.class);
        intent.putExtra("online_order_item", orderItem);
        intent.putExtra("order_change_model", orderChangeModel);
        intent.putExtra("free_table_list", (Serializable) freeTableModels);
        intent.putExtra("table_occupy_message", message);
        startActivityForResult(intent, 148);
    }

    @Override
    public void onCheckTakeOrder(boolean isSuccess, ResModelsRecord onlineOrderItem) {
        // On success the item's id goes to the adapter and its slot is stored, so tables picked
        // next are released against the right date and meal type. On failure a dialog says the
        // marketing account balance is too low to accept orders, and both of its buttons only
        // close it.
        if (isSuccess) {
            mOnlineOrderAdapter.setOrderId(onlineOrderItem.getId());
            mOnlineOrderAdapter.notifyDataSetChanged();
            mMealDate = onlineOrderItem.getMealDate();
            mMealTimeTypeID = onlineOrderItem.getMealTimeTypeID();
        } else {
            RequestConfirmDialog confirmDialog = new RequestConfirmDialog.Builder(getContext())
                    .setType(1)
                    .setTitle("您的营销账户余额不足，如需接单请尽快充值")
                    .setPositiveButton(getStringRes(R.string.caption_common_confirm), (dialog, which) -> dialog.dismiss())
                    .setNegativeButton(getStringRes(R.string.caption_common_cancel), (dialog, which) -> dialog.dismiss())
                    .setCancelableMethod(false)
                    .createDoubleButton(true, true);
            confirmDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1002:
                // The call is placed only when the first result is granted and a fresh check of
                // CALL_PHONE also passes; otherwise a toast asks the user to enable the call
                // permission. super is then called for every request code.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhone)));
                } else {
                    showToast(getStringRes(R.string.dialog_please_open_call_permission));
                }
                break;

            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled SelectTableActivity leaves the current
        // selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 147:
                    // The field now points to a new list, so the adapter must be given it again or
                    // it would keep drawing the old selection.
                    mSelectTableList = (List<AreaTableModel.TableModel>)
                            data.getSerializableExtra("table_model_list");
                    mOnlineOrderAdapter.setSelectTableModelList(mSelectTableList);
                    mOnlineOrderAdapter.notifyDataSetChanged();
                    break;

                case 148:
                    ResModelsRecord orderItem = (ResModelsRecord)
                            data.getSerializableExtra("online_order_item");
                    // Matching is by id: the first match is replaced by the returned item and the
                    // list redraws, and if no row matches, nothing changes.
                    for (int i = 0; i < mOnlineOrderList.size(); i++) {
                        if (mOnlineOrderList.get(i).getId() == orderItem.getId()) {
                            mOnlineOrderList.set(i, orderItem);
                            mOnlineOrderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeOrderToMtPush event) {
        for (ResModelsRecord orderItem : mOnlineOrderList) {
            // Only the first order with the pushed id is changed. When isAgree is not 1, the
            // booking fields are copied from the push and isAgree is set to 0; when it is 1, only
            // isAgree is set to 1.
            if (orderItem.getId() == event.getMqData().getBeans().getId()) {
                if (event.getMqData().getBeans().getIsAgree() != 1) {
                    orderItem.setMealDate(event.getMqData().getMealDate());
                    orderItem.setCurrentMealDate(event.getMqData().getMealDate());
                    orderItem.setMealTime(String.valueOf(event.getMqData().getBeans().getMealTime()));
                    orderItem.setMealTimeTypeID(event.getMqData().getMealTimeTypeID());
                    orderItem.setCurrentMealTimeTypeID(event.getMqData().getMealTimeTypeID());
                    orderItem.setTableTypeName(event.getMqData().getBeans().getTableTypeName());
                    orderItem.setRequirement(event.getMqData().getBeans().getRequirement());
                    orderItem.setPeople(event.getMqData().getBeans().getPeople());
                    orderItem.setBookerName(event.getMqData().getBeans().getBookerName());
                    orderItem.setBookerTel(event.getMqData().getBeans().getBookerTel());
                    orderItem.setBookerGender(event.getMqData().getBeans().getBookerGender());
                    orderItem.setIsAgree(0);
                } else {
                    orderItem.setIsAgree(1);
                }
                mOnlineOrderAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CancelOnlineOrderPush event) {
        for (ResModelsRecord orderItem : mOnlineOrderList) {
            // Copies just the pushed status onto the first matching order and redraws.
            if (orderItem.getId() == event.getMqData().getBeans().getId()) {
                orderItem.setOrderStatus(event.getMqData().getBeans().getOrderStatus());
                mOnlineOrderAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewOnlineOrderPush event) {
        // Reloads from page 1, so rows from any later pages already loaded are dropped until the
        // user scrolls again.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyOnlineOrderPush event) {
        // In this push, -1 for numbers and an empty string for text mean "unchanged", so only the
        // fields present are copied onto the first matching order.
        for (ResModelsRecord orderItem : mOnlineOrderList) {
            if (orderItem.getId() == event.getMqData().getBeans().getId()) {
                int mealDate = event.getMqData().getMealDate();
                if (mealDate != -1) {
                    orderItem.setMealDate(mealDate);
                    orderItem.setCurrentMealDate(mealDate);
                }
                int mealtime = event.getMqData().getBeans().getMealTime();
                if (mealtime != -1) {
                    orderItem.setMealTime(String.valueOf(mealtime));
                }
                int mealTypeid = event.getMqData().getMealTimeTypeID();
                if (mealTypeid != -1) {
                    orderItem.setMealTimeTypeID(mealTypeid);
                    orderItem.setCurrentMealTimeTypeID(mealTypeid);
                }
                String tableType = event.getMqData().getBeans().getTableTypeName();
                if (!TextUtils.isEmpty(tableType)) {
                    orderItem.setTableTypeName(tableType);
                }
                String remark = event.getMqData().getBeans().getRequirement();
                if (!TextUtils.isEmpty(remark)) {
                    orderItem.setRequirement(remark);
                }
                int peopleNum = event.getMqData().getBeans().getPeople();
                if (peopleNum != -1) {
                    orderItem.setPeople(peopleNum);
                }
                String bookName = event.getMqData().getBeans().getBookerName();
                if (!TextUtils.isEmpty(bookName)) {
                    orderItem.setBookerName(bookName);
                }
                String bookMobile = event.getMqData().getBeans().getBookerTel();
                if (!TextUtils.isEmpty(bookMobile)) {
                    orderItem.setBookerTel(bookMobile);
                }
                int sex = event.getMqData().getBeans().getBookerGender();
                if (sex != -1) {
                    orderItem.setBookerGender(sex);
                }
                int isAgree = event.getMqData().getBeans().getIsAgree();
                if (isAgree != -1) {
                    // isAgree is normalised: 1 stays 1 and any other value except -1 becomes 0;
                    // for example, 2 is stored as 0.
                    orderItem.setIsAgree(isAgree != 1 ? 0 : isAgree);
                }
                String tableName = event.getMqData().getBeans().getTableNames();
                if (!TextUtils.isEmpty(tableName)) {
                    orderItem.setTableNames(tableName);
                }
                int posID = event.getMqData().getBeans().getOrderID();
                if (posID != -1) {
                    orderItem.setOrderID(posID);
                }
                int orderStatus = event.getMqData().getBeans().getOrderStatus();
                if (orderStatus != -1) {
                    orderItem.setOrderStatus(orderStatus);
                }
                int onlineOrderId = event.getMqData().getBeans().getOrderItemID();
                if (onlineOrderId != -1) {
                    orderItem.setOrderItemID(onlineOrderId);
                }
                mOnlineOrderAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open time popup and returns false, so the screen stays; any other
        // case uses the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mTimePopupWindow != null && mTimePopupWindow.isShowing()) {
            mTimePopupWindow.dismiss();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases any held tables while the presenter is still usable, then stops receiving
        // pushes before the base class tears down.
        releaseTableList();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
