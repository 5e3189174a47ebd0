/*
 * Lets a user cancel one reservation of an order, or all of them, with a reason and an optional
 * remark. onCreate reads the chosen reservation from the intent and loads every reservation of the
 * same order and meal. The response fills the grid, preselects that reservation and registers for
 * EventBus pushes. Each cancel button stores a request type (8 or 9) and a fresh request ID, then
 * the front-desk SMS tag decides whether to ask, send an SMS or skip it, and every path ends in
 * cancelOrder. With POS off, a success response leaves the screen at once; with POS on, the screen
 * waits in the POS loading dialog for a result push. jumpActivity either returns to the caller
 * named by jump_from or posts table status changes and finishes.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.PosOrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.SelfOrderStatusChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.base.CancelPosOperateUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.CancelOrderUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetOrderItemDetailListUseCase;
import com.pelvatix.data.model.base.CancelOrderReasonModel;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.OrderItemDetailListModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.websocket.CancelOrderPushModel;
import com.pelvatix.data.model.websocket.PosErrorPushModel;
import com.pelvatix.data.model.websocket.TableArrivePushModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.CommonConfirmDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.SendInternationalSmsDialog;
import com.pelvatix.dingduoduo.base.ui.util.EditTextUtil;
import com.pelvatix.dingduoduo.base.ui.util.KeyboardChangeListener;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.home.HomeActivity;
import com.pelvatix.dingduoduo.module.order.adapter.DetailCancelRecyAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Depends on the base activity for mCommonPosDialog, the loading and toast helpers, getStringRes
 * and finishView.
 */
public class CancelOrderActivity extends BaseActivity {


    @BindView(R.id.rv_reserved_tables)
    RecyclerView rvReservedTables;
    @BindView(R.id.btn_cancel_this)
    Button btnCancelThis;
    @BindView(R.id.btn_cancel_all)
    Button btnCancelAll;
    @BindView(R.id.et_requirement)
    EditText etRequirement;
    @BindView(R.id.sv_container)
    NestedScrollView svContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_cancel_reasons)
    RadioGroup rgCancelReasons;

    //##############################  Params  ##############################
    private String mRequestID;			// 必传
    /**
     * Value of the selected cancel reason, taken from the cached reason list by the radio group
     * listener and sent as cancelOrderType.
     */
    private int cancelReasonType;
    private int mRequestType;                       // 8.取消单个预定     9.取消整单预定

    /**
     * Reservations of the order, cleared and refilled by the list observer; getOrderItemIDs,
     * jumpActivity and the grid all read this same list.
     */
    private ArrayList<ResModelsRecord> mResModelsRecordList = new ArrayList<>();
    /**
     * Reservation that cancel-this targets. It starts as the intent extra and is replaced when a
     * grid item is clicked; its meal date, meal time type and order ID feed every request.
     */
    private ResModelsRecord mOrderDetailModel;
    /**
     * Scroll target captured when the remark field gains focus and reused when the keyboard opens;
     * it stays 0 until the first focus.
     */
    private int mMeasuredHeight = 0;
    /**
     * Read only in initStateAndData, so it stays null until the reservation list loads, and
     * jumpActivity then takes its final branch.
     */
    private String mJumpFrom;
    /**
     * One flag per entry of mResModelsRecordList, in the same order; it is built once the list
     * loads.
     */
    private ArrayList<Boolean> mIsSelectList;

    private List<CancelOrderReasonModel.Data.CancelOrderReason> mCancelOrdarReasonList;

    //##############################自定义dialog取消订单、备注订单##############################
    CommonConfirmDialog.Builder mConfirmBuilder;

    //##############################自適應組件##############################
    private DetailCancelRecyAdapter mAdapter;

    /**
     * Set only when initStateAndData registers this activity; onDestroy checks it before
     * unregistering.
     */
    private EventBus mEventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);
        // The view setup must run first because the list observer and initListener both use the
        // adapter it creates.
        initView();
        mOrderDetailModel = (ResModelsRecord) getIntent().getSerializableExtra("order_detail_item");
        if (mOrderDetailModel != null) {
            // Without the extra no list is requested, so the grid stays empty and EventBus is
            // never registered.
            getOrderItemList();
        }
        // Runs straight after the list request starts, before its response, so listeners exist
        // even while loading.
        initListener();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        tvTitle.setText(getStringRes(R.string.caption_detail_cancel));

        //初始化Adapter
        mAdapter = new DetailCancelRecyAdapter(this);
        //设置适配器
        rvReservedTables.setAdapter(mAdapter);
        //设置Item动画
        rvReservedTables.setHasFixedSize(true);
        rvReservedTables.setItemAnimator(new DefaultItemAnimator());
        rvReservedTables.setNestedScrollingEnabled(false);
        // Four reservations per row; nested scrolling is off so the outer NestedScrollView scrolls
        // the grid with the rest of the page.
        rvReservedTables.setLayoutManager(new GridLayoutManager(this, 4));
        // 1.备注最多50字且不能输入空格
        EditTextUtil.setEditTextMaxLengthAndNoSpace(etRequirement, 50);
        //检查Pos加载弹框
        checkPosLoadingDialog();

        // 2.动态添加取消原因
        mCancelOrdarReasonList = DataCacheUtil.getInstance().getCancelOrderReasonList();
        // Builds one radio button per cached reason, in list order.
        for (int i = 0; i < mCancelOrdarReasonList.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            // The button ID equals its index, which lets the checked-change listener index
            // mCancelOrdarReasonList directly by checkedId.
            radioButton.setId(i);
            // getDimension already returns pixels, so the PX unit keeps the size from being scaled
            // a second time.
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
            radioButton.setTextColor(getResources().getColor(R.color.theme_text_content));
            radioButton.setText(mCancelOrdarReasonList.get(i).getName());
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rgCancelReasons.addView(radioButton);
        }
    }

    /**
     * 初始化状态和数据
     */
    private void initStateAndData() {
        // The null check keeps registration to a single time, even if this method runs again.
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
        mJumpFrom = getIntent().getStringExtra("jump_from");
        if (mResModelsRecordList != null) {
            mIsSelectList = new ArrayList<>();

            for (ResModelsRecord item : mResModelsRecordList) {
                // Preselects the reservation that was passed in. Example: IDs [11, 12, 13] with
                // the passed ID 12 give flags [false, true, false].
                if (item.getId() == mOrderDetailModel.getId()) {
                    mIsSelectList.add(true);
                } else {
                    mIsSelectList.add(false);
                }
            }

            mAdapter.setResModelsRecordList(mResModelsRecordList);
            mAdapter.setIsSelectList(mIsSelectList);
            // With a single reservation, cancel-all is hidden and cancel-this takes the accent
            // style as the only action.
            if (mResModelsRecordList.size() == 1) {
                //只有一个桌台预订时，只展示取消当前预订按钮
                btnCancelThis.setVisibility(View.VISIBLE);
                btnCancelAll.setVisibility(View.GONE);

                btnCancelThis.setBackground(getResources().getDrawable(R.drawable.selector_bg_common_button_accent));
                btnCancelThis.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }


    /**
     * 初始化监听
     */
    private void initListener() {
        // Grid clicks keep exactly one flag set and make the clicked reservation the cancel-this
        // target.
        mAdapter.setOnItemClickedListener((view, position) -> {
            clearSelectStatus();
            mIsSelectList.set(position, true);
            mAdapter.setIsSelectList(mIsSelectList);
            mOrderDetailModel = mResModelsRecordList.get(position);
        });

        etRequirement.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Scrolls by the container's measured height so the remark field moves into view.
                mMeasuredHeight = svContainer.getMeasuredHeight();
                svContainer.smoothScrollTo(0, mMeasuredHeight);
            }
        });
        // Repeats the scroll when the keyboard shows, using the height saved on focus.
        new KeyboardChangeListener(this).setKeyBoardListener((isShow, keyboardHeight) -> {
            if (isShow) {
                svContainer.smoothScrollTo(0, mMeasuredHeight);
            }
        });
        // checkedId is the list index given in initView, so the reason value is read by position.
        rgCancelReasons.setOnCheckedChangeListener((group, checkedId) -> cancelReasonType = mCancelOrdarReasonList.get(checkedId).getValue());
        // 取消原因单选框处理
        rgCancelReasons.check(0);
        ((RadioButton) rgCancelReasons.getChildAt(0)).setChecked(true);

        // Retry dismisses nothing. It reloads the dialog and repeats the button's branching using
        // the stored mRequestType, and it reuses the existing mRequestID instead of making a new
        // one.
        mCommonPosDialog.setOnRetryClickListener((dialog1, which) -> {
            mCommonPosDialog.reloadData();
            //表示取消当前预定
            if (mRequestType == 8) {
                if (DataCacheUtil.getInstance().getFrontModel().getIsCancelOrderSmsAskTag() == 0) {
                    checkInternationalSmsPermission(String.valueOf(mOrderDetailModel.getId()));
                } else if (DataCacheUtil.getInstance().getFrontModel().getIsCancelOrderSmsAskTag() == 2) {
                    //    2（不通知不询问），
                    cancelOrder(0, "", 0, String.valueOf(mOrderDetailModel.getId()));
                } else {
                    //    1（通知并询问），
                    createConfirmDialog(1);
                }
            } else if (mRequestType == 9) {
                //表示取消整单预定
                if (DataCacheUtil.getInstance().getFrontModel().getIsCancelOrderSmsAskTag() == 0) {
                    checkInternationalSmsPermission(getOrderItemIDs());
                } else if (DataCacheUtil.getInstance().getFrontModel().getIsCancelOrderSmsAskTag() == 2) {
                    cancelOrder(0, "", 0, getOrderItemIDs());
                } else {
                    createConfirmDialog(2);
                }
            }
        });
        // Cancelling the wait closes the dialog and asks the server to drop the POS operation for
        // this meal date and time type, with type 6.
        mCommonPosDialog.setOnCancelClickListener((dialog, which) -> {
            mCommonPosDialog.dismiss();
            requestCancelPosOperate(mOrderDetailModel.getMealDate(), mOrderDetailModel.getMealTimeTypeID(), 6);
        });
    }

    /**
     * With international SMS on, the user picks one of two fixed codes. Each button cancels with
     * SMS, the chosen code and internationalSms 1; any other click does nothing. With it off, the
     * SMS is sent with an empty code and internationalSms 0.
     */
    private void checkInternationalSmsPermission(String orderDetailId) {
        // 开启了国际短信时，让用户选择区号
        if (DataCacheUtil.getInstance().getFrontModel().getIsSendInternationalSms() == 1) {

            new SendInternationalSmsDialog
                    .Builder(CancelOrderActivity.this)
                    .setClickListener((dialogInterface, which1) -> {
                        switch (which1) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                cancelOrder(1, "853", 1, orderDetailId);
                                dialogInterface.dismiss();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                cancelOrder(1, "86", 1, orderDetailId);
                                dialogInterface.dismiss();
                                break;
                            default:
                                break;
                        }
                    }).createDialog().show();
        } else {
            // 未开启国际短信，发送短信但不带区号
            cancelOrder(1, "", 0, orderDetailId);
        }
    }

    /**
     * Both cancel buttons record the request type and a new UUID, then branch on the SMS tag. Tag
     * 0 goes straight to the SMS path without asking, tag 2 cancels without SMS, and any other
     * value asks first.
     */
    @OnClick({R.id.btn_cancel_this, R.id.btn_cancel_all, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_this:
                mRequestType = 8;
                mRequestID = DeviceInfoUtil.getNewUUID();
                if (DataCacheUtil.getInstance().getFrontModel().getIsCancelOrderSmsAskTag() == 0) {
                    checkInternationalSmsPermission(String.valueOf(mOrderDetailModel.getId()));
                } else if (DataCacheUtil.getInstance().getFrontModel().getIsCancelOrderSmsAskTag() == 2) {
                    cancelOrder(0, "", 0, String.valueOf(mOrderDetailModel.getId()));
                } else {
                    createConfirmDialog(1);
                }
                break;
            case R.id.btn_cancel_all:
                mRequestType = 9;
                mRequestID = DeviceInfoUtil.getNewUUID();
                if (DataCacheUtil.getInstance().getFrontModel().getIsCancelOrderSmsAskTag() == 0) {
                    checkInternationalSmsPermission(getOrderItemIDs());
                } else if (DataCacheUtil.getInstance().getFrontModel().getIsCancelOrderSmsAskTag() == 2) {
                    cancelOrder(0, "", 0, getOrderItemIDs());
                } else {
                    createConfirmDialog(2);
                }
                break;
            // The left title button leaves without cancelling.
            case R.id.tv_left:
                finishView();
                break;
            default:
                break;
        }
    }

    /**
     * cancelOrderType 1 targets the current reservation and any other value targets all of them.
     * "Yes" takes the SMS path and "no" cancels with isSendSms 0. The dialog cannot be dismissed
     * without choosing.
     */
    private void createConfirmDialog(int cancelOrderType) {
        mConfirmBuilder = new CommonConfirmDialog.Builder(this);
        mConfirmBuilder.setTitle(getStringRes(R.string.dialog_is_send_cancel_sms));
        mConfirmBuilder.setPositiveButton(getStringRes(R.string.caption_common_yes), (dialog, which) -> {
            if (cancelOrderType == 1) {
                checkInternationalSmsPermission(String.valueOf(mOrderDetailModel.getId()));
            } else {
                checkInternationalSmsPermission(getOrderItemIDs());
            }
            dialog.dismiss();
        });
        mConfirmBuilder.setNegativeButton(getString(R.string.caption_common_no), (dialog, which) -> {
            if (cancelOrderType == 1) {
                cancelOrder(0, "", 0, String.valueOf(mOrderDetailModel.getId()));
            } else {
                cancelOrder(0, "", 0, getOrderItemIDs());
            }
            dialog.dismiss();
        });
        mConfirmBuilder.setCancelableMethod(false);
        mConfirmBuilder.createDoubleButton().show();
    }

    //获取所有预订项的orderItemId，以逗号分隔
    private String getOrderItemIDs() {
        StringBuilder sbOrderItemIDs = new StringBuilder();
        for (int i = 0; i < mResModelsRecordList.size(); i++) {
            ResModelsRecord item = mResModelsRecordList.get(i);
            if (i == 0) {
                sbOrderItemIDs.append(item.getId());
            } else {
                sbOrderItemIDs.append(",").append(item.getId());
            }
        }
        return sbOrderItemIDs.toString();
    }

    /**
     * 清除选择状态
     */
    private void clearSelectStatus() {
        // Resets every flag but keeps the list size, so positions still line up with
        // mResModelsRecordList.
        for (int i = 0; i < mIsSelectList.size(); i++) {
            mIsSelectList.set(i, false);
        }
    }

    //##############################订单预定列表##############################
    private GetOrderItemDetailListUseCase mGetOrderItemDetailListUseCase;

    /**
     * Shows loading and queries by the passed reservation's order ID, meal date and meal time
     * type; GetOrderItemDetailListModelObserver handles the result.
     */
    public void getOrderItemList() {
        showLoading();
        mGetOrderItemDetailListUseCase = App.getDingduoduoService().create(GetOrderItemDetailListUseCase.class);
        GetOrderItemDetailListUseCase.Params mParams = new GetOrderItemDetailListUseCase.Params.Builder()
                .orderID(String.valueOf(mOrderDetailModel.getOrderID()))
                .mealDate(String.valueOf(mOrderDetailModel.getMealDate()))
                .mealTimeTypeID(String.valueOf(mOrderDetailModel.getMealTimeTypeID())).build();

        mGetOrderItemDetailListUseCase.execute(new GetOrderItemDetailListModelObserver(), mParams);
    }

    /**
     * 订单预定项列表
     */
    private final class GetOrderItemDetailListModelObserver extends DefaultObserver<OrderItemDetailListModel> {
        @Override
        public void onNext(OrderItemDetailListModel response) {
            hideLoading();
            // A null reservation list leaves the old list untouched and skips initStateAndData, so
            // no EventBus registration and no jump_from read happen.
            if (response.getData().getResModels() != null) {
                mResModelsRecordList.clear();
                mResModelsRecordList.addAll(response.getData().getResModels());

                //初始化状态和数据
                initStateAndData();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Reports the failure and clears loading; the grid keeps whatever it showed before.
            ErrorUtil.getInstance().handle(getContext(), e);
            hideLoading();
        }
    }

    //##############################取消预定##############################
    private CancelOrderUseCase mCancelOrderUseCase;

    /**
     * mRequestID comes from the button click. The remark is trimmed and the reason value is sent
     * as text. Meal and order fields come from mOrderDetailModel, which may be the reservation
     * clicked in the grid.
     */
    public void cancelOrder(int isSendSms, String intTelCode, int internationalSms, String orderItemIDs) {
        try {
            mCancelOrderUseCase = App.getDingduoduoService().create(CancelOrderUseCase.class);
            CancelOrderUseCase.Params mParams = new CancelOrderUseCase.Params.Builder()
                    .requestID(mRequestID)
                    .isSendSms(isSendSms)
                    .cancelOrderRemark(etRequirement.getText().toString().trim())
                    .cancelOrderType(String.valueOf(cancelReasonType))
                    .mealDate(String.valueOf(mOrderDetailModel.getMealDate()))
                    .mealTimeTypeID(String.valueOf(mOrderDetailModel.getMealTimeTypeID()))
                    .orderID(String.valueOf(mOrderDetailModel.getOrderID()))
                    .orderItemIDs(orderItemIDs)
                    .intTelCode(intTelCode)
                    .internationalSms(internationalSms)
                    .build();

            // The request is sent before the loading decision below, which only affects what the
            // user sees.
            mCancelOrderUseCase.execute(new CancelOrderObserver(), mParams);

            // Loading shows only with POS off; with POS on, the success response opens the POS
            // loading dialog instead.
            if (DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 0) {
                showLoading();
            }
        } catch (JSONException e) {
            // A JSONException raised while building the params is only printed, and no request or
            // loading follows.
            e.printStackTrace();
        }
    }

    /**
     * 取消预定
     */
    private final class CancelOrderObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel response) {
            // POS off means the response is final, so the user sees success and leaves. POS on
            // means the result arrives later as a push (case 5 below) while the POS dialog shows.
            if (DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 0) {
                showToast(getResources().getString(R.string.hint_detail_cancel_success));
                jumpActivity();
            } else if (DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 1) {
                showPosLoading();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Clears any loading shown by cancelOrder once the stream ends.
            hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // With POS on, the failure also closes the POS dialog through requestPosError; its
            // empty message adds no toast.
            if (DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 1) {
                requestPosError("");
            }
            ErrorUtil.getInstance().handle(getContext(), e);
            hideLoading();
        }
    }

    //##############################取消PosOperate接口##############################
    private CancelPosOperateUseCase mCancelPosOperateUseCase;

    public void requestCancelPosOperate(int mealDate, int mealTimeTypeID, int type) {
        mCancelPosOperateUseCase = App.getDingduoduoService().create(CancelPosOperateUseCase.class);
        CancelPosOperateUseCase.Params cancelPosOperateParam = new CancelPosOperateUseCase.Params
                .Builder()
                .mealDate(String.valueOf(mealDate))
                .mealTimeTypeID(mealTimeTypeID)
                .type(type)
                .build();
        mCancelPosOperateUseCase.execute(new CancelPosOperateObserver(), cancelPosOperateParam);
    }

    /**
     * 取消POS操作
     */
    private final class CancelPosOperateObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(CommonModel o) {

        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.getInstance().handle(getContext(), e);
        }
    }

    //##############################EventBus接收推送--处理到店##############################
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderStatusChangePush event) {
        // Types 5 and 6 carry a table arrival payload. The screen leaves when the payload matches
        // this reservation's meal date and meal time type and lists its ID.
        switch (event.getType()) {
            case 5:
            case 6:
                TableArrivePushModel model = (new Gson()).fromJson(event.getMqData(), TableArrivePushModel.class);
                // The null check covers pushes that arrive before any reservation is known.
                if (mOrderDetailModel != null && mOrderDetailModel.getMealDate() == model.getMealDate() && mOrderDetailModel.getMealTimeTypeID() == model.getMealTimeTypeID()) {
                    if (model.getBeans() != null) {
                        for (int orderItemId : model.getBeans().getOrderItemIDs()) {
                            if (orderItemId == mOrderDetailModel.getId()) {
                                jumpActivity();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //##############################EventBus接收推送##############################
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PosOrderStatusChangePush event) {
        switch (event.getType()) {
            //    取消订单结果推送
            case 5:
                // Acts only while the POS dialog is showing, which happens after a POS-mode cancel
                // response.
                if (mCommonPosDialog.isShowing()) {
                    CancelOrderPushModel cancelOrderPush = (new Gson()).fromJson(event.getMqData(), CancelOrderPushModel.class);
                    mCommonPosDialog.dismiss();
                    // A non-empty server message is shown only when its flag is 1; otherwise the
                    // default success text is used.
                    if (cancelOrderPush.getIsShowMessage() == 1) {
                        showToast(TextUtils.isEmpty(cancelOrderPush.getShowMessage()) ? getStringRes(R.string.hint_detail_cancel_success) : cancelOrderPush.getShowMessage());
                    } else {
                        showToast(getStringRes(R.string.hint_detail_cancel_success));
                    }
                    jumpActivity();
                }
                break;
            //    Pos错误推送
            case 304:
                PosErrorPushModel model = (new Gson()).fromJson(event.getMqData(), PosErrorPushModel.class);
                // Only beans of type 6 are handled, the same type value that
                // requestCancelPosOperate sends; other POS errors are ignored here.
                if (model.getBeans().getType() == 6) {
                    requestPosError(model.getBeans().getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The three known callers are reopened with is_refresh, and those branches do not finish this
     * activity. Any other source gets a table update, RESULT_OK and finishView.
     */
    private void jumpActivity() {
        if ("order_query_activity".equals(mJumpFrom)) {
            Intent intent = new Intent(this, OrderQueryActivity.class);
            intent.putExtra("is_refresh", true);
            startActivity(intent);
        } else if ("order_detail_activity".equals(mJumpFrom)) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("is_refresh", true);
            startActivity(intent);
        } else if ("online_order_activity".equals(mJumpFrom)) {
            Intent intent = new Intent(this, OnlineOrderActivity.class);
            intent.putExtra("is_refresh", true);
            startActivity(intent);
        } else {
            //刷新首页
            List<AreaTableModel.TableModel> tableModelList = new ArrayList<>();
            //取消当前预定
            if (mRequestType == 8) {
                AreaTableModel.TableModel tableModel = new AreaTableModel.TableModel();
                tableModel.setId(mOrderDetailModel.getTableID());
                tableModel.setStatus(Const.TableStatus.STATUS_CANCEL);
                tableModelList.add(tableModel);
            } else {
                //默认取消所有预定
                for (int i = 0; i < mResModelsRecordList.size(); i++) {
                    ResModelsRecord item = mResModelsRecordList.get(i);

                    AreaTableModel.TableModel tableModel = new AreaTableModel.TableModel();
                    tableModel.setId(item.getTableID());
                    tableModel.setStatus(Const.TableStatus.STATUS_CANCEL);
                    tableModelList.add(tableModel);
                }
            }

            SelfOrderStatusChangePush pushModel = new SelfOrderStatusChangePush();
            pushModel.setTableModelList(tableModelList);
            // Posted on the default bus so other screens can refresh their table states.
            EventBus.getDefault().post(pushModel);
            setResult(RESULT_OK);
            finishView();
        }
    }

    /**
     * Skips all work once the activity is finishing. An empty message closes the POS dialog
     * without a toast.
     */
    public void requestPosError(String message) {
        if (isFinishing()) {
            return;
        }

        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }

        if (mCommonPosDialog != null) {
            mCommonPosDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each use case is disposed only if it was created, which stops pending callbacks after
        // the activity is gone.
        if (mCancelOrderUseCase != null) {
            mCancelOrderUseCase.dispose();
        }

        if (mGetOrderItemDetailListUseCase != null) {
            mGetOrderItemDetailListUseCase.dispose();
        }

        if (mCancelPosOperateUseCase != null) {
            mCancelPosOperateUseCase.dispose();
        }

        if (mEventBus != null) {
            // Unregisters only when registration happened, since initStateAndData might never have
            // run.
            if (mEventBus.isRegistered(this)) {
                mEventBus.unregister(this);
            }
        }
    }

    /**
     * Gives the inner observers the activity as a Context for ErrorUtil.
     */
    public Context getContext() {
        return this;
    }


}
