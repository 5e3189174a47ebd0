/*
 * Drives a customer-detail screen. It loads a customer record by id and then the shop's
 * classification list, and it lets the view change the customer's classification. It also fetches
 * the customer's tags and favourite dishes by mobile number, and marks a message as read,
 * broadcasting that on the EventBus. Each request creates a fresh use case from the App service
 * and stores it in a field so destroy can dispose it; calling a request again replaces that field.
 * Results return through private observers, each of which returns early when mView is null.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.message.ModifyMessageStatusUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetCustomerMsgByIDUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.GetMemberDishPreferenceUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.GetMemberLabelUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetClassifyListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ModifyCustomerClassifyUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.manage.CustomerArchiveModel;
import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.DishesLikeModel;
import com.pelvatix.data.model.order.TagModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.CustomerMsgView;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomerMsgPresenter extends BasePresenter<CustomerMsgView> {

    private GetClassifyListUseCase mGetClassifyListUseCase;
    private GetCustomerMsgByIDUseCase mGetCustomerMsgByIDUseCase;
    private ModifyCustomerClassifyUseCase mModifyCustomerClassifyUseCase;
    private ModifyMessageStatusUseCase mModifyMessageStatusUseCase;
    private GetMemberDishPreferenceUseCase mGetMemberDishPreferenceUseCase;
    private GetMemberLabelUseCase mGetMemberLabelUseCase;

    /**
     * 根据客户手机号
     * 获取客户标签
     */
    public void requestCustomerTag(String customerMobile) {
        // showLimit is fixed at 0. GetMemberLabelObserver passes the label list straight to the
        // view; this request neither shows nor hides the loading indicator, and errors are not
        // shown to the user.
        mGetMemberLabelUseCase = App.getDingduoduoService().create(GetMemberLabelUseCase.class);
        GetMemberLabelUseCase.Params params = new GetMemberLabelUseCase.Params.Builder()
                .customerMobile(customerMobile)
                .showLimit(0)
                .build();
        mGetMemberLabelUseCase.execute(new GetMemberLabelObserver(), params);
    }

    /**
     * 根据客户手机号
     * 获取喜好菜品
     */
    public void requestCustomerDishesLike(String customerMobile) {
        // topN is fixed at 30. GetMemberDishPreferenceObserver decides which of the two returned
        // preference lists the view receives.
        mGetMemberDishPreferenceUseCase = App.getDingduoduoService().create(GetMemberDishPreferenceUseCase.class);
        GetMemberDishPreferenceUseCase.Params params = new GetMemberDishPreferenceUseCase.Params.Builder()
                .customerMobile(customerMobile)
                .topN(30)
                .build();
        mGetMemberDishPreferenceUseCase.execute(new GetMemberDishPreferenceObserver(), params);
    }


    /**
     * 获取分类列表
     */
    public void getClassifyList() {
        // onlySearchShop is fixed at 1. Besides direct calls, this runs from
        // GetCustomerMsgObserver once a customer is found, so the loading indicator shown by
        // getCustomerMsg stays up until GetClassifyResultModelObserver hides it.
        mGetClassifyListUseCase = App.getDingduoduoService().create(GetClassifyListUseCase.class);
        mGetClassifyListUseCase.execute(new GetClassifyResultModelObserver(), new GetClassifyListUseCase.Params.Builder()
                .onlySearchShop(1).build());
    }

    /**
     * 获取客户信息
     */
    public void getCustomerMsg(int id) {
        // The indicator shown here is hidden in one of three places: GetCustomerMsgObserver when
        // no booker info comes back, the classify-list observer after the chained request, or
        // either observer's onError.
        mView.showLoading();
        mGetCustomerMsgByIDUseCase = App.getDingduoduoService().create(GetCustomerMsgByIDUseCase.class);
        GetCustomerMsgByIDUseCase.Params params = new GetCustomerMsgByIDUseCase.Params.Builder()
                .id(id).build();
        mGetCustomerMsgByIDUseCase.execute(new GetCustomerMsgObserver(), params);
    }

    /**
     * classifyModel must be non-null because its id and name are read here; both ids are sent as
     * strings. The same classifyModel is attached to the observer, so on success the view gets
     * back exactly the classification it chose.
     */
    public void modifyCustomerClassify(ClassifyListResultModel.ClassifyModel classifyModel, int id, String bookerName, long orderId) {
        mView.showLoading();
        mModifyCustomerClassifyUseCase = App.getDingduoduoService().create(ModifyCustomerClassifyUseCase.class);
        ModifyCustomerClassifyUseCase.Params params = new ModifyCustomerClassifyUseCase.Params.Builder()
                .bookerTypeID(String.valueOf(classifyModel.getId()))
                .bookerTypeName(classifyModel.getBookTypeName())
                .id(String.valueOf(id))
                .bookerName(bookerName)
                .orderID(orderId)
                .build();
        mModifyCustomerClassifyUseCase.execute(new ModifyCustomerClassifyObserver().setClassifyModel(classifyModel), params);
    }


    /**
     * 修改消息状态
     */
    public void modifyMessageStatus(int orderId) {
        // orderType is fixed at 2. The orderId is also handed to the observer so the read event
        // can carry it.
        mModifyMessageStatusUseCase = App.getDingduoduoService().create(ModifyMessageStatusUseCase.class);
        ModifyMessageStatusUseCase.Params params = new ModifyMessageStatusUseCase.Params.Builder()
                .setOrderId(orderId)
                .setOrderType(2)
                .build();
        mModifyMessageStatusUseCase.execute(new ModifyMessageStatusObserver(orderId), params);
    }

    @Override
    public void setView(CustomerMsgView view) {
        this.mView = view;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then each use case is disposed. The null checks are needed
        // because a field is only set once its request method has run.
        super.destroy();
        if (mGetClassifyListUseCase != null) {
            mGetClassifyListUseCase.dispose();
        }
        if (mGetCustomerMsgByIDUseCase != null) {
            mGetCustomerMsgByIDUseCase.dispose();
        }
        if (mModifyCustomerClassifyUseCase != null) {
            mModifyCustomerClassifyUseCase.dispose();
        }
        if (mModifyMessageStatusUseCase != null) {
            mModifyMessageStatusUseCase.dispose();
        }
        if (mGetMemberDishPreferenceUseCase != null) {
            mGetMemberDishPreferenceUseCase.dispose();
        }
        if (mGetMemberLabelUseCase != null) {
            mGetMemberLabelUseCase.dispose();
        }

    }


    // -------------------------------------------------------------------------------------------------
    //                                            observer
    // -------------------------------------------------------------------------------------------------


    /**
     * 获取分类列表 Observer
     */
    private final class GetClassifyResultModelObserver extends DefaultObserver<ClassifyListResultModel> {

        @Override
        public void onNext(ClassifyListResultModel model) {
            // model.getData() is read without a null check, so the response must always carry a
            // data object.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // The indicator is hidden even when the booker-type list is null; in that case the
            // view receives no list at all.
            if (model.getData().getBookerTypeBeans() != null) {
                mView.getClassifyModelList(model.getData().getBookerTypeBeans());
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
            // The error is handled with the view's context before the indicator is hidden, which
            // is why mView must still be attached at this point.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }


    private final class GetCustomerMsgObserver extends DefaultObserver<CustomerArchiveModel> {
        @Override
        public void onNext(CustomerArchiveModel result) {
            if (mView == null) {
                return;
            }
            // When booker info is present, the indicator stays up while getClassifyList chains the
            // next request. Without booker info the indicator is hidden and the classification
            // list is never fetched.
            if (result.getData().getBookerInfoBean() != null) {
                mView.getCustomerMsg(result.getData().getBookerInfoBean());
                getClassifyList();
            } else {
                mView.hideLoading();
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
            mView.hideLoading();
        }
    }

    private final class ModifyCustomerClassifyObserver extends DefaultObserver<CommonModel> {

        /**
         * Set through the fluent setter before execute, so onNext can report which classification
         * was applied.
         */
        private ClassifyListResultModel.ClassifyModel mClassifyModel;

        ModifyCustomerClassifyObserver setClassifyModel(ClassifyListResultModel.ClassifyModel classifyModel) {
            this.mClassifyModel = classifyModel;
            return this;
        }

        @Override
        public void onNext(CommonModel result) {
            if (mView == null) {
                return;
            }
            // The indicator is not hidden here. It is hidden in onComplete on success, or in
            // onError on failure.
            mView.getClassifyModified(mClassifyModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (mView == null) {
                return;
            }
            mView.hideLoading();
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }


    /**
     * Only onNext is overridden, so errors go to DefaultObserver's default handling. No view is
     * involved, and the event is posted even after the view detaches.
     */
    private final class ModifyMessageStatusObserver extends DefaultObserver<CommonModel> {

        private int mOrderId;

        public ModifyMessageStatusObserver(int orderId) {
            this.mOrderId = orderId;
        }

        @Override
        public void onNext(CommonModel model) {
            super.onNext(model);
            ReadStatusEvent event = new ReadStatusEvent();
            event.setOrderId(mOrderId);
            // Posts to the default EventBus with the stored order id, so any subscriber to
            // ReadStatusEvent learns which order was read.
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 获取菜品喜好 Observer
     */
    private final class GetMemberDishPreferenceObserver extends DefaultObserver<DishesLikeModel> {

        @Override
        public void onNext(DishesLikeModel result) {
            if (mView == null) {
                return;
            }
            // The Rongguanjia list wins when it has entries; otherwise the member list is shown
            // through a different view method. Example: Rongguanjia list empty and member list
            // holding 5 items gives showCustomerDishesLikeList with those 5.
            if (result.getData().getRongguanjiaMemberDishPreferenceList() == null ||
                    result.getData().getRongguanjiaMemberDishPreferenceList().isEmpty()) {
                mView.showCustomerDishesLikeList(result.getData().getMemberDishPreferenceList());
            } else {
                mView.showCustomerDishesLike(result.getData().getRongguanjiaMemberDishPreferenceList());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }


        @Override
        public void onError(Throwable e) {
            // Apart from the base handling, failures are silent: nothing is shown to the user and
            // no loading indicator needs hiding.
            super.onError(e);
            if (mView == null) {
                return;
            }
        }
    }

    /**
     * 获取用户标签 Observer
     */
    private final class GetMemberLabelObserver extends DefaultObserver<TagModel> {

        @Override
        public void onNext(TagModel result) {
            if (mView == null) {
                return;
            }
            // The label list is forwarded as-is, without a null check.
            mView.showCustomerTagList(result.getData().getMemberLabelList());
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors are not surfaced to the user, matching the dish-preference observer.
            if (mView == null) {
                return;
            }
        }
    }

}
