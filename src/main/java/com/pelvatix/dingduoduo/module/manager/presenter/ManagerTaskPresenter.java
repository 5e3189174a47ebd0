/*
 * Fetches two monthly summaries for a given year and month, one for tasks and one for workers, and
 * passes each result model to its own callback on ManagerTaskView. Each request creates its use
 * case, stores it in its own field and runs it with a matching observer, so the two requests run
 * independently of each other. Neither request method calls showLoading, yet both observers call
 * hideLoading on success and on error. destroy disposes each use case that was created.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.TaskMonthSummaryUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.WorkerMonthSummaryUseCase;
import com.pelvatix.data.model.manage.TaskMonthSummaryModel;
import com.pelvatix.data.model.manage.WorkerMonthSummaryModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.ManagerTaskView;

public class ManagerTaskPresenter extends BasePresenter<ManagerTaskView> {
    private TaskMonthSummaryUseCase mTaskMonthSummaryUseCase;
    private WorkerMonthSummaryUseCase mWorkerMonthSummaryUseCase;


    /**
     * month is passed unchanged to statMonth; no range check is made here.
     */
    public void requestTaskMonthSummary(int year, int month) {
        mTaskMonthSummaryUseCase = App.getDingduoduoService().create(TaskMonthSummaryUseCase.class);
        TaskMonthSummaryUseCase.Params params = new TaskMonthSummaryUseCase.Params.Builder()
                .statYear(year)
                .statMonth(month)
                .build();
        // Calling this again replaces the stored use case, so destroy disposes only the latest
        // one.
        mTaskMonthSummaryUseCase.execute(new TaskMonthSummaryObserver(), params);
    }

    public void requestWorkerMonthSummary(int year, int month) {
        mWorkerMonthSummaryUseCase = App.getDingduoduoService().create(WorkerMonthSummaryUseCase.class);
        WorkerMonthSummaryUseCase.Params params = new WorkerMonthSummaryUseCase.Params.Builder()
                .statYear(year)
                .statMonth(month)
                .build();
        mWorkerMonthSummaryUseCase.execute(new WorkerMonthSummaryObserver(), params);
    }


    /**
     * Delivers the task summary to onTaskMonthSummary and sends errors to ErrorUtil with the
     * view's context. Both callbacks do nothing when no view is attached.
     */
    private class TaskMonthSummaryObserver extends DefaultObserver<TaskMonthSummaryModel> {
        @Override
        public void onNext(TaskMonthSummaryModel resModel) {
            super.onNext(resModel);
            if (null != mView) {
                mView.hideLoading();
                mView.onTaskMonthSummary(resModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null != mView) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * Same handling as TaskMonthSummaryObserver, but the result goes to onWorkerMonthSummary.
     */
    private class WorkerMonthSummaryObserver extends DefaultObserver<WorkerMonthSummaryModel> {
        @Override
        public void onNext(WorkerMonthSummaryModel resModel) {
            super.onNext(resModel);
            if (null != mView) {
                mView.hideLoading();
                mView.onWorkerMonthSummary(resModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null != mView) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        // Each field is checked on its own because either request may never have run.
        if (mTaskMonthSummaryUseCase != null) {
            mTaskMonthSummaryUseCase.dispose();
        }
        if (mWorkerMonthSummaryUseCase != null) {
            mWorkerMonthSummaryUseCase.dispose();
        }
    }
}
