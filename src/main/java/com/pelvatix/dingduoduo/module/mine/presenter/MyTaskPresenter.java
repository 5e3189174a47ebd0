/*
 * Requests a shop user's task statistics (a yearly summary, monthly finish rates and a daily
 * summary within a month) and hands each result list to MyTaskView. Each request method creates a
 * fresh use case from the app service and executes it with its own observer type. Every observer
 * hides loading and either forwards getData().getResModels() to the matching view callback or
 * passes the error to ErrorUtil, and skips the view when it is null. destroy disposes all three
 * use cases.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.TaskFinishRateListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.TaskMonthDaySummaryUsecase;
import com.pelvatix.core.domain.interactor.usecase.manage.TaskYearSummaryUseCase;
import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.data.model.manage.TaskMonthDaySummaryModel;
import com.pelvatix.data.model.manage.TaskYearSummaryModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.mine.view.MyTaskView;

public class MyTaskPresenter extends BasePresenter<MyTaskView> {
   /**
    * Each field holds the latest use case of its kind and is null until the first request; both
    * the request methods and destroy dispose it.
    */
   private TaskYearSummaryUseCase mTaskYearSummaryUseCase;
   private TaskFinishRateListUseCase mTaskFinishRateListUseCase;
   private TaskMonthDaySummaryUsecase mTaskMonthDaySummaryUsecase;
   /*
   * 查询年度数据
   * */
   public void requestTaskYearSummary(int shopUserId,int statYear){
       // Each request disposes the previous use case, then creates a new one and replaces the field.
       if (mTaskYearSummaryUseCase!=null)
           mTaskYearSummaryUseCase.dispose();
       mTaskYearSummaryUseCase = App.getDingduoduoService().create(TaskYearSummaryUseCase.class);
       TaskYearSummaryUseCase.Params params = new TaskYearSummaryUseCase.Params.Builder()
               .shopUserID(shopUserId)
               .statYear(statYear)
               .build();
       mTaskYearSummaryUseCase.execute(new TaskYearSummaryObserver(),params);
       // Loading is shown after execute has been called; the observer hides it on a result or an
       // error.
       mView.showLoading();
   }
   /*
   * 查询月度任务月度占比
   * */
   public void requestTaskFinishRateList(int shopUserId,int statYear,int statMonth){
       // The parameters add the month to the year; any earlier finish rate request is disposed
       // first, as in the yearly request.
       if (mTaskFinishRateListUseCase!=null)
           mTaskFinishRateListUseCase.dispose();
       mTaskFinishRateListUseCase = App.getDingduoduoService().create(TaskFinishRateListUseCase.class);
       TaskFinishRateListUseCase.Params params = new TaskFinishRateListUseCase.Params.Builder()
               .shopUserID(shopUserId)
               .statYear(statYear)
               .statMonth(statMonth)
               .build();
       mTaskFinishRateListUseCase.execute(new TaskFinishRateListObserver(),params);
       mView.showLoading();
   }
   /*
   * 获取日常任务月度汇总
   * */
   public void requestTaskMonthDaySummary(int shopUserId,int statYear,int statMonth,int statDay){
       if (mTaskMonthDaySummaryUsecase!=null)
           mTaskMonthDaySummaryUsecase.dispose();
       mTaskMonthDaySummaryUsecase = App.getDingduoduoService().create(TaskMonthDaySummaryUsecase.class);
       TaskMonthDaySummaryUsecase.Params params = new TaskMonthDaySummaryUsecase.Params.Builder()
               .shopUserID(shopUserId)
               .statYear(statYear)
               .statMonth(statMonth)
               .statDay(statDay)
               .build();
       // No loading indicator is shown for this request, although its observer still calls
       // hideLoading on a result or an error.
       mTaskMonthDaySummaryUsecase.execute(new TaskMonthDaySummaryObserver(),params);

   }
   private class TaskYearSummaryObserver extends DefaultObserver<TaskYearSummaryModel> {
       @Override
       public void onError(Throwable throwable) {
           super.onError(throwable);
           // The view is touched only while mView is non-null; super.onError runs either way.
           if (mView!=null){
               mView.hideLoading();
               ErrorUtil.getInstance().handle(mView.getContext(),throwable);
           }
       }

       @Override
       public void onNext(TaskYearSummaryModel taskYearSummaryModel) {
           super.onNext(taskYearSummaryModel);
           if (mView!=null){
               mView.hideLoading();
               // The view receives getData().getResModels() from the response rather than the
               // whole model.
               mView.onTaskYearSummary(taskYearSummaryModel.getData().getResModels());
           }
       }
   }

   /**
    * Handles results like the yearly observer does, but delivers them to onTaskFinishRateList.
    */
   private class TaskFinishRateListObserver extends DefaultObserver<TaskFinishRateListModel> {
       @Override
       public void onNext(TaskFinishRateListModel taskFinishRateListModel) {
           super.onNext(taskFinishRateListModel);
           if (mView!=null){
               mView.hideLoading();
               mView.onTaskFinishRateList(taskFinishRateListModel.getData().getResModels());
           }
       }

       @Override
       public void onError(Throwable throwable) {
           super.onError(throwable);
           if (mView!=null){
               mView.hideLoading();
               ErrorUtil.getInstance().handle(mView.getContext(),throwable);
           }
       }
   }
   /**
    * Forwards daily summary results to onTaskMonthDaySummary, with the same null check and error
    * handling.
    */
   private class TaskMonthDaySummaryObserver extends DefaultObserver<TaskMonthDaySummaryModel> {
       @Override
       public void onNext(TaskMonthDaySummaryModel taskMonthDaySummaryModel) {
           super.onNext(taskMonthDaySummaryModel);
           if (mView!=null){
               mView.hideLoading();
               mView.onTaskMonthDaySummary(taskMonthDaySummaryModel.getData().getResModels());
           }
       }

       @Override
       public void onError(Throwable throwable) {
           super.onError(throwable);
           if (mView!=null){
               mView.hideLoading();
               ErrorUtil.getInstance().handle(mView.getContext(),throwable);
           }
       }
   }



    @Override
    public void destroy() {
        // The base teardown runs first; each use case is then disposed if it was ever created, and
        // kinds never requested are skipped.
        super.destroy();
        if (mTaskFinishRateListUseCase!=null)
            mTaskFinishRateListUseCase.dispose();
        if (mTaskYearSummaryUseCase!=null)
            mTaskYearSummaryUseCase.dispose();
        if (mTaskMonthDaySummaryUsecase!=null)
            mTaskMonthDaySummaryUsecase.dispose();
    }
}
