/*
 * Loads the table status colors from the server and writes them into the shared static color
 * fields on Const, so every reader of those fields picks up the configured colors.
 * requestTableColor creates and starts the use case and shows loading. The observer hides loading,
 * copies the first setting's non-empty values over the current colors, and passes that setting to
 * the view. destroy disposes the most recently started request.
 */
package com.pelvatix.dingduoduo.module.order.action;

import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetTableColorUseCase;
import com.pelvatix.data.model.order.TableColorReqModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.Action;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.view.GetTableColorView;

public class GetTableColorAction extends Action<GetTableColorView> {

    /**
     * Holds only the most recently created use case, which is the one destroy disposes.
     */
    private GetTableColorUseCase mGetTableColorUseCase;


    /**
     * The view must be attached when this is called, since mView is used without a null check.
     */
    public void requestTableColor() {
        mGetTableColorUseCase = App.getDingduoduoService().create(GetTableColorUseCase.class);
        GetTableColorUseCase.Params params = new GetTableColorUseCase.Params.Builder()
                .build();
        mGetTableColorUseCase.execute(new GetTableColorsObserver(), params);
        mView.showLoading();
    }

    @Override
    protected void destroy() {
        super.destroy();
        if (mGetTableColorUseCase != null) {
            mGetTableColorUseCase.dispose();
        }
    }

    private final class GetTableColorsObserver extends DefaultObserver<TableColorReqModel> {
        @Override
        public void onNext(TableColorReqModel colorListModels) {
            if (mView == null) return;
            mView.hideLoading();
            // Only the first entry of the setting list is used. A null or empty list leaves every
            // color unchanged and the view gets no color callback, although loading has already
            // been hidden.
            if (colorListModels.getData().getSettingList() != null && colorListModels.getData().getSettingList().size() > 0) {

                // Empty server values keep the current colors
                TableColorReqModel.TableColorModel tableColorListModel =  colorListModels.getData().getSettingList().get(0).getColourSettingVO();
                // The server field names differ from the Const names: success feeds colorClean,
                // free feeds colorEmpty, takeup feeds colorOccupy, booked feeds colorReserve,
                // enquiry feeds colorQuery and reserve feeds colorRemain.
                Const.colorArrive = TextUtils.isEmpty(tableColorListModel.getCustomerArrived()) ? Const.colorArrive : tableColorListModel.getCustomerArrived();
                Const.colorClean = TextUtils.isEmpty(tableColorListModel.getSuccess()) ? Const.colorClean : tableColorListModel.getSuccess();
                Const.colorEmpty = TextUtils.isEmpty(tableColorListModel.getFree()) ? Const.colorEmpty :tableColorListModel.getFree();
                Const.colorLock = TextUtils.isEmpty(tableColorListModel.getLock()) ? Const.colorLock : tableColorListModel.getLock();
                Const.colorOccupy = TextUtils.isEmpty(tableColorListModel.getTakeup()) ? Const.colorOccupy : tableColorListModel.getTakeup();
                Const.colorReserve = TextUtils.isEmpty(tableColorListModel.getBooked()) ? Const.colorReserve : tableColorListModel.getBooked();
                Const.colorQuery = TextUtils.isEmpty(tableColorListModel.getEnquiry()) ? Const.colorQuery : tableColorListModel.getEnquiry();
                Const.colorRemain = TextUtils.isEmpty(tableColorListModel.getReserve()) ? Const.colorRemain :tableColorListModel.getReserve();
                // The view receives the raw setting model, so empty fields reach it as they came;
                // the resolved colors exist only on Const.
                mView.getTableColors(tableColorListModel);
            }
        }

        @Override
        public void onError(Throwable error) {
            // Errors only hide the loading indicator, and no message is shown to the user.
            super.onError(error);
            if (mView == null) return;
            mView.hideLoading();
        }
    }
}
