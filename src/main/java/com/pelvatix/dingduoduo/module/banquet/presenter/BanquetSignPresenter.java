/*
 * Supplies the banquet signing screen with staff data and simple checks.
 * requestStoreUserServiceList fetches the current shop's staff list asynchronously, and the
 * observer hands it to the view. The helper methods then group that list by first letter, filter
 * it down to the logged-in user, or check a deposit list for a non-zero amount. The only state is
 * the latest use case, which destroy disposes.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetSignView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BanquetSignPresenter extends BasePresenter<BanquetSignView> {

    /**
     * Null until the first request; each request replaces it.
     */
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;

    @Override
    public void setView(BanquetSignView view) {
        mView = view;
    }

    /**
     * Each call creates a new use case with default params and stores it; the result arrives in
     * GetStoreUserServiceListObserver.
     */
    public void requestStoreUserServiceList() {
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder().build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
    }

    /**
     * Collects distinct first letters, skipping null or empty ones, then sorts them by String
     * natural order. For example, letters B, A, empty, B give [A, B].
     */
    public List<String> getUserServiceFirstLetterList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList) {
        List<String> userServiceFirstLetterList = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel : storeUserServiceList) {
            if (!TextUtils.isEmpty(storeUserServiceModel.getFirstLetter()) && !userServiceFirstLetterList.contains(storeUserServiceModel.getFirstLetter())) {
                userServiceFirstLetterList.add(storeUserServiceModel.getFirstLetter());
            }
        }
        Collections.sort(userServiceFirstLetterList, (x, y) -> x.compareTo(y));
        return userServiceFirstLetterList;
    }

    /**
     * Keeps matching entries in input order. firstLetter must not be null because equals is called
     * on it; entries with a null letter simply do not match.
     */
    public List<StoreUserServiceListModel.StoreUserServiceModel> getUserServiceListByFirstLetter(String firstLetter, List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList) {
        List<StoreUserServiceListModel.StoreUserServiceModel> retUserServiceList = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel : storeUserServiceList) {
            if (firstLetter.equals(storeUserServiceModel.getFirstLetter())) {
                retUserServiceList.add(storeUserServiceModel);
            }
        }
        return retUserServiceList;
    }

    /**
     * Returns true as soon as any deposit has a non-zero amount, negative ones included. A null
     * list, an empty list, or a list of all zeros gives false.
     */
    public boolean isHaveDepositMoney(ArrayList<BanquetOrderDetailResModel.BanquetDepositModel> banquetDepositList) {
        if (banquetDepositList != null) {
            for (BanquetOrderDetailResModel.BanquetDepositModel banquetDepositModel : banquetDepositList) {
                if (banquetDepositModel.getAmount() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps only the entries whose id equals the cached login user's id. If no login user is
     * cached and the list is non-empty, reading its id throws.
     */
    public List<StoreUserServiceListModel.StoreUserServiceModel> filterOnlyMineAssurance(List<StoreUserServiceListModel.StoreUserServiceModel> userServiceCacheList) {
        List<StoreUserServiceListModel.StoreUserServiceModel> userServiceTempCacheList = new ArrayList<>();
        //获取我的信息
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        for (StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel : userServiceCacheList) {
            if (storeUserServiceModel.getId() == loginUserBean.getId()) {
                userServiceTempCacheList.add(storeUserServiceModel);
            }
        }
        return userServiceTempCacheList;
    }

    /**
     * Disposes the use case created by the latest requestStoreUserServiceList call, if any.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mGetGroupStoreUserServiceListUseCase != null) {
            mGetGroupStoreUserServiceListUseCase.dispose();
        }
    }

    /**
     * Delivers the staff list to the view; a result that arrives after the view is detached is
     * dropped.
     */
    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {

        @Override
        public void onNext(GroupStoreUserServiceListModel model) {
            if (mView == null) {
                return;
            }

            // When the response has no result model, the view is not called at all. A missing list
            // inside the model is replaced by an empty one.
            if (model.getData().getResModel() != null) {
                List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList = model.getData().getResModel().getCurrentShopUserList();
                if (storeUserServiceList != null) {
                    mView.getStoreUserServiceList(storeUserServiceList);
                } else {
                    mView.getStoreUserServiceList(new ArrayList<>());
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
            if (mView == null) {
                return;
            }

            // The view still receives an empty list on failure, just as it does when the list is
            // missing, and then the error is reported.
            mView.getStoreUserServiceList(new ArrayList<>());
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
