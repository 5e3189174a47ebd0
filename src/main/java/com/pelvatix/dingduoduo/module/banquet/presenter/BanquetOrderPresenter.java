/*
 * Drives a banquet order screen: each public method builds the request for one remote use case and
 * starts it with its own observer, and that observer reports the result to the attached
 * BanquetOrderView. setView must run before the request methods, because several of them call
 * mView.showLoading directly, while each observer that uses the view checks mView for null first.
 * Detail responses, current or historical, pass through one shared observer. That observer stamps
 * fresh UUIDs on list rows, seeds input fields and precomputes set-meal prices before it hands the
 * detail model to the view. Use cases live in fields, some created once and some recreated on each
 * call, and destroy disposes whichever instances the fields hold at that moment.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetLockTableByResourceAllocationUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.ModStatusUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.PermitPayDepositUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.SaveClueByGroupUseCase;
import com.pelvatix.core.domain.interactor.usecase.message.ModifyMessageStatusUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetOrderDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetOrderListByPhoneUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetHisBanquetOrderDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.ModifyBusinessOrderUseCase;
import com.pelvatix.data.model.banquet.IsTableExitsResourceModel;
import com.pelvatix.data.model.banquet.ModStatusModel;
import com.pelvatix.data.model.banquet.SaveClueByGroupModel;
import com.pelvatix.data.model.banquet.TableParams;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.data.model.place.GuestModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetOrderView;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Presenter bound to BanquetOrderView. The inner observer classes below read the outer mView field
 * when a result arrives rather than holding their own copy, so whatever view setView last stored
 * is the one that gets later results.
 */
public class BanquetOrderPresenter extends BasePresenter<BanquetOrderView> {

    /**
     * Recreated on every requestBanquetOrderDetail call; the field holds only the latest instance,
     * and that is the one destroy disposes.
     */
    private GetBanquetOrderDetailUseCase mGetBanquetOrderDetailUseCase;
    /**
     * Recreated on every requestHisBanquetOrderDetail call, so only the latest instance is held
     * for destroy.
     */
    private GetHisBanquetOrderDetailUseCase mGetHisBanquetOrderDetailUseCase;
    /**
     * Created along with the presenter and reused for every modifyMessageStatus call.
     */
    private ModifyMessageStatusUseCase mModifyMessageStatusUseCase
            = App.getDingduoduoService().create(ModifyMessageStatusUseCase.class);
    /**
     * Created along with the presenter and reused by every createOrModifyGroupBusinessOrder call.
     */
    private SaveClueByGroupUseCase mSaveClueByGroupUseCase =
            App.getDingduoduoService().create(SaveClueByGroupUseCase.class);
    /**
     * Created lazily on the first requestPermitPayDeposit call and reused afterwards; it stays
     * null, and destroy skips it, if that method never runs.
     */
    private PermitPayDepositUseCase mPermitPayDepositUseCase;

    /**
     * Replaced by a new instance on each requestModStatus call, so a group-check flag set on one
     * call never carries into the next.
     */
    private ModStatusUseCase mModStatusUseCase;
    /**
     * Created along with the presenter and shared by every lock-table request.
     */
    private GetLockTableByResourceAllocationUseCase mGetLockTableByResourceAllocationUseCase =
            App.getDingduoduoService().create(GetLockTableByResourceAllocationUseCase.class);

    /**
     * Recreated on each modifyBusinessOrder call.
     */
    private ModifyBusinessOrderUseCase mModifyBusinessOrderUseCase;
    /**
     * Recreated on each requestBanquetOrderListByPhone call.
     */
    private GetBanquetOrderListByPhoneUseCase mGetBanquetOrderListByPhoneUseCase;

    /**
     * Sends the deposit payment permission decision for order id. On success the view is told
     * through showPermitPayDeposit. No loading indicator is shown or hidden on either path.
     */
    public void requestPermitPayDeposit(int id, int confirmStatus) {
        // The lazy check keeps a single instance across calls instead of building one each time.
        if (mPermitPayDepositUseCase == null) {
            mPermitPayDepositUseCase = App.getDingduoduoService().create(PermitPayDepositUseCase.class);
        }
        PermitPayDepositUseCase.Params params = new PermitPayDepositUseCase.Params.Builder()
                .id(id)
                .confirmStatus(confirmStatus)
                .build();
        mPermitPayDepositUseCase.execute(new PermitPayDepositObserver(), params);
    }


    /**
     * Sends an order status change with its audit details. On success the observer calls
     * showModStatus, and failures go to ErrorUtil; no loading indicator is involved.
     */
    public void requestModStatus(int id, String orderStatus, String auditRemark, int whoReviewed, int isNeedSalesAudit
            , int isGroupSend, int groupCheck ,long shopID) {
        // A fresh use case on each call means setIsGroupCheck(true) from an earlier group send
        // cannot leak into a later non-group call.
        mModStatusUseCase = App.getDingduoduoService().create(ModStatusUseCase.class);
        // Only isGroupSend equal to 1 turns group checking on; any other value, such as 0, leaves
        // the new instance at its default.
        if (isGroupSend == 1) {
            mModStatusUseCase.setIsGroupCheck(true);
        }
        // The id goes out as text, so an id of 42 is sent as "42", while shopID stays a long.
        ModStatusUseCase.Params params = new ModStatusUseCase.Params.Builder()
                .id(String.valueOf(id))
                .orderStatus(orderStatus)
                .auditRemark(auditRemark)
                .whoReviewed(whoReviewed)
                .isNeedSalesAudit(isNeedSalesAudit)
                .isGroupSend(isGroupSend)
                .groupCheck(groupCheck)
                .shopID(shopID)
                .build();
        mModStatusUseCase.execute(new ModStatusObserver(), params);
    }

    /**
     * Sends the table list for resource-allocation locking of a feast order. flag goes into the
     * request and also into the observer, so the view's showIsResourceExits learns which kind of
     * request the answer belongs to.
     */
    public void getLockTableByResourceAllocationUseCase(int flag, List<TableParams> reqModule, int feastOrderID) {
        GetLockTableByResourceAllocationUseCase.Params params =
                new GetLockTableByResourceAllocationUseCase.Params.Builder()
                        .flag(flag)
                        .reqModule(reqModule)
                        .feastOrderID(feastOrderID)
                        .build();
        // Each call gets a new observer that carries that call's flag, so overlapping requests
        // with different flags each report their own value.
        mGetLockTableByResourceAllocationUseCase.execute(new LockTableByResourceAllocationObserver(flag), params);
    }

    /**
     * Looks up banquet orders by the booker's phone. Loading is shown here, and the observer hides
     * it on both success and failure.
     */
    public void requestBanquetOrderListByPhone(String bookerTel) {
        mView.showLoading();
        mGetBanquetOrderListByPhoneUseCase = App.getDingduoduoService().create(GetBanquetOrderListByPhoneUseCase.class);
        GetBanquetOrderListByPhoneUseCase.Params params = new GetBanquetOrderListByPhoneUseCase.Params.Builder()
                .bookerTel(bookerTel)
                .build();
        mGetBanquetOrderListByPhoneUseCase.execute(new BanquetOrderListByPhoneUseCaseObserver(), params);
    }

    /**
     * Saves a group-level business order from a detail model. Every field is copied from the
     * model, except clientType, which is fixed at 3, isGroupOrder, which is fixed at "1", and
     * groupID, which comes from the cached logged-in user.
     */
    public void createOrModifyGroupBusinessOrder(BanquetOrderDetailResModel.BanquetOrderDetailModel model) {
        // Building the params can raise JSONException, which is only printed. In that case no
        // request is sent and no loading indicator appears.
        try {
            // The group ID is read from DataCacheUtil's login user at call time. This builder
            // sends storeNameList and isTargetCustomer, which modifyBusinessOrder does not, and
            // leaves out shopName, which that method sends.
            SaveClueByGroupUseCase.Params params = new SaveClueByGroupUseCase.Params.Builder()
                    .id(model.getId())
                    .orderStatus(model.getOrderStatus())
                    .clientType(3)
                    .bookerTel(model.getBookerTel())
                    .bookerName(model.getBookerName())
                    .bookerGender(model.getBookerGender())
                    .bookerCompany(model.getBookerCompany())
                    .bookerSource(model.getBookerSource())
                    .sourceRemark(model.getSourceRemark())
                    .underTake(model.getUnderTake())
                    .enterShop(model.getEnterShop())
                    .subject(model.getSubject())
                    .waterLabel(model.getWaterLabel())
                    .waterLabelIsArrived(model.getWaterLabelIsArrived())
                    .waterLabelIsDo(model.getWaterLabelIsDo())
                    .userFeastCard(model.getUserFeastCard())
                    .contactTime(model.getContactTime())
                    .banquetTime(model.getBanquetTime())
                    .eatType(model.getEatType())
                    .banquetType(model.getBanquetType())
                    .userSeviceID(model.getUserSeviceID())
                    .userSeviceName(model.getUserSeviceName())
                    .userSeviceMobile(model.getUserSeviceMobile())
                    .userSevicePosition(model.getUserSevicePosition())
                    .userServiceShopID(model.getUserServiceShopID())
                    .userServiceShopName(model.getUserServiceShopName())
                    .orderFollowUser(model.getOrderFollowUser())
                    .orderFollowUserName(model.getOrderFollowUserName())
                    .orderReceiveUser(model.getOrderReceiveUser())
                    .orderReceiveUserName(model.getOrderReceiveUserName())
                    .planUser(model.getPlanUser())
                    .planUserName(model.getPlanUserName())
                    .plannerId(model.getPlannerID())
                    .photographCompany(model.getPhotographCompany())
                    .riteCompany(model.getRiteCompany())
                    .requirement(model.getRequirement())
                    .vipguestListReq(model.getVipguestListReq())
                    .fieldBudget(model.getFieldBudget())
                    .fieldPlanPersonCount(model.getFieldPlanPersonCount())
                    .fieldFeeTotal(model.getFieldFeeTotal())
                    .fieldRemark(model.getFieldRemark())
                    .placeItemListReq(model.getPlaceItemListReq())
                    .foodBudget(model.getFoodBudget())
                    .foodPlanTableCount(model.getFoodPlanTableCount())
                    .foodPriceStandard(model.getFoodPriceStandard())
                    .setMenuFeeTotal(model.getSetMenuFeeTotal())
                    .wineFeeTotal(model.getWineFeeTotal())
                    .giftFeeTotal(model.getGiftFeeTotal())
                    .foodFeeTotal(model.getFoodFeeTotal())
                    .foodRemark(model.getFoodRemark())
                    .bookOrderModels(model.getBookOrderModels())
                    .roomBudget(model.getRoomBudget())
                    .roomNum(model.getRoomNum())
                    .roomFeeTotal(model.getRoomFeeTotal())
                    .roomRemark(model.getRoomRemark())
                    .roomListReq(model.getRoomListReq())
                    .riteBudget(model.getRiteBudget())
                    .riteFeeTotal(model.getRiteFeeTotal())
                    .riteRemark(model.getRiteRemark())
                    .riteListReq(model.getRiteListReq())
                    .chargeItemListReq(model.getChargeItemListReq())
                    .signbillReq(model.getSignbillReq())
                    .contractReq(model.getContractReq())
                    .prepareListReq(model.getPrepareListReq())
                    .storeNameList(model.getStoreNameList())
                    .isTargetCustomer(model.getIsTargetCustomer())
                    .shopID(model.getShopID())
                    .isGroupOrder("1")
                    .groupID(String.valueOf(DataCacheUtil.getInstance().getLoginUserBean().getGroupID()))
                    .enteringSituation(model.getEnteringSituation())
                    .followStage(model.getFollowStage())
                    .otherIntentionHotel(model.getOtherIntentionHotel())
                    .jieqinAddress(model.getJieqinAddress())
                    .salesLabeID(model.getSalesLabeID())
                    .supervisorID(model.getSupervisorID())
                    .build();
            // The observer hides loading and calls modifyFinished, the same completion path
            // modifyBusinessOrder uses.
            mSaveClueByGroupUseCase.execute(new CreateGroupBusinessOrderObserver(), params);
            // Loading is shown only after the request has been handed to the use case, so the
            // JSONException path never turns the spinner on.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates a single-shop business order from the detail model. The field mapping mirrors
     * createOrModifyGroupBusinessOrder: a field added to one builder is not sent by the other
     * unless it is added there too.
     */
    public void modifyBusinessOrder(BanquetOrderDetailResModel.BanquetOrderDetailModel model) {
        try {
            // The use case is created inside the try, so even when the builder throws
            // JSONException the new instance sits in the field for destroy to dispose.
            mModifyBusinessOrderUseCase = App.getDingduoduoService().create(ModifyBusinessOrderUseCase.class);
            // clientType is fixed at 3 as in the group path; shopID and shopName come from the
            // model, not from the login cache.
            ModifyBusinessOrderUseCase.Params params = new ModifyBusinessOrderUseCase.Params.Builder()
                    .id(model.getId())
                    .orderStatus(model.getOrderStatus())
                    .clientType(3)
                    .bookerTel(model.getBookerTel())
                    .bookerName(model.getBookerName())
                    .bookerGender(model.getBookerGender())
                    .bookerCompany(model.getBookerCompany())
                    .bookerSource(model.getBookerSource())
                    .sourceRemark(model.getSourceRemark())
                    .underTake(model.getUnderTake())
                    .enterShop(model.getEnterShop())
                    .subject(model.getSubject())
                    .waterLabel(model.getWaterLabel())
                    .waterLabelIsArrived(model.getWaterLabelIsArrived())
                    .waterLabelIsDo(model.getWaterLabelIsDo())
                    .userFeastCard(model.getUserFeastCard())
                    .contactTime(model.getContactTime())
                    .banquetTime(model.getBanquetTime())
                    .eatType(model.getEatType())
                    .banquetType(model.getBanquetType())
                    .userSeviceID(model.getUserSeviceID())
                    .userSeviceName(model.getUserSeviceName())
                    .userSeviceMobile(model.getUserSeviceMobile())
                    .userSevicePosition(model.getUserSevicePosition())
                    .userServiceShopID(model.getUserServiceShopID())
                    .userServiceShopName(model.getUserServiceShopName())
                    .orderFollowUser(model.getOrderFollowUser())
                    .orderFollowUserName(model.getOrderFollowUserName())
                    .orderReceiveUser(model.getOrderReceiveUser())
                    .orderReceiveUserName(model.getOrderReceiveUserName())
                    .planUser(model.getPlanUser())
                    .planUserName(model.getPlanUserName())
                    .plannerId(model.getPlannerID())
                    .photographCompany(model.getPhotographCompany())
                    .riteCompany(model.getRiteCompany())
                    .requirement(model.getRequirement())
                    .vipguestListReq(model.getVipguestListReq())
                    .fieldBudget(model.getFieldBudget())
                    .fieldPlanPersonCount(model.getFieldPlanPersonCount())
                    .fieldFeeTotal(model.getFieldFeeTotal())
                    .fieldRemark(model.getFieldRemark())
                    .placeItemListReq(model.getPlaceItemListReq())
                    .foodBudget(model.getFoodBudget())
                    .foodPlanTableCount(model.getFoodPlanTableCount())
                    .foodPriceStandard(model.getFoodPriceStandard())
                    .setMenuFeeTotal(model.getSetMenuFeeTotal())
                    .wineFeeTotal(model.getWineFeeTotal())
                    .giftFeeTotal(model.getGiftFeeTotal())
                    .foodFeeTotal(model.getFoodFeeTotal())
                    .foodRemark(model.getFoodRemark())
                    .bookOrderModels(model.getBookOrderModels())
                    .roomBudget(model.getRoomBudget())
                    .roomNum(model.getRoomNum())
                    .roomFeeTotal(model.getRoomFeeTotal())
                    .roomRemark(model.getRoomRemark())
                    .roomListReq(model.getRoomListReq())
                    .riteBudget(model.getRiteBudget())
                    .riteFeeTotal(model.getRiteFeeTotal())
                    .riteRemark(model.getRiteRemark())
                    .riteListReq(model.getRiteListReq())
                    .chargeItemListReq(model.getChargeItemListReq())
                    .signbillReq(model.getSignbillReq())
                    .contractReq(model.getContractReq())
                    .prepareListReq(model.getPrepareListReq())
                    .shopID(model.getShopID())
                    .shopName(model.getShopName())
                    .enteringSituation(model.getEnteringSituation())
                    .followStage(model.getFollowStage())
                    .otherIntentionHotel(model.getOtherIntentionHotel())
                    .jieqinAddress(model.getJieqinAddress())
                    .salesLabeID(model.getSalesLabeID())
                    .supervisorID(model.getSupervisorID())
                    .build();
            mModifyBusinessOrderUseCase.execute(new ModifyBusinessOrderObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the current detail of one banquet order. from is passed to the use case unchanged, and
     * a shopID of 0 sets setIsEmptyBusiness to true: requestBanquetOrderDetail(7, 1, 0) sets that
     * flag true, while a shopID of 12 sets it false.
     */
    public void requestBanquetOrderDetail(int id, int from, int shopID) {
        mGetBanquetOrderDetailUseCase = App.getDingduoduoService().create(GetBanquetOrderDetailUseCase.class);
        mGetBanquetOrderDetailUseCase.setFrom(from);
        mGetBanquetOrderDetailUseCase.setIsEmptyBusiness(shopID == 0);
        GetBanquetOrderDetailUseCase.Params params = new GetBanquetOrderDetailUseCase.Params.Builder()
                .id(id)
                .shopID(shopID)
                .build();
        mGetBanquetOrderDetailUseCase.execute(new GetBanquetOrderDetailObserver(), params);
        mView.showLoading();
    }

    /**
     * Loads a historical detail and reuses GetBanquetOrderDetailObserver, so history results get
     * the same UUID stamping and set-meal pricing and arrive through the same
     * getBanquetOrderDetail view call.
     */
    public void requestHisBanquetOrderDetail(int id) {
        mGetHisBanquetOrderDetailUseCase = App.getDingduoduoService().create(GetHisBanquetOrderDetailUseCase.class);
        GetHisBanquetOrderDetailUseCase.Params params = new GetHisBanquetOrderDetailUseCase.Params.Builder()
                .id(id)
                .build();
        mGetHisBanquetOrderDetailUseCase.execute(new GetBanquetOrderDetailObserver(), params);
        mView.showLoading();
    }

    /**
     * Marks the order's message as read, with order type fixed at 1. The view is never touched;
     * success is announced as a ReadStatusEvent instead.
     */
    public void modifyMessageStatus(int orderId) {
        ModifyMessageStatusUseCase.Params params = new ModifyMessageStatusUseCase.Params.Builder()
                .setOrderId(orderId)
                .setOrderType(1)
                .build();
        // The observer keeps orderId, so the posted event names the same order that was sent.
        mModifyMessageStatusUseCase.execute(new ModifyMessageStatusObserver(orderId), params);
    }


    /**
     * Only stores the view. The observers read mView when results arrive, so passing null here
     * makes them drop later results.
     */
    @Override
    public void setView(BanquetOrderView view) {
        mView = view;
    }

    /**
     * Runs the base cleanup first, then disposes each use case field that holds an instance.
     * Fields created lazily or per call may still be null and are skipped.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mModifyBusinessOrderUseCase != null) mModifyBusinessOrderUseCase.dispose();
        if (mGetBanquetOrderDetailUseCase != null) mGetBanquetOrderDetailUseCase.dispose();
        if (mGetHisBanquetOrderDetailUseCase != null) mGetHisBanquetOrderDetailUseCase.dispose();
        if (mModifyMessageStatusUseCase != null) mModifyMessageStatusUseCase.dispose();
        if (mSaveClueByGroupUseCase != null) mSaveClueByGroupUseCase.dispose();
        if (mPermitPayDepositUseCase != null) mPermitPayDepositUseCase.dispose();
        if (mModStatusUseCase != null) mModStatusUseCase.dispose();
        if (mGetBanquetOrderListByPhoneUseCase != null) mGetBanquetOrderListByPhoneUseCase.dispose();
        if (mGetLockTableByResourceAllocationUseCase != null) mGetLockTableByResourceAllocationUseCase.dispose();
    }

    /**
     * Shared result handler for both detail requests. It changes the response model in place
     * before handing it over, so the view receives rows with fresh local ids, seeded input counts
     * and precomputed set-meal prices.
     */
    private final class GetBanquetOrderDetailObserver extends DefaultObserver<BanquetOrderDetailResModel> {
        @Override
        public void onNext(BanquetOrderDetailResModel banquetOrderDetailResModel) {
            // If the view is detached before the response arrives, the result is dropped without
            // hiding anything.
            if (mView == null) return;
            mView.hideLoading();
            // When the response carries no detail model, loading is still hidden but
            // getBanquetOrderDetail is never called.
            BanquetOrderDetailResModel.BanquetOrderDetailModel model = banquetOrderDetailResModel.getData().getResModel();
            if (model != null) {
                // Every guest gets a new UUID on each load, so guest ids are client-side keys and
                // differ between two loads of the same order.
                if (model.getVipguestListReq() != null) {
                    for (GuestModel guestModel : model.getVipguestListReq()) {
                        guestModel.setGuestId(DeviceInfoUtil.getNewUUID());
                    }
                }
                if (model.getBookOrderModels() != null) {
                    for (BanquetOrderDetailResModel.BanquetFoodTimeModel timeModel : model.getBookOrderModels()) {
                        if (timeModel.getSetMealList() != null) {
                            for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel detailModel : timeModel.getSetMealList()) {
                                // Each set-meal row gets a fresh local key before any pricing,
                                // including plain dishes whose isSetFood is outside 1 to 3.
                                detailModel.setSkuIDStrMore(DeviceInfoUtil.getNewUUID());
                                //套餐处理
                                if (detailModel.getIsSetFood() == 1 || detailModel.getIsSetFood() == 2 || detailModel.getIsSetFood() == 3) {
                                    // The set-meal price starts at unit price times quantity and
                                    // then gains child surcharges; for example, skuPrice 100 with
                                    // skuQty 2 starts at 200.
                                    double skuTotalPriceMore = detailModel.getSkuPrice() * detailModel.getSkuQty();
                                    // Collects only the method surcharges of child items. For each
                                    // child, refreshMakeMethodAddPrice runs with the meal's person
                                    // count before getAddPriceValueSum is read, and that value is
                                    // added both here and to the parent total. A child reporting 4
                                    // turns 230 into 234 and makes this sum 4.
                                    double addPriceValueSum = 0.0d;
                                    if (detailModel.getSetFoodList() != null) {
                                        //套餐的子集item
                                        for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel classifyModel : detailModel.getSetFoodList()) {
                                            if (classifyModel.getItems() != null) {
                                                //套餐的子集item的明细
                                                for (PreOrderDishesClassifyResModel.DishesPackageDetailModel packageDetailModel : classifyModel.getItems()) {
                                                    // The child's raw quantity is kept in skuQtyMore
                                                    // before skuQtyReal is derived from it.
                                                    packageDetailModel.setSkuQtyMore(packageDetailModel.getSkuQty());
                                                    //按销售品setType=2固定套，数量为套餐数量，按销售品setType=1自由套，为返回数量*加料数量
                                                    if (detailModel.getIsSetFood() == 1) {
                                                        // 计算份数
                                                        packageDetailModel.setSkuQtyReal(packageDetailModel.getNumber() * packageDetailModel.getSkuQty());
                                                    } else {
                                                        // 计算份数
                                                        packageDetailModel.setSkuQtyReal(packageDetailModel.getSkuQty());
                                                    }
                                                    //大于0 才表示有加菜单价
                                                    if (packageDetailModel.getAddPrice() > 0.0) {
                                                        //按数量叠加
                                                        if (packageDetailModel.getIsRaiseByQty() == 1) {
                                                            // A per-quantity surcharge scales with the real
                                                            // count. Number 3 and skuQty 2 under isSetFood 1
                                                            // give skuQtyReal 6, so addPrice 5 adds 30 and takes
                                                            // 200 to 230. Under isSetFood 2 or 3, skuQtyReal
                                                            // stays 2 and the same surcharge adds 10.
                                                            skuTotalPriceMore += packageDetailModel.getAddPrice() * packageDetailModel.getSkuQtyReal();
                                                        } else {
                                                            // A flat surcharge is added once, so 5 takes 200 to
                                                            // 205, but only when the child's real quantity is
                                                            // positive; a child with zero quantity adds nothing.
                                                            if (packageDetailModel.getSkuQtyReal() > 0.0) {
                                                                skuTotalPriceMore += packageDetailModel.getAddPrice();
                                                            }
                                                        }
                                                    }
                                                    // 加料做法加价
                                                    packageDetailModel.refreshMakeMethodAddPrice(timeModel.getMealPerson());
                                                    //做法加价 子项总加价
                                                    addPriceValueSum = addPriceValueSum + packageDetailModel.getAddPriceValueSum();
                                                    //单价叠加子项加
                                                    skuTotalPriceMore = skuTotalPriceMore + packageDetailModel.getAddPriceValueSum();
                                                }
                                            }
                                        }
                                    }
                                    //套餐单价 + 子菜加价
                                    detailModel.setSkuPriceMore(skuTotalPriceMore);
                                    //加料做法
                                    detailModel.setAddPriceValueSum(addPriceValueSum);
                                }
                            }
                        }
                        // Wine rows go through the same keying and pricing steps as set-meal rows.
                        // The two blocks are copies, so a pricing change must be made in both to
                        // keep food and wine totals computed alike.
                        if (timeModel.getWineList() != null) {
                            for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel detailModel : timeModel.getWineList()) {
                                // Wine rows are keyed before pricing, whatever their isSetFood
                                // value.
                                detailModel.setSkuIDStrMore(DeviceInfoUtil.getNewUUID());
                                //套餐处理
                                if (detailModel.getIsSetFood() == 1 || detailModel.getIsSetFood() == 2 || detailModel.getIsSetFood() == 3) {
                                    double skuTotalPriceMore = detailModel.getSkuPrice() * detailModel.getSkuQty();
                                    double addPriceValueSum = 0.0d;
                                    if (detailModel.getSetFoodList() != null) {
                                        //套餐的子集item
                                        for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel classifyModel : detailModel.getSetFoodList()) {
                                            if (classifyModel.getItems() != null) {
                                                //套餐的子集item的明细
                                                for (PreOrderDishesClassifyResModel.DishesPackageDetailModel packageDetailModel : classifyModel.getItems()) {
                                                    packageDetailModel.setSkuQtyMore(packageDetailModel.getSkuQty());
                                                    //按销售品setType=2固定套，数量为套餐数量，按销售品setType=1自由套，为返回数量*加料数量
                                                    if (detailModel.getIsSetFood() == 1) {
                                                        // 计算份数
                                                        packageDetailModel.setSkuQtyReal(packageDetailModel.getNumber() * packageDetailModel.getSkuQty());
                                                    } else {
                                                        // 计算份数
                                                        packageDetailModel.setSkuQtyReal(packageDetailModel.getSkuQty());
                                                    }
                                                    //大于0 才表示有加菜单价
                                                    if (packageDetailModel.getAddPrice() > 0.0) {
                                                        //按数量叠加
                                                        if (packageDetailModel.getIsRaiseByQty() == 1) {
                                                            // Same scaling rule as the set-meal block: a wine
                                                            // child with addPrice 10, isRaiseByQty 1 and
                                                            // skuQtyReal 3 adds 30.
                                                            skuTotalPriceMore += packageDetailModel.getAddPrice() * packageDetailModel.getSkuQtyReal();
                                                        } else {
                                                            // Same flat rule as well: one addPrice for any
                                                            // positive real quantity, whether it is 1 or 10.
                                                            if (packageDetailModel.getSkuQtyReal() > 0.0) {
                                                                skuTotalPriceMore += packageDetailModel.getAddPrice();
                                                            }
                                                        }
                                                    }
                                                    // 加料做法加价
                                                    packageDetailModel.refreshMakeMethodAddPrice(timeModel.getMealPerson());
                                                    //做法加价 子项总加价
                                                    addPriceValueSum = addPriceValueSum + packageDetailModel.getAddPriceValueSum();
                                                    //单价叠加子项加
                                                    skuTotalPriceMore = skuTotalPriceMore + packageDetailModel.getAddPriceValueSum();
                                                }
                                            }
                                        }
                                    }
                                    //套餐单价 + 子菜加价
                                    detailModel.setSkuPriceMore(skuTotalPriceMore);
                                    //加料做法
                                    detailModel.setAddPriceValueSum(addPriceValueSum);
                                }
                            }
                        }
                    }
                }
                // Each room group is given a new id. Each room's editable count is then seeded
                // from its saved count and tagged with the order-level isOpenHotel value.
                if (model.getRoomListReq() != null) {
                    for (BanquetOrderDetailResModel.BanquetRoomTimeModel timeModel : model.getRoomListReq()) {
                        timeModel.setId(DeviceInfoUtil.getNewUUID());
                        // A group without a room list keeps its new id and is otherwise left
                        // alone.
                        if (timeModel.getRoomListReq() == null) continue;
                        //客房是否开业
                        for (BanquetRoomListResModel.BanquetRoomModel detailModel:timeModel.getRoomListReq()){
                            detailModel.setRoomCountInput(detailModel.getRoomCount());
                            detailModel.setIsOpenHotel(model.getIsOpenHotel());
                        }
                    }
                }
                // Rite groups are re-keyed the same way, and their facilities get ids and editable
                // counts prepared for the view.
                if (model.getRiteListReq() != null) {
                    for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel timeModel : model.getRiteListReq()) {
                        timeModel.setId(DeviceInfoUtil.getNewUUID());
                        if (timeModel.getRiteListReq() == null) continue;
                        // Both null and empty facility lists are skipped, after the group itself
                        // has been keyed.
                        if (timeModel.getRiteListReq().isEmpty()) continue;
                        for (BanquetCelebrateListResModel.Facility facility : timeModel.getRiteListReq()) {
                            // A facility whose facilityID is not positive, such as 0 or -1, takes
                            // its id value instead, so facilityID is filled in for each facility
                            // handed on.
                            if (facility.getFacilityID() <=0){
                                facility.setFacilityID(facility.getId());
                            }
                            // The editable count starts equal to the saved count.
                            facility.setFacilityCountInput(facility.getFacilityCount());
                        }
                    }
                }
                if (model.getChargeItemListReq() != null) {
                    for (BanquetOrderDetailResModel.BanquetDepositModel depositModel : model.getChargeItemListReq()) {
                        // Deposit rows get local UUIDs, just as guests and room groups do.
                        depositModel.setUuid(DeviceInfoUtil.getNewUUID());
                    }
                }
                // Called only after every list above has been adjusted, so the view receives the
                // model fully prepared.
                mView.getBanquetOrderDetail(model);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // Base handling runs even when the view is gone; after that, with a view attached,
            // loading is hidden and ErrorUtil reports the error in the view's context.
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Never touches the view, so it posts its event even after the view is gone.
     */
    private final class ModifyMessageStatusObserver extends DefaultObserver<CommonModel> {

        private int mOrderId;

        public ModifyMessageStatusObserver(int orderId) {
            mOrderId = orderId;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            ReadStatusEvent event = new ReadStatusEvent();
            event.setOrderId(mOrderId);
            // Posted on the default EventBus, where any registered ReadStatusEvent subscriber
            // receives the order id.
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Result handler for group saves; the response body is ignored and success is reported only
     * through modifyFinished.
     */
    private final class CreateGroupBusinessOrderObserver extends DefaultObserver<SaveClueByGroupModel> {
        @Override
        public void onNext(SaveClueByGroupModel commonModel) {
            if (mView == null) return;
            mView.hideLoading();
            mView.modifyFinished();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Result handler for single-shop modifications. It ends with modifyFinished like the group
     * observer, so the callback alone does not tell the view which request finished.
     */
    private final class ModifyBusinessOrderObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel commonModel) {
            if (mView == null) return;
            mView.hideLoading();
            mView.modifyFinished();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * There is no hideLoading on either path, matching requestPermitPayDeposit, which never shows
     * loading; the response content is ignored.
     */
    private final class PermitPayDepositObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(CommonModel model) {
            if (mView == null) return;
            mView.showPermitPayDeposit();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }


    /**
     * Like the deposit observer, it ignores the response content and has no loading state to
     * clear.
     */
    private final class ModStatusObserver extends DefaultObserver<ModStatusModel> {

        @Override
        public void onNext(ModStatusModel model) {
            if (mView == null) return;
            mView.showModStatus();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Carries the request's flag so it can be passed back next to the server's answer.
     */
    private class LockTableByResourceAllocationObserver extends DefaultObserver<IsTableExitsResourceModel> {
        private int flag;
        public LockTableByResourceAllocationObserver(int flag) {
            this.flag=flag;
        }

        @Override
        public void onNext(IsTableExitsResourceModel isTableExitsResourceModel) {
            super.onNext(isTableExitsResourceModel);
            if (mView == null) return;
            // whetherToGray is read from the response data and passed to the view along with the
            // flag.
            mView.showIsResourceExits(flag,isTableExitsResourceModel.getData().whetherToGray);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
                ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }


    /**
     * With a view attached, the request always ends in onBanquetOrderList, whether it succeeds or
     * fails, so the view renders results in one place.
     */
    private class BanquetOrderListByPhoneUseCaseObserver extends DefaultObserver<BanquetOrderListResModel> {

        @Override
        public void onNext(BanquetOrderListResModel banquetOrderListResModel) {
            super.onNext(banquetOrderListResModel);
            if (mView != null) {
                mView.hideLoading();
                mView.onBanquetOrderList(banquetOrderListResModel.getData().getResModels());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                // Failures are not reported through ErrorUtil here; the view gets an empty list
                // instead, which it can render as no orders found.
                mView.onBanquetOrderList(new ArrayList<>());
            }
        }
    }
}
