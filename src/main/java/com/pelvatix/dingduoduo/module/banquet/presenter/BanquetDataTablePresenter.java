/*
 * Drives the banquet table board. It loads the table list for an area, meal date and meal time,
 * and it forwards table lock, unlock, color and queued-order requests to actions that the base
 * presenter returns by type. The board use case is created on the first request, reused after
 * that, and disposed in destroy. On both success and failure the observer ends loading and calls
 * onFinish on the view, then either shows the board data or hands the error to ErrorUtil.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.KanBanTableListUseCase;
import com.pelvatix.data.model.banquet.TableBoardWrapModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataTableView;
import com.pelvatix.dingduoduo.module.order.action.GetTableColorAction;
import com.pelvatix.dingduoduo.module.order.action.GetTableLineUpOrderAction;
import com.pelvatix.dingduoduo.module.order.action.LockTableAction;
import com.pelvatix.dingduoduo.module.order.action.UnLockTableAction;

import org.json.JSONException;

public class BanquetDataTablePresenter extends BasePresenter<BanquetDataTableView> {

    private KanBanTableListUseCase mKanBanTableListUseCase;

    public void requestKanBanTableList(int areaID, int mealDate, int mealTimeTypeID) {
        // Creating the use case only once keeps a single instance for the presenter's lifetime,
        // and that is the instance destroy disposes; null means no board request has been made
        // yet.
        if (mKanBanTableListUseCase == null) {
            mKanBanTableListUseCase = App.getDingduoduoService().create(KanBanTableListUseCase.class);
        }

        try {
            KanBanTableListUseCase.Params params = new KanBanTableListUseCase.Params.Builder()
                    .areaID(areaID)
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeID)
                    .build();

            mKanBanTableListUseCase.execute(new KanBanTableListObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These methods only forward to the action that getActionByType returns for the class. The
     * call throws a ClassCastException if that action is of another type.
     */
    public void lockTable(int areaID, int mealTimeTypeID, AreaTableModel.TableModel tableModel) {
        getActionByType(LockTableAction.class)
                .lockTable(areaID, mealTimeTypeID, tableModel);
    }

    public void unLockTable(int areaID, int mealTimeTypeID, AreaTableModel.TableModel tableModel, boolean consistent) {
        getActionByType(UnLockTableAction.class)
                .unLockTable(areaID, mealTimeTypeID, tableModel, consistent);
    }

    public void requestTableColor() {
        getActionByType(GetTableColorAction.class)
                .requestTableColor();
    }

    public void requestLineUpOrderList(int areaID, int mealDate, int mealTimeTypeID) {
        getActionByType(GetTableLineUpOrderAction.class)
                .requestLineUpOrderList(areaID, mealDate, mealTimeTypeID);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers a presenter that is destroyed before any board request was made.
        if (mKanBanTableListUseCase != null)
            mKanBanTableListUseCase.dispose();
    }

    private final class KanBanTableListObserver extends DefaultObserver<TableBoardWrapModel> {
        @Override
        public void onNext(TableBoardWrapModel model) {
            if (mView == null) return;
            mView.hideLoading();
            // onFinish is called on success and on error alike, so the view is told the request
            // has ended whatever the outcome.
            mView.onFinish();
            mView.showKanBanTableList(model.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            mView.onFinish();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

}
