/*
 * Locks one table for a meal date and meal time type through a use case and reports the outcome to
 * the view. lockTable builds the parameters from the table model, starts the request and shows
 * loading. The observer keeps the table model so the success callback can pair it with the table
 * statuses the server returns. Success and error both end loading and call onLockFinish, and
 * destroy disposes the last request.
 */
package com.pelvatix.dingduoduo.module.order.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.LockTableUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.LockTableView;

import java.util.List;

import org.json.JSONException;

public class LockTableAction extends Action<LockTableView> {

    private LockTableUseCase mLockTableUseCase;


    public void lockTable(int mealDate, int mealTimeTypeID, AreaTableModel.TableModel model){
        // If building the params throws a JSONException, no request starts, the exception is only
        // printed, and loading is never shown.
        try {

            mLockTableUseCase = App.getDingduoduoService().create(LockTableUseCase.class);
            LockTableUseCase.Params params = new LockTableUseCase.Params.Builder()
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeID)
                    .tableID(model.getTableID())
                    .tableName(model.getTableName())
                    .build();
            mLockTableUseCase.execute(new LockTableObserver(model), params);
            mView.showLoading();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void destroy() {
        super.destroy();
        if (mLockTableUseCase != null) {
            mLockTableUseCase.dispose();
        }
    }


    private final class LockTableObserver extends DefaultObserver<ModifyOrderStatusModel> {
        /**
         * Each observer carries the table its own request was sent for, so the response is matched
         * to that table.
         */
        AreaTableModel.TableModel tableModel;
        public LockTableObserver(AreaTableModel.TableModel tableModel) {
           this.tableModel = tableModel;
        }

        @Override
        public void onNext(ModifyOrderStatusModel modifyOrderStatusModel) {
            if (mView == null) return;
            mView.hideLoading();
            // onLockFinish runs on every response, before the status-data check, so the view can
            // leave its locking state even when no statuses come back.
            mView.onLockFinish();
            // Without mqData the lock is finished on the view, but onLockTableSuccess is not
            // called.
            if(null != modifyOrderStatusModel.getData().getMqData()) {
                List<ModifyOrderStatusModel.TableStatusEntity> tableStatusEntityList = modifyOrderStatusModel.getData().getMqData().getTableStatus();
                mView.onLockTableSuccess(tableModel, tableStatusEntityList);
            }
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            if (mView == null) return;
            mView.hideLoading();
            mView.onLockFinish();
            ErrorUtil.getInstance().handle(mView.getContext(), error);
        }
    }
}
