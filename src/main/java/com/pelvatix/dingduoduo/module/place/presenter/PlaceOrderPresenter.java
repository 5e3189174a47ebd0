/*
 * Presenter for the place-order screen that loads reference data (special labels, service staff,
 * deposit options, customer details by phone, an existing order's detail) and submits new or
 * edited place orders. Each request method creates a use case through App.getDingduoduoService(),
 * builds its Params and executes it with a private observer that passes the result back to the
 * attached PlaceOrderView. Every observer reads the shared mView and does nothing when it is null,
 * so setView must be called before results arrive. Helper methods group service staff by first
 * letter, build the budget-type list and convert detail items into order models.
 */
package com.pelvatix.dingduoduo.module.place.presenter;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetCustomerMsgByPhoneUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetPlaceStoreUserServiceListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetStoreLabelListUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.CreatePlaceOrderUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetPlaceOrderDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetPlaceReserveMoneyListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.data.model.place.PlaceOrderDetailReqModel;
import com.pelvatix.data.model.place.PlaceOrderListModel;
import com.pelvatix.data.model.place.PlaceReserveMoenyListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.place.view.PlaceOrderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class PlaceOrderPresenter extends BasePresenter<PlaceOrderView> {
    /**
     * Each use-case field holds the instance created by the most recent call to its request method
     * and stays null until that method runs; destroy disposes whichever instance each field holds
     * at that time.
     */
    private CreatePlaceOrderUseCase mCreatePlaceOrderUseCase;
    private GetStoreLabelListUseCase mGetStoreLabelListUseCase;
    private GetPlaceReserveMoneyListUseCase mGetPlaceReserveMoneyListUseCase;
    private GetPlaceStoreUserServiceListUseCase mGetPlaceStoreUserServiceListUseCase;
    private GetCustomerMsgByPhoneUseCase mGetCustomerMsgByPhoneUseCase;
    private GetPlaceOrderDetailUseCase mGetPlaceOrderDetailUseCase;

    /**
     * Nothing is set up here; the view is attached later through setView, and use cases are
     * created lazily by the request methods.
     */
    public PlaceOrderPresenter() {

    }

    /**
     * 请求获取特殊标签的列表
     */
    public void requestSpecialLabelData() {
        // A new use case is created on every call and replaces the one held in the field.
        mGetStoreLabelListUseCase = App.getDingduoduoService().create(GetStoreLabelListUseCase.class);
        GetStoreLabelListUseCase.Params params =
                new GetStoreLabelListUseCase.Params.Builder()
                        .cmd(1)
                        .build();
        // Results go to GetStoreLabelListObserver, which adds one view per label and then always
        // signals that adding has finished.
        mGetStoreLabelListUseCase.execute(new PlaceOrderPresenter.GetStoreLabelListObserver(), params);
    }

    /**
     * 请求获取预定服务人员的列表
     */
    public void requestStoreUserServiceList() {
        // As with the other requests, a fresh instance replaces the stored one so that destroy can
        // dispose it.
        mGetPlaceStoreUserServiceListUseCase = App.getDingduoduoService().create(GetPlaceStoreUserServiceListUseCase.class);
        GetPlaceStoreUserServiceListUseCase.Params params =
                new GetPlaceStoreUserServiceListUseCase.Params.Builder()
                        .build();
        // The built Params set no values; GetStoreUserServiceListObserver forwards the staff list
        // only when it is non-null.
        mGetPlaceStoreUserServiceListUseCase.execute(new PlaceOrderPresenter.GetStoreUserServiceListObserver(), params);
    }

    /**
     * Looks up customer details for the given phone number; the phone string is passed to the
     * builder unchanged, and the result reaches the view through GetCustomerMsgByPhoneObserver.
     */
    public void requestCustomerMsgByPhone(String customerPhone) {
        mGetCustomerMsgByPhoneUseCase = App.getDingduoduoService().create(GetCustomerMsgByPhoneUseCase.class);
        GetCustomerMsgByPhoneUseCase.Params params =
                new GetCustomerMsgByPhoneUseCase.Params.Builder()
                        .phone(customerPhone)
                        .build();
        mGetCustomerMsgByPhoneUseCase.execute(new PlaceOrderPresenter.GetCustomerMsgByPhoneObserver(), params);
    }

    /**
     * 请求获取预订定金列表
     */
    public void requestPlaceReserveMoneylist() {
        mGetPlaceReserveMoneyListUseCase = App.getDingduoduoService().create(GetPlaceReserveMoneyListUseCase.class);
        GetPlaceReserveMoneyListUseCase.Params params =
                new GetPlaceReserveMoneyListUseCase.Params.Builder()
                        .build();
        // GetPlaceReserveMoneyListObserver passes the deposit list to the view only when the
        // response carries a non-null list.
        mGetPlaceReserveMoneyListUseCase.execute(new PlaceOrderPresenter.GetPlaceReserveMoneyListObserver(), params);
    }

    /**
     * 请求创建宴请单
     */
    public void requestCreatePlaceOrder(int cmd,int outOrderStatus,
                                        int id,
                                        int orderStatus,
                                        List<PlaceOrderListModel.PlaceOrderModel> orderItems,
                                        int purpose,
                                        String bookerTel,
                                        String bookerName,
                                        int bookerGender,
                                        int peoples,
                                        int userSeviceID,
                                        String userSeviceName,
                                        String userSeviceMobile,
                                        String subject,
                                        long offerEndDate,
                                        List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> orderChargeItems,
                                        String fieldBudget,
                                        String fieldRemark,
                                        String foodBudget,
                                        String foodRemark,
                                        String roomBudget,
                                        String roomRemark,
                                        String requirement,
                                        List<StorelabelListModel.StoreLabelModel> orderItemTags,
                                        String toastMessage) {
        // Something in this block declares the checked JSONException, so the use-case creation,
        // the parameter build and the execute call all sit inside the try.
        try {
            mCreatePlaceOrderUseCase = App.getDingduoduoService().create(CreatePlaceOrderUseCase.class);
            // Every argument is copied into the builder under the same name, and clientType is
            // fixed to 3 for all requests sent from here; the same cmd and id travel together, so
            // the server request reflects exactly what the caller passed.
            CreatePlaceOrderUseCase.Params params =
                    new CreatePlaceOrderUseCase.Params.Builder()
                            .cmd(cmd)
                            .outOrderStatus(outOrderStatus)
                            .id(id)
                            .clientType(3)
                            .orderStatus(orderStatus)
                            .orderItems(orderItems)
                            .purpose(purpose)
                            .bookerTel(bookerTel)
                            .bookerName(bookerName)
                            .bookerGender(bookerGender)
                            .peoples(peoples)
                            .userSeviceID(userSeviceID)
                            .userSeviceName(userSeviceName)
                            .userSeviceMobile(userSeviceMobile)
                            .subject(subject)
                            .offerEndDate(offerEndDate)
                            .orderChargeItems(orderChargeItems)
                            .fieldBudget(fieldBudget)
                            .fieldRemark(fieldRemark)
                            .foodBudget(foodBudget)
                            .foodRemark(foodRemark)
                            .roomBudget(roomBudget)
                            .roomRemark(roomRemark)
                            .requirement(requirement)
                            .orderItemTags(orderItemTags)
                            .build();
            // The toast text is stored on the observer rather than the presenter, so each
            // submission shows its own message on success even if several are sent.
            mCreatePlaceOrderUseCase.execute(new PlaceOrderPresenter.CreatePlaceOrderObserver().setToastMessage(toastMessage), params);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The loading indicator is shown only after the request is started, and only
        // CreatePlaceOrderObserver's onNext or onError hides it again. If a JSONException is
        // caught above, the method returns before the indicator is shown.
        mView.showLoading();
    }

    /**
     * 请求宴请单详情
     */
    public void requestPlaceOrderDetail(int orderID) {
        // Creating a new instance here replaces the one held from any earlier detail request.
        mGetPlaceOrderDetailUseCase = App.getDingduoduoService().create(GetPlaceOrderDetailUseCase.class);
        GetPlaceOrderDetailUseCase.Params params =
                new GetPlaceOrderDetailUseCase.Params.Builder()
                        .orderID(orderID)
                        .isGetFieldTags(1)
                        .build();
        // Execution starts before the loading indicator is shown; GetPlaceOrderDetailObserver
        // hides it in onNext or onError.
        mGetPlaceOrderDetailUseCase.execute(new PlaceOrderPresenter.GetPlaceOrderDetailObserver(), params);
        mView.showLoading();
    }


    /**
     * 获取服务人员列表首字母集合
     *
     * @param userServices 转化前原始数据集合
     * @return 首字母集合
     */
    public List<String> getUserServiceFirstLetterList(List<StoreUserServiceListModel.StoreUserServiceModel> userServices) {
        // Collects distinct, non-empty first letters from the staff list; for letters B, A, empty,
        // B the result is A, B.
        List<String> firstLetter = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel userService : userServices) {
            // TextUtils.isEmpty treats both null and empty strings as empty, so staff without a
            // first letter never add an entry.
            if (!TextUtils.isEmpty(userService.getFirstLetter())) {
                // The contains check keeps the list free of duplicates, at the cost of a linear
                // scan for each staff member.
                if (!firstLetter.contains(userService.getFirstLetter())) {
                    firstLetter.add(userService.getFirstLetter());
                }
            }
        }
        // Sorting uses String.compareTo, so letters are ordered by character code and uppercase
        // letters sort before lowercase.
        Collections.sort(firstLetter, String::compareTo);
        return firstLetter;
    }

    /**
     * 通过每个首字母获取该字母中对应的服务人员
     *
     * @param firstLetter  首字母
     * @param userServices 原始数据集合
     * @return 返回该首字母中的所有服务人员集合
     */
    public List<StoreUserServiceListModel.StoreUserServiceModel> getUserServiceListByFirstLetter(String firstLetter,
                                                                                                 List<StoreUserServiceListModel.StoreUserServiceModel> userServices) {
        // Keeps the original order of matching staff; an empty list comes back when nothing
        // matches.
        List<StoreUserServiceListModel.StoreUserServiceModel> mUserServices = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel userService : userServices) {
            // Calling equals on firstLetter means the argument must be non-null, and staff whose
            // first letter is null never match.
            if (firstLetter.equals(userService.getFirstLetter())) {
                mUserServices.add(userService);
            }
        }
        return mUserServices;
    }

    /**
     * 获取预算费用类型列表
     */
    public List<PlaceOrderListModel.PlaceLayoutModel> getPlaceBudgetList() {
        // Builds one layout model per entry of Const.placeBudgetTypeArray, in array order, with
        // only the tag set; an empty array gives an empty list.
        List<PlaceOrderListModel.PlaceLayoutModel> budgetList = new ArrayList<>();
        for (String type : Const.placeBudgetTypeArray) {
            PlaceOrderListModel.PlaceLayoutModel model = new PlaceOrderListModel.PlaceLayoutModel();
            model.setTag(type);
            budgetList.add(model);
        }
        return budgetList;
    }

    /**
     * Converts one item of an order detail response into the order model used when building
     * orders, copying arrival date, time slot and field data into nested time and type models.
     */
    public PlaceOrderListModel.PlaceOrderModel getTransformPlaceOrderModel(PlaceOrderDetailReqModel.OrderItemsModel orderItemsModel) {
        PlaceOrderListModel.PlaceOrderModel orderModel = new PlaceOrderListModel.PlaceOrderModel();
        orderModel.setArriveDate(orderItemsModel.getArriveDate());
        orderModel.setTimeID(orderItemsModel.getTimeID());
        // The field ID is set both on the order model here and on the nested type model below, so
        // both places carry the same value.
        orderModel.setFieldID(orderItemsModel.getFieldID());
        PlaceOrderListModel.PlaceTimeModel params = new PlaceOrderListModel.PlaceTimeModel();
        params.setBeginTime(orderItemsModel.getBeginTime());
        params.setEndTime(orderItemsModel.getEndTime());
        orderModel.setPlaceTimeModel(params);
        PlaceOrderListModel.PlaceTypeModel field = new PlaceOrderListModel.PlaceTypeModel();
        field.setFieldID(orderItemsModel.getFieldID());
        field.setFieldName(orderItemsModel.getFieldName());
        field.setFieldLayout(orderItemsModel.getFieldLayout());
        field.setFieldLayoutOfPeoples(orderItemsModel.getFieldLayoutOfPeoples());
        // The detail item exposes the sort key as fieldSortKey, which maps to sortKey on the type
        // model.
        field.setSortKey(orderItemsModel.getFieldSortKey());
        field.setPeoples(orderItemsModel.getPeoples());
        field.setPlaceFieldTags(orderItemsModel.getPlaceFieldTags());
        orderModel.setPlaceTypeModel(field);
        return orderModel;
    }

    @Override
    public void setView(PlaceOrderView view) {
        // Observers read this field when results arrive, so it must be set before any request
        // completes.
        this.mView = view;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then each use case that was ever created is disposed;
        // fields still null because their request never ran are skipped.
        super.destroy();
        if (mGetCustomerMsgByPhoneUseCase != null) {
            mGetCustomerMsgByPhoneUseCase.dispose();
        }
        if (mGetStoreLabelListUseCase != null) {
            mGetStoreLabelListUseCase.dispose();
        }
        if (mGetPlaceStoreUserServiceListUseCase != null) {
            mGetPlaceStoreUserServiceListUseCase.dispose();
        }
        if (mGetPlaceReserveMoneyListUseCase != null) {
            mGetPlaceReserveMoneyListUseCase.dispose();
        }
        if (mCreatePlaceOrderUseCase != null) {
            mCreatePlaceOrderUseCase.dispose();
        }
        if (mGetPlaceOrderDetailUseCase != null) {
            mGetPlaceOrderDetailUseCase.dispose();
        }
    }

    /**
     * Delivers special labels one at a time to the view, then signals completion.
     */
    private final class GetStoreLabelListObserver extends DefaultObserver<StorelabelListModel> {
        @Override
        public void onNext(StorelabelListModel storelabelListModel) {
            if (mView == null) {
                return;
            }
            List<StorelabelListModel.StoreLabelModel> resModels = storelabelListModel.getData().getResModels();
            if (resModels != null) {
                for (StorelabelListModel.StoreLabelModel model : resModels) {
                    mView.addSpecialLabelView(model);
                }
            }
            // Called even when resModels is null, so the view is told loading finished with zero
            // labels added.
            mView.addSpecialLabelViewFinished();
        }

        /**
         * Each observer's onComplete only defers to DefaultObserver and adds no behaviour.
         */
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // The base onError runs before the view check, so it runs even when no view is
            // attached.
            super.onError(e);
            if (mView == null) {
                return;
            }
            // Error display is delegated to ErrorUtil, which needs the view's context.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class GetStoreUserServiceListObserver extends DefaultObserver<StoreUserServiceListModel> {
        @Override
        public void onNext(StoreUserServiceListModel storeUserServiceListModel) {
            if (mView == null) {
                return;
            }
            // When the list is null the view gets no call at all, unlike the label observer, which
            // still signals completion.
            List<StoreUserServiceListModel.StoreUserServiceModel> acceptUserBeans = storeUserServiceListModel.getData().getAcceptUserBeans();
            if (acceptUserBeans != null) {
                mView.getStoreUserServiceList(acceptUserBeans);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class GetPlaceReserveMoneyListObserver extends DefaultObserver<PlaceReserveMoenyListModel> {
        @Override
        public void onNext(PlaceReserveMoenyListModel placeReserveMoenyListModel) {
            if (mView == null) {
                return;
            }
            // getData() is called twice, once for the null check and once to pass the list on.
            if (placeReserveMoenyListModel.getData().getPlaceDepositDOs() != null) {
                mView.getPlaceReserveMoneyList(placeReserveMoenyListModel.getData().getPlaceDepositDOs());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class CreatePlaceOrderObserver extends DefaultObserver<CommonModel> {
        /**
         * Holds the message passed to requestCreatePlaceOrder until the success callback can hand
         * it to the view.
         */
        private String mToastMessage;

        /**
         * Returns this so the setter can be chained onto the constructor call inside execute.
         */
        public PlaceOrderPresenter.CreatePlaceOrderObserver setToastMessage(String toastMessage) {
            mToastMessage = toastMessage;
            return this;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            if (mView == null) {
                return;
            }
            // Hides the indicator shown by requestCreatePlaceOrder before reporting success.
            mView.hideLoading();
            mView.createPlaceOrderSuccess(mToastMessage);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            // The indicator is hidden on failure as well, so it never stays visible after an error
            // reaches a live view.
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class GetCustomerMsgByPhoneObserver extends DefaultObserver<CustomerMsgModel> {
        @Override
        public void onNext(CustomerMsgModel customerMsgModel) {
            if (mView == null) {
                return;
            }
            // The result model is passed on without a null check, so the view must handle a
            // missing customer record itself.
            mView.getCustomerMsg(customerMsgModel.getData().getResModel());
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class GetPlaceOrderDetailObserver extends DefaultObserver<PlaceOrderDetailReqModel> {
        @Override
        public void onNext(PlaceOrderDetailReqModel placeOrderDetailReqModel) {
            if (mView == null) {
                return;
            }
            // Hides the loading indicator before checking the result, so it is cleared even when
            // the response carries no order detail.
            mView.hideLoading();
            if (placeOrderDetailReqModel.getData().getResModel() != null) {
                // The view receives the detail only when resModel is non-null; otherwise the
                // indicator is hidden and nothing else happens.
                mView.getPlaceOrderDetail(placeOrderDetailReqModel.getData().getResModel());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            // Matches onNext by clearing the indicator shown in requestPlaceOrderDetail before the
            // error is displayed.
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
