/*
 * Runs the task actions on a worker's task detail screen: loading a paged task list, confirming a
 * task and executing a task. Each public request method gets a fresh use case from
 * App.getDingduoduoService(), builds its Params, starts it with a private inner observer and then
 * shows the loading indicator on mView. The observers are inner classes so they can reach the
 * presenter's mView. On success they hide loading and pass data to one view callback. On error
 * they hide loading and hand the throwable and the view's context to ErrorUtil. destroy() disposes
 * whichever use cases have been created.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.ConfirmTaskUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.ExecuteTaskUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.WorkerTaskListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.manage.TaskListModel;
import com.pelvatix.data.model.manage.TaskModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.WorkerTaskDetailView;

public class WorkerTaskDetailPresenter extends BasePresenter<WorkerTaskDetailView> {

    /**
     * Each field holds only the use case from the latest call of its request method, and stays
     * null until that method first runs. A new call overwrites the field, so destroy() reaches
     * only the latest instance.
     */
    private WorkerTaskListUseCase mWorkerTaskListUsecase;
    private ConfirmTaskUseCase mConfirmTaskUseCase;
    private ExecuteTaskUseCase mExecuteTaskUseCase;

    public void requestWorkerTaskList(int shopUserID, int taskCreateDateStart,
                                      int taskCreateDateEnd, int taskStatus, int taskType, int pageNo) {

        mWorkerTaskListUsecase = App.getDingduoduoService().create(WorkerTaskListUseCase.class);

        // The page size is fixed at 5, so callers choose only pageNo. The date, status and type
        // filters are passed through unchanged as ints.
        WorkerTaskListUseCase.Params params =
                new WorkerTaskListUseCase.Params.Builder()
                        .shopUserID(shopUserID)
                        .taskCreateDateStart(taskCreateDateStart)
                        .taskCreateDateEnd(taskCreateDateEnd)
                        .taskStatus(taskStatus)
                        .taskType(taskType)
                        .pageNo(pageNo)
                        .pageSize(5)
                        .build();
        mWorkerTaskListUsecase.execute(new TaskListObserver(), params);
        this.mView.showLoading();
    }

    /**
     * taskModel must be non-null because its id is read here. The same object is kept by the
     * observer and handed back to the view on success.
     */
    public void requestConfirmTask(TaskModel taskModel) {
        mConfirmTaskUseCase = App.getDingduoduoService().create(ConfirmTaskUseCase.class);
        ConfirmTaskUseCase.Params params =
                new ConfirmTaskUseCase.Params.Builder()
                        .id(taskModel.getId())
                        .build();
        mConfirmTaskUseCase.execute(new ConfirmTaskObserver(taskModel), params);
        this.mView.showLoading();
    }

    /**
     * Unlike the confirm request, the id is sent as a String built with String.valueOf: an id of
     * 42 becomes "42". taskStatus is passed through as given.
     */
    public void requestExecuteTask(TaskModel taskModel, String taskExecuteContent, int taskStatus) {
        mExecuteTaskUseCase = App.getDingduoduoService().create(ExecuteTaskUseCase.class);
        ExecuteTaskUseCase.Params params =
                new ExecuteTaskUseCase.Params.Builder()
                        .id(String.valueOf(taskModel.getId()))
                        .taskExecuteContent(taskExecuteContent)
                        .taskStatus(taskStatus)
                        .build();
        mExecuteTaskUseCase.execute(new ExecuteTaskObserver(taskModel, taskExecuteContent), params);
        this.mView.showLoading();
    }


    @Override
    public void destroy() {
        // super.destroy() runs before the disposals. The null checks cover request methods that
        // were never called.
        super.destroy();
        if (mWorkerTaskListUsecase != null) {
            mWorkerTaskListUsecase.dispose();
        }
        if (mConfirmTaskUseCase != null) {
            mConfirmTaskUseCase.dispose();
        }
        if (mExecuteTaskUseCase != null) {
            mExecuteTaskUseCase.dispose();
        }
    }

    /**
     * Delivers a page of tasks to the view. If mView is null when a result or error arrives,
     * nothing reaches the view and hideLoading is not called.
     */
    private class TaskListObserver extends DefaultObserver<TaskListModel> {

        @Override
        public void onNext(TaskListModel taskListModel) {
            super.onNext(taskListModel);
            if (WorkerTaskDetailPresenter.this.mView != null) {
                WorkerTaskDetailPresenter.this.mView.hideLoading();
                WorkerTaskDetailPresenter.this.mView.onTaskList(taskListModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (WorkerTaskDetailPresenter.this.mView != null) {
                WorkerTaskDetailPresenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(WorkerTaskDetailPresenter.this.mView.getContext(), e);
            }
        }
    }

    /**
     * The CommonModel response is not inspected here beyond super.onNext. Success is reported by
     * passing the TaskModel captured at request time to onConfirmTask.
     */
    private class ConfirmTaskObserver extends DefaultObserver<CommonModel> {

        private TaskModel mTaskModel;

        private ConfirmTaskObserver(TaskModel taskModel) {
            mTaskModel = taskModel;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            if (WorkerTaskDetailPresenter.this.mView != null) {
                WorkerTaskDetailPresenter.this.mView.hideLoading();
                WorkerTaskDetailPresenter.this.mView.onConfirmTask(mTaskModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (WorkerTaskDetailPresenter.this.mView != null) {
                WorkerTaskDetailPresenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(WorkerTaskDetailPresenter.this.mView.getContext(), e);
            }
        }
    }

    /**
     * On success the view receives, through onExecuteTask, the TaskModel given to
     * requestExecuteTask rather than data from the response.
     */
    private class ExecuteTaskObserver extends DefaultObserver<CommonModel> {

        private TaskModel mTaskModel;
        private String mTaskExecuteContent;

        public ExecuteTaskObserver(TaskModel taskModel, String taskExecuteContent) {
            mTaskModel = taskModel;
            mTaskExecuteContent = taskExecuteContent;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            if (WorkerTaskDetailPresenter.this.mView != null) {
                WorkerTaskDetailPresenter.this.mView.hideLoading();
                WorkerTaskDetailPresenter.this.mView.onExecuteTask(mTaskModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (WorkerTaskDetailPresenter.this.mView != null) {
                WorkerTaskDetailPresenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(WorkerTaskDetailPresenter.this.mView.getContext(), e);
            }
        }
    }
}
