/*
 * Drives the table-booking screen: each request method creates a use case from the app service and
 * runs it with an inner observer, and the observer reports to the attached OrderTableView,
 * skipping it when it is null. The SMS preview and order creation read the same OrderForm, and
 * both send the tables built by requestTables, which copies the chosen tables and spreads the
 * party size over them. The constructor subscribes to the default EventBus so that store setting
 * pushes refresh the view on the main thread. destroy unsubscribes and disposes the service list,
 * customer, preview and create use cases. Releasing locked tables reports getTableListReleased on
 * success, on error and when its params fail to build.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.core.websocket.model.response.StoreSettingChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.CreateNormalOrderUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetAllCustomerMsgByPhoneUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetSmsPreviewUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetStoreUserServiceListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ReleaseTableListUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CreateOrderModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.SmsPreviewReqModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.OrderTableView;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 订台 presenter：服务人员、按手机号查客户、短信预览、创建预订、退出时释放锁定的桌台
 */
public class OrderTablePresenter extends BasePresenter<OrderTableView> {

    /**
     * Each field keeps only the latest instance of its use case, because a repeated request
     * overwrites it, so destroy can dispose only the last one started.
     */
    private GetStoreUserServiceListUseCase mStoreUserServiceListUseCase;
    private GetAllCustomerMsgByPhoneUseCase mCustomerMsgUseCase;
    private GetSmsPreviewUseCase mSmsPreviewUseCase;
    private CreateNormalOrderUseCase mCreateNormalOrderUseCase;
    private ReleaseTableListUseCase mReleaseTableListUseCase;

    /**
     * Registering here lets onMessageEvent receive StoreSettingChangePush events for the
     * presenter's whole life; destroy is the only place that unregisters it.
     */
    public OrderTablePresenter() {
        EventBus.getDefault().register(this);
    }

    /**
     * 一次预订的内容
     */
    public static class OrderForm {
        public int mealDate;
        public int mealTimeTypeID;
        public int mealTime;
        /**
         * Must be non-null for both requests, since its size is read; when people is above zero it
         * must also be non-empty, because requestTables divides by that size.
         */
        public List<AreaTableModel.TableModel> tables;
        public String phone;
        public String name;
        public int gender;
        /**
         * Party size to spread over the tables; zero or below keeps each table's own peopleMax.
         */
        public int people;
        /**
         * Optional: when null, no service staff fields are added to the request.
         */
        public StoreUserServiceListModel.StoreUserServiceModel userService;
        public String requirement;
        public double deposit;
        /**
         * 1 排队单
         */
        public int queueType;
    }

    /**
     * Builds a fresh use case with empty params on each call; the list reaches the view through
     * StoreUserServiceObserver, and no loading indicator is shown for this call.
     */
    public void requestStoreUserServiceList() {
        mStoreUserServiceListUseCase = App.getDingduoduoService().create(GetStoreUserServiceListUseCase.class);
        mStoreUserServiceListUseCase.execute(new StoreUserServiceObserver(), new GetStoreUserServiceListUseCase.Params.Builder().build());
    }

    public void requestCustomerMsg(String phone) {
        mCustomerMsgUseCase = App.getDingduoduoService().create(GetAllCustomerMsgByPhoneUseCase.class);
        // The phone is passed as given; a match is shown by CustomerMsgObserver, and no loading
        // indicator is involved.
        mCustomerMsgUseCase.execute(new CustomerMsgObserver(), new GetAllCustomerMsgByPhoneUseCase.Params.Builder().phone(phone).build());
    }

    public void requestSmsPreview(OrderForm form) {
        // A JSONException while building params is only printed, so the loading indicator is never
        // shown and the view gets no callback.
        try {
            // The preview always asks with isSendSms set to 1, while createOrder sends the
            // caller's flag.
            GetSmsPreviewUseCase.Params.Builder builder = new GetSmsPreviewUseCase.Params.Builder()
                    .queueType(form.queueType)
                    .bookTableCount(form.tables.size())
                    .bookerGender(form.gender)
                    .bookerName(form.name)
                    .bookerTel(form.phone)
                    .deposit(form.deposit)
                    .isSendSms(1)
                    .mealDate(form.mealDate)
                    .mealTime(form.mealTime)
                    .mealTimeTypeID(form.mealTimeTypeID)
                    .requirement(form.requirement)
                    .tableItemModels(requestTables(form));
            // The preview sends only the staff ID, name and mobile; createOrder also sends the
            // position and shop fields.
            if (form.userService != null) {
                builder.userSeviceID(String.valueOf(form.userService.getId()))
                        .userSeviceName(form.userService.getRealName())
                        .userSeviceMobile(form.userService.getMobile());
            }
            mSmsPreviewUseCase = App.getDingduoduoService().create(GetSmsPreviewUseCase.class);
            // Each call tags the request with a new UUID, so repeated previews of the same form
            // carry different requestIDs.
            mSmsPreviewUseCase.execute(new SmsPreviewObserver(), builder.requestID(DeviceInfoUtil.getNewUUID()).build());
            // Loading is shown after execute starts and is hidden by SmsPreviewObserver.onNext or
            // by handleError.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isSendSms goes into the request and is also kept by CreateOrderObserver, so the view gets
     * the same flag back in shareAfterCreate.
     */
    public void createOrder(OrderForm form, int isSendSms) {
        try {
            CreateNormalOrderUseCase.Params.Builder builder = new CreateNormalOrderUseCase.Params.Builder()
                    .queueType(form.queueType)
                    .bookTableCount(form.tables.size())
                    .bookerGender(form.gender)
                    .bookerName(form.name)
                    .bookerTel(form.phone)
                    .isSendSms(isSendSms)
                    .mealDate(form.mealDate)
                    .mealTime(form.mealTime)
                    .mealTimeTypeID(form.mealTimeTypeID)
                    .requirement(form.requirement)
                    .deposit(form.deposit)
                    .tableItemModels(requestTables(form));
            if (form.userService != null) {
                builder.userSeviceID(String.valueOf(form.userService.getId()))
                        .userSeviceName(form.userService.getRealName())
                        .userSeviceMobile(form.userService.getMobile())
                        .userSevicePosition(form.userService.getPosition())
                        .userServiceShopID(form.userService.getShopID())
                        .userServiceShopName(form.userService.getShopName());
            }
            mCreateNormalOrderUseCase = App.getDingduoduoService().create(CreateNormalOrderUseCase.class);
            mCreateNormalOrderUseCase.execute(new CreateOrderObserver(isSendSms), builder.requestID(DeviceInfoUtil.getNewUUID()).build());
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放本界面锁定的桌台，完成后回调界面
     */
    public void requestReleaseTableList(int mealDate, int mealTimeTypeID, List<AreaTableModel.TableModel> tables) {
        try {
            ReleaseTableListUseCase.Params params = new ReleaseTableListUseCase.Params.Builder()
                    .mealDate(String.valueOf(mealDate))
                    .mealTimeTypeID(String.valueOf(mealTimeTypeID))
                    .tableModels(tables)
                    .build();
            mReleaseTableListUseCase = App.getDingduoduoService().create(ReleaseTableListUseCase.class);
            mReleaseTableListUseCase.execute(new ReleaseTableListObserver(), params);
        } catch (JSONException e) {
            e.printStackTrace();
            // Even when params cannot be built, the view is told the tables are released, so it is
            // not left waiting for a reply.
            mView.getTableListReleased();
        }
    }

    /**
     * 订台明细的人数取桌台的peopleMax，这里把选定的就餐人数分到各桌，合计即就餐人数（复制桌台，不改列表里的）
     */
    private List<AreaTableModel.TableModel> requestTables(OrderForm form) {
        // Returns new TableModel objects that carry only id, table name, area ID, area name and
        // the computed peopleMax; the form's own tables are left untouched.
        List<AreaTableModel.TableModel> list = new ArrayList<>();
        int count = form.tables.size();
        for (AreaTableModel.TableModel table : form.tables) {
            AreaTableModel.TableModel copy = new AreaTableModel.TableModel();
            copy.setId(table.getId());
            copy.setTableName(table.getTableName());
            copy.setAreaID(table.getAreaID());
            copy.setAreaName(table.getAreaName());
            // The party size is split evenly and the remainder goes one each to the first tables.
            // For 10 people over 3 tables, 10/3 = 3 and 10%3 = 1, so the first copy (list size 0 <
            // 1) gets 4 and the others get 3, totalling 10. For 2 people over 3 tables the result
            // is 1, 1, 0.
            copy.setPeopleMax(form.people > 0 ? form.people / count + (list.size() < form.people % count ? 1 : 0) : table.getPeopleMax());
            list.add(copy);
        }
        return list;
    }

    /**
     * Delivered on the main thread so the view can be updated directly; a push without setting
     * beans is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreSettingChangePush event) {
        if (mView != null && event.getSettingBeans() != null) {
            mView.refreshShopSetting(event.getSettingBeans());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mStoreUserServiceListUseCase != null) mStoreUserServiceListUseCase.dispose();
        if (mCustomerMsgUseCase != null) mCustomerMsgUseCase.dispose();
        if (mSmsPreviewUseCase != null) mSmsPreviewUseCase.dispose();
        if (mCreateNormalOrderUseCase != null) mCreateNormalOrderUseCase.dispose();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shared error path: hides loading before ErrorUtil presents the error, and does nothing once
     * the view is detached.
     */
    private void handleError(Throwable e) {
        if (mView == null) {
            return;
        }
        mView.hideLoading();
        ErrorUtil.getInstance().handle(mView.getContext(), e);
    }

    private final class StoreUserServiceObserver extends DefaultObserver<StoreUserServiceListModel> {
        @Override
        public void onNext(StoreUserServiceListModel model) {
            // Assumes getData() is non-null; an empty staff list still reaches the view, and only
            // a null one is dropped.
            if (mView != null && model.getData().getAcceptUserBeans() != null) {
                mView.getStoreUserServiceList(model.getData().getAcceptUserBeans());
            }
        }

        @Override
        public void onError(Throwable e) {
            handleError(e);
        }
    }

    /**
     * 查不到客户时不提示，继续手填
     */
    private final class CustomerMsgObserver extends DefaultObserver<CustomerMsgModel> {
        /**
         * onError is not overridden, so a failed lookup is left to DefaultObserver and the view is
         * not called.
         */
        @Override
        public void onNext(CustomerMsgModel model) {
            if (mView != null && model.getData().getResModel() != null) {
                mView.getCustomerMsg(model.getData().getResModel());
            }
        }
    }

    private final class SmsPreviewObserver extends DefaultObserver<SmsPreviewReqModel> {
        @Override
        public void onNext(SmsPreviewReqModel model) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.getSmsPreview(model.getData().getSmsContent());
        }

        @Override
        public void onError(Throwable e) {
            handleError(e);
        }
    }

    private final class CreateOrderObserver extends DefaultObserver<CreateOrderModel> {
        private final int mIsSendSms;

        CreateOrderObserver(int isSendSms) {
            mIsSendSms = isSendSms;
        }

        @Override
        public void onNext(CreateOrderModel model) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // The first bean of mqData is taken as the created order's record; when mqData or its
            // beans are null or empty, the view gets a null record and order status 0.
            ResModelsRecord record = null;
            CreateOrderModel.MqDataModel mqData = model.getData().getMqData();
            if (mqData != null && mqData.getBeans() != null && !mqData.getBeans().isEmpty()) {
                record = mqData.getBeans().get(0);
            }
            mView.shareAfterCreate(mIsSendSms, record == null ? 0 : record.getOrderStatus(), record);
        }

        @Override
        public void onError(Throwable e) {
            handleError(e);
        }
    }

    private final class ReleaseTableListObserver extends DefaultObserver<ModifyOrderStatusModel> {
        @Override
        public void onNext(ModifyOrderStatusModel model) {
            if (mView != null) {
                mView.getTableListReleased();
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failure also reports the tables as released, so the view proceeds the same way as
            // on success.
            if (mView != null) {
                mView.getTableListReleased();
            }
        }
    }
}
