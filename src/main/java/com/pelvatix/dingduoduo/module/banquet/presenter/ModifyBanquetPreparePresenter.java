/*
 * Fetches three lists for the view: departments, the current shop's user list taken from a group
 * store service response, and department users. It also reshapes user lists by grouping them by
 * department, indexing them by first letter, or filtering them by one letter. Each request method
 * creates its own use case, runs it with its own observer and shows loading. Each observer does
 * nothing when mView is null; otherwise it forwards the data or a fallback value, hides loading
 * and sends errors to ErrorUtil. destroy disposes every use case that has been created.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetGroupStoreUserServiceListUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetDepartmentListUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetDepartmentUserListUserCase;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.DepartmentListResMode;
import com.pelvatix.data.model.place.DepartmentUserListResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyBanquetPrepareView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyBanquetPreparePresenter extends BasePresenter<ModifyBanquetPrepareView> {
    private GetDepartmentListUseCase mGetDepartmentListUseCase;
    private GetGroupStoreUserServiceListUseCase mGetGroupStoreUserServiceListUseCase;
    private GetDepartmentUserListUserCase mGetDepartmentUserListUserCase;

    public void requestDepartmentList() {
        // Each call creates a new use case and overwrites the field, so destroy disposes only the
        // latest one of each request type.
        mGetDepartmentListUseCase = App.getDingduoduoService().create(GetDepartmentListUseCase.class);
        GetDepartmentListUseCase.Params params = new GetDepartmentListUseCase.Params.Builder()
                .build();
        mGetDepartmentListUseCase.execute(new GetDepartmentListObserver(), params);
        mView.showLoading();
    }

    public void requestStoreUserServiceList() {
        mGetGroupStoreUserServiceListUseCase = App.getDingduoduoService().create(GetGroupStoreUserServiceListUseCase.class);
        GetGroupStoreUserServiceListUseCase.Params params = new GetGroupStoreUserServiceListUseCase.Params.Builder()
                .build();
        mGetGroupStoreUserServiceListUseCase.execute(new GetStoreUserServiceListObserver(), params);
        mView.showLoading();
    }

    public void requestDepartmentUserList() {
        mGetDepartmentUserListUserCase = App.getDingduoduoService().create(GetDepartmentUserListUserCase.class);
        GetDepartmentUserListUserCase.Params params = new GetDepartmentUserListUserCase.Params.Builder()
                .departmentID(0)
                .build();
        mGetDepartmentUserListUserCase.execute(new DepartmentUserListObserver(), params);
        mView.showLoading();
    }

    /**
     * Groups users by department name, keeping each group in input order, then returns the map
     * entries sorted by name with String.compareTo; users in departments B, A, B give [A:
     * [second], B: [first, third]]. The raw List holds Map.Entry objects, and an empty input gives
     * an empty list.
     */
    public List getDepartmentUserMapList(List<DepartmentUserListResModel.UserModel> userList) {
        Map<String, List<DepartmentUserListResModel.UserModel>> relaMap = new HashMap<>();
        for (DepartmentUserListResModel.UserModel userModel : userList) {
            List<DepartmentUserListResModel.UserModel> userServices = relaMap.get(userModel.getDepartmentName());
            if (userServices == null) {
                userServices = new ArrayList<>();
                relaMap.put(userModel.getDepartmentName(), userServices);
            }
            userServices.add(userModel);
        }

        List<Map.Entry<String, List<DepartmentUserListResModel.UserModel>>> sortList = new ArrayList<>(relaMap.entrySet());
        // When two or more groups exist, a null department name makes compareTo throw
        // NullPointerException, so names must be non-null.
        Collections.sort(sortList, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));

        return sortList;
    }

    /**
     * Collects each distinct non-empty first letter once, then sorts them by String.compareTo, so
     * Z, A, empty, A gives [A, Z]; under that ordering uppercase sorts before lowercase.
     */
    public List<String> getUserServiceFirstLetterList(List<StoreUserServiceListModel.StoreUserServiceModel> userServiceList) {
        List<String> firstLetterList = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel userService : userServiceList) {
            if (!TextUtils.isEmpty(userService.getFirstLetter())
                    && !firstLetterList.contains(userService.getFirstLetter())) {
                firstLetterList.add(userService.getFirstLetter());
            }
        }

        Collections.sort(firstLetterList, String::compareTo);

        return firstLetterList;
    }

    /**
     * Keeps the users whose first letter equals the given one, in input order; firstLetter must be
     * non-null since equals is called on it.
     */
    public List<StoreUserServiceListModel.StoreUserServiceModel> getUserServiceListByFirstLetter(String firstLetter, List<StoreUserServiceListModel.StoreUserServiceModel> userServiceList) {
        List<StoreUserServiceListModel.StoreUserServiceModel> filterUserServiceList = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel userService : userServiceList) {
            if (firstLetter.equals(userService.getFirstLetter())) {
                filterUserServiceList.add(userService);
            }
        }
        return filterUserServiceList;
    }

    private final class GetDepartmentListObserver extends DefaultObserver<DepartmentListResMode> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // When mView is null the response is dropped, so no view call is made on a null view.
            if (mView == null) {
                return;
            }

            // On failure the view still receives a list, an empty one, before loading is hidden
            // and the error is reported.
            mView.getDepartmentList(new ArrayList<>());
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }

        @Override
        public void onNext(DepartmentListResMode departmentListResMode) {
            if (mView == null) {
                return;
            }

            // getData() is dereferenced without a check, so a response without data throws here;
            // only a null department list falls back to empty.
            if (departmentListResMode.getData().getPlaceDepartmentVOs() != null) {
                mView.getDepartmentList(departmentListResMode.getData().getPlaceDepartmentVOs());
            } else {
                mView.getDepartmentList(new ArrayList<>());
            }
            mView.hideLoading();

        }
    }

    private final class GetStoreUserServiceListObserver extends DefaultObserver<GroupStoreUserServiceListModel> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }

            mView.getStoreUserServiceList(new ArrayList<>());
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }

        @Override
        public void onNext(GroupStoreUserServiceListModel groupStoreUserServiceListModel) {
            if (mView == null) {
                return;
            }

            // A missing resource model and a missing current shop list both fall back to an empty
            // list, so the view never receives null here.
            if (groupStoreUserServiceListModel.getData().getResModel() != null) {
                List<StoreUserServiceListModel.StoreUserServiceModel> userServiceList = groupStoreUserServiceListModel.getData().getResModel().getCurrentShopUserList();
                if (userServiceList != null) {
                    mView.getStoreUserServiceList(userServiceList);
                } else {
                    mView.getStoreUserServiceList(new ArrayList<>());
                }
            } else {
                mView.getStoreUserServiceList(new ArrayList<>());
            }
            mView.hideLoading();

        }
    }

    private class DepartmentUserListObserver extends DefaultObserver<DepartmentUserListResModel> {
        /**
         * Unlike the other observers, this one passes getUserBeans() as is and passes null on
         * error, so onDepartmentUserList must accept null.
         */
        @Override
        public void onNext(DepartmentUserListResModel r) {
            super.onNext(r);
            if (mView != null) {
                mView.hideLoading();
                mView.onDepartmentUserList(r.getData().getUserBeans());
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            if (mView != null) {
                mView.onDepartmentUserList(null);
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), t);
            }
        }
    }

    @Override
    public void setView(ModifyBanquetPrepareView view) {
        mView = view;
    }

    /**
     * 把订阅解绑，防止内存泄漏
     */
    @Override
    public void destroy() {
        super.destroy();
        // Each use case is created only when its request method runs, hence the null checks; one
        // that was never requested is skipped.
        if (mGetDepartmentListUseCase != null) {
            mGetDepartmentListUseCase.dispose();
        }

        if (mGetGroupStoreUserServiceListUseCase != null) {
            mGetGroupStoreUserServiceListUseCase.dispose();
        }

        if (mGetDepartmentUserListUserCase != null) {
            mGetDepartmentUserListUserCase.dispose();
        }
    }
}
