/*
 * Fetches three banquet analyses for one date range (by source, by table and by order), each
 * through its own use case and observer. Every request method creates a fresh use case, executes
 * it, then shows the shared loading indicator. The matching observer hides that indicator and
 * passes the result list to its own view callback, or sends errors to ErrorUtil. Only the source
 * breakdown gets per-item colours from a fixed ten-colour palette before delivery. destroy
 * disposes whichever use cases the three fields hold.
 */
package com.pelvatix.dingduoduo.module.rank.persenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.rank.GetOrderAnalysisUseCase;
import com.pelvatix.core.domain.interactor.usecase.rank.GetSourceAnalysisUseCase;
import com.pelvatix.core.domain.interactor.usecase.rank.GetTableAnalysisUseCase;
import com.pelvatix.data.model.rank.OrderAnalysisModel;
import com.pelvatix.data.model.rank.SourceAnalysisModel;
import com.pelvatix.data.model.rank.TableAnalysisModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.rank.view.BanquetDataAnalysisView;

import org.json.JSONException;

public class BanquetDataAnalysisPersenter extends BasePresenter<BanquetDataAnalysisView> {
    /**
     * There is one field per analysis, and each holds the use case from the latest call of its
     * request method so destroy can dispose it.
     */
    private GetSourceAnalysisUseCase mGetSourceAnalysisUseCase;
    private GetTableAnalysisUseCase mGetTableAnalysisUseCase;
    private GetOrderAnalysisUseCase mGetOrderAnalysisUseCase;


    /**
     * Params take startDate, endDate and dateFlag as given; a JSONException from building them is
     * printed, and both execute and showLoading are skipped.
     */
    public void requestSouceAnalysis(String startDate, String endDate, int dateFlag) {
        mGetSourceAnalysisUseCase = App.getDingduoduoService().create(GetSourceAnalysisUseCase.class);
        try {
            GetSourceAnalysisUseCase.Params params = new GetSourceAnalysisUseCase.Params.Builder()
                    .startDate(startDate)
                    .endDate(endDate)
                    .dateFlag(dateFlag)
                    .build();
            mGetSourceAnalysisUseCase.execute(new SourceAnalysisObserver(), params);
            this.mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the source request, delivering through TableAnalysisObserver.
     */
    public void requestTableAnalysis(String startDate, String endDate, int dateFlag) {
        mGetTableAnalysisUseCase = App.getDingduoduoService().create(GetTableAnalysisUseCase.class);
        try {
            GetTableAnalysisUseCase.Params params = new GetTableAnalysisUseCase.Params.Builder()
                    .startDate(startDate)
                    .endDate(endDate)
                    .dateFlag(dateFlag)
                    .build();
            mGetTableAnalysisUseCase.execute(new TableAnalysisObserver(), params);
            this.mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow again for order analysis; the three requests are independent and may be in flight
     * at once, and each hides the single loading indicator when it finishes.
     */
    public void requestOrderAnalysis(String startDate, String endDate, int dateFlag) {
        mGetOrderAnalysisUseCase = App.getDingduoduoService().create(GetOrderAnalysisUseCase.class);
        try {
            GetOrderAnalysisUseCase.Params params = new GetOrderAnalysisUseCase.Params.Builder()
                    .startDate(startDate)
                    .endDate(endDate)
                    .dateFlag(dateFlag)
                    .build();
            mGetOrderAnalysisUseCase.execute(new OrderAnalysisObserver(), params);
            this.mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each field is null until its request method runs, which is why each one is checked
     * separately.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mGetSourceAnalysisUseCase != null) {
            mGetSourceAnalysisUseCase.dispose();
        }
        if (mGetTableAnalysisUseCase != null) {
            mGetTableAnalysisUseCase.dispose();
        }
        if (mGetOrderAnalysisUseCase != null) {
            mGetOrderAnalysisUseCase.dispose();
        }
    }

    /*******************
     * Observer
     ******************/

    private class SourceAnalysisObserver extends DefaultObserver<SourceAnalysisModel> {
        /**
         * Colours the source items by position before handing the whole list to onSouceAnalysis.
         */
        @Override
        public void onNext(SourceAnalysisModel sourceAnalysisModel) {
            super.onNext(sourceAnalysisModel);
            // With no view attached, the result is dropped without being coloured.
            if (BanquetDataAnalysisPersenter.this.mView != null) {
                int[] colorIds = {R.color.color_F46D43, R.color.color_F9AF68, R.color.color_A8DFA7, R.color.color_80CBE1,
                        R.color.color_D2EE24,R.color.color_6AA5EC,R.color.color_FFF81E,R.color.color_D6A5EF,R.color.color_CFA48E,
                        R.color.color_8BB260
                };
                // Counts over 10 drop to 9, which keeps the index within the palette: 10 items get
                // all ten colours, and 11 items get colours for the first nine only.
                int size = sourceAnalysisModel.getData().getResModels().size();
                if (size > 10) {
                    size = 9;
                }
                for (int i = 0; i < size; i++) {
                    sourceAnalysisModel.getData().getResModels().get(i).setColor(colorIds[i]);
                }
                BanquetDataAnalysisPersenter.this.mView.onSouceAnalysis(sourceAnalysisModel.getData().getResModels());
                BanquetDataAnalysisPersenter.this.mView.hideLoading();
            }
        }

        /**
         * Hides loading and reports the error through ErrorUtil with the view's context, the same
         * way the other two observers do.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (BanquetDataAnalysisPersenter.this.mView != null) {
                BanquetDataAnalysisPersenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(BanquetDataAnalysisPersenter.this.mView.getContext(), e);
            }
        }
    }

    /**
     * Passes the table result list to the view unchanged, with no colouring.
     */
    private class TableAnalysisObserver extends DefaultObserver<TableAnalysisModel> {
        @Override
        public void onNext(TableAnalysisModel tableAnalysisModel) {
            super.onNext(tableAnalysisModel);
            if (BanquetDataAnalysisPersenter.this.mView != null) {
                BanquetDataAnalysisPersenter.this.mView.onTableAnalysis(tableAnalysisModel.getData().getResModels());
                BanquetDataAnalysisPersenter.this.mView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (BanquetDataAnalysisPersenter.this.mView != null) {
                BanquetDataAnalysisPersenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(BanquetDataAnalysisPersenter.this.mView.getContext(), e);
            }
        }
    }

    /**
     * Passes the order result list to the view unchanged, with no colouring.
     */
    private class OrderAnalysisObserver extends DefaultObserver<OrderAnalysisModel> {
        @Override
        public void onNext(OrderAnalysisModel orderAnalysisModel) {
            super.onNext(orderAnalysisModel);
            if (BanquetDataAnalysisPersenter.this.mView != null) {
                BanquetDataAnalysisPersenter.this.mView.onOrderAnalysis(orderAnalysisModel.getData().getResModels());
                BanquetDataAnalysisPersenter.this.mView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (BanquetDataAnalysisPersenter.this.mView != null) {
                BanquetDataAnalysisPersenter.this.mView.hideLoading();
                ErrorUtil.getInstance().handle(BanquetDataAnalysisPersenter.this.mView.getContext(), e);
            }
        }
    }
}
