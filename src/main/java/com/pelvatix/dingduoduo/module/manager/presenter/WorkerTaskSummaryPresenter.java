/*
 * Fetches four independent pieces of summary data and hands each to its own view callback. Every
 * request method follows one pattern: it gets a new use case from App.getDingduoduoService(),
 * builds its Params with the builder and executes it with a private inner observer. The observers
 * share one shape. On error they hide loading and pass the throwable and the view's context to
 * ErrorUtil. On success they hide loading and forward only the list unwrapped from getData(), not
 * the whole model. Apart from its own use case field, each method keeps no state that another
 * reads.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetExcutorListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.TaskFinishRateListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.TaskMonthDaySummaryUsecase;
import com.pelvatix.core.domain.interactor.usecase.manage.TaskYearSummaryUseCase;
import com.pelvatix.data.model.manage.ExcutorListModel;
import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;
import com.pelvatix.data.model.manage.TaskYearSummaryModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.WorkerTaskSummaryView;

/**
 * Loads the data for the worker task summary view: the executor list, plus year, month and day
 * statistics for one shop user. Each request replaces its use case field (the month and day
 * request disposes its previous instance first), so destroy() disposes only the most recent
 * instance of each.
 */
public class WorkerTaskSummaryPresenter extends BasePresenter<WorkerTaskSummaryView> {

    /**
     * Each field is null until its request method first runs, which is why destroy() checks every
     * one for null before disposing.
     */
    private GetExcutorListUseCase mGetExcutorListUseCase;
    private TaskYearSummaryUseCase mTaskYearSummaryUseCase;
    private TaskFinishRateListUseCase mTaskFinishRateListUseCase;
    private TaskMonthDaySummaryUsecase mTaskMonthDaySummaryUsecase;

    /**
     * This request takes no arguments, and departmentID is always sent as 0.
     */
    public void requestExcutorList() {
        mGetExcutorListUseCase = App.getDingduoduoService().create(GetExcutorListUseCase.class);
        GetExcutorListUseCase.Params params =
                new GetExcutorListUseCase.Params.Builder()
                        .departmentID(0)
                        .build();
        mGetExcutorListUseCase.execute(new ExcutorListObserver(), params);
        this.mView.showLoading();
    }

    /**
     * Fetches year statistics for one shop user. statYear is passed through unchanged, and the
     * result reaches the view as a list through onTaskYearSummary.
     */
    public void requestTaskYearSummary(int shopUserID, int statYear) {
        mTaskYearSummaryUseCase = App.getDingduoduoService().create(TaskYearSummaryUseCase.class);
        TaskYearSummaryUseCase.Params params =
                new TaskYearSummaryUseCase.Params.Builder()
                        .shopUserID(shopUserID)
                        .statYear(statYear)
                        .build();
        mTaskYearSummaryUseCase.execute(new TaskYearSummaryObserver(), params);
        this.mView.showLoading();
    }

    /**
     * Fetches finish rates for one shop user in one month. Both statYear and statMonth are sent as
     * given, with no range check here.
     */
    public void requestTaskFinishRateList(int shopUserID, int statYear, int statMonth) {
        mTaskFinishRateListUseCase = App.getDingduoduoService().create(TaskFinishRateListUseCase.class);
        TaskFinishRateListUseCase.Params params =
                new TaskFinishRateListUseCase.Params.Builder()
                        .shopUserID(shopUserID)
                        .statYear(statYear)
                        .statMonth(statMonth)
                        .build();
        mTaskFinishRateListUseCase.execute(new TaskFinishRateListObserver(), params);
        this.mView.showLoading();
    }

    /**
     * This is the only request that disposes its earlier use case before replacing it. An earlier
     * month or day query is therefore disposed before the new one starts, instead of being left in
     * a field that is about to be overwritten.
     */
    public void requestTaskMonthDaySummary(int shopUserID, int statYear, int statMonth, int statDay) {
        if (mTaskMonthDaySummaryUsecase != null) {
            mTaskMonthDaySummaryUsecase.dispose();
        }
        mTaskMonthDaySummaryUsecase = App.getDingduoduoService().create(TaskMonthDaySummaryUsecase.class);
        TaskMonthDaySummaryUsecase.Params params =
                new TaskMonthDaySummaryUsecase.Params.Builder()
                        .shopUserID(shopUserID)
                        .statYear(statYear)
                        .statMonth(statMonth)
                        .statDay(statDay)
                        .build();
        // No showLoading is called for this request, although TaskMonthDaySummaryObserver still
        // calls hideLoading on both its paths.
        mTaskMonthDaySummaryUsecase.execute(new TaskMonthDaySummaryObserver(), params);
    }

    @Override
    public void destroy() {
        // The disposal order here does not follow the field order. Each call is independent and
        // guarded against a request that never ran.
        super.destroy();
        if (mGetExcutorListUseCase != null) {
            mGetExcutorListUseCase.dispose();
        }
        if (mTaskFinishRateListUseCase != null) {
            mTaskFinishRateListUseCase.dispose();
        }
        if (mTaskYearSummaryUseCase != null) {
            mTaskYearSummaryUseCase.dispose();
        }
        if (mTaskMonthDaySummaryUsecase != null) {
            mTaskMonthDaySummaryUsecase.dispose();
        }
    }

    /**
     * Passes only the user beans from excutorListModel.getData() to onExcutorList. If mView is
     * null by the time a result or error arrives, the callback does nothing.
     */
    private class ExcutorListObserver extends DefaultObserver<ExcutorListModel> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (WorkerTaskSummaryPresenter.this.mView != null) {
                WorkerTaskSummaryPresenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(WorkerTaskSummaryPresenter.this.mView.getContext(), e);
            }
        }

        @Override
        public void onNext(ExcutorListModel excutorListModel) {
            super.onNext(excutorListModel);
            if (WorkerTaskSummaryPresenter.this.mView != null) {
                WorkerTaskSummaryPresenter.this.mView.hideLoading();
                WorkerTaskSummaryPresenter.this.mView.onExcutorList(excutorListModel.getData().getUserBeans());
            }
        }
    }

    /**
     * Forwards getData().getResModels() to onTaskYearSummary. Errors take the same ErrorUtil path
     * as in the other observers.
     */
    private class TaskYearSummaryObserver extends DefaultObserver<TaskYearSummaryModel> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (WorkerTaskSummaryPresenter.this.mView != null) {
                WorkerTaskSummaryPresenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(WorkerTaskSummaryPresenter.this.mView.getContext(), e);
            }
        }

        @Override
        public void onNext(TaskYearSummaryModel taskYearSummaryModel) {
            super.onNext(taskYearSummaryModel);
            if (WorkerTaskSummaryPresenter.this.mView != null) {
                WorkerTaskSummaryPresenter.this.mView.hideLoading();
                WorkerTaskSummaryPresenter.this.mView.onTaskYearSummary(taskYearSummaryModel.getData().getResModels());
            }
        }
    }

    /**
     * Forwards getData().getResModels() to onTaskFinishRateList after hiding the loading indicator
     * that requestTaskFinishRateList showed.
     */
    private class TaskFinishRateListObserver extends DefaultObserver<TaskFinishRateListModel> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (WorkerTaskSummaryPresenter.this.mView != null) {
                WorkerTaskSummaryPresenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(WorkerTaskSummaryPresenter.this.mView.getContext(), e);
            }
        }

        @Override
        public void onNext(TaskFinishRateListModel taskFinishRateListModel) {
            super.onNext(taskFinishRateListModel);
            if (WorkerTaskSummaryPresenter.this.mView != null) {
                WorkerTaskSummaryPresenter.this.mView.hideLoading();
                WorkerTaskSummaryPresenter.this.mView.onTaskFinishRateList(taskFinishRateListModel.getData().getResModels());
            }
        }
    }

    /**
     * Forwards the month and day result list to onTaskMonthDaySummary. The model itself is not
     * given to the view.
     */
    private class TaskMonthDaySummaryObserver extends DefaultObserver<TaskMonthDaySummaryModel> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (WorkerTaskSummaryPresenter.this.mView != null) {
                WorkerTaskSummaryPresenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(WorkerTaskSummaryPresenter.this.mView.getContext(), e);
            }
        }

        @Override
        public void onNext(TaskMonthDaySummaryModel taskMonthDaySummaryModel) {
            super.onNext(taskMonthDaySummaryModel);
            if (WorkerTaskSummaryPresenter.this.mView != null) {
                WorkerTaskSummaryPresenter.this.mView.hideLoading();
                WorkerTaskSummaryPresenter.this.mView.onTaskMonthDaySummary(taskMonthDaySummaryModel.getData().getResModels());
            }
        }
    }
}
