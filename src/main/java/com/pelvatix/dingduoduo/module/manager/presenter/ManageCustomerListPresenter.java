/*
 * Drives the manager's customer list screen: it loads customer classifications and channel users
 * to build filter options, then fetches pages of customers using whichever filters the view passes
 * in. Each request runs a use case obtained from the app service with a private observer. The
 * observers turn responses into ManageCustomerFilterModel lists or pass the raw data on to the
 * view, and skip UI work when mView is null. destroy() disposes each use case that has been
 * created.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManageChannelListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManageCustomerListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetClassifyListUseCase;
import com.pelvatix.data.model.manage.ManageChannelListModel;
import com.pelvatix.data.model.manage.ManageCustomeListModel;
import com.pelvatix.data.model.manage.ManageCustomerFilterModel;
import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.ManageCustomerListView;

import java.util.ArrayList;
import java.util.List;

public class ManageCustomerListPresenter extends BasePresenter<ManageCustomerListView> {

    private GetManageChannelListUseCase mGetManageChannelListUseCase;
    private GetManageCustomerListUseCase mGetManageCustomerListUseCase;
    private GetClassifyListUseCase mGetClassifyListUseCase;

    /**
     * Maps each classification to a filter entry with its id and book type name, in input order;
     * an empty input gives an empty list and a null input throws when the loop starts.
     */
    public List<ManageCustomerFilterModel> analyzeCustomerClassifies(List<ClassifyListResultModel.ClassifyModel> classifyList) {
        List<ManageCustomerFilterModel> filterModelList = new ArrayList<>();
        for (ClassifyListResultModel.ClassifyModel classifyModel : classifyList) {
            ManageCustomerFilterModel filterModel = new ManageCustomerFilterModel();
            filterModel.setId(classifyModel.getId());
            filterModel.setName(classifyModel.getBookTypeName());
            filterModelList.add(filterModel);
        }
        return filterModelList;
    }

    /**
     * Builds the filter list for one channel group: the 9999 entry, then one entry per channel
     * user with its id and real name. The result is never empty, even for an empty input.
     */
    public List<ManageCustomerFilterModel> analyzeCustomerChannels(List<ManageChannelListModel.BookerChannelUserBeans> bookerChannelUserBeansList) {
        List<ManageCustomerFilterModel> filterModelList = new ArrayList<>();

        // Leading "all" entry; 9999 means no channel filter
        ManageCustomerFilterModel modelAll = new ManageCustomerFilterModel();
        modelAll.setId(9999);
        modelAll.setName(App.getContext().getString(R.string.caption_order_all));
        filterModelList.add(modelAll);

        for (ManageChannelListModel.BookerChannelUserBeans bookerChannelUserBeans : bookerChannelUserBeansList) {
            ManageCustomerFilterModel filterModel = new ManageCustomerFilterModel();
            filterModel.setId(bookerChannelUserBeans.getId());
            filterModel.setName(bookerChannelUserBeans.getRealName());
            filterModelList.add(filterModel);
        }
        return filterModelList;
    }

    /**
     * Builds the request for one page of 30 customers from whichever optional filters are
     * non-null; a null argument leaves that builder field unset.
     */
    public void requestManageCustomerList(Integer pageNo, Integer rfmTypeID, Integer searchTypeID, Integer groupType, Integer shopUserID, Integer orderNum, String condition) {
        // One use case serves every call, so destroy() disposes all requests still in flight.
        if (mGetManageCustomerListUseCase == null) {
            mGetManageCustomerListUseCase = App.getDingduoduoService().create(GetManageCustomerListUseCase.class);
        }

        GetManageCustomerListUseCase.Params.Builder builder = new GetManageCustomerListUseCase.Params.Builder()
                .pageNo(pageNo)
                .pageSize(30)
                .condition(condition);
        // An RFM type of 0 also sends isHaveOrder 1, and any other RFM type sends isHaveOrder 0;
        // comparing with the int literal unboxes the Integer, so this is a value check.
        if (rfmTypeID != null) {
            builder.rfmTypeID(rfmTypeID);
            if (rfmTypeID == 0) {
                builder.isHaveOrder(1);
            } else {
                builder.isHaveOrder(0);
            }
        }
        // The search type branch runs after the RFM branch and calls rfmTypeID(0) and
        // isHaveOrder(0) again. For rfmTypeID 2 and searchTypeID 5, the last values given are
        // rfmTypeID 0, bookerTypeID 5 and isNoLabel 0; search type 0 gives isNoLabel 1.
        if (searchTypeID != null) {
            builder.rfmTypeID(0);
            builder.isHaveOrder(0);
            builder.bookerTypeID(searchTypeID);
            if (searchTypeID == 0) {
                builder.isNoLabel(1);
            } else {
                builder.isNoLabel(0);
            }
        }
        if (groupType != null) {
            builder.groupType(groupType);
        }
        // A shop user other than 9999 calls groupType(0) after the groupType branch and sends the
        // user id. So groupType 3 with shopUserID 12 last gives groupType 0 and shopUserID 12,
        // while shopUserID 9999 keeps groupType 3.
        if (shopUserID != null) {
            if (shopUserID != 9999) {
                builder.groupType(0);
                builder.shopUserID(shopUserID);
            }
        }
        if (orderNum != null) {
            builder.orderNum(orderNum);
        }
        GetManageCustomerListUseCase.Params params = builder.build();
        mGetManageCustomerListUseCase.execute(new GetManageCustomerListObserver(), params);
        // GetManageCustomerListObserver hides this indicator in onNext and in onError.
        mView.showLoading();
    }

    /**
     * Each call creates a new use case and overwrites the field, so destroy() reaches the one
     * stored last; results arrive in GetManageChannelListObserver.
     */
    public void requestManageChannelList() {
        mGetManageChannelListUseCase = App.getDingduoduoService().create(GetManageChannelListUseCase.class);

        GetManageChannelListUseCase.Params params = new GetManageChannelListUseCase.Params.Builder()
                .build();
        mGetManageChannelListUseCase.execute(new GetManageChannelListObserver(), params);
    }

    /**
     * Asks for classifications with onlySearchShop set to 1; GetCustomerClassifyListObserver turns
     * the reply into filter entries.
     */
    public void requestCustomerClassifyList() {
        mGetClassifyListUseCase = App.getDingduoduoService().create(GetClassifyListUseCase.class);

        GetClassifyListUseCase.Params params = new GetClassifyListUseCase.Params.Builder()
                .onlySearchShop(1)
                .build();
        mGetClassifyListUseCase.execute(new GetCustomerClassifyListObserver(), params);
    }


    @Override
    public void setView(ManageCustomerListView view) {
        mView = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetManageCustomerListUseCase != null) {
            mGetManageCustomerListUseCase.dispose();
        }
        if (mGetManageChannelListUseCase != null) {
            mGetManageChannelListUseCase.dispose();
        }
        if (mGetClassifyListUseCase != null) {
            mGetClassifyListUseCase.dispose();
        }
    }

    private final class GetCustomerClassifyListObserver extends DefaultObserver<ClassifyListResultModel> {
        @Override
        public void onNext(ClassifyListResultModel resultModel) {
            if (null == mView) {
                return;
            }
            // When the booker type list is null, the view gets no classification callback.
            if (resultModel.getData().getBookerTypeBeans() != null) {
                mView.getCustomerClassifyList(analyzeCustomerClassifies(resultModel.getData().getBookerTypeBeans()));
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class GetManageChannelListObserver extends DefaultObserver<ManageChannelListModel> {
        @Override
        public void onNext(ManageChannelListModel manageChannelListModel) {
            if (null == mView) {
                return;
            }
            // Each channel group is routed by comparing its role name with three localized caption
            // strings. Routing depends on the role name equalling that resource text, and a group
            // that matches none is ignored.
            if (manageChannelListModel.getData().getChannelUsers() != null) {
                for (ManageChannelListModel.ChannelUsers channelUsers : manageChannelListModel.getData().getChannelUsers()) {
                    if (App.getContext().getResources().getString(R.string.caption_manage_customers_from_out).equals(channelUsers.getRoleName())) {
                        mView.getCustomerOutChannelList(analyzeCustomerChannels(channelUsers.getBookerChannelUserBeans()));
                    } else if (App.getContext().getResources().getString(R.string.caption_manage_customers_from_in).equals(channelUsers.getRoleName())) {
                        mView.getCustomerInChannelList(analyzeCustomerChannels(channelUsers.getBookerChannelUserBeans()));
                    } else if (App.getContext().getResources().getString(R.string.caption_manage_customers_from_in_other).equals(channelUsers.getRoleName())) {
                        mView.getCustomerInOtherChannelList(analyzeCustomerChannels(channelUsers.getBookerChannelUserBeans()));
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class GetManageCustomerListObserver extends DefaultObserver<ManageCustomeListModel> {
        @Override
        public void onNext(ManageCustomeListModel model) {
            if (null == mView) {
                return;
            }
            mView.hideLoading();
            mView.getManageCustomerList(model.getData());
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            // This is the only error handler in this presenter that also hides the indicator shown
            // by requestManageCustomerList.
            mView.hideLoading();
        }
    }
}
