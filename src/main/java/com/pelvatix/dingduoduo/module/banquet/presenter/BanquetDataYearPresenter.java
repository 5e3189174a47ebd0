/*
 * Loads banquet statistics for a yearly view. It can fetch a year summary, fetch one month's data,
 * or build an empty placeholder month locally, and it also fetches holiday data for a date range.
 * Each request creates a use case from App.getDingduoduoService() and runs it with an inner
 * observer that, when a view is attached, hides the loading indicator and then either hands the
 * model to BanquetDataYearView or passes the error to ErrorUtil. The placeholder path needs the
 * banquet table list first; it fetches that list once and caches it in mTableModelList, builds one
 * month of empty per-table, per-day entries, shows them, and then requests holidays for that
 * month's days. The latest instance of each use case stays in a field so destroy() can dispose it.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.CalendarGooddaysUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetBanquetTableListUserCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetDataYearMonthUserCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetDataYearSummaryUserCase;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.data.model.place.BanquetDataYearModel;
import com.pelvatix.data.model.place.BanquetMonthSummaryModel;
import com.pelvatix.data.model.place.TableListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataYearView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetDataYearPresenter extends BasePresenter<BanquetDataYearView> {
    private GetBanquetDataYearMonthUserCase mGetBanquetDataYearMonthUserCase;
    private GetBanquetDataYearSummaryUserCase mGetBanquetDataYearSummaryUserCase;
    private GetBanquetTableListUserCase mGetBanquetTableListUserCase;
    /**
     * Holds the tables cached by the first successful table fetch in requestYearMonthEmptyData. It
     * stays null until then, so a failed fetch is simply retried on the next call.
     */
    private List<AreaTableModel.TableModel> mTableModelList;
    private CalendarGooddaysUseCase mCalendarGooddaysUseCase;

    // 获取节假日
    public void requestGoodDays(String startDate,String endDate) {
        // Each call disposes the use case held in this field before replacing it, so destroy()
        // needs to dispose only the instance held here.
        if (mCalendarGooddaysUseCase != null) {
            mCalendarGooddaysUseCase.dispose();
        }
        mCalendarGooddaysUseCase = App.getDingduoduoService().create(CalendarGooddaysUseCase.class);
        // Dates are passed through as given; createYearMonthEmptyData sends the month's first and
        // last day as yyyyMMdd-style numbers in string form.
        CalendarGooddaysUseCase.Params params = new CalendarGooddaysUseCase.Params.Builder()
                .startDate(startDate)
                .endDate(endDate)
                .build();

        // Results go to GetCalendarGooddaysUseCaseObserver, whose callbacks do not touch the
        // loading indicator, because the placeholder path has already hidden it by the time
        // holidays are requested.
        mCalendarGooddaysUseCase.execute(new GetCalendarGooddaysUseCaseObserver(), params);
    }

    /**
     * Receives the year summary. Both callbacks return early when no view is attached; otherwise
     * they hide the loading indicator shown by requestYearSummaryData, then show the model or
     * report the error through ErrorUtil with the view's context.
     */
    private class BanquetDataYearSummaryObserver extends DefaultObserver<BanquetMonthSummaryModel> {
        @Override
        public void onNext(BanquetMonthSummaryModel yearSummaryModel) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.showYearSummary(yearSummaryModel);
        }

        @Override
        public void onError(Throwable e) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getCContext(), e);
        }
    }

    public void requestYearSummaryData(int year) {
        // The field keeps the latest use case so destroy() can dispose it. The request runs
        // through the use case, and the loading indicator is shown right after execute is called.
        mGetBanquetDataYearSummaryUserCase = App.getDingduoduoService().create(GetBanquetDataYearSummaryUserCase.class);
        GetBanquetDataYearSummaryUserCase.Params params = new GetBanquetDataYearSummaryUserCase.Params.Builder()
                .statYear(year)
                .build();
        mGetBanquetDataYearSummaryUserCase.execute(new BanquetDataYearSummaryObserver(), params);
        mView.showLoading();
    }

    //获取经营详情信息
    private class BanquetDataYearMonthObserver extends DefaultObserver<BanquetDataYearModel> {
        /**
         * Follows the same flow as the summary observer, but the month model goes to
         * showYearMonthData, which is the same view method that createYearMonthEmptyData feeds its
         * placeholder to.
         */
        @Override
        public void onNext(BanquetDataYearModel banquetDataYearModel) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.showYearMonthData(banquetDataYearModel);
        }

        @Override
        public void onError(Throwable e) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getCContext(), e);
        }
    }

    // 获取到数据
    public void requestYearMonthData(int year,int month) {
        mGetBanquetDataYearMonthUserCase = App.getDingduoduoService().create(GetBanquetDataYearMonthUserCase.class);
        GetBanquetDataYearMonthUserCase.Params params = new GetBanquetDataYearMonthUserCase.Params.Builder()
                .statYear(year)
                .statMonth(month)
                .build();
        mGetBanquetDataYearMonthUserCase.execute(new BanquetDataYearMonthObserver(), params);
        mView.showLoading();
    }

    // 获取到数据
    public void requestYearMonthEmptyData(int year,int month) {
        // Loading is shown before the table list may be fetched. With a view attached, each path
        // below hides it again, either in createYearMonthEmptyData or in the fetch's onError.
        mView.showLoading();
        if (mTableModelList==null) {
            requestBanquetTableList(new DefaultObserver<TableListModel>() {
                @Override
                public void onNext(TableListModel tableListModel) {
                    super.onNext(tableListModel);
                    if (mView == null) {
                        return;
                    }
                    // Caching the table list here means later months build their placeholders
                    // without another request.
                    mTableModelList = BanquetUtils.fillOutNotShownTableList(tableListModel.getData().getResModels());
                    createYearMonthEmptyData(year,month);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (mView == null) {
                        return;
                    }
                    mView.hideLoading();
                    ErrorUtil.getInstance().handle(mView.getCContext(), e);
                }
            });
        } else {
            createYearMonthEmptyData(year,month);
        }

    }

    /**
     * Builds a BanquetDataYearModel that holds a single month entry with no bookings: one board
     * item per cached table, and inside each one day entry per day of the month. Both callers set
     * or check mTableModelList before calling this method.
     */
    private void createYearMonthEmptyData(int year,int month) {
        BanquetDataYearModel banquetDataYearModel = new BanquetDataYearModel();
        List<BanquetDataYearModel.DataDTO.ResModelsDTO> resModelsDTOList = new ArrayList<>();
        // Base value for yyyyMMdd day numbers. Month 5 adds 500, so day 7 later becomes currDate +
        // 7, whose last four digits are 0507.
        int currDate = year * 10000 + month * 100;
        // daySum is the last day the inner loop generates and also the end of the holiday request
        // range.
        int daySum = TimeUtil.getDaySumByYearMonth(year, month - 1, 2);
        {
            //空的月统计数据
            BanquetDataYearModel.DataDTO.ResModelsDTO resModelsDTO = new BanquetDataYearModel.DataDTO.ResModelsDTO();
            // statMonth is a yyyyMM number; for example, month 5 adds 5 to year * 100.
            resModelsDTO.setStatMonth(year * 100 + month);

            List<BanquetDataYearModel.DataDTO.ResModelsDTO.TableBoardItemListDTO> tableBoardItemListDTOList = new ArrayList<>();
            // With an empty table list, the month entry still gets an empty board list and is
            // still shown.
            for (int i = 0; i < mTableModelList.size(); i++) {
                AreaTableModel.TableModel tableModel = mTableModelList.get(i);
                BanquetDataYearModel.DataDTO.ResModelsDTO.TableBoardItemListDTO tableBoardItemListDTO = new BanquetDataYearModel.DataDTO.ResModelsDTO.TableBoardItemListDTO();
                tableBoardItemListDTO.setTableName(tableModel.getTableName());
                tableBoardItemListDTO.setPeopleMax(tableModel.getPeopleMax());
                tableBoardItemListDTO.setPeopleMin(tableModel.getPeopleMin());

                //空的日统计数据boardItem
                List<BanquetDataDayModel.DataDTO.ResModelsDTO> dayResModelList = new ArrayList<>();
                // Days run from 1 to daySum inclusive, and each day copies the table's name and
                // people limits.
                for (int j = 1; j <= daySum; j++) {
                    BanquetDataDayModel.DataDTO.ResModelsDTO model = new BanquetDataDayModel.DataDTO.ResModelsDTO();
                    model.setStatDate(currDate + j);
                    model.setTableName(tableModel.getTableName());
                    model.setPeopleMax(tableModel.getPeopleMax());
                    model.setPeopleMin(tableModel.getPeopleMin());
                    // Each day gets exactly two meal-time entries, with type IDs 2 and 3 in that
                    // order, and both have empty banquet lists.
                    List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO> mealTimeTypeBoardItemListDTOList = new ArrayList<>();
                    BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO mealTimeTypeBoardItemListDTO = new BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO();
                    mealTimeTypeBoardItemListDTO.setMealTimeTypeID(2);
                    mealTimeTypeBoardItemListDTO.setBanquetTypeBoardItemList(new ArrayList<>());
                    mealTimeTypeBoardItemListDTOList.add(mealTimeTypeBoardItemListDTO);
                    BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO mealTimeTypeBoardItemListDTO1 = new BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO();
                    mealTimeTypeBoardItemListDTO1.setMealTimeTypeID(3);
                    mealTimeTypeBoardItemListDTO1.setBanquetTypeBoardItemList(new ArrayList<>());
                    mealTimeTypeBoardItemListDTOList.add(mealTimeTypeBoardItemListDTO1);
                    model.setMealTimeTypeBoardItemList(mealTimeTypeBoardItemListDTOList);
                    dayResModelList.add(model);
                }
                tableBoardItemListDTO.setDayBoardItemList(dayResModelList);
                tableBoardItemListDTOList.add(tableBoardItemListDTO);
            }
            resModelsDTO.setTableBoardItemList(tableBoardItemListDTOList);
            resModelsDTOList.add(resModelsDTO);
        }

        BanquetDataYearModel.DataDTO dataDTO = new BanquetDataYearModel.DataDTO();
        dataDTO.setResModels(resModelsDTOList);
        banquetDataYearModel.setData(dataDTO);
        // Without an attached view, nothing is shown and the holiday request is skipped as well.
        if (mView != null) {
            {
                //数据展示
                mView.showYearMonthData(banquetDataYearModel);
                // After loading is hidden, holidays are requested for currDate + 1 to currDate +
                // daySum. For month 2 with 28 days, that gives day numbers ending in 0201 and
                // 0228.
                mView.hideLoading();
                //获取远端节假日数据
                requestGoodDays(String.valueOf(currDate+1),String.valueOf((currDate+daySum)));
            }
        }
    }

    //获取桌台数据
    public void requestBanquetTableList(DefaultObserver observer) {
        // Public so callers can supply their own observer, which receives a TableListModel. Sort
        // is sent as the string "1", and the field keeps the latest use case for destroy().
        mGetBanquetTableListUserCase = App.getDingduoduoService().create(GetBanquetTableListUserCase.class);
        GetBanquetTableListUserCase.Params params = new GetBanquetTableListUserCase.Params.Builder()
                .setSort("1")
                .build();
        mGetBanquetTableListUserCase.execute(observer, params);
    }


    /**
     * Runs the base class teardown first, then disposes the latest instance of each of the four
     * use cases this presenter created.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mCalendarGooddaysUseCase != null) {
            mCalendarGooddaysUseCase.dispose();
        }
        if (mGetBanquetDataYearMonthUserCase != null) {
            mGetBanquetDataYearMonthUserCase.dispose();
        }
        if (mGetBanquetDataYearSummaryUserCase != null) {
            mGetBanquetDataYearSummaryUserCase.dispose();
        }
        if (mGetBanquetTableListUserCase != null) {
            mGetBanquetTableListUserCase.dispose();
        }
    }

    /**
     * Passes the holiday data to showGoodDays. Errors pass through DefaultObserver's own handling
     * first and are then reported through ErrorUtil when a view is attached.
     */
    public final class GetCalendarGooddaysUseCaseObserver extends DefaultObserver<CalendarGooddaysResModel> {
        @Override
        public void onNext(CalendarGooddaysResModel result) {
            if (mView == null) {
                return;
            }
            mView.showGoodDays(result.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) {
                return;
            }
            ErrorUtil.getInstance().handle(mView.getCContext(), e);
        }
    }
}
