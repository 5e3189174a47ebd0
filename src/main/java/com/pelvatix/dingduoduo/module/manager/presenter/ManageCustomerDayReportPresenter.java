/*
 * Loads the manager's customer day report for one stat date and passes the report's inner list to
 * the view, with errors going through ErrorUtil. It also builds a list of empty per-day entries
 * sized to the days of a given month.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManageCustomerDayReportUseCase;
import com.pelvatix.data.model.manage.ManageCustomerDayReportModel;
import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.ManageCustomerDayReportView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageCustomerDayReportPresenter extends BasePresenter<ManageCustomerDayReportView> {

    private GetManageCustomerDayReportUseCase mGetManageCustomerDayReportUseCase;

    /**
     * The statDate is sent exactly as the caller gives it, and the result arrives in
     * ManageCustomerDayReportObserver.
     */
    public void requestManageCustomerDayReport(int statDate){
        mGetManageCustomerDayReportUseCase = App.getDingduoduoService().create(GetManageCustomerDayReportUseCase.class);
        GetManageCustomerDayReportUseCase.Params params = new GetManageCustomerDayReportUseCase.Params.Builder()
                .statDate(statDate)
                .build();

        mGetManageCustomerDayReportUseCase.execute(new ManageCustomerDayReportObserver(), params);

        mView.showLoading();
    }

    /**
     * Returns one new, empty TaskFinishRateModel for each day, with no data filled in. The month
     * comes in 1-based and is passed to TimeUtil as month-1, so month 3 is passed as 2. The
     * trailing 2 is passed unchanged.
     */
    public List<TaskFinishRateListModel.TaskFinishRateModel> getDayList(int year, int month){
        List<TaskFinishRateListModel.TaskFinishRateModel> list = new ArrayList<>();
        //获取月天数
        int dayCount = TimeUtil.getDaySumByYearMonth(year,month-1,2);

        // If dayCount is 0 or less, the loop never runs and an empty list is returned.
        for(int i = 0; i < dayCount; i++){
            list.add(new TaskFinishRateListModel.TaskFinishRateModel());
        }

        return list;
    }

    @Override
    public void destroy() {
        super.destroy();

        // Only the report use case is held here, so it is the only thing to dispose.
        if(mGetManageCustomerDayReportUseCase != null)
            mGetManageCustomerDayReportUseCase.dispose();
    }

    private class ManageCustomerDayReportObserver extends DefaultObserver<ManageCustomerDayReportModel>{

        @Override
        public void onNext(ManageCustomerDayReportModel model) {
            super.onNext(model);

            if(mView != null){
                mView.hideLoading();

                // Unwraps the response, so the view receives only getData().getResModels() and not
                // the wrapper model.
                mView.onManageCustomerDayReport(model.getData().getResModels());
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
