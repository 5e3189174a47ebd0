/*
 * Drives an order-editing screen. It builds request parameters from values passed in by the view
 * and runs use cases obtained from App.getDingduoduoService(). Private observer classes hand the
 * results back to the attached view. On construction it registers with the default EventBus and
 * receives websocket pushes for order status, store settings and POS status on the main thread.
 * Each push handler returns early while no view is attached. The three submit paths (reservation
 * modify, order modify and open table) share one result observer, whose behaviour depends on the
 * isOpenPos flag of the cached front model. destroy unregisters from the bus and disposes each use
 * case field that is set.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.PosOrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.StoreSettingChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.base.CancelPosOperateUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetAnniversaryMsgListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.GetMemberDishPreferenceUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.GetMemberLabelUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ModifyOrderDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.OpenTableUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetAllCustomerMsgByPhoneUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetBanquetTypeListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetStoreLabelListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ModifyReserveOrderDetailUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.DishesLikeModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.ModifyOrderResModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.order.TagModel;
import com.pelvatix.data.model.websocket.OrderPosOpenTablePushModel;
import com.pelvatix.data.model.websocket.PosErrorPushModel;
import com.pelvatix.data.model.websocket.TableArrivePushModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.ModifyOrderView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ModifyOrderPresenter extends BasePresenter<ModifyOrderView> {
    /**
     * One Gson instance is shared by the push handlers to turn each event's mqData string into a
     * typed push model.
     */
    private Gson mGson = new Gson();
    /**
     * Kept so that destroy unregisters the same bus instance that the constructor registered with.
     */
    private EventBus mEventBus;
    /**
     * Each request method replaces its field with a newly created use case on every call, so
     * destroy disposes only the instance created last for each kind.
     */
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;
    private GetBanquetTypeListUseCase mGetBanquetTypeListUseCase;
    private GetAllCustomerMsgByPhoneUseCase mGetAllCustomerMsgByPhoneUseCase;
    private OpenTableUseCase mOpenTableUseCase;
    private ModifyOrderDetailUseCase mModifyOrderDetailUseCase;
    private ModifyReserveOrderDetailUseCase mModifyReserveOrderDetailUseCase;
    private GetStoreLabelListUseCase mGetStoreLabelListUseCase;
    private GetAnniversaryMsgListUseCase mGetAnniversaryMsgListUseCase;
    private CancelPosOperateUseCase mCancelPosOperateUseCase;
    private GetMemberLabelUseCase mGetMemberLabelUseCase;
    private GetMemberDishPreferenceUseCase mGetMemberDishPreferenceUseCase;

    /**
     * Registration happens before setView, so a push can arrive while mView is still null, which
     * is why every subscriber checks mView first.
     */
    public ModifyOrderPresenter() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    /**
     * Member labels for a mobile number are sent to showCustomerTagList. The value 0 is passed as
     * showLimit unchanged, no loading indicator is shown, and a failure reaches only the base
     * observer, so the user sees no error.
     */
    public void requestCustomerTag(String customerMobile) {
        mGetMemberLabelUseCase = App.getDingduoduoService().create(GetMemberLabelUseCase.class);
        GetMemberLabelUseCase.Params params = new GetMemberLabelUseCase.Params
                .Builder()
                .customerMobile(customerMobile)
                .showLimit(0)
                .build();
        mGetMemberLabelUseCase.execute(new GetMemberLabelObserver(), params);
    }

    /**
     * Dish preferences for a mobile number are requested with topN set to 30 and delivered to
     * showCustomerDishesLikeList. As with labels, no loading is shown and errors produce no
     * message.
     */
    public void requestCustomerDishesLike(String customerMobile) {
        mGetMemberDishPreferenceUseCase = App.getDingduoduoService().create(GetMemberDishPreferenceUseCase.class);
        GetMemberDishPreferenceUseCase.Params params = new GetMemberDishPreferenceUseCase.Params
                .Builder()
                .customerMobile(customerMobile)
                .topN(30)
                .build();
        mGetMemberDishPreferenceUseCase.execute(new GetMemberDishPreferenceObserver(), params);
    }

    /**
     * Nothing is set on the builder. The observer forwards only the current shop's user list from
     * the response, and only when that list is non-null.
     */
    public void requestStoreUserServiceList() {
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params
                .Builder()
                .build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
    }

    /**
     * The value 2 is passed as isAll unchanged. The observer forwards the feastVOS list when it is
     * non-null and routes errors through ErrorUtil.
     */
    public void requestBanquetTypeList() {
        mGetBanquetTypeListUseCase = App.getDingduoduoService().create(GetBanquetTypeListUseCase.class);
        GetBanquetTypeListUseCase.Params params = new GetBanquetTypeListUseCase.Params
                .Builder()
                .isAll(2)
                .build();
        mGetBanquetTypeListUseCase.execute(new GetBanquetTypeListObserver(), params);
    }

    /**
     * The customer record found for the phone is passed to getCustomerMsg. The observer's onError
     * only calls super, so a failed lookup is silent for the user.
     */
    public void requestCustomerMsgByPhone(String phone) {
        mGetAllCustomerMsgByPhoneUseCase = App.getDingduoduoService().create(GetAllCustomerMsgByPhoneUseCase.class);
        GetAllCustomerMsgByPhoneUseCase.Params params = new GetAllCustomerMsgByPhoneUseCase.Params
                .Builder()
                .phone(phone)
                .build();
        mGetAllCustomerMsgByPhoneUseCase.execute(new GetAllCustomerMsgByPhoneObserver(), params);
    }

    /**
     * Submits changes to a reservation. Fields the screen edits come in as parameters, while
     * deposit, receive user ID, requirement, booker tags and remark, birthday data, amount, pay
     * way, receipt code, receive date and deposit remark are copied unchanged from
     * resModelsRecord. The result goes to the shared ModifyOrderDetailObserver.
     */
    public void requestModifyReserveOrderDetail(ResModelsRecord resModelsRecord, int currentMealDate, int currentMealTimeTypeID,
                                                String banquetTypeName, int bookerGender,
                                                int userSeviceID, String userSeviceName, String userSeviceMobile,
                                                String userSevicePosition, int userServiceShopID,
                                                String userServiceShopName, int orderFollowUser,int orderReceiveUser,
                                                int people, int mealDate, int mealTimeTypeID, int mealTime,
                                                String bookerName, String bookerTel, String bookerCompany,
                                                List<AreaTableModel.TableModel> tableModelList,
                                                String waterLabel,
                                                List<StorelabelListModel.StoreLabelModel> tagModels,
                                                int priceStandard, int priceStandardType,
                                                int setTableCount,int childrenNum,String licensePlate, List<CustomerMsgModel.AnniversaryModel> bookerAnniversaryModels) {
        // A call in the builder chain declares JSONException. If it is thrown, the stack trace is
        // printed and neither execute nor showLoading runs, so the screen gets no feedback.
        try {
            mModifyReserveOrderDetailUseCase = App.getDingduoduoService().create(ModifyReserveOrderDetailUseCase.class);
            ModifyReserveOrderDetailUseCase.Params params = new ModifyReserveOrderDetailUseCase.Params
                    .Builder()
                    .requestID(DeviceInfoUtil.getNewUUID())
                    .id(resModelsRecord.getId())
                    .tableItemModels(resModelsRecord.getId(), tableModelList)
                    .mealDate(mealDate)
                    .mealTime(mealTime)
                    .mealTimeTypeID(mealTimeTypeID)
                    .currentMealDate(currentMealDate)
                    .currentMealTimeTypeID(currentMealTimeTypeID)
                    .banquetTypeName(banquetTypeName)
                    .bookerName(bookerName)
                    .bookerGender(bookerGender)
                    .bookerTel(bookerTel)
                    .bookerCompany(bookerCompany)
                    .deposit(resModelsRecord.getDeposit())
                    .receiveUserID(resModelsRecord.getReceiveUserID())
                    .people(people)
                    .userSeviceID(userSeviceID)
                    .userSeviceName(userSeviceName)
                    .userSeviceMobile(userSeviceMobile)
                    .userSevicePosition(userSevicePosition)
                    .userServiceShopID(userServiceShopID)
                    .userServiceShopName(userServiceShopName)
                    .orderFollowUser(orderFollowUser)
                    .orderReceiveUser(orderReceiveUser)
                    .waterLabel(waterLabel)
                    .requirement(resModelsRecord.getRequirement())
                    .tagModels(tagModels)
                    .bookerTags(resModelsRecord.getBookerTags())
                    .bookerRemark(resModelsRecord.getBookerRemark())
                    .birthday(resModelsRecord.getBirthday())
                    .birthdayFlag(resModelsRecord.getBirthdayFlag())
                    .bookerAnniversaryModels(bookerAnniversaryModels)
                    .priceStandard(priceStandard)
                    .priceStandardType(priceStandardType)
                    .versionNo(DeviceInfoUtil.getAppVersionName(App.getContext()))
                    .setTableCount(setTableCount)
                    .amount(resModelsRecord.getAmount())
                    .payWay(resModelsRecord.getPayWay())
                    .receiptCode(resModelsRecord.getReceiptCode())
                    .receiveDate(resModelsRecord.getReceiveDate())
                    .depositRemark(resModelsRecord.getDepositRemark())
                    .childrenNum(childrenNum)
                    .licensePlate(licensePlate)
                    .build();
            mModifyReserveOrderDetailUseCase.execute(new ModifyOrderDetailObserver(), params);
            // Loading is shown here regardless of isOpenPos. The shared observer hides it only on
            // the isOpenPos 0 path or on error.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the reservation path, the caller supplies requestID. currentMealDate, mealDate and
     * mealTime arrive as strings and are parsed with Integer.valueOf, so each must be a decimal
     * integer. A string such as "abc" or "" throws NumberFormatException, which the JSONException
     * catch does not handle, so it propagates to the caller.
     */
    public void requestModifyOrderDetail(String requestID, String currentMealDate, int currentMealTimeTypeID,
                                         int id, int itemId, String mealDate, String mealTime,
                                         int mealTimeTypeID, String banquetTypeName, String bookerName,
                                         int bookerGender, String bookerTel, String bookerCompany,
                                         int bookTableCount, int userSeviceID, String userSeviceName,
                                         String userSeviceMobile, String userSevicePosition,
                                         int userServiceShopID, String userServiceShopName, int orderSeviceUserIsAgent,
                                         int orderFollowUser,int orderReceiveUser, String waterLabel,
                                         List<ResModelsRecord.DepositModel> depositList,
                                         boolean isImportant,
                                         int setTableCount, int priceStandard, int priceStandardType,
                                         List<CustomerMsgModel.BookerTagsModel> bookerTags, String bookerRemark,
                                         int birthday, int birthdayFlag,List<CustomerMsgModel.AnniversaryModel> bookerAnniversaryModels,
                                         AreaTableModel.TableModel tableModel, int childrenNum,String licensePlate,String CardLevelName,String CardNo) {
        try {
            mModifyOrderDetailUseCase = App.getDingduoduoService().create(ModifyOrderDetailUseCase.class);
            ModifyOrderDetailUseCase.Params params = new ModifyOrderDetailUseCase.Params
                    .Builder()
                    .requestID(requestID)
                    .currentMealDate(Integer.valueOf(currentMealDate))
                    .currentMealTimeTypeID(currentMealTimeTypeID)
                    .id(id)
                    .tableItemModels(itemId, tableModel)
                    .mealDate(Integer.valueOf(mealDate))
                    .mealTime(Integer.valueOf(mealTime))
                    .mealTimeTypeID(mealTimeTypeID)
                    .banquetTypeName(banquetTypeName)
                    .bookerName(bookerName)
                    .bookerGender(bookerGender)
                    .bookerTel(bookerTel)
                    .depositList(depositList)
                    .bookTableCount(bookTableCount)
                    .userSeviceID(userSeviceID)
                    .userSeviceName(userSeviceName)
                    .userSeviceMobile(userSeviceMobile)
                    .userSevicePosition(userSevicePosition)
                    .userServiceShopID(userServiceShopID)
                    .userServiceShopName(userServiceShopName)
                    .orderSeviceUserIsAgent(orderSeviceUserIsAgent)
                    .orderFollowUser(orderFollowUser)
                    .orderReceiveUser(orderReceiveUser)
                    .bookerCompany(bookerCompany)
                    .waterLabel(waterLabel)
                    .depositList(depositList)
                    .isImportant(isImportant)
                    .setTableCount(setTableCount)
                    .priceStandard(priceStandard)
                    .priceStandardType(priceStandardType)
                    .bookerTags(bookerTags)
                    .bookerRemark(bookerRemark)
                    .birthday(birthday)
                    .birthdayFlag(birthdayFlag)
                    .bookerAnniversaryModels(bookerAnniversaryModels)
                    .versionNo(DeviceInfoUtil.getAppVersionName(App.getContext()))
                    .childrenNum(childrenNum)
                    .licensePlate(licensePlate)
                    .cardLevelName(CardLevelName)
                    .cardNO(CardNo)
                    .build();
            // Execution starts before the mode check below, so the request is sent even when no
            // front model is cached.
            mModifyOrderDetailUseCase.execute(new ModifyOrderDetailObserver(), params);
            // Loading is shown only when a front model is cached and isOpenPos is 0. In POS mode
            // (1), the observer calls showPosLoading instead. With no cached front model, no
            // indicator is shown.
            if (DataCacheUtil.getInstance().getFrontModel() != null && DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 0) {
                mView.showLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a table for an existing record. The request id is the record's orderID, while the
     * table item uses the record's id. Meal date and time type from the record are sent as the
     * current values, and the parameters are sent as the new ones. Most booker and service fields
     * are copied from the record, and bookTableCount is filled from getPeople.
     */
    public void requestOpenTable(int mealDate, int mealTimeTypeID, int mealTime,
                                 ResModelsRecord resModelsRecord, String bookerName, String bookerTel, String bookerCompany,
                                 AreaTableModel.TableModel tableModel, String requirement, List<StorelabelListModel.StoreLabelModel> tagModels,
                                 int isPromotion, int priceStandard, int priceStandardType, String licensePlate) {
        try {
            // The same JSONException handling as the other submit paths applies: on failure
            // nothing is sent and no loading appears.
            mOpenTableUseCase = App.getDingduoduoService().create(OpenTableUseCase.class);
            OpenTableUseCase.Params params = new OpenTableUseCase.Params
                    .Builder()
                    .requestID(DeviceInfoUtil.getNewUUID())
                    .id(resModelsRecord.getOrderID())
                    .tableItemModels(resModelsRecord.getId(), tableModel)
                    .mealDate(mealDate)
                    .mealTime(mealTime)
                    .mealTimeTypeID(mealTimeTypeID)
                    .currentMealDate(resModelsRecord.getMealDate())
                    .currentMealTimeTypeID(resModelsRecord.getMealTimeTypeID())
                    .banquetTypeName(resModelsRecord.getBanquetTypeName())
                    .bookerName(bookerName)
                    .bookerGender(resModelsRecord.getBookerGender())
                    .bookerTel(bookerTel)
                    .bookerCompany(bookerCompany)
                    .deposit(resModelsRecord.getDeposit())
                    .depositList(resModelsRecord.getDepositList())
                    .bookTableCount(resModelsRecord.getPeople())
                    .userSeviceID(resModelsRecord.getUserSeviceID())
                    .userSeviceName(resModelsRecord.getUserSeviceName())
                    .userSeviceMobile(resModelsRecord.getUserSeviceMobile())
                    .userSevicePosition(resModelsRecord.getUserSevicePosition())
                    .userServiceShopID(resModelsRecord.getShopID())
                    .userServiceShopName(resModelsRecord.getShopName())
                    .isPromotion(isPromotion)
                    .orderFollowUser(resModelsRecord.getOrderFollowUser())
                    .orderReceiveUser(resModelsRecord.getOrderReceiveUser())
                    .requirement(requirement)
                    .tagModels(tagModels)
                    .priceStandard(priceStandard)
                    .priceStandardType(priceStandardType)
                    .childrenNum(resModelsRecord.getChildrenNum())
                    .licensePlate(licensePlate)
                    .build();
            mOpenTableUseCase.execute(new ModifyOrderDetailObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * cmd is passed through unchanged. This method does not show loading, yet the observer hides
     * it, so it relies on any indicator already shown by the caller.
     */
    public void requestSpecialLabelData(int cmd) {
        mGetStoreLabelListUseCase = App.getDingduoduoService().create(GetStoreLabelListUseCase.class);
        GetStoreLabelListUseCase.Params params = new GetStoreLabelListUseCase.Params
                .Builder()
                .cmd(cmd)
                .build();
        mGetStoreLabelListUseCase.execute(new GetStoreLabelListObserver(), params);
    }

    /**
     * Loading is shown before the request. The anniversary entry is held by the observer and
     * handed back together with the fetched list, so the view knows which entry the messages
     * belong to.
     */
    public void requestAnniversaryMsgList(CustomerMsgModel.AnniversaryModel anniversaryModel) {
        mView.showLoading();
        mGetAnniversaryMsgListUseCase = App.getDingduoduoService().create(GetAnniversaryMsgListUseCase.class);
        GetAnniversaryMsgListUseCase.Params params = new GetAnniversaryMsgListUseCase.Params
                .Builder()
                .build();
        mGetAnniversaryMsgListUseCase.execute(new GetAnniversaryMsgListObserver(anniversaryModel), params);
    }

    /**
     * The meal date is sent as its decimal string, for example 7 becomes "7", and itemID is sent
     * as the type field. Success is ignored by the observer, and only errors are reported.
     */
    public void requestCancelPosOperate(int mealDate, int mealTimeTypeID, int itemID) {
        mCancelPosOperateUseCase = App.getDingduoduoService().create(CancelPosOperateUseCase.class);
        CancelPosOperateUseCase.Params params = new CancelPosOperateUseCase.Params
                .Builder()
                .mealDate(String.valueOf(mealDate))
                .mealTimeTypeID(mealTimeTypeID)
                .type(itemID)
                .build();
        mCancelPosOperateUseCase.execute(new CancelPosOperateObserver(), params);
    }

    /**
     * Only status types 5, 6 and 117 are acted on. Other types are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderStatusChangePush event) {
        if (mView == null) {
            return;
        }

        // The view may have no order loaded yet. Both handled cases check this record for null
        // before comparing IDs.
        ResModelsRecord resModelsRecord = mView.getOrderDetailModel();
        switch (event.getType()) {
            // 5: order canceled, 6: order completed
            case 5:
            case 6:
                // Each order item ID in the push is compared with the record's id. For example,
                // with IDs [12, 40] and a record id of 40, the second entry matches, and the view
                // shows the canceled or completed message and finishes.
                TableArrivePushModel mTableArrivePushModel = mGson.fromJson(event.getMqData(), TableArrivePushModel.class);
                if (resModelsRecord != null && mTableArrivePushModel.getBeans() != null) {
                    List<Integer> integerList = mTableArrivePushModel.getBeans().getOrderItemIDs();
                    for (Integer integer : integerList) {
                        if (integer == resModelsRecord.getId()) {
                            mView.showToast(event.getType() == 5 ? mView.getContext()
                                    .getResources().getString(R.string.dialog_order_already_canceled) : mView.getContext()
                                    .getResources().getString(R.string.dialog_order_already_completed));
                            // The loop does not break after finishing the view, so an ID listed
                            // twice shows the toast and calls finishView twice.
                            mView.finishView();
                        }
                    }
                }
                break;
            // 117: table opened through the POS
            case 117:
                // This case matches on the record's orderID, not on the item id used for types 5
                // and 6.
                OrderPosOpenTablePushModel orderPosOpenTablePushModel = mGson.fromJson(event.getMqData(), OrderPosOpenTablePushModel.class);
                if (resModelsRecord != null && resModelsRecord.getOrderID() == orderPosOpenTablePushModel.getBeans().getOrderID()) {
                    mView.getPosOpenTableMessage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Setting changes are forwarded only while a front model is cached. The records are passed to
     * the view as they are, and the cached model is not updated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreSettingChangePush event) {
        if (mView == null) {
            return;
        }

        if (DataCacheUtil.getInstance().getFrontModel() != null) {
            List<FrontModel.ShopSettingRecord> shopSettingRecords = event.getSettingBeans();
            if (shopSettingRecords != null) {
                mView.refreshShopSetting(shopSettingRecords);
            }
        }
    }

    /**
     * Only type 10 and POS errors (type 304) reach the view. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PosOrderStatusChangePush event) {
        if (mView == null) {
            return;
        }

        switch (event.getType()) {
            // 10: POS responded to the change
            case 10:
                mView.onChangePosResponse();
                break;
            // 304: POS error; only errors of type 10 are reported here
            case 304:
                // The 304 payload is parsed from mqData, and its inner bean type filters which
                // errors go to requestPosError.
                PosErrorPushModel posCreateOrderPushModel = mGson.fromJson(event.getMqData(), PosErrorPushModel.class);
                if (posCreateOrderPushModel.getBeans().getType() == 10) {
                    mView.requestPosError(posCreateOrderPushModel.getBeans().getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Collects distinct, non-empty first letters and sorts them in natural String order, which is
     * case-sensitive, so "A" sorts before "a". For example, first letters W, L, empty and W give
     * [L, W]. Duplicates are removed with a linear contains check. A null list throws
     * NullPointerException.
     */
    public List<String> getUserServiceFirstLetterList(List<StoreUserServiceListModel.StoreUserServiceModel> userServiceList) {
        List<String> firstLetterList = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel : userServiceList) {
            if (TextUtils.isEmpty(storeUserServiceModel.getFirstLetter()) || firstLetterList.contains(storeUserServiceModel.getFirstLetter())) {
                continue;
            }
            firstLetterList.add(storeUserServiceModel.getFirstLetter());
        }
        Collections.sort(firstLetterList, (String::compareTo));
        return firstLetterList;
    }

    /**
     * Keeps the members whose first letter equals itemStr exactly and case-sensitively, in their
     * original order. For example, "L" picks both entries with first letter L from [W, L, L]. A
     * null itemStr throws as soon as the list is non-empty.
     */
    public List<StoreUserServiceListModel.StoreUserServiceModel> getUserServiceListByFirstLetter(
            String itemStr, List<StoreUserServiceListModel.StoreUserServiceModel> userServiceList) {
        List<StoreUserServiceListModel.StoreUserServiceModel> orderReceiveUserList = new ArrayList<>();
        for (int i = 0; i < userServiceList.size(); i++) {
            if (itemStr.equals(userServiceList.get(i).getFirstLetter())) {
                orderReceiveUserList.add(userServiceList.get(i));
            }
        }
        return orderReceiveUserList;
    }

    /**
     * banquetTypeName is read as "classify,item". "Wedding,Dinner" looks up the classify "Wedding"
     * and remembers "Dinner". Without a second part, the classify defaults to the caption_all_eat
     * string and the whole name becomes the item; "A," also takes this branch because split drops
     * the trailing empty part. If no list entry has the classify value, a synthetic model with
     * that value and one child item is returned. An empty or null name returns null.
     */
    public BanquetTypeListResModel.BanquetTypeModel getSelectBanquetClassify(String banquetTypeName,
                                                                             List<BanquetTypeListResModel.BanquetTypeModel> list) {
        BanquetTypeListResModel.BanquetTypeModel selectBanquetClassify = null;
        if (!TextUtils.isEmpty(banquetTypeName)) {
            String classifyName = mView.getContext().getResources().getString(R.string.caption_all_eat);
            String itemName = banquetTypeName;
            String[] banquet = banquetTypeName.split(",");
            if (banquet.length > 1) {
                classifyName = banquet[0];
                itemName = banquet[1];
            }
            // The first entry whose value matches wins. Entries after it are not examined.
            for (BanquetTypeListResModel.BanquetTypeModel itemModel : list) {
                if (classifyName.equals(itemModel.getValue())) {
                    selectBanquetClassify = itemModel;
                    break;
                }
            }
            if (selectBanquetClassify == null) {
                selectBanquetClassify = new BanquetTypeListResModel.BanquetTypeModel();
                selectBanquetClassify.setValue(classifyName);
                BanquetTypeListResModel.ChildrenEntity entity = new BanquetTypeListResModel.ChildrenEntity();
                entity.setValue(itemName);
                List<BanquetTypeListResModel.ChildrenEntity> children = new ArrayList<>();
                children.add(entity);
                selectBanquetClassify.setChildren(children);
            }
        }
        return selectBanquetClassify;
    }

    /**
     * Returns the part after the first comma, or the whole name when there is none. "A,B,C" gives
     * "B", ",X" gives "X", and "A," gives "A". An empty or null name falls back to the
     * caption_simple_eat string, which is a different default from the one used by
     * getSelectBanquetClassify.
     */
    public String getSelectBanquetName(String banquetTypeName) {
        String result = mView.getContext().getResources().getString(R.string.caption_simple_eat);
        if (!TextUtils.isEmpty(banquetTypeName)) {
            String[] banquet = banquetTypeName.split(",");
            if (banquet.length > 1) {
                result = banquet[1];
            } else {
                result = banquet[0];
            }
        }
        return result;
    }

    /**
     * The view is simply stored. Every observer and subscriber reads mView at callback time, so a
     * later setView redirects results that are still pending.
     */
    @Override
    public void setView(ModifyOrderView view) {
        mView = view;
    }

    /**
     * The base cleanup runs first. Unregistering is guarded by isRegistered, so calling destroy
     * twice does not throw from the bus. Each use case field that was ever created is then
     * disposed, which stops delivery to its observer.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        if (mGetGroupStoreUserServiceListUseCase != null) {
            mGetGroupStoreUserServiceListUseCase.dispose();
        }
        if (mGetBanquetTypeListUseCase != null) {
            mGetBanquetTypeListUseCase.dispose();
        }
        if (mGetAllCustomerMsgByPhoneUseCase != null) {
            mGetAllCustomerMsgByPhoneUseCase.dispose();
        }
        if (mModifyOrderDetailUseCase != null) {
            mModifyOrderDetailUseCase.dispose();
        }
        if (mModifyReserveOrderDetailUseCase != null) {
            mModifyReserveOrderDetailUseCase.dispose();
        }
        if (mOpenTableUseCase != null) {
            mOpenTableUseCase.dispose();
        }
        if (mCancelPosOperateUseCase != null) {
            mCancelPosOperateUseCase.dispose();
        }
        if (mGetMemberDishPreferenceUseCase != null) {
            mGetMemberDishPreferenceUseCase.dispose();
        }
        if (mGetStoreLabelListUseCase != null) {
            mGetStoreLabelListUseCase.dispose();
        }
        if (mGetAnniversaryMsgListUseCase != null) {
            mGetAnniversaryMsgListUseCase.dispose();
        }
        if (mGetMemberLabelUseCase != null) {
            mGetMemberLabelUseCase.dispose();
        }
    }

    /**
     * The response wraps the list in data, then resModel. Only the current shop's users are taken
     * from it.
     */
    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {

        @Override
        public void onNext(GroupStoreUserServiceListModel groupStoreUserServiceListModel) {
            if (mView == null) {
                return;
            }
            List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServices;
            if (groupStoreUserServiceListModel.getData().getResModel() != null) {
                storeUserServices = groupStoreUserServiceListModel.getData().getResModel().getCurrentShopUserList();
                if (storeUserServices != null) {
                    mView.getStoreUserServiceList(storeUserServices);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            // Errors are routed through ErrorUtil with the view's context, as in most observers
            // here.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    private final class GetBanquetTypeListObserver extends DefaultObserver<BanquetTypeListResModel> {
        @Override
        public void onNext(BanquetTypeListResModel banquetTypeListResModel) {
            if (mView == null) {
                return;
            }
            if (banquetTypeListResModel.getData().getFeastVOS() != null) {
                mView.getBanquetTypeList(banquetTypeListResModel.getData().getFeastVOS());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Every failure stops at the base observer, so the view gets no error callback for a lookup by
     * phone.
     */
    private final class GetAllCustomerMsgByPhoneObserver extends DefaultObserver<CustomerMsgModel> {
        @Override
        public void onNext(CustomerMsgModel customerMsgModel) {
            if (mView == null) {
                return;
            }
            mView.getCustomerMsg(customerMsgModel.getData().getResModel());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Handles the result of all three submit paths: modify reservation, modify order and open
     * table.
     */
    private final class ModifyOrderDetailObserver extends DefaultObserver<ModifyOrderResModel> {
        @Override
        public void onNext(ModifyOrderResModel modifyOrderResModel) {
            if (mView == null) {
                return;
            }
            // The POS mode flag decides who ends the wait. With isOpenPos 0 the response is final,
            // so loading is hidden here. With 1 the outcome may still come from the POS through a
            // push. Any other value leaves the response unhandled, as does a missing cached front
            // model.
            if (DataCacheUtil.getInstance().getFrontModel() != null && DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 0) {
                mView.hideLoading();
                // this code comes back with the server's deposit list, which replaces the local one
                if (modifyOrderResModel.getCode() != null
                        && "0017410099100151".equals(modifyOrderResModel.getCode())
                        && modifyOrderResModel.getMqData() != null) {
                    // The deposit input is disabled first, then the server message is shown
                    // through ErrorUtil as a Throwable, and then the local deposit list is
                    // replaced with the server's.
                    mView.disableDeposit();
                    ErrorUtil.getInstance().handle(mView.getContext(), new Throwable(modifyOrderResModel.getMessage()));
                    mView.resetDepositList(modifyOrderResModel.getMqData().getDepositList());
                } else {
                    mView.modifyOrderDetailSuccess();
                }
            } else if (DataCacheUtil.getInstance().getFrontModel() != null && DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 1) {
                // In POS mode, loading is never hidden on success. This branch repeats the
                // deposit-code handling above.
                if (modifyOrderResModel.getCode() != null
                        && "0017410099100151".equals(modifyOrderResModel.getCode())
                        && modifyOrderResModel.getMqData() != null) {
                    mView.disableDeposit();
                    ErrorUtil.getInstance().handle(mView.getContext(), new Throwable(modifyOrderResModel.getMessage()));
                    mView.resetDepositList(modifyOrderResModel.getMqData().getDepositList());
                } else {
                    // The open-table model is read from data, then mqData, which is a different
                    // path from the top-level mqData checked for the deposit code. A null model
                    // puts the view into its POS waiting state, and a present model is passed to
                    // modifyOrderDetailFailed.
                    ModifyOrderResModel.PosOpenTableModel posOpenTableModel = modifyOrderResModel
                            .getData().getMqData().getPosOpenTableModel();
                    if (posOpenTableModel == null) {
                        mView.showPosLoading();
                    } else {
                        mView.modifyOrderDetailFailed(posOpenTableModel);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            // In POS mode, the view also receives requestPosError with the message. After that, in
            // every mode, loading is hidden and ErrorUtil shows the error.
            if (DataCacheUtil.getInstance().getFrontModel() != null && DataCacheUtil.getInstance().getFrontModel().getIsOpenPos() == 1) {
                mView.requestPosError(e.getMessage());
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);

        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Loading is hidden only when the label list is non-null, so a successful response with no
     * list leaves any indicator visible.
     */
    private final class GetStoreLabelListObserver extends DefaultObserver<StorelabelListModel> {
        @Override
        public void onNext(StorelabelListModel storelabelListModel) {
            if (mView == null) {
                return;
            }
            List<StorelabelListModel.StoreLabelModel> storelabelModelList = storelabelListModel.getData().getResModels();
            if (storelabelModelList != null) {
                mView.hideLoading();
                mView.onStorelabel(storelabelModelList);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * The anniversary entry passed at construction is returned unchanged with the fetched data.
     */
    private final class GetAnniversaryMsgListObserver extends DefaultObserver<AnniversaryMsgListResModel> {

        private CustomerMsgModel.AnniversaryModel mAnniversaryModel;

        GetAnniversaryMsgListObserver(CustomerMsgModel.AnniversaryModel anniversaryModel) {
            mAnniversaryModel = anniversaryModel;
        }

        @Override
        public void onNext(AnniversaryMsgListResModel anniversaryMsgListResModel) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.onAnniversaryMsgList(mAnniversaryModel, anniversaryMsgListResModel.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            // In this observer, the error is reported before loading is hidden. Both calls run on
            // every failure while a view is attached.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }

    /**
     * A successful cancel needs no view update. Only failures are reported, through ErrorUtil.
     */
    private final class CancelPosOperateObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel commonModel) {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Label failures are not shown to the user. After super, the method returns either way.
     */
    private final class GetMemberLabelObserver extends DefaultObserver<TagModel> {
        @Override
        public void onNext(TagModel tagModel) {
            if (mView == null) {
                return;
            }
            mView.showCustomerTagList(tagModel.getData().getMemberLabelList());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Dish preference failures are not reported. Only super handles them, and the view keeps
     * whatever list it already had.
     */
    private final class GetMemberDishPreferenceObserver extends DefaultObserver<DishesLikeModel> {
        @Override
        public void onNext(DishesLikeModel dishesLikeModel) {
            if (mView == null) {
                return;
            }
            mView.showCustomerDishesLikeList(dishesLikeModel.getData().getMemberDishPreferenceList());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }
}
