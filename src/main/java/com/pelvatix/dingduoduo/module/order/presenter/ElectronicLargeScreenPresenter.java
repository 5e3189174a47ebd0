/*
 * Drives a large-screen dashboard view with four independent server queries: a table board by
 * area, meal date and meal time type, a reservation board by date range, a food dashboard and a
 * banquet dashboard. Each request method disposes and recreates its use case, builds parameters,
 * executes it with its own inner observer and shows the view's loading indicator. Observers do
 * nothing when the view is null. Otherwise they hide the indicator and either pass the response
 * data to the matching view method or route the error through ErrorUtil. The food and banquet
 * observers edit the received models in place before display.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.KanBanTableListUseCase;
import com.pelvatix.core.domain.interactor.usecase.banquet.QueryAppScheduleKanBanUseCase;
import com.pelvatix.core.domain.interactor.usecase.rank.GetBanquetDashboardUseCase;
import com.pelvatix.core.domain.interactor.usecase.rank.GetFoodDashboardUseCase;
import com.pelvatix.data.model.banquet.TableBoardWrapModel;
import com.pelvatix.data.model.banquet.TableDateWrapModel;
import com.pelvatix.data.model.base.CancelOrderReasonModel;
import com.pelvatix.data.model.rank.BanquetDashboardModel;
import com.pelvatix.data.model.rank.FoodDashboardModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.login.ShopListPresenter;
import com.pelvatix.dingduoduo.module.order.view.ElectronicLargeScreenView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.Collections;

import org.json.JSONException;

public class ElectronicLargeScreenPresenter extends ShopListPresenter<ElectronicLargeScreenView> {

    /**
     * Each of the four use-case fields holds only the latest instance for its request type; it is
     * replaced on every request and disposed in destroy.
     */
    private KanBanTableListUseCase mKanBanTableListUseCase;

    private QueryAppScheduleKanBanUseCase mQueryAppScheduleKanBanUseCase;

    private GetFoodDashboardUseCase mGetFoodDashboardUseCase;

    private GetBanquetDashboardUseCase mGetBanquetDashboardUseCase;

    public ElectronicLargeScreenPresenter() {

    }

    /**
     * 查询台桌看板
     *
     * @param areaId
     */
    public void requestKanBanTableList(int areaId, int mealDate, int mealTimeTypeIDs) {

        // Releases the previous request's use case before the field is overwritten, since
        // afterwards destroy could no longer reach it to dispose it.
        if (mKanBanTableListUseCase != null) mKanBanTableListUseCase.dispose();
        mKanBanTableListUseCase= App.getDingduoduoService().create(KanBanTableListUseCase.class);

        // Something in this block declares JSONException. When it is thrown, execution skips
        // showLoading, so no indicator is shown and the view receives nothing beyond the printed
        // stack trace.
        try {
            KanBanTableListUseCase.Params params=new KanBanTableListUseCase.Params.Builder()
                    .areaID(areaId)
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeIDs)
                    .build();

            mKanBanTableListUseCase.execute(new KanBanTableListObserver(),params);

            // The loading indicator is shown only after execute returns; both observer callbacks
            // hide it again.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private final class KanBanTableListObserver extends DefaultObserver<TableBoardWrapModel>{
        @Override
        public void onNext(TableBoardWrapModel tableBoardWrapModel) {
            if(mView==null){
                return;
            }
            mView.hideLoading();
            mView.showKanBanTableList(tableBoardWrapModel.getData());
        }

        @Override
        public void onError(Throwable e) {
            // super.onError runs before the null check, so the base observer handles the error
            // even when the view is gone.
            super.onError(e);
            if(mView==null){
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(),e);
        }
    }

    /**
     * 请求查询预定看板
     *
     * @param startDate
     * @param endDate
     */
    public void requestQueryAppScheduleKanBan(int startDate,int endDate){
        // Unlike the other three requests, this one has no JSONException handler around building
        // and executing.
        if (mQueryAppScheduleKanBanUseCase != null) mQueryAppScheduleKanBanUseCase.dispose();
        mQueryAppScheduleKanBanUseCase=App.getDingduoduoService().create(QueryAppScheduleKanBanUseCase.class);
        QueryAppScheduleKanBanUseCase.Params params =  new QueryAppScheduleKanBanUseCase.Params.Builder()
                .startDate(startDate)
                .endDate(endDate)
                .build();

        mQueryAppScheduleKanBanUseCase.execute(new QueryAppScheduleKanBanObserver(),params);

        mView.showLoading();
    }

    private final class QueryAppScheduleKanBanObserver extends DefaultObserver<TableDateWrapModel>{
        @Override
        public void onNext(TableDateWrapModel model) {
            if(mView==null){
                return;
            }
            mView.hideLoading();
            mView.showQueryAppScheduleKanBan(model.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView==null){
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(),e);
        }
    }

    /**
     * 查询看板数据
     *
     * @param startDate
     * @param endDate
     * @param userServiceId
     */
    public void requestFoodDashboard(String startDate, String endDate, String userServiceId) {

        if (mGetFoodDashboardUseCase != null) mGetFoodDashboardUseCase.dispose();
        mGetFoodDashboardUseCase = App.getDingduoduoService().create(GetFoodDashboardUseCase.class);

        try {
            GetFoodDashboardUseCase.Params params = new GetFoodDashboardUseCase.Params.Builder()
                    .startDate(startDate)
                    .endDate(endDate)
                    .userServiceID(userServiceId)
                    .build();

            mGetFoodDashboardUseCase.execute(new FoodDashboardObserver(), params);

            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the food dashboard for display. It colours and names the lose causes, makes sure
     * meal time types 1 to 4 each have a sales entry, and sorts the entries, changing the received
     * model in place.
     */
    private final class FoodDashboardObserver extends DefaultObserver<FoodDashboardModel> {
        @Override
        public void onNext(FoodDashboardModel model) {
            super.onNext(model);
            if (mView == null) {
                return;
            }

            // Only the first four lose causes get a colour; any further causes keep whatever
            // colour the model already holds.
            int[] colors = {R.color.color_F46D43, R.color.color_F9AF68, R.color.color_A8DFA7, R.color.color_80CBE1};
            int maxCount = model.getData().getResModel().getLoseCauseModels().size();
            for (int i = 0; i < maxCount; i++) {
                FoodDashboardModel.LoseCauseModel loseCauseModel = model.getData().getResModel().getLoseCauseModels().get(i);
                if (i < 4)
                    loseCauseModel.setColor(colors[i]);
                // Each cause's cancel order type is matched by value against the cached reason
                // list. If several cached reasons share that value, the last match's name is kept.
                // With no cached list, the name is left unset.
                if (DataCacheUtil.getInstance().getCancelOrderReasonList() != null) {
                    for (CancelOrderReasonModel.Data.CancelOrderReason cancelOrderReason : DataCacheUtil.getInstance().getCancelOrderReasonList()) {
                        if (loseCauseModel.getCancelOrderType() == cancelOrderReason.getValue())
                            loseCauseModel.setCancelOrderReason(cancelOrderReason.getName());
                    }
                }
            }

            // Ensures one sales entry for each meal time type 1 to 4: a missing type gets an empty
            // entry named by TimeUtil, appended to the list. Type 5 is never added here, so it
            // appears only if the server sent it.
            for (int i = 1; i < 5; i++) {
                FoodDashboardModel.SalesKitModel wrapSalesKitModel = null;
                for (FoodDashboardModel.SalesKitModel salesKitModel : model.getData().getResModel().getSalesKitModels()) {
                    if (salesKitModel.getMealTimeTypeID() == i) {
                        wrapSalesKitModel = salesKitModel;
                        break;
                    }
                }
                if (wrapSalesKitModel == null) {
                    wrapSalesKitModel = new FoodDashboardModel.SalesKitModel();
                    wrapSalesKitModel.setMealTimeTypeID(i);
                    wrapSalesKitModel.setMealTimeTypeName(TimeUtil.getMealTimeType(i));
                    model.getData().getResModel().getSalesKitModels().add(wrapSalesKitModel);
                }
            }

            // Orders entries by meal time type but places type 5 between 2 and 3 by comparing it
            // with 2.5. For 5 against 1, 2.5 - 1 > 0 returns 1, so 5 sorts after 1. For 5 against
            // 3, 2.5 - 3 < 0 returns -1, so 5 sorts before 3. The resulting order is 1, 2, 5, 3,
            // 4.
            Collections.sort(model.getData().getResModel().getSalesKitModels(), (pre, cur) -> {
                if (pre.getMealTimeTypeID() == cur.getMealTimeTypeID())
                    return 0;
                else if (pre.getMealTimeTypeID() == 5) {
                    return (2.5 - cur.getMealTimeTypeID() > 0) ? 1 : -1;
                } else if (cur.getMealTimeTypeID() == 5) {
                    return (2.5 - pre.getMealTimeTypeID() > 0) ? -1 : 1;
                }
                return pre.getMealTimeTypeID() - cur.getMealTimeTypeID();
            });

            mView.onFoodDashboard(model.getData().getResModel());
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * 查询宴会看板数据
     *
     * @param dateFlag
     * @param startDate
     * @param endDate
     */
    public void requestBanquetDashboard(int dateFlag, String startDate, String endDate, String userServiceId) {
        if (mGetBanquetDashboardUseCase != null) mGetBanquetDashboardUseCase.dispose();
        mGetBanquetDashboardUseCase = App.getDingduoduoService().create(GetBanquetDashboardUseCase.class);

        try {
            GetBanquetDashboardUseCase.Params params = new GetBanquetDashboardUseCase.Params.Builder()
                    .dateFlag(dateFlag)
                    .startDate(startDate)
                    .endDate(endDate)
                    .userServiceID(userServiceId)
                    .build();

            mGetBanquetDashboardUseCase.execute(new BanquetDashboardObserver(), params);

            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private final class BanquetDashboardObserver extends DefaultObserver<BanquetDashboardModel> {
        @Override
        public void onNext(BanquetDashboardModel model) {
            super.onNext(model);
            if (mView == null) {
                return;
            }

            // Ten palette entries are available, used to colour lose causes in list order.
            int[] colors = {R.color.color_F46D43, R.color.color_F9AF68, R.color.color_A8DFA7, R.color.color_80CBE1, R.color.color_D2EE24, R.color.color_6AA5EC, R.color.color_FFF81E
                    , R.color.color_D6A5EF, R.color.color_CFA48E, R.color.color_8BB260};
            int maxCount = model.getData().getResModel().getLoseCauseList().size();
            // Limits how many causes get a colour: up to ten causes are all coloured, but with
            // eleven or more only the first nine are. For example, 10 causes colour indices 0 to
            // 9, while 12 causes colour indices 0 to 8.
            if (maxCount > 10) maxCount = 9;
            for (int i = 0; i < maxCount; i++) {
                model.getData().getResModel().getLoseCauseList().get(i).setColor(colors[i]);
            }

            mView.onBanquetDashboard(model.getData().getResModel());
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Calls the parent's teardown first, then disposes each of the four use cases that was ever
     * created; a field that was never requested stays null and is skipped.
     */
    public void destroy() {
        super.destroy();

        if (mKanBanTableListUseCase != null) {
            mKanBanTableListUseCase.dispose();
        }
        if (mQueryAppScheduleKanBanUseCase != null) {
            mQueryAppScheduleKanBanUseCase.dispose();
        }
        if (mGetFoodDashboardUseCase != null) {
            mGetFoodDashboardUseCase.dispose();
        }
        if (mGetBanquetDashboardUseCase != null) {
            mGetBanquetDashboardUseCase.dispose();
        }
    }
}
