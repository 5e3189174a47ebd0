/*
 * Drives the banquet contract screen: it fetches order details and contract or e-signing settings,
 * generates, deletes or validates electronic contracts, and sends signing text messages, reporting
 * each result to a BanquetContractView. Each request method lazily creates its use case from
 * App.getDingduoduoService(), builds the use case's Params, executes it with a fresh private
 * observer, then asks the view to show loading. Each observer returns early if the view has gone,
 * otherwise hides loading and passes the result or the error onward. The order-detail observer
 * also reshapes the returned order before handing it over: it assigns local ids, computes set-meal
 * prices and copies counts into input fields. destroy() disposes every use case that was created.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.DeleteElectronContractUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.GenerateElectronContractUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetCompanyEsigningSettingOfShopUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetElectronContractSettingUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.SendEsigningSmsUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.ValidatePersonEsigningUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetOrderDetailUseCase;
import com.pelvatix.data.model.banquet.DeleteElectronContractModel;
import com.pelvatix.data.model.banquet.ElectronContractSettingWrapModel;
import com.pelvatix.data.model.banquet.ElectronContractWrapModel;
import com.pelvatix.data.model.banquet.EsigningSettingWrapModel;
import com.pelvatix.data.model.banquet.SendEsigningSmsModel;
import com.pelvatix.data.model.banquet.ValidatePersonEsigningModel;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.data.model.place.GuestModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetContractView;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import org.json.JSONException;

/**
 * Presenter bound to BanquetContractView through BasePresenter, which supplies mView; every
 * callback here null-checks mView first because a result can arrive after the view is gone.
 */
public class BanquetContractPresenter extends BasePresenter<BanquetContractView> {
    /**
     * All seven use cases stay null until their request method first runs, are then reused for
     * later calls, and are disposed only in destroy(), which is why destroy() null-checks each
     * one.
     */
    private DeleteElectronContractUseCase mDeleteElectronContractUseCase;
    private GetElectronContractSettingUseCase mGetElectronContractSettingUseCase;
    private GetCompanyEsigningSettingOfShopUseCase mGetCompanyEsigningSettingOfShopUseCase;
    private ValidatePersonEsigningUseCase mValidatePersonEsigningUseCase;
    private GenerateElectronContractUseCase mGenerateElectronContractUseCase;
    private SendEsigningSmsUseCase mSendEsigningSmsUseCase;
    private GetBanquetOrderDetailUseCase mGetBanquetOrderDetailUseCase;

    /**
     * Loads one banquet order; the result arrives in GetBanquetOrderDetailObserver, which
     * normalizes it before calling the view's getBanquetOrderDetail.
     */
    public void requestBanquetOrderDetail(int feastOrderID, int feastOrderCatalog, int shopId) {
        if (mGetBanquetOrderDetailUseCase == null) {
            mGetBanquetOrderDetailUseCase = App.getDingduoduoService().create(GetBanquetOrderDetailUseCase.class);
        }
        // The use case instance is reused, so these setters overwrite whatever the previous call
        // left behind; they must run before execute so this request sees them.
        mGetBanquetOrderDetailUseCase.setFrom(feastOrderCatalog);
        // A shop id of exactly 0 marks the request as having no business, e.g. shopId 0 gives true
        // and shopId 12 gives false; the same shopId is also sent in the params.
        mGetBanquetOrderDetailUseCase.setIsEmptyBusiness(shopId == 0);
        GetBanquetOrderDetailUseCase.Params params = new GetBanquetOrderDetailUseCase.Params.Builder()
                .id(feastOrderID)
                .shopID(shopId)
                .build();
        mGetBanquetOrderDetailUseCase.execute(new GetBanquetOrderDetailObserver(), params);
        // Loading is requested after execute has been called; each observer's onNext or onError is
        // what hides it again.
        mView.showLoading();
    }

    /**
     * Asks the server to send an e-signing text message for one contract to the given mobile;
     * success only triggers sendEsigningSmsSuccess, as the response body is not read.
     */
    public void requestSendEsigningSms(long bookerID, long feastOrderContractID, int feastOrderID, String mobile) {
        if (mSendEsigningSmsUseCase == null) {
            mSendEsigningSmsUseCase = App.getDingduoduoService().create(SendEsigningSmsUseCase.class);
        }
        // The Params builder here can throw JSONException, so building and executing share one try
        // block: if building fails, nothing is executed and no loading is shown.
        try {
            SendEsigningSmsUseCase.Params params = new SendEsigningSmsUseCase.Params.Builder()
                    .bookerID(bookerID)
                    .feastOrderContractID(feastOrderContractID)
                    .feastOrderID(feastOrderID)
                    .mobile(mobile)
                    .build();
            mSendEsigningSmsUseCase.execute(new SendEsigningSmsObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            // The error goes to the same ErrorUtil handler that the observers use, so a local
            // parameter failure is reported like a network failure.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Generates an electronic contract; note that feastOrderContractID is sent as electroncFileID
     * and isChars as id, so a caller must pass them in that sense.
     */
    public void requestGenerateElectronContract(long feastOrderContractID, int isChars) {
        if (mGenerateElectronContractUseCase == null) {
            mGenerateElectronContractUseCase = App.getDingduoduoService().create(GenerateElectronContractUseCase.class);
        }
        GenerateElectronContractUseCase.Params params = new GenerateElectronContractUseCase.Params.Builder()
                .electroncFileID(feastOrderContractID)
                .id(isChars)
                .build();
        mGenerateElectronContractUseCase.execute(new GenerateElectronContractObserver(), params);
        mView.showLoading();
    }

    /**
     * Checks person e-signing for a contract on an order; the view receives the response's
     * getData() through showValidatePersonEsigning.
     */
    public void requestValidatePersonEsigning(int feastOrderID, long feastOrderContractID) {
        if (mValidatePersonEsigningUseCase == null) {
            mValidatePersonEsigningUseCase = App.getDingduoduoService().create(ValidatePersonEsigningUseCase.class);
        }
        // As in requestSendEsigningSms, a JSONException from the builder skips execution and
        // loading and is handed to ErrorUtil instead.
        try {
            ValidatePersonEsigningUseCase.Params params = new ValidatePersonEsigningUseCase.Params.Builder()
                    .feastOrderID(feastOrderID)
                    .feastOrderContractID(feastOrderContractID)
                    .build();
            mValidatePersonEsigningUseCase.execute(new ValidatePersonEsigningObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }


    }

    /**
     * Loads the shop's company e-signing setting. isSendESms is not sent to the server; it rides
     * along in the observer and is returned to the view with the result, letting the caller tell
     * which action triggered the lookup.
     */
    public void requestGetCompanyEsigningSettingOfShop(int isSendESms) {
        if (mGetCompanyEsigningSettingOfShopUseCase == null) {
            mGetCompanyEsigningSettingOfShopUseCase = App.getDingduoduoService().create(GetCompanyEsigningSettingOfShopUseCase.class);
        }
        // The params carry no fields; the request is built with nothing set on the builder.
        GetCompanyEsigningSettingOfShopUseCase.Params params = new GetCompanyEsigningSettingOfShopUseCase.Params.Builder()
                .build();
        mGetCompanyEsigningSettingOfShopUseCase.execute(new GetCompanyEsigningSettingOfShopObserver(isSendESms), params);
        mView.showLoading();
    }

    /**
     * Fetches the electronic contract settings with empty params and hands getData() to
     * showGetElectronContractSetting.
     */
    public void requestGetElectronContractSetting() {
        if (mGetElectronContractSettingUseCase == null) {
            mGetElectronContractSettingUseCase = App.getDingduoduoService().create(GetElectronContractSettingUseCase.class);
        }
        GetElectronContractSettingUseCase.Params params = new GetElectronContractSettingUseCase.Params.Builder()
                .build();
        mGetElectronContractSettingUseCase.execute(new GetElectronContractSettingObserver(), params);
        mView.showLoading();
    }

    /**
     * Deletes the contract whose id is passed; on success the view only gets
     * deleteElectronContractSuccess, with no data from the response.
     */
    public void requestDeleteElectronContract(long feastOrderContractID) {
        if (mDeleteElectronContractUseCase == null) {
            mDeleteElectronContractUseCase = App.getDingduoduoService().create(DeleteElectronContractUseCase.class);
        }
        DeleteElectronContractUseCase.Params params = new DeleteElectronContractUseCase.Params.Builder()
                .id(feastOrderContractID)
                .build();
        mDeleteElectronContractUseCase.execute(new DeleteElectronContractObserver(), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then every use case that was ever created is disposed
        // so its pending work stops delivering to the observers.
        super.destroy();
        if (mSendEsigningSmsUseCase != null) {
            mSendEsigningSmsUseCase.dispose();
        }
        if (mGenerateElectronContractUseCase != null) {
            mGenerateElectronContractUseCase.dispose();
        }
        if (mValidatePersonEsigningUseCase != null) {
            mValidatePersonEsigningUseCase.dispose();
        }
        if (mGetCompanyEsigningSettingOfShopUseCase != null) {
            mGetCompanyEsigningSettingOfShopUseCase.dispose();
        }
        if (mGetElectronContractSettingUseCase != null) {
            mGetElectronContractSettingUseCase.dispose();
        }
        if (mDeleteElectronContractUseCase != null) {
            mDeleteElectronContractUseCase.dispose();
        }
        if (mGetBanquetOrderDetailUseCase != null) {
            mGetBanquetOrderDetailUseCase.dispose();
        }
    }

    /**
     * Observer for contract deletion; like the other observers below, it checks mView before
     * touching the view and ends loading on both success and failure.
     */
    private final class DeleteElectronContractObserver extends DefaultObserver<DeleteElectronContractModel> {

        @Override
        public void onNext(DeleteElectronContractModel model) {
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            mView.deleteElectronContractSuccess();
        }

        @Override
        public void onError(Throwable e) {
            // super.onError runs before the view check, so DefaultObserver's own error handling
            // happens even when the view is gone.
            super.onError(e);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Observer for the contract setting request; it passes the wrapped data straight through
     * without inspecting it.
     */
    private final class GetElectronContractSettingObserver extends DefaultObserver<ElectronContractSettingWrapModel> {

        @Override
        public void onNext(ElectronContractSettingWrapModel model) {
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            mView.showGetElectronContractSetting(model.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Observer that stores the caller's isSendESms flag at construction so the flag can be handed
     * back with the setting; one instance is created per request, so concurrent requests keep
     * their own flags.
     */
    private final class GetCompanyEsigningSettingOfShopObserver extends DefaultObserver<EsigningSettingWrapModel> {

        private int isSendESms;

        public GetCompanyEsigningSettingOfShopObserver(int isSendESms) {
            this.isSendESms = isSendESms;
        }

        @Override
        public void onNext(EsigningSettingWrapModel model) {
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            mView.showGetCompanyEsigningSettingOfShop(model.getData(), isSendESms);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Observer for person e-signing validation; it forwards getData() unchanged.
     */
    private final class ValidatePersonEsigningObserver extends DefaultObserver<ValidatePersonEsigningModel> {

        @Override
        public void onNext(ValidatePersonEsigningModel model) {
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            mView.showValidatePersonEsigning(model.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Observer for contract generation; it forwards the generated contract data via
     * showGenerateElectronContract.
     */
    private final class GenerateElectronContractObserver extends DefaultObserver<ElectronContractWrapModel> {

        @Override
        public void onNext(ElectronContractWrapModel model) {
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            mView.showGenerateElectronContract(model.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Observer for the signing text message; any successful response counts as sent.
     */
    private final class SendEsigningSmsObserver extends DefaultObserver<SendEsigningSmsModel> {

        @Override
        public void onNext(SendEsigningSmsModel model) {
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            mView.sendEsigningSmsSuccess();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Observer for the order detail. Before the view sees the order it gives list entries fresh
     * local ids, fills computed prices on set-meal dishes and copies server counts into editable
     * input fields.
     */
    private final class GetBanquetOrderDetailObserver extends DefaultObserver<BanquetOrderDetailResModel> {

        @Override
        public void onNext(BanquetOrderDetailResModel model) {
            if (null == mView) {
                return;
            }
            // Loading is hidden before the null check below, so an empty response still clears
            // loading but never reaches getBanquetOrderDetail.
            mView.hideLoading();
            BanquetOrderDetailResModel.BanquetOrderDetailModel resModel = model.getData().getResModel();
            if (resModel == null) {
                return;
            }

            // vip客户
            if (resModel.getVipguestListReq() != null) {
                for (GuestModel bookerVipGuestModel : resModel.getVipguestListReq()) {
                    // Every VIP guest gets a new id from DeviceInfoUtil.getNewUUID, replacing any
                    // guest id the server sent.
                    bookerVipGuestModel.setGuestId(DeviceInfoUtil.getNewUUID());
                }
            }

            // 每日订餐
            if (resModel.getBookOrderModels() != null) {
                // Each day's booking holds a set-meal list and a wine list; both go through the
                // same per-dish pass that follows.
                for (BanquetOrderDetailResModel.BanquetFoodTimeModel banquetFoodTimeModel : resModel.getBookOrderModels()) {
                    if (banquetFoodTimeModel.getSetMealList() != null) {
                        for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel orderDishesClassifyDetailModel : banquetFoodTimeModel.getSetMealList()) {
                            // Every dish gets a new skuIDStrMore id, including dishes whose
                            // isSetFood is outside 1 to 3; only those with isSetFood 1, 2 or 3 get
                            // their prices recalculated.
                            orderDishesClassifyDetailModel.setSkuIDStrMore(DeviceInfoUtil.getNewUUID());
                            if (orderDishesClassifyDetailModel.getIsSetFood() == 1 || orderDishesClassifyDetailModel.getIsSetFood() == 2 || orderDishesClassifyDetailModel.getIsSetFood() == 3) {

                                // Base price is unit price times quantity; for example skuPrice
                                // 100 and skuQty 2 start skuPriceMore at 200.
                                double skuPriceMore = orderDishesClassifyDetailModel.getSkuPrice() * orderDishesClassifyDetailModel.getSkuQty();

                                // Holds the total of the items' addPriceValueSum values for this
                                // dish only; it is stored separately from skuPriceMore although
                                // the same amounts are also added to skuPriceMore.
                                double addPriceValueSumTemp = 0;
                                if (orderDishesClassifyDetailModel.getSetFoodList() != null) {
                                    for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel dishesPackageClassifyModel : orderDishesClassifyDetailModel.getSetFoodList()) {
                                        if (dishesPackageClassifyModel.getItems() != null) {
                                            for (PreOrderDishesClassifyResModel.DishesPackageDetailModel dishesPackageDetailModel : dishesPackageClassifyModel.getItems()) {
                                                // The item's original skuQty is kept in skuQtyMore
                                                // before skuQtyReal is derived from it.
                                                dishesPackageDetailModel.setSkuQtyMore(dishesPackageDetailModel.getSkuQty());
                                                if (orderDishesClassifyDetailModel.getIsSetFood() == 1) {
                                                    // For isSetFood 1 the real quantity is number times
                                                    // skuQty, e.g. number 3 and skuQty 2 give 6; for 2
                                                    // or 3 it is skuQty alone, and for other values it
                                                    // is left as it was.
                                                    dishesPackageDetailModel.setSkuQtyReal(dishesPackageDetailModel.getNumber() * dishesPackageDetailModel.getSkuQty());
                                                } else if (orderDishesClassifyDetailModel.getIsSetFood() == 2 || orderDishesClassifyDetailModel.getIsSetFood() == 3) {
                                                    dishesPackageDetailModel.setSkuQtyReal(dishesPackageDetailModel.getSkuQty());
                                                }
                                                // A positive addPrice is added either per real unit
                                                // or once. With isRaiseByQty 1, addPrice 5 and
                                                // skuQtyReal 6 add 30, so 200 becomes 230; otherwise
                                                // 5 is added once, giving 205, but only if
                                                // skuQtyReal is above 0.
                                                if (dishesPackageDetailModel.getAddPrice() > 0) {
                                                    if (dishesPackageDetailModel.getIsRaiseByQty() == 1) {
                                                        skuPriceMore += dishesPackageDetailModel.getAddPrice() * dishesPackageDetailModel.getSkuQtyReal();
                                                    } else {
                                                        if (dishesPackageDetailModel.getSkuQtyReal() > 0) {
                                                            skuPriceMore += dishesPackageDetailModel.getAddPrice();
                                                        }
                                                    }
                                                }
                                                // 加价的部分刷新一次 去掉 价格1 ｜ 价格2 ｜ 价格3 部分
                                                // 做法加价栏去掉###后面的加价, 刷新加价栏的数据
                                                dishesPackageDetailModel.refreshMakeMethodAddPrice(banquetFoodTimeModel.getMealPerson());

                                                // The refreshed sum is counted twice by design of
                                                // the two totals: once in the dish's own
                                                // addPriceValueSum and once inside skuPriceMore.
                                                addPriceValueSumTemp += dishesPackageDetailModel.getAddPriceValueSum();
                                                skuPriceMore += dishesPackageDetailModel.getAddPriceValueSum();
                                            }
                                        }
                                    }
                                }
                                // Both totals are written only after all package items are
                                // processed; a dish with no set food list keeps skuPriceMore equal
                                // to skuPrice times skuQty and an addPriceValueSum of 0.
                                orderDishesClassifyDetailModel.setSkuPriceMore(skuPriceMore);
                                orderDishesClassifyDetailModel.setAddPriceValueSum(addPriceValueSumTemp);
                            }
                        }
                    }

                    if (banquetFoodTimeModel.getWineList() != null) {
                        // The wine list repeats the set-meal computation line for line, so a
                        // change to the pricing rule must be made in both loops.
                        for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel orderDishesClassifyDetailModel : banquetFoodTimeModel.getWineList()) {
                            orderDishesClassifyDetailModel.setSkuIDStrMore(DeviceInfoUtil.getNewUUID());
                            if (orderDishesClassifyDetailModel.getIsSetFood() == 1 || orderDishesClassifyDetailModel.getIsSetFood() == 2 || orderDishesClassifyDetailModel.getIsSetFood() == 3) {

                                // Same base as for set meals: unit price times quantity.
                                double skuPriceMore = orderDishesClassifyDetailModel.getSkuPrice() * orderDishesClassifyDetailModel.getSkuQty();

                                double addPriceValueSumTemp = 0;
                                if (orderDishesClassifyDetailModel.getSetFoodList() != null) {
                                    for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel dishesPackageClassifyModel : orderDishesClassifyDetailModel.getSetFoodList()) {
                                        if (dishesPackageClassifyModel.getItems() != null) {
                                            for (PreOrderDishesClassifyResModel.DishesPackageDetailModel dishesPackageDetailModel : dishesPackageClassifyModel.getItems()) {
                                                dishesPackageDetailModel.setSkuQtyMore(dishesPackageDetailModel.getSkuQty());
                                                // Same rule as above: number times skuQty for
                                                // isSetFood 1, skuQty alone for 2 or 3.
                                                if (orderDishesClassifyDetailModel.getIsSetFood() == 1) {
                                                    dishesPackageDetailModel.setSkuQtyReal(dishesPackageDetailModel.getNumber() * dishesPackageDetailModel.getSkuQty());
                                                } else if (orderDishesClassifyDetailModel.getIsSetFood() == 2 || orderDishesClassifyDetailModel.getIsSetFood() == 3) {
                                                    dishesPackageDetailModel.setSkuQtyReal(dishesPackageDetailModel.getSkuQty());
                                                }
                                                // Same rule as above: per real unit when
                                                // isRaiseByQty is 1, otherwise once if skuQtyReal is
                                                // positive.
                                                if (dishesPackageDetailModel.getAddPrice() > 0) {
                                                    if (dishesPackageDetailModel.getIsRaiseByQty() == 1) {
                                                        skuPriceMore += dishesPackageDetailModel.getAddPrice() * dishesPackageDetailModel.getSkuQtyReal();
                                                    } else {
                                                        if (dishesPackageDetailModel.getSkuQtyReal() > 0) {
                                                            skuPriceMore += dishesPackageDetailModel.getAddPrice();
                                                        }
                                                    }
                                                }
                                                // 加价的部分刷新一次 去掉 价格1 ｜ 价格2 ｜ 价格3 部分
                                                // 做法加价栏去掉###后面的加价, 刷新加价栏的数据
                                                dishesPackageDetailModel.refreshMakeMethodAddPrice(banquetFoodTimeModel.getMealPerson());

                                                // The refreshed add-price sum feeds both the dish's
                                                // addPriceValueSum and skuPriceMore, as in the
                                                // set-meal loop.
                                                addPriceValueSumTemp += dishesPackageDetailModel.getAddPriceValueSum();
                                                skuPriceMore += dishesPackageDetailModel.getAddPriceValueSum();
                                            }
                                        }
                                    }
                                }
                                // Written after the package loop, so the stored values include
                                // every item's contribution.
                                orderDishesClassifyDetailModel.setSkuPriceMore(skuPriceMore);
                                orderDishesClassifyDetailModel.setAddPriceValueSum(addPriceValueSumTemp);
                            }
                        }
                    }
                }

            }

            // 包厢&酒店
            if (resModel.getRoomListReq() != null) {
                for (BanquetOrderDetailResModel.BanquetRoomTimeModel banquetRoomTimeModel : resModel.getRoomListReq()) {
                    // Each room time block gets a new id even when its own room list is null; only
                    // the inner room loop is skipped then.
                    banquetRoomTimeModel.setId(DeviceInfoUtil.getNewUUID());
                    if (banquetRoomTimeModel.getRoomListReq() == null) continue;

                    for (BanquetRoomListResModel.BanquetRoomModel banquetRoomModel : banquetRoomTimeModel.getRoomListReq()) {
                        // The server's room count seeds the editable input count, and the
                        // order-level isOpenHotel flag is copied onto every room so each one
                        // carries it.
                        banquetRoomModel.setRoomCountInput(banquetRoomModel.getRoomCount());
                        banquetRoomModel.setIsOpenHotel(resModel.getIsOpenHotel());
                    }
                }
            }

            // 仪式场地&设施
            if (resModel.getRiteListReq() != null) {
                for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel banquetCelebrateTimeModel : resModel.getRiteListReq()) {
                    // Each ceremony time block gets a new id; its facility list is processed only
                    // when it is non-null and non-empty.
                    banquetCelebrateTimeModel.setId(DeviceInfoUtil.getNewUUID());

                    if (banquetCelebrateTimeModel.getRiteListReq() != null && !banquetCelebrateTimeModel.getRiteListReq().isEmpty()) {
                        for (BanquetCelebrateListResModel.Facility banquetCelebrateModel : banquetCelebrateTimeModel.getRiteListReq()) {
                            // A facility without a positive facilityID takes its id field instead,
                            // e.g. facilityID 0 and id 7 give facilityID 7; a positive facilityID
                            // is left as is.
                            if (banquetCelebrateModel.getFacilityID() <= 0) {
                                banquetCelebrateModel.setFacilityID(banquetCelebrateModel.getId());
                            }
                            // The server's facility count seeds the editable input count.
                            banquetCelebrateModel.setFacilityCountInput(banquetCelebrateModel.getFacilityCount());
                        }
                    }
                }
            }

            // 收款
            if (resModel.getChargeItemListReq() != null) {
                for (BanquetOrderDetailResModel.BanquetDepositModel chargeItemListReqModel : resModel.getChargeItemListReq()) {
                    // Each charge item gets a new uuid from DeviceInfoUtil.getNewUUID.
                    chargeItemListReqModel.setUuid(DeviceInfoUtil.getNewUUID());
                }
            }


            // The view receives the same resModel object that was changed in place above, not a
            // copy.
            mView.getBanquetOrderDetail(resModel);
        }

        @Override
        public void onComplete() {
            // Adds nothing beyond DefaultObserver's completion handling; loading is already hidden
            // in onNext.
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // Errors for the order detail are handled like the other requests: base handling, then
            // the view check, then hiding loading and passing the error to ErrorUtil.
            super.onError(e);
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
