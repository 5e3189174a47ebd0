/*
 * Releases a locked table for a meal date and meal time type and reports the outcome to the view.
 * The four-argument unLockTable builds the parameters from the table model and starts the request.
 * Its autoDestroy flag makes the release silent, with no loading shown and no view callbacks on
 * success or error. In a visible release, the observer counts the unlock as successful only when
 * both the code and the message match expected values, and otherwise shows the server message.
 */
package com.pelvatix.dingduoduo.module.order.action;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.ReleaseTableUseCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.UnLockTableView;

import java.util.List;

import org.json.JSONException;

public class UnLockTableAction extends Action<UnLockTableView> {

    private ReleaseTableUseCase mReleaseTableUseCase;

    /**
     * This is the visible release, the same as passing autoDestroy false.
     */
    public void unLockTable(int mealDate, int mealTimeTypeID, AreaTableModel.TableModel model){
        unLockTable(mealDate, mealTimeTypeID, model, false);
    }

    /**
     * A silent release (autoDestroy true) still sends the request but skips the loading indicator
     * and every view callback.
     */
    public void unLockTable(int mealDate, int mealTimeTypeID, AreaTableModel.TableModel model, boolean autoDestroy){
        try {
            // Each call replaces the field with a new use case, and destroy only defers to the
            // base class.
            mReleaseTableUseCase = App.getDingduoduoService().create(ReleaseTableUseCase.class);
            ReleaseTableUseCase.Params params = new ReleaseTableUseCase.Params.Builder()
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeID)
                    .tableID(model.getTableID())
                    .tableName(model.getTableName())
                    .build();
            mReleaseTableUseCase.execute(new ReleaseTableObserver(model, autoDestroy), params);
            if (!autoDestroy){
                mView.showLoading();
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void destroy() {
        super.destroy();
    }


    private final class ReleaseTableObserver extends DefaultObserver<ModifyOrderStatusModel> {
        AreaTableModel.TableModel tableModel;
        // When set, the result is not reported to the view
        boolean autoDestroy;
        public ReleaseTableObserver(AreaTableModel.TableModel tableModel, boolean autoDestroy) {
           this.tableModel = tableModel;
           this.autoDestroy = autoDestroy;
        }

        @Override
        public void onNext(ModifyOrderStatusModel modifyOrderStatusModel) {
            if (mView == null) return;
            // A silent release returns here, after the view check, so the view is never touched.
            if (autoDestroy) return;
            mView.hideLoading();
            mView.onUnLockFinish();
            // Success needs both code "000" and a message equal to the hint_order_request_success
            // string resource. For example, code "000" with any other message falls to the else
            // branch and is shown as a message.
            if ("000".equals(modifyOrderStatusModel.getCode()) && App.getContext().getResources().getString(R.string.hint_order_request_success).equals(modifyOrderStatusModel.getMessage())) {
                // Without mqData, the view still gets onUnLockFinish, but unLockTableSuccess is
                // not called.
                if(null != modifyOrderStatusModel.getData().getMqData()) {
                    List<ModifyOrderStatusModel.TableStatusEntity> tableStatusEntityList = modifyOrderStatusModel.getData().getMqData().getTableStatus();
                    mView.unLockTableSuccess(tableModel, tableStatusEntityList);
                }
            } else if (modifyOrderStatusModel.getMessage() != null){
                mView.showMessage("", modifyOrderStatusModel.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            // The superclass handler sees every error, including those from silent releases,
            // before the flag check returns.
            super.onError(error);
            if (mView == null) return;
            if (autoDestroy) return;
            mView.hideLoading();
            mView.onUnLockFinish();
            ErrorUtil.getInstance().handle(mView.getContext(), error);
        }
    }
}
