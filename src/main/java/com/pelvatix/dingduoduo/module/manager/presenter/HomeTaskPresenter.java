/*
 * Drives the manager's home task screen. Each request method builds a use case from the app
 * service, fills its Params and executes it with its own observer, and most then show the loading
 * indicator. The observers hide the indicator and pass either the result or the error (through
 * ErrorUtil) to the view, but only while mView is non-null. The three task-list requests share one
 * observer type, so the view gets all of them through onTaskList. Marking a message as read
 * reports back over EventBus instead of the view, and destroy disposes whichever use case each
 * field last held.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.ConfirmTaskUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.DeleteTaskUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.ExecuteTaskUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetExcutorListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.MyCreateTaskListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.MyTaskListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.TaskFinishRateListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.WorkerTaskListUseCase;
import com.pelvatix.core.domain.interactor.usecase.message.ModifyMessageStatusUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.manage.ExcutorListModel;
import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskListModel;
import com.pelvatix.data.model.manage.TaskModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.HomeTaskView;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeTaskPresenter extends BasePresenter<HomeTaskView> {

    /**
     * Each field keeps only the instance from the latest call of its request method. A repeated
     * call replaces the reference, so destroy disposes just that latest instance.
     */
    private MyTaskListUseCase mMyTaskListUsecase;
    private MyCreateTaskListUseCase mMyCreateTaskListUsecase;
    private WorkerTaskListUseCase mWorkerTaskListUsecase;
    private ConfirmTaskUseCase mConfirmTaskUseCase;
    private DeleteTaskUseCase mDeleteTaskUseCase;
    private ExecuteTaskUseCase mExecuteTaskUseCase;
    private TaskFinishRateListUseCase mTaskFinishRateListUseCase;
    private GetExcutorListUseCase mGetExcutorListUseCase;
    private ModifyMessageStatusUseCase mModifyMessageStatusUseCase;

    /**
     * Page size is fixed at 5 here, so callers move through the results only by pageNo. The date
     * range, status and type are passed through unchanged.
     */
    public void requestMyTaskList(int taskCreateDateStart, int taskCreateDateEnd,
                                  int taskStatus, int taskType, int pageNo){
        mMyTaskListUsecase = App.getDingduoduoService().create(MyTaskListUseCase.class);
        MyTaskListUseCase.Params params = new MyTaskListUseCase.Params.Builder()
                .taskCreateDateStart(taskCreateDateStart)
                .taskCreateDateEnd(taskCreateDateEnd)
                .taskStatus(taskStatus)
                .taskType(taskType)
                .pageNo(pageNo)
                .pageSize(5)
                .build();
        // The result goes to TaskListObserver, which calls onTaskList. The view cannot tell this
        // list apart from the created-by-me or worker lists by the callback alone.
        mMyTaskListUsecase.execute(new TaskListObserver(), params);

        mView.showLoading();
    }

    /**
     * Same flow as requestMyTaskList, but without a task type filter. It also pages by 5 and
     * reports through TaskListObserver.
     */
    public void requestMyCreateTaskList(int taskCreateDateStart, int taskCreateDateEnd,
                                  int taskStatus, int pageNo){
        mMyCreateTaskListUsecase = App.getDingduoduoService().create(MyCreateTaskListUseCase.class);
        MyCreateTaskListUseCase.Params params = new MyCreateTaskListUseCase.Params.Builder()
                .taskCreateDateStart(taskCreateDateStart)
                .taskCreateDateEnd(taskCreateDateEnd)
                .taskStatus(taskStatus)
                .pageNo(pageNo)
                .pageSize(5)
                .build();
        mMyCreateTaskListUsecase.execute(new TaskListObserver(), params);

        mView.showLoading();
    }

    /**
     * Same as requestMyTaskList, but scoped to the given shopUserID. It too uses a page size of 5
     * and reports through TaskListObserver.
     */
    public void requestWorkerTaskList(int shopUserID, int taskCreateDateStart, int taskCreateDateEnd,
                                        int taskStatus, int taskType, int pageNo){
        mWorkerTaskListUsecase = App.getDingduoduoService().create(WorkerTaskListUseCase.class);
        WorkerTaskListUseCase.Params params = new WorkerTaskListUseCase.Params.Builder()
                .shopUserID(shopUserID)
                .taskCreateDateStart(taskCreateDateStart)
                .taskCreateDateEnd(taskCreateDateEnd)
                .taskStatus(taskStatus)
                .taskType(taskType)
                .pageNo(pageNo)
                .pageSize(5)
                .build();
        mWorkerTaskListUsecase.execute(new TaskListObserver(), params);

        mView.showLoading();
    }

    /**
     * Only the task id goes to the server. The whole TaskModel is kept by the observer, so on
     * success the view gets back the same object it passed in.
     */
    public void requestConfirmTask(TaskModel taskModel){
        mConfirmTaskUseCase = App.getDingduoduoService().create(ConfirmTaskUseCase.class);
        ConfirmTaskUseCase.Params params = new ConfirmTaskUseCase.Params.Builder()
                .id(taskModel.getId())
                .build();

        mConfirmTaskUseCase.execute(new ConfirmTaskObserver(taskModel), params);

        mView.showLoading();
    }

    /**
     * The delete request carries both the id and the task's creation date, and both are read from
     * the TaskModel.
     */
    public void requestDeleteTask(TaskModel taskModel){
        mDeleteTaskUseCase = App.getDingduoduoService().create(DeleteTaskUseCase.class);
        DeleteTaskUseCase.Params params = new DeleteTaskUseCase.Params.Builder()
                .id(taskModel.getId())
                .taskCreateDate(taskModel.getTaskCreateDate())
                .build();

        mDeleteTaskUseCase.execute(new DeleteTaskObserver(taskModel), params);

        mView.showLoading();
    }

    /**
     * The id is turned into a String for this use case, while confirm and delete pass it
     * unchanged. The content and new status go to the server, and the view gets only the TaskModel
     * back.
     */
    public void requestExecuteTask(TaskModel taskModel, String taskExecuteContent, int taskStatus){
        mExecuteTaskUseCase = App.getDingduoduoService().create(ExecuteTaskUseCase.class);
        ExecuteTaskUseCase.Params params = new ExecuteTaskUseCase.Params.Builder()
                .id(String.valueOf(taskModel.getId()))
                .taskExecuteContent(taskExecuteContent)
                .taskStatus(taskStatus)
                .build();

        mExecuteTaskUseCase.execute(new ExecuteTaskObserver(taskModel, taskExecuteContent), params);

        mView.showLoading();
    }

    /**
     * Asks for the finish rates of one shop user for the given year and month.
     */
    public void requestTaskFinishRateList(int shopUserID, int statYear, int statMonth){
        mTaskFinishRateListUseCase = App.getDingduoduoService().create(TaskFinishRateListUseCase.class);
        TaskFinishRateListUseCase.Params params = new TaskFinishRateListUseCase.Params.Builder()
                .shopUserID(shopUserID)
                .statYear(statYear)
                .statMonth(statMonth)
                .build();

        mTaskFinishRateListUseCase.execute(new TaskFinishRateListObserver(), params);

        mView.showLoading();
    }

    /**
     * departmentID is always 0 here. Unlike the other requests, this one does not call
     * showLoading, yet its observer still calls hideLoading.
     */
    public void requestExcutorList(){
        mGetExcutorListUseCase = App.getDingduoduoService().create(GetExcutorListUseCase.class);
        GetExcutorListUseCase.Params params = new GetExcutorListUseCase.Params.Builder()
                .departmentID(0)
                .build();

        mGetExcutorListUseCase.execute(new ExcutorListObserver(), params);
    }

    /**
     * orderType 3 (a task message) is sent with every call. Nothing reaches the view. On success a ReadStatusEvent
     * is posted instead, and errors are left to DefaultObserver.
     */
    public void modifyMessageStatus(int orderId) {
        mModifyMessageStatusUseCase = App.getDingduoduoService().create(ModifyMessageStatusUseCase.class);
        ModifyMessageStatusUseCase.Params params = new ModifyMessageStatusUseCase.Params.Builder()
                .setOrderId(orderId)
                .setOrderType(3)
                .build();
        // The orderId is handed to the observer so that the posted event can name the message
        // whose status changed.
        mModifyMessageStatusUseCase.execute(new ModifyMessageStatusObserver(orderId), params);
    }

    @Override
    public void destroy() {
        // The base class is torn down first. After that, each use case that was ever created is
        // disposed, and any request that never ran is left null and skipped.
        super.destroy();

        if(mMyTaskListUsecase != null)
            mMyTaskListUsecase.dispose();

        if (mMyCreateTaskListUsecase != null) {
            mMyCreateTaskListUsecase.dispose();
        }

        if(mWorkerTaskListUsecase != null)
            mWorkerTaskListUsecase.dispose();

        if(mConfirmTaskUseCase != null)
            mConfirmTaskUseCase.dispose();

        if(mDeleteTaskUseCase != null)
            mDeleteTaskUseCase.dispose();

        if(mExecuteTaskUseCase != null)
            mExecuteTaskUseCase.dispose();

        if(mTaskFinishRateListUseCase != null)
            mTaskFinishRateListUseCase.dispose();

        if(mGetExcutorListUseCase != null)
            mGetExcutorListUseCase.dispose();
        if (mModifyMessageStatusUseCase != null)
            mModifyMessageStatusUseCase.dispose();
    }

    /**
     * Overrides only onNext, so a failure reaches only DefaultObserver's own handling and never
     * the view.
     */
    private final class ModifyMessageStatusObserver extends DefaultObserver<CommonModel> {
        private int mOrderId;
        public ModifyMessageStatusObserver(int orderId) {
            mOrderId = orderId;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            ReadStatusEvent readStatusEvent = new ReadStatusEvent();
            readStatusEvent.setOrderId(mOrderId);
            // The event goes to the default EventBus instead of mView, so subscribers there learn
            // which orderId was updated even though the view is not involved.
            EventBus.getDefault().post(readStatusEvent);
        }
    }

    /**
     * Shared by all three task-list requests. In both callbacks it hides the loading indicator
     * before it hands over the result or the error.
     */
    private class TaskListObserver extends DefaultObserver<TaskListModel>{
        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if(mView != null) {
                mView.hideLoading();
                // The error is shown through ErrorUtil using the view's context, which is why the
                // view is checked for null first.
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }

        }

        @Override
        public void onNext(TaskListModel model) {
            super.onNext(model);
            if(mView != null) {
                mView.hideLoading();

                mView.onTaskList(model);
            }
        }
    }

    /**
     * Holds the confirmed TaskModel so that onConfirmTask can return the object the caller asked
     * about, not anything from the response.
     */
    private class ConfirmTaskObserver extends DefaultObserver<CommonModel>{

        private TaskModel mTaskModel;

        private ConfirmTaskObserver(TaskModel taskModel) {
            mTaskModel = taskModel;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if(mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }

        @Override
        public void onNext(CommonModel model) {
            super.onNext(model);

            if(mView != null) {
                mView.hideLoading();

                mView.onConfirmTask(mTaskModel);
            }
        }
    }

    /**
     * Holds the deleted TaskModel so that onDeleteTask can report which item to remove. The
     * CommonModel response is not passed to the view.
     */
    private class DeleteTaskObserver extends DefaultObserver<CommonModel>{

        private TaskModel mTaskModel;

        private DeleteTaskObserver(TaskModel taskModel) {
            mTaskModel = taskModel;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if(mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }

        }

        @Override
        public void onNext(CommonModel model) {
            super.onNext(model);

            if(mView != null) {
                mView.hideLoading();

                mView.onDeleteTask(mTaskModel);
            }

        }
    }

    /**
     * On success it reports only the stored TaskModel to the view through onExecuteTask.
     */
    private class ExecuteTaskObserver extends DefaultObserver<CommonModel>{

        private TaskModel mTaskModel;
        private String mTaskExecuteContent;

        public ExecuteTaskObserver(TaskModel taskModel, String taskExecuteContent) {
            mTaskModel = taskModel;
            mTaskExecuteContent = taskExecuteContent;
        }

        @Override
        public void onNext(CommonModel model) {
            super.onNext(model);

            if(mView != null) {
                mView.hideLoading();
                mView.onExecuteTask(mTaskModel);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if(mView != null) {
                mView.hideLoading();

                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    private class TaskFinishRateListObserver extends DefaultObserver<TaskFinishRateListModel>{

        @Override
        public void onNext(TaskFinishRateListModel model) {
            super.onNext(model);

            if(mView != null){
                mView.hideLoading();

                // Unwraps the response, so the view receives the inner getResModels() list and not
                // the wrapper model.
                mView.onTaskFinishRateList(model.getData().getResModels());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if(mView != null){
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    private class ExcutorListObserver extends DefaultObserver<ExcutorListModel>{

        @Override
        public void onNext(ExcutorListModel model) {
            super.onNext(model);

            if(mView != null){
                mView.hideLoading();

                // Unwraps the response, so the view receives the getUserBeans() list only.
                mView.onExcutorList(model.getData().getUserBeans());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if(mView != null){
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
}
