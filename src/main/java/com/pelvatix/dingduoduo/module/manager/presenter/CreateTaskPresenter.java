/*
 * Drives a task-creation screen by loading the executors that can be picked, submitting a new task
 * and grouping store service users by first letter for an indexed picker. Each request gets its
 * use case from App.getDingduoduoService(), runs it with a private observer and shows the view's
 * loading state. The observer then hides loading and passes either the result to the view or the
 * error to ErrorUtil. Results reach the view only while mView is non-null, and destroy() disposes
 * whichever use cases have been created.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.CreateTaskUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetExcutorListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.manage.ExcutorListModel;
import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.CreateTaskView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class CreateTaskPresenter extends BasePresenter<CreateTaskView> {

    private CreateTaskUseCase mCreateTaskUseCase;
    private GetExcutorListUseCase mGetExcutorListUseCase;

    /**
     * The type, sort and message fields are filled with fixed constant codes, while the caller's
     * values are passed straight through; excutorId goes out as the executeUserIDs string.
     */
    public void requestCreateTask(String excutorId, String taskContent, String taskExecuteDate,
                                  String taskName, String taskSendPassageway){
        // One use case serves every call, so destroy() disposes all requests still in flight.
        if (mCreateTaskUseCase == null) {
            mCreateTaskUseCase = App.getDingduoduoService().create(CreateTaskUseCase.class);
        }
        try {
            CreateTaskUseCase.Params params = new CreateTaskUseCase.Params.Builder()
                    .executeUserIDs(excutorId)
                    .executeUserType("7")
                    .msgType("12")
                    .taskContent(taskContent)
                    .taskExecuteDate(taskExecuteDate)
                    .taskName(taskName)
                    .taskSendPassageway(taskSendPassageway)
                    .taskSort("0")
                    .taskType("9")
                    .build();
            mCreateTaskUseCase.execute(new CreateTaskObserver(), params);
            mView.showLoading();
        }catch (JSONException e) {
            e.printStackTrace();
            mView.hideLoading();
        }
    }

    public void requestExcutorList(){
        // Unlike requestCreateTask, this creates a new use case on every call and replaces the
        // field, so destroy() disposes whatever instance the field holds at that time.
        mGetExcutorListUseCase = App.getDingduoduoService().create(GetExcutorListUseCase.class);
        GetExcutorListUseCase.Params params = new GetExcutorListUseCase.Params.Builder()
                .departmentID(0).build();
        mGetExcutorListUseCase.execute(new ExcutorListObserver(), params);
        mView.showLoading();
    }

    /**
     * Collects the distinct, non-empty first letters and sorts them with String.compareTo, which
     * is case-sensitive and puts uppercase before lowercase. For example, letters b, A, b and an
     * empty one give [A, b]. The contains check makes this quadratic in list size, and a null list
     * throws.
     */
    public List<String> getUserServiceFirstLetterList(List<StoreUserServiceListModel.StoreUserServiceModel> list){
        List<String> firstLetterList = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel model : list){
            if (TextUtils.isEmpty(model.getFirstLetter())) continue;
            if (firstLetterList.contains(model.getFirstLetter())) continue;
            firstLetterList.add(model.getFirstLetter());
        }

        Collections.sort(firstLetterList, String::compareTo);
        return firstLetterList;
    }

    /**
     * Keeps the input order and matches with exact equals, so a null firstLetter throws, and
     * models whose letter is null or differs in case are never returned.
     */
    public List<StoreUserServiceListModel.StoreUserServiceModel> getUserServiceListByFirstLetter(String firstLetter, List<StoreUserServiceListModel.StoreUserServiceModel> list){
        List<StoreUserServiceListModel.StoreUserServiceModel> userServiceList = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel model : list){
            if (firstLetter.equals(model.getFirstLetter())) userServiceList.add(model);
        }
        return userServiceList;
    }

    /**
     * super is called first in both callbacks, and the view is touched only if mView is still
     * non-null when the reply arrives.
     */
    private class ExcutorListObserver extends DefaultObserver<ExcutorListModel> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }

        @Override
        public void onNext(ExcutorListModel model) {
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                // Only the user beans are forwarded, and a null getData() here would throw.
                mView.onExcutorList(model.getData().getUserBeans());
            }
        }
    }

    private class CreateTaskObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(CommonModel model) {
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                // The view is only told that creation succeeded; the CommonModel content is not
                // inspected here.
                mView.onCreateTask();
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

    @Override
    public void destroy() {
        // Each use case is disposed only if its request method has run at least once, hence the
        // null checks.
        super.destroy();
        if (mCreateTaskUseCase != null) {
            mCreateTaskUseCase.dispose();
        }

        if (mGetExcutorListUseCase != null) {
            mGetExcutorListUseCase.dispose();
        }
    }
}
