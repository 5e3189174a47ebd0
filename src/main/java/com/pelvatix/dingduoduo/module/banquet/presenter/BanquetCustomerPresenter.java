/*
 * Loads the reference lists for a banquet customer form and looks up a customer by phone number.
 * The lists are banquet types, service staff, intention hotels, sales labels, customer sources,
 * undertake ways, enter-shop ways and SMS-notification shops. Each request method gets a use case
 * from App.getDingduoduoService(), builds its Params and executes it with an inner observer. Each
 * observer drops the result when no view is attached, otherwise hides loading where the request
 * showed it and forwards data to the view, or passes errors to ErrorUtil. Use cases are kept in
 * fields so destroy() can dispose them. Pure helpers group staff by first letter and pick banquet
 * subtypes by classification value.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetCustomerFromListUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetEnterWayListUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetIntentionHotelListUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetSaleLabelListUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetUndertakeWayListUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetUserSmsShopsUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.ListShopReceiptUsersUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetAllCustomerMsgByPhoneUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetBanquetTypeListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.data.model.banquet.CustomerFromListModel;
import com.pelvatix.data.model.banquet.EnterShopWayListModel;
import com.pelvatix.data.model.banquet.GetSalesLabelListModel;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;
import com.pelvatix.data.model.banquet.IntentionHotelListModel;
import com.pelvatix.data.model.banquet.UndertakeWayListModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.BanquetTypeListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetCustomerView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BanquetCustomerPresenter extends BasePresenter<BanquetCustomerView> {

    /**
     * Each use-case field holds the instance from the latest call of its request method, and
     * destroy() disposes whatever each one holds.
     */
    private GetBanquetTypeListUseCase mGetBanquetTypeListUseCase;
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;
    private GetAllCustomerMsgByPhoneUseCase mGetAllCustomerMsgByPhoneUseCase;
    private GetIntentionHotelListUseCase mGetIntentionHotelListUseCase;
    private GetSaleLabelListUseCase mGetSaleLabelListUseCase;
    private GetCustomerFromListUseCase mGetCustomerFromListUseCase;
    private GetUndertakeWayListUseCase mGetUndertakeWayListUseCase;
    private GetEnterWayListUseCase mGetEnterWayListUseCase;
    private GetUserSmsShopsUseCase mGetUserSmsShopsUseCase;

    /**
     * 订单短信通知请求
     */
    public void requestGetUserSmsShops() {
        // Unlike most request methods here, this use case is created once and then reused on later
        // calls.
        if(mGetUserSmsShopsUseCase == null){
            mGetUserSmsShopsUseCase = App.getDingduoduoService().create(GetUserSmsShopsUseCase.class);
        }
        // The cached login user is used without a null check, so a logged-in user must already be
        // in DataCacheUtil before this is called.
        PersonalMsgModel.LoginUserBean bean = DataCacheUtil.getInstance().getLoginUserBean();
        // Both values are sent as strings: id is the group user ID, and isAdmin is "1" only when
        // the group type equals 1, so a group type of 2 sends "0".
        GetUserSmsShopsUseCase.Params params = new GetUserSmsShopsUseCase.Params.Builder()
                .id(String.valueOf(bean.getGroupUserID()))
                .isAdmin(String.valueOf(bean.getGroupType() == 1 ? 1 : 0))
                .build();
        mGetUserSmsShopsUseCase.execute(new GetUserSmsShopsObserver(),params);
    }
    /**
     *  查询宴会业务类型
     */
    public void requestBanquetTypeList(){
        // No loading indicator is shown for this request, and a new use case replaces the field on
        // every call.
        mGetBanquetTypeListUseCase = App.getDingduoduoService().create(GetBanquetTypeListUseCase.class);
        GetBanquetTypeListUseCase.Params params = new GetBanquetTypeListUseCase.Params.Builder()
                .isAll(2)
                .build();
        mGetBanquetTypeListUseCase.execute(new GetBanquetTypeListObserver(),params);
    }

    /**
     *  查询团队店铺人员列表信息
     */
    public void requestStoreUserServiceList(){
        // Sends empty Params. The result goes to GetStoreUserServiceListObserver, which forwards
        // only the current shop's user list.
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder()
                .build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(),params);
    }

    /**
     *  根据ShopID查询负责人人员列表信息
     */
    public void requestStoreUserServiceListByShopID(int shopID){
        // Shares GetStoreUserServiceListObserver with requestStoreUserServiceList, so both
        // requests deliver through view.getStoreUserServiceList and the view cannot tell which
        // request a list came from.
        mListShopReceiptUsersUseCase = App.getDingduoduoService().create(ListShopReceiptUsersUseCase.class);
        ListShopReceiptUsersUseCase.Params params = new ListShopReceiptUsersUseCase.Params.Builder()
                .shopID(shopID)
                .build();
        mListShopReceiptUsersUseCase.execute(new GetStoreUserServiceListObserver(),params);
    }
    /**
     * Declared after the method that fills it, but destroy() disposes it like the other use-case
     * fields.
     */
    private ListShopReceiptUsersUseCase mListShopReceiptUsersUseCase;

    /**
     * 请求获取获取客户来源信息
     */
    public void requestCustomerFromList() {
        // Loading is shown before executing and hidden in CustomerFromListObserver on either
        // success or error. mView must already be set through setView or this line throws.
        mView.showLoading();
        mGetCustomerFromListUseCase = App.getDingduoduoService().create(GetCustomerFromListUseCase.class);
        GetCustomerFromListUseCase.Params params = new GetCustomerFromListUseCase.Params.Builder()
                .flag(1)
                .build();
        mGetCustomerFromListUseCase.execute(new CustomerFromListObserver(), params);
    }


    /**
     *  请求获取预定承接方式列表
     */
    public void requestUndertakeList(){
        // Same pattern as the customer-source request: show loading, execute with flag 1, and
        // UndertakeWayListObserver hides loading on both paths.
        mView.showLoading();
        mGetUndertakeWayListUseCase = App.getDingduoduoService().create(GetUndertakeWayListUseCase.class);
        GetUndertakeWayListUseCase.Params params = new GetUndertakeWayListUseCase.Params.Builder()
                .flag(1).build();
        mGetUndertakeWayListUseCase.execute(new UndertakeWayListObserver(), params);
    }

    /**
     * 请求意向进店方式列表
     */
    public void requestEnterShopWayList(){
        // The view must be set before this call; EnterWayListObserver hides the loading shown
        // here.
        mView.showLoading();
        mGetEnterWayListUseCase = App.getDingduoduoService().create(GetEnterWayListUseCase.class);
        GetEnterWayListUseCase.Params params = new GetEnterWayListUseCase.Params.Builder()
                .flag(1).build();
        mGetEnterWayListUseCase.execute(new EnterWayListObserver(), params);
    }

    /**
     * 请求意向酒店列表
     */
    public void requestIntentionHotelList() {
        mView.showLoading();
        mGetIntentionHotelListUseCase = App.getDingduoduoService().create(GetIntentionHotelListUseCase.class);
        // The builder is called with no fields set; filtering to active hotels happens in
        // IntentionHotelListObserver, not in the request.
        GetIntentionHotelListUseCase.Params params = new GetIntentionHotelListUseCase.Params.Builder().build();
        mGetIntentionHotelListUseCase.execute(new IntentionHotelListObserver(), params);
    }

    /**
     * 请求获取获取销售标签列表
     */
    public void requestSalesLabelList() {
        mView.showLoading();
        mGetSaleLabelListUseCase = App.getDingduoduoService().create(GetSaleLabelListUseCase.class);
        // Sends empty Params; SalesLabelListObserver hides the loading and forwards the active
        // label list.
        GetSaleLabelListUseCase.Params params = new GetSaleLabelListUseCase.Params.Builder().build();
        mGetSaleLabelListUseCase.execute(new SalesLabelListObserver(), params);
    }
    /**
     * 获取客户信息
     */
    public void requestCustomerMsgByPhone(String mobile) {
        // No loading is shown. On failure the observer still calls view.getCustomerMsg with null,
        // so the view always gets a reply to a lookup.
        mGetAllCustomerMsgByPhoneUseCase = App.getDingduoduoService().create(GetAllCustomerMsgByPhoneUseCase.class);
        GetAllCustomerMsgByPhoneUseCase.Params params = new GetAllCustomerMsgByPhoneUseCase.Params.Builder()
                .phone(mobile)
                .build();
        mGetAllCustomerMsgByPhoneUseCase.execute(new GetAllCustomerMsgByPhoneObserver(), params);
    }

    /**
     * 获取服务人员首字母列表（去重、排序）
     */
    public List<String> getUserServiceFirstLetterList(List<StoreUserServiceListModel.StoreUserServiceModel> userList) {
        // Collects each non-empty first letter once, keeping only its first occurrence. For
        // letters "B", "A", "B", "" and "A" this yields ["A", "B"] after sorting. An empty or
        // all-blank input gives an empty list.
        List<String> letterList = new ArrayList<>();
        for(StoreUserServiceListModel.StoreUserServiceModel model : userList) {
            if(!TextUtils.isEmpty(model.getFirstLetter()) && !letterList.contains(model.getFirstLetter())) {
                letterList.add(model.getFirstLetter());
            }
        }
        // String.compareTo orders by UTF-16 code units, so upper-case letters sort before
        // lower-case ones, for example "Z" before "a".
        Collections.sort(letterList,String::compareTo);
        return letterList;
    }

    /**
     * 根据首字母获取列表
     */
    public List<StoreUserServiceListModel.StoreUserServiceModel> getUserServiceListByFirstLetter(String firstLetter , List<StoreUserServiceListModel.StoreUserServiceModel> userList) {
        // Keeps users whose first letter exactly equals the argument, in input order. firstLetter
        // must be non-null because equals is called on it. No match returns an empty list.
        List<StoreUserServiceListModel.StoreUserServiceModel> modelList = new ArrayList<>();
        for(StoreUserServiceListModel.StoreUserServiceModel model : userList) {
            if(firstLetter.equals(model.getFirstLetter()))
                modelList.add(model);
        }
        return modelList;
    }
    /**
     * 根据分类值获取子类型列表
     */
    public List<BanquetTypeListResModel.ChildrenEntity> getBanquetChildListByClassify(List<BanquetTypeListResModel.BanquetTypeModel> typeList , String value) {
        // Every type whose value equals the argument contributes all its children, so two types
        // with the same value give one concatenated list. getValue() must be non-null for every
        // type, and a matching type's children list must be non-null because ArrayList.addAll
        // throws on null.
        List<BanquetTypeListResModel.ChildrenEntity> modelList = new ArrayList<>();
        for(BanquetTypeListResModel.BanquetTypeModel model : typeList) {
            if(model.getValue().equals(value)) {
                modelList.addAll(model.getChildren());
            }
        }
        return modelList;
    }


    @Override
    public void setView(BanquetCustomerView mView) {
        // Assigns the view field directly and does not call the superclass setView.
        this.mView = mView;
    }


    @Override
    public void destroy() {
        // Base cleanup runs first. Then each use case that was created is disposed; fields whose
        // request was never made are still null and are skipped.
        super.destroy();
        if(mGetBanquetTypeListUseCase != null)
            mGetBanquetTypeListUseCase.dispose();
        if(mGetGroupStoreUserServiceListUseCase != null)
            mGetGroupStoreUserServiceListUseCase.dispose();
        if(mGetAllCustomerMsgByPhoneUseCase != null) {
            mGetAllCustomerMsgByPhoneUseCase.dispose();
        }
        if(mGetCustomerFromListUseCase != null) {
            mGetCustomerFromListUseCase.dispose();
        }
        if(mGetUndertakeWayListUseCase != null) {
            mGetUndertakeWayListUseCase.dispose();
        }
        if(mGetEnterWayListUseCase != null) {
            mGetEnterWayListUseCase.dispose();
        }
        if(mGetIntentionHotelListUseCase != null) {
            mGetIntentionHotelListUseCase.dispose();
        }
        if(mGetSaleLabelListUseCase != null) {
            mGetSaleLabelListUseCase.dispose();
        }
        if(mGetUserSmsShopsUseCase != null) {
            mGetUserSmsShopsUseCase.dispose();
        }
        if(mListShopReceiptUsersUseCase != null) {
            mListShopReceiptUsersUseCase.dispose();
        }
    }


    /**
     * 查询宴会业务类型返回结果
     */
    private final class GetBanquetTypeListObserver extends DefaultObserver<BanquetTypeListResModel> {

        @Override
        public void onComplete() {
            super.onComplete();
        }
        @Override
        public void onNext(BanquetTypeListResModel resModel) {
            // Drops the result if no view is attached.
            if (mView == null) return;
            // getData() is assumed non-null. The list is forwarded only when the feast list is
            // present, so a null list produces no view callback at all.
            if(resModel.getData().getFeastVOS() != null) {
                mView.getBanquetTypeList(resModel.getData().getFeastVOS());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            // No loading is hidden here because requestBanquetTypeList never shows one.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
    /**
     * 查询团队店铺人员列表信息返回结果
     */
    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(GroupStoreUserServiceListModel resModel) {
            if (mView == null) return;
            // Both the response model and its current shop user list must be non-null before the
            // view is called; otherwise the result is silently dropped.
            if(resModel.getData().getResModel() != null) {
                List<StoreUserServiceListModel.StoreUserServiceModel> resModels = resModel.getData().getResModel().getCurrentShopUserList();
                if(resModels!= null) {
                    mView.getStoreUserServiceList(resModels);
                }
            }
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * 获取客户信息返回
     */
    private final class GetAllCustomerMsgByPhoneObserver extends DefaultObserver<CustomerMsgModel> {

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(CustomerMsgModel resModel) {
            if (mView == null) return;
            // The customer model is forwarded even when it is null, which leaves handling of "no
            // customer" to the view.
            mView.getCustomerMsg(resModel.getData().getResModel());

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            // Sends null before the error is shown, so the view gets the same "no customer" signal
            // on failure as on an empty result.
            mView.getCustomerMsg(null);
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }



    /**
     * 意向进店方式
     */
    private class EnterWayListObserver extends DefaultObserver<EnterShopWayListModel> {
        @Override
        public void onNext(EnterShopWayListModel enterModel) {
            super.onNext(enterModel);
            if(mView != null) {
                // Loading is hidden before the data is passed on. getData() is assumed non-null,
                // but the enter-shop list itself may be null when forwarded.
                mView.hideLoading();
                EnterShopWayListModel.Data data = enterModel.getData();
                mView.getEnterShopWayList(data.getEnterShopDOs());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 预定承接类型
     */
    private class UndertakeWayListObserver extends DefaultObserver<UndertakeWayListModel> {
        @Override
        public void onNext(UndertakeWayListModel undertakeModel) {
            super.onNext(undertakeModel);
            if(mView != null) {
                // Hides the loading shown in requestUndertakeList. The undertake list is forwarded
                // without a null check on the list itself.
                mView.hideLoading();
                UndertakeWayListModel.Data data = undertakeModel.getData();
                mView.getUndertakeWayList(data.getUndertakeDOs());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }


    /**
     *  获取销售标签列表结果监听
     */
    private class SalesLabelListObserver extends DefaultObserver<GetSalesLabelListModel> {
        @Override
        public void onNext(GetSalesLabelListModel labelListModel) {
            // Forwards the model's active sales-label list as given, after hiding the loading from
            // requestSalesLabelList.
            if (mView != null) {
                mView.hideLoading();
                mView.getSalesLabelList(labelListModel.getActiveSalesLabelList());
            }
        }
        @Override
        public void onError(Throwable e) {
            if(mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 获取意向酒店列表监听
     */
    private class IntentionHotelListObserver extends DefaultObserver<IntentionHotelListModel> {
        @Override
        public void onNext(IntentionHotelListModel intentionHotelListModel) {
            super.onNext(intentionHotelListModel);
            if (mView != null) {
                mView.hideLoading();
                // Keeps only hotels whose isActive equals 1. For three hotels with isActive 1, 0
                // and 1, two are passed on. A null server list still produces an empty, non-null
                // list for the view.
                List<IntentionHotelListModel.IntentionHotelModel> resList = new ArrayList<>();
                List<IntentionHotelListModel.IntentionHotelModel> intentionHotelModelList = intentionHotelListModel.getData().getResModels();
                if(intentionHotelModelList != null) {
                    for(IntentionHotelListModel.IntentionHotelModel model : intentionHotelModelList) {
                        if(model.getIsActive() == 1)
                            resList.add(model);
                    }
                }
                mView.getIntentionHotelList(resList);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 获取客户来源
     */
    private class CustomerFromListObserver extends DefaultObserver<CustomerFromListModel> {
        @Override
        public void onNext(CustomerFromListModel listModel) {
            super.onNext(listModel);
            if(mView != null) {
                mView.hideLoading();
                // getData() is assumed non-null, and the booker source list is forwarded without
                // filtering.
                mView.getCustomerFromList(listModel.getData().getBookerSourceDOs());
            }
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 订单短信通知
     */
    private final class GetUserSmsShopsObserver extends DefaultObserver<GetUserSmsShopsModel> {

        @Override
        public void onNext(GetUserSmsShopsModel result) {
            if (mView == null) return;
            // The whole response model goes to the view unchanged. No loading is hidden because
            // requestGetUserSmsShops never shows one.
            mView.showGetUserSmsShops(result);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            // Errors from the SMS shop request go straight to ErrorUtil with the view's context.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }


}
