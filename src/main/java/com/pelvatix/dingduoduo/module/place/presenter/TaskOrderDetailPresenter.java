/*
 * Loads one task order's detail and hands it to its view. requestTaskOrderDetail creates the use
 * case, starts it with an observer and shows loading. The observer hides loading and passes on the
 * result model, or routes the error to ErrorUtil. destroy disposes the use case last started.
 */
package com.pelvatix.dingduoduo.module.place.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetTaskOrderDetailUseCase;
import com.pelvatix.data.model.place.TaskOrderDetailReqModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.place.view.TaskOrderDetailView;

/**
 * Reads a task order's detail for its screen.
 */
public class TaskOrderDetailPresenter extends BasePresenter<TaskOrderDetailView> {
    private GetTaskOrderDetailUseCase mGetTaskOrderDetailUseCase;

    public void requestTaskOrderDetail(int id) {
        // A new use case on each call; the field holds only the latest, which is the one destroy
        // disposes.
        mGetTaskOrderDetailUseCase = App.getDingduoduoService().create(GetTaskOrderDetailUseCase.class);
        mGetTaskOrderDetailUseCase.execute(new GetTaskOrderDetailObserver(), new GetTaskOrderDetailUseCase.Params.Builder().id(id).build());
        mView.showLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mGetTaskOrderDetailUseCase != null) {
            mGetTaskOrderDetailUseCase.dispose();
        }
    }

    private final class GetTaskOrderDetailObserver extends DefaultObserver<TaskOrderDetailReqModel> {
        @Override
        public void onNext(TaskOrderDetailReqModel taskOrderDetailReqModel) {
            // Skips when no view is attached, so a late result touches no screen.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // A response without a model hides loading but fills nothing.
            if (taskOrderDetailReqModel.getData().getResModel() != null) {
                mView.getTaskOrderDetail(taskOrderDetailReqModel.getData().getResModel());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // The error goes to ErrorUtil with the view's context.
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }
}
