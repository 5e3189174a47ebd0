/*
 * Drives a banquet schedule board. Table locking and unlocking, table colours, the queue list and
 * good days are handed to action objects obtained from the base presenter by class. The board
 * query uses a use case that is created once, executed with a start and end date, and disposed in
 * destroy(). Its observer hides the loading indicator and passes the board data or the error to
 * the view.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.QueryAppScheduleKanBanUseCase;
import com.pelvatix.data.model.banquet.TableDateWrapModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataDateView;
import com.pelvatix.dingduoduo.module.order.action.GetGoodDaysAction;
import com.pelvatix.dingduoduo.module.order.action.GetTableColorAction;
import com.pelvatix.dingduoduo.module.order.action.GetTableLineUpOrderAction;
import com.pelvatix.dingduoduo.module.order.action.LockTableAction;
import com.pelvatix.dingduoduo.module.order.action.UnLockTableAction;

public class BanquetDataDatePresenter extends BasePresenter<BanquetDataDateView> {

    private QueryAppScheduleKanBanUseCase mQueryAppScheduleKanBanUseCase;


    /**
     * Passes shop, area and table straight through to LockTableAction without checking them.
     */
    public void lockTable(int shopID ,int areaID ,AreaTableModel.TableModel tableModel ){
        // getActionByType must return an instance of the requested class, or the assignment throws.
        LockTableAction action = getActionByType(LockTableAction.class);
        action.lockTable(shopID,areaID,tableModel);
    }
    /**
     * isContinueEat is passed through unchanged; its effect is decided inside UnLockTableAction.
     */
    public void unLockTable(int shopID ,int areaID ,AreaTableModel.TableModel tableModel,boolean isContinueEat){
        UnLockTableAction action = getActionByType(UnLockTableAction.class);
        action.unLockTable(shopID,areaID,tableModel,isContinueEat);
    }
    //获取台位颜色
    public void requestTableColor(){
        GetTableColorAction action = getActionByType(GetTableColorAction.class);
        action.requestTableColor();
    }
    /**
     * 获取排队列表
     */
    public void requestLineUpOrderList(int shopID,int pageIndex,int pageSize){
        // The page index and page size are passed through as given, with no range checks here.
        GetTableLineUpOrderAction action = getActionByType(GetTableLineUpOrderAction.class);
        action.requestLineUpOrderList(shopID, pageIndex, pageSize);
    }
    /**
     * 获取吉日
     */
    public void requestGoodDays(String startDate,String endDate){
        // The date strings are passed unchanged; their format is whatever GetGoodDaysAction
        // expects.
        GetGoodDaysAction action = getActionByType(GetGoodDaysAction.class);
        action.requestGoodDays(startDate,endDate);
    }

    /**
     *  查询看板信息
     */
    public void requestQueryAppScheduleKanBan(int startDate , int endDate) {
        // Created on first use and reused afterwards, so destroy() only has one instance to
        // dispose.
        if(mQueryAppScheduleKanBanUseCase == null)
            mQueryAppScheduleKanBanUseCase = App.getDingduoduoService().create(QueryAppScheduleKanBanUseCase.class);
        QueryAppScheduleKanBanUseCase.Params params = new  QueryAppScheduleKanBanUseCase.Params.Builder()
                .startDate(startDate)
                .endDate(endDate).build();
        mQueryAppScheduleKanBanUseCase.execute(new QueryAppScheduleKanBanObserver(),params);
        // Requires a view to be set. QueryAppScheduleKanBanObserver hides this loading on both
        // success and error.
        mView.showLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base cleanup runs before the board use case is disposed.
        if(mQueryAppScheduleKanBanUseCase != null)
            mQueryAppScheduleKanBanUseCase.dispose();
    }

    /**
     *  查询看板信息返回结果
     */
    private final class QueryAppScheduleKanBanObserver extends DefaultObserver<TableDateWrapModel> {

        @Override
        public void onNext(TableDateWrapModel resModel) {
            if (mView == null) return;
            mView.hideLoading();
            // Passes only the data part of the response to the view.
            mView.showQueryAppScheduleKanBan(resModel.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }


}
