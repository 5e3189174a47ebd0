/*
 * Supports the banquet food screen. It sends single-table and multi-table release requests through
 * use cases, derives a default meal time and the selectable meal-time slots for a meal-time type
 * from the cached front model's meal-time summaries, and maps a dish-source code to a display
 * string. It registers with the default EventBus when constructed and forwards store-setting
 * pushes to the view on the main thread, so destroy() must run to unregister it and dispose the
 * release use cases. Times are handled as HHmm integers, and 2400 is turned into "0000" before
 * TimeUtil builds slot lists.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import com.pelvatix.core.core.websocket.model.response.StoreSettingChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.ReleaseTableListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ReleaseTableUseCase;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ModifyOrderStatusModel;
import com.pelvatix.data.model.place.MealTimeModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetFoodView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class BanquetFoodPresenter extends BasePresenter<BanquetFoodView> {
    private ReleaseTableUseCase mReleaseTableUseCase;
    private ReleaseTableListUseCase mReleaseTableListUseCase;
    private EventBus mEventBus = EventBus.getDefault();

    /**
     * Each instance registers itself here, so each presenter must be destroyed; otherwise EventBus
     * keeps a reference to it and keeps delivering events.
     */
    public BanquetFoodPresenter() {
        mEventBus.register(this);
    }

    /**
     * Releases one table for a meal date and meal-time type; the response goes to
     * ReleaseTableObserver, which does not update the view. A JSONException thrown anywhere in the
     * block is only printed, so the caller gets no signal that the request failed.
     */
    public void releaseTable(int mealDate, int mealTimeTypeID, AreaTableModel.TableModel tableModel) {
        try{
            mReleaseTableUseCase = App.getDingduoduoService().create(ReleaseTableUseCase.class);
            ReleaseTableUseCase.Params params = new ReleaseTableUseCase.Params.Builder()
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeID)
                    .tableID(tableModel.getId())
                    .tableName(tableModel.getTableName())
                    .build();
            mReleaseTableUseCase.execute(new ReleaseTableObserver(), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Batch version of releaseTable. The date is passed through as a string, the meal-time type is
     * converted to a string, and the same JSONException handling applies.
     */
    public void requestReleaseTableList(String mealDate, int mealTimeTypeID, List<AreaTableModel.TableModel> tableModels) {
        try{
            mReleaseTableListUseCase = App.getDingduoduoService().create(ReleaseTableListUseCase.class);
            ReleaseTableListUseCase.Params params = new ReleaseTableListUseCase.Params.Builder()
                    .mealDate(mealDate)
                    .mealTimeTypeID(String.valueOf(mealTimeTypeID))
                    .tableModels(tableModels)
                    .build();
            mReleaseTableListUseCase.execute(new ReleaseTableListObserver(), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the default meal time as a plain decimal string of the HHmm number, so 930 gives
     * "930" and no match gives "0". The meal-time summaries come from DataCacheUtil's cached front
     * model.
     */
    public String getDefaultMealTime(int mealTimeTypeID) {
        String defaultTimeToday = "";
        int time = verifyDefaultTimeToday(mealTimeTypeID,DataCacheUtil.getInstance().getFrontModel().getMealTimeSummaryList());
        defaultTimeToday = String.valueOf(time);
        return defaultTimeToday;
    }

    /**
     * Picks a default HHmm meal time for the given type. Only the first summary with a matching ID
     * is used, because every branch inside the loop returns; a null list or no match gives 0. The
     * branches use TimeUtil.comPareTime against the period's start and end to test both the stored
     * default and the current time. Where the slot search runs, it returns the first slot for
     * which comPareTime(slot, now) holds or that equals now; otherwise it falls back to the stored
     * default or to the period start.
     */
    private int verifyDefaultTimeToday(int mealTimeTypeID,List<ShopOrderSummaryModel.MealTimeSummary> lists) {
        if (lists == null) {
            return 0;
        }
        for (ShopOrderSummaryModel.MealTimeSummary model : lists) {
            if (model.getMealTimeTypeID() != mealTimeTypeID) {
                continue;
            }
            // 2400 is converted to "0000" only for building the slot list; the range checks below
            // still use the raw values, 2400 included.
            String startTime = model.getStartTime() == 2400 ? "0000" : String.valueOf(model.getStartTime());
            String endTime = model.getEndTime() == 2400 ? "0000" : String.valueOf(model.getEndTime());
            List<String> lstMealTime = TimeUtil.getTimeList(startTime, endTime, 15, mealTimeTypeID);
            int defMealtime = model.getDefMealtime();
            int nowtime = TimeUtil.getRealNowTimeHourMinute();
            int startHourMinute = model.getStartTime();
            int endHourMinute = model.getEndTime();
            //餐段4可能跨天，0点到4点的时间按次日处理
            if (mealTimeTypeID == 4) {
                // Values from 0 to 400 inclusive are shifted. For example, a default of 130
                // becomes 2530, which is numerically above a start of 2200, so the range checks
                // work across midnight.
                if (defMealtime >= 0 && defMealtime <= 400) {
                    defMealtime = defMealtime + 2400;
                }
                if (nowtime >= 0 && nowtime <= 400) {
                    nowtime = nowtime + 2400;
                }
                if (startHourMinute >= 0 && startHourMinute <= 400) {
                    startHourMinute = startHourMinute + 2400;
                }
                if (endHourMinute >= 0 && endHourMinute <= 400) {
                    endHourMinute = endHourMinute + 2400;
                }
                if (TimeUtil.comPareTime(defMealtime, startHourMinute) && !TimeUtil.comPareTime(defMealtime, endHourMinute)) {
                    if (TimeUtil.comPareTime(nowtime, startHourMinute) && !TimeUtil.comPareTime(nowtime, endHourMinute)) {
                        if (TimeUtil.comPareTime(nowtime, defMealtime)) {
                            for (String m : lstMealTime) {
                                // Slots are shifted the same way, but only for comparison. The
                                // returned value is the unshifted HHmm parsed from the slot, so a
                                // slot reading 0030 once colons are removed is compared as 2430
                                // but returned as 30.
                                int time = Integer.valueOf(m.replace(":", ""));
                                if (time >= 0 && time <= 400) {
                                    time = time + 2400;
                                }
                                if (TimeUtil.comPareTime(time, nowtime) || time == nowtime) {
                                    return Integer.valueOf(m.replace(":", ""));
                                }
                            }
                            // When no slot qualifies, the stored default is returned unshifted.
                            return model.getDefMealtime();
                        } else {
                            return model.getDefMealtime();
                        }
                    } else {
                        return model.getDefMealtime();
                    }
                } else {
                    if (TimeUtil.comPareTime(nowtime, startHourMinute) && !TimeUtil.comPareTime(nowtime, endHourMinute)) {
                        for (String aDate : lstMealTime) {
                            int time = Integer.valueOf(aDate.replace(":", ""));
                            if (time >= 0 && time <= 400) {
                                time = time + 2400;
                            }
                            if (TimeUtil.comPareTime(time, nowtime) || time == nowtime) {
                                return Integer.valueOf(aDate.replace(":", ""));
                            }
                        }
                        return model.getDefMealtime();
                    } else {
                        // When the current time is outside the period, the raw start time is
                        // returned, so a stored start of 2400 is returned as 2400 rather than 0.
                        return model.getStartTime();
                    }
                }
            } else {
                // Other meal-time types use the raw HHmm values without any day-crossing shift;
                // otherwise the branches mirror the type-4 ones.
                if (TimeUtil.comPareTime(defMealtime, startHourMinute) && !TimeUtil.comPareTime(defMealtime, endHourMinute)) {
                    if (TimeUtil.comPareTime(nowtime, startHourMinute) && !TimeUtil.comPareTime(nowtime, endHourMinute)) {
                        if (TimeUtil.comPareTime(nowtime, defMealtime)) {
                            for (String m : lstMealTime) {
                                int time = Integer.valueOf(m.replace(":", ""));
                                if (TimeUtil.comPareTime(time, nowtime) || time == nowtime) {
                                    return time;
                                }
                            }
                            return defMealtime;
                        } else {
                            return model.getDefMealtime();
                        }
                    } else {
                        return model.getDefMealtime();
                    }
                } else {
                    if (TimeUtil.comPareTime(nowtime, startHourMinute) && !TimeUtil.comPareTime(nowtime, endHourMinute)) {
                        for (String m : lstMealTime) {
                            int time = Integer.valueOf(m.replace(":", ""));
                            if (TimeUtil.comPareTime(time, nowtime) || time == nowtime) {
                                return time;
                            }
                        }
                        return defMealtime;
                    } else {
                        return model.getStartTime();
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Builds unselected MealTimeModel entries from the slot strings of the first summary that
     * matches the type, parsing each slot to an HHmm integer after removing colons. A null summary
     * list or no match gives an empty list.
     */
    public List<MealTimeModel> getMealTimeListByType(int mealTimeType) {
        List<MealTimeModel> mAllTimes = new ArrayList<>();
        List<String> mTimeListMeals = new ArrayList<>();
        List<ShopOrderSummaryModel.MealTimeSummary> mealTimeSummaryList = DataCacheUtil.getInstance().getFrontModel().getMealTimeSummaryList();
        if (mealTimeSummaryList != null) {
            for (ShopOrderSummaryModel.MealTimeSummary model : mealTimeSummaryList) {
                if (model.getMealTimeTypeID() != mealTimeType) {
                    continue;
                }
                String startTime = model.getStartTime() == 2400 ? "0000" : String.valueOf(model.getStartTime());
                String endTime = model.getEndTime() == 2400 ? "0000" : String.valueOf(model.getEndTime());
                mTimeListMeals = TimeUtil.getTimeList(startTime, endTime, 15, mealTimeType);
                for (String aDate : mTimeListMeals) {
                    MealTimeModel mealTimeModel = new MealTimeModel();
                    mealTimeModel.setSelected(false);
                    mealTimeModel.setMealTime(Integer.parseInt(aDate.replace(":", "")));
                    mAllTimes.add(mealTimeModel);
                }
                // 只取第一个匹配的餐段
                break;
            }
        }
        return mAllTimes;
    }

    /**
     * Maps codes 0, 1 and 2 to string resources; any other code returns an empty string.
     */
    public String getDishesSource(int isAutoBuild) {
        String autoBuildName = "";
        switch (isAutoBuild) {
            case 0:
                autoBuildName = App.getContext().getResources().getString(R.string.app_name);
                break;
            case 1:
                autoBuildName = App.getContext().getResources().getString(R.string.caption_dishes_source_pelvatix);
                break;
            case 2:
                autoBuildName = App.getContext().getResources().getString(R.string.caption_dishes_source_tiancai);
                break;
        }

        return autoBuildName;
    }

    /**
     * This observer does not pass results or errors to the view; errors and completion go only to
     * DefaultObserver's own handling.
     */
    private final class ReleaseTableObserver extends DefaultObserver<ModifyOrderStatusModel> {

        @Override
        public void onNext(ModifyOrderStatusModel result) {
            if (mView == null) {
                return;
            }

        }

        @Override
        public void onComplete() {
            super.onComplete();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }
    }

    /**
     * Handles the batch release response the same way ReleaseTableObserver handles a single
     * release.
     */
    private final class ReleaseTableListObserver extends DefaultObserver<ModifyOrderStatusModel> {

        @Override
        public void onNext(ModifyOrderStatusModel result) {
            if (mView == null) {
                return;
            }

        }

        @Override
        public void onComplete() {
            super.onComplete();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Runs on the main thread. The pushed setting records reach the view only when a cached front
     * model exists and a view is attached, and they are forwarded as given without updating the
     * cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreSettingChangePush storeSettingChangePush) {
        if (DataCacheUtil.getInstance().getFrontModel() != null) {
            List<FrontModel.ShopSettingRecord> settingRecords = storeSettingChangePush.getSettingBeans();
            if (mView != null) {
                mView.refreshShopSetting(settingRecords);
            }
        }
    }

    /**
     * Assigns the view field directly rather than going through the base implementation.
     */
    @Override
    public void setView(BanquetFoodView view) {
        this.mView = view;
    }



    /**
     * Disposes the latest use case of each kind and then unregisters from EventBus; after this,
     * store-setting pushes no longer reach this presenter.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mReleaseTableUseCase != null) {
            mReleaseTableUseCase.dispose();
        }
        if (mReleaseTableListUseCase != null) {
            mReleaseTableListUseCase.dispose();
        }
        mEventBus.unregister(this);
    }
}
