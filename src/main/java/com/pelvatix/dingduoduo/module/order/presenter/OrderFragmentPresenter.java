/*
 * Drives the home booking screen. Each request method creates a use case from the app service,
 * stores it in a field (or, for online order lists, in mOnlineOrderListUseCases), and runs it with
 * its own inner observer, which checks mView before passing the unwrapped data to one view
 * callback. The summary, wechat bind code and product package observers route errors through
 * handleError. The notice observer ignores errors, and the online order, today task and month
 * target observers keep DefaultObserver's handling. EventBus events for calls, the express order
 * and deposit switches and store settings are forwarded to the view on the main thread. destroy
 * disposes the stored use cases and unregisters from the bus registered in the constructor.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import android.util.SparseArray;

import com.pelvatix.core.core.websocket.model.response.StoreSettingChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.PersonMonthTargetUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.TodayTaskUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.IsHaveAProductPackageUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetShopOrderSummaryAndCalendarGoodDaysUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.list.OnlineOrderListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetShopNoticeListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetWechatBindCodeUseCase;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.manage.MergeShopOrderSummaryAndCalendarGoodDaysModel;
import com.pelvatix.data.model.manage.PersonMonthTargetModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.manage.TodayTaskModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.order.IsHaveAProductPackageModel;
import com.pelvatix.data.model.order.OnlineOrderListModel;
import com.pelvatix.data.model.order.ShopNoticeListModel;
import com.pelvatix.data.model.order.WechatBindCodeModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.module.order.event.CallEvent;
import com.pelvatix.dingduoduo.module.order.event.ChangeExpressDepositManageEvent;
import com.pelvatix.dingduoduo.module.order.event.ChangeExpressOrderEvent;
import com.pelvatix.dingduoduo.module.order.event.CleanCallEvent;
import com.pelvatix.dingduoduo.module.order.view.OrderFragmentView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页预订 presenter：当日与当月概要、吉日、店铺公告、公众号绑定、线上订单数、今日任务、月目标，
 * 以及来电、快捷预订开关和门店配置推送
 */
public class OrderFragmentPresenter extends BasePresenter<OrderFragmentView> {

    /**
     * Each of these fields holds only the latest use case of its kind. Only the summary request
     * disposes the previous one before replacing it; destroy disposes whatever each field holds
     * last.
     */
    private GetShopOrderSummaryAndCalendarGoodDaysUseCase mSummaryUseCase;
    private GetShopNoticeListUseCase mShopNoticeListUseCase;
    private GetWechatBindCodeUseCase mWechatBindCodeUseCase;
    private IsHaveAProductPackageUseCase mIsHaveAProductPackageUseCase;
    private TodayTaskUseCase mTodayTaskUseCase;
    private PersonMonthTargetUseCase mPersonMonthTargetUseCase;
    /**
     * Each online order list call gets its own use case, kept here so pages for different service
     * IDs can be in flight together and every one is disposed in destroy.
     */
    private final List<OnlineOrderListUseCase> mOnlineOrderListUseCases = new ArrayList<>();

    public OrderFragmentPresenter() {
        EventBus.getDefault().register(this);
    }

    public void requestShopOrderSummary(String date, int startDate, int endDate) {
        // This short form always shows the loading indicator.
        requestShopOrderSummary(date, startDate, endDate, false);
    }

    /**
     * isSetTimer: 定时刷新，不显示加载框
     */
    public void requestShopOrderSummary(String date, int startDate, int endDate, boolean isSetTimer) {
        // Disposing the earlier summary request before creating a new one means only the latest
        // date's response reaches the view; an older response for another date can no longer
        // overwrite it.
        if (mSummaryUseCase != null) {
            mSummaryUseCase.dispose();
        }
        mSummaryUseCase = App.getDingduoduoService().create(GetShopOrderSummaryAndCalendarGoodDaysUseCase.class);
        GetShopOrderSummaryAndCalendarGoodDaysUseCase.Params params = new GetShopOrderSummaryAndCalendarGoodDaysUseCase.Params.Builder()
                .mealDate(date)
                .startDate(startDate)
                .endDate(endDate)
                .build();
        // The observer carries the requested date so the view learns which date the summary
        // belongs to.
        mSummaryUseCase.execute(new ShopOrderSummaryObserver(date), params);
        // Loading is shown after execute is called; timer refreshes pass true and stay silent.
        if (!isSetTimer) {
            mView.showLoading();
        }
    }

    public void requestShopNoticeList() {
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        // Without a cached login user there is no group or shop ID, so nothing is requested.
        if (user == null) {
            return;
        }
        mShopNoticeListUseCase = App.getDingduoduoService().create(GetShopNoticeListUseCase.class);
        GetShopNoticeListUseCase.Params params = new GetShopNoticeListUseCase.Params.Builder()
                .flag(1)
                .groupID(user.getGroupID())
                .shopID(user.getShopID())
                .build();
        mShopNoticeListUseCase.execute(new ShopNoticeListObserver(), params);
    }

    /**
     * 获取公众号绑定，得到的mpID存入缓存；isShow为true时回调界面打开分享框
     */
    public void requestWechatBindCode(boolean isShowLoading, boolean isShow) {
        // isShowLoading also decides whether a failure is reported; see WechatBindCodeObserver.
        mWechatBindCodeUseCase = App.getDingduoduoService().create(GetWechatBindCodeUseCase.class);
        mWechatBindCodeUseCase.execute(new WechatBindCodeObserver(isShowLoading, isShow), new GetWechatBindCodeUseCase.Params.Builder().build());
        if (isShowLoading) {
            mView.showLoading();
        }
    }

    public void requestIsHaveAProductPackage() {
        mIsHaveAProductPackageUseCase = App.getDingduoduoService().create(IsHaveAProductPackageUseCase.class);
        mIsHaveAProductPackageUseCase.execute(new IsHaveAProductPackageObserver(), new IsHaveAProductPackageUseCase.Params.Builder().build());
        // The indicator is hidden by the observer on success or by handleError on failure.
        mView.showLoading();
    }

    /**
     * userSeviceID为0时查门店全部线上订单，否则查该服务人员的
     */
    public void requestOnlineOrderList(int type, int pageNo, int userSeviceID) {
        // A new use case is created for each call and is not disposed before destroy, so earlier
        // pages keep loading while the next one is requested.
        OnlineOrderListUseCase useCase = App.getDingduoduoService().create(OnlineOrderListUseCase.class);
        mOnlineOrderListUseCases.add(useCase);
        // Pages hold 10 entries each; the caller chooses pageNo.
        OnlineOrderListUseCase.Params params = new OnlineOrderListUseCase.Params.Builder()
                .userSeviceID(userSeviceID)
                .type(type)
                .pageNo(pageNo)
                .pageSize(10)
                .build();
        // The observer keeps the service ID so the view can tell which of its lists the page
        // belongs to.
        useCase.execute(new OnlineOrderListObserver(userSeviceID), params);
    }

    public void requestTodayTask() {
        mTodayTaskUseCase = App.getDingduoduoService().create(TodayTaskUseCase.class);
        // No loading indicator is shown; responses without data are dropped and failures fall to
        // DefaultObserver.
        mTodayTaskUseCase.execute(new TodayTaskObserver(), new TodayTaskUseCase.Params.Builder().build());
    }

    public void requestMonthTarget(int year, int month, int userServiceID) {
        mPersonMonthTargetUseCase = App.getDingduoduoService().create(PersonMonthTargetUseCase.class);
        // Passing month as both start and end limits the target to that single month of the given
        // year.
        PersonMonthTargetUseCase.Params params = new PersonMonthTargetUseCase.Params.Builder()
                .statYear(year)
                .startMonth(month)
                .endMonth(month)
                .userServiceID(userServiceID)
                .build();
        mPersonMonthTargetUseCase.execute(new MonthTargetObserver(), params);
    }

    /**
     * 餐段概要按餐段ID索引
     */
    public SparseArray<ShopOrderSummaryModel.MealTimeSummary> getMealTimeMap(List<ShopOrderSummaryModel.MealTimeSummary> list) {
        // Keys are meal time type IDs. If two summaries share an ID, the later one in the list
        // replaces the earlier, and a null list gives an empty map.
        SparseArray<ShopOrderSummaryModel.MealTimeSummary> map = new SparseArray<>();
        if (list != null) {
            for (ShopOrderSummaryModel.MealTimeSummary summary : list) {
                map.put(summary.getMealTimeTypeID(), summary);
            }
        }
        return map;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CallEvent event) {
        // Call details are forwarded only while a view is attached; events that arrive while it is
        // detached are lost. The handlers below follow the same rule.
        if (mView != null) {
            mView.refreshCall(event.getCallNumber(), event.getUserName(), event.getAppellation());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CleanCallEvent event) {
        if (mView != null) {
            mView.refreshClearCall();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeExpressOrderEvent event) {
        if (mView != null) {
            mView.refreshExpressOrder();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeExpressDepositManageEvent event) {
        if (mView != null) {
            mView.refreshExpressDepositManage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreSettingChangePush event) {
        // A push without setting beans is ignored, so the view never receives null.
        if (mView != null && event.getSettingBeans() != null) {
            mView.refreshShopSetting(event.getSettingBeans());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each field holds just one use case, so only the latest request of each kind is disposed
        // here.
        if (mSummaryUseCase != null) mSummaryUseCase.dispose();
        if (mShopNoticeListUseCase != null) mShopNoticeListUseCase.dispose();
        if (mWechatBindCodeUseCase != null) mWechatBindCodeUseCase.dispose();
        if (mIsHaveAProductPackageUseCase != null) mIsHaveAProductPackageUseCase.dispose();
        if (mTodayTaskUseCase != null) mTodayTaskUseCase.dispose();
        if (mPersonMonthTargetUseCase != null) mPersonMonthTargetUseCase.dispose();
        for (OnlineOrderListUseCase useCase : mOnlineOrderListUseCases) {
            useCase.dispose();
        }
        // Clearing drops the disposed use cases so the list no longer holds them after destroy.
        mOnlineOrderListUseCases.clear();
        // Unregistering ends the event delivery that began in the constructor.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 网络错误交给界面重试，其余错误弹框
     */
    private void handleError(Throwable e) {
        if (mView == null) {
            return;
        }
        mView.hideLoading();
        // Any dialog shown through LoginErrorUtil is hidden before the new error is handled.
        LoginErrorUtil.getInstance().hideDialog();
        // Network failures are passed to the view; everything else is reported through ErrorUtil
        // with the view's context.
        if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
            mView.requestNetworkError(e);
        } else {
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private boolean hasMealTimeType(FrontModel frontModel, List<ShopOrderSummaryModel.MealTimeSummary> summaries, int mealTimeTypeID) {
        // The cached front model's meal time type list decides whenever it is present and
        // non-empty; the summary is consulted only otherwise. Example: if the front model lists
        // IDs 1 and 2 and the summary also has 3, ID 3 yields false.
        if (frontModel != null && frontModel.getMealtimeTypes() != null && !frontModel.getMealtimeTypes().isEmpty()) {
            for (FrontModel.MealtimeType type : frontModel.getMealtimeTypes()) {
                if (type.getMealtimeTypeID() == mealTimeTypeID) return true;
            }
            return false;
        }
        // Used as the fallback; a null summary list gives false.
        if (summaries != null) {
            for (ShopOrderSummaryModel.MealTimeSummary summary : summaries) {
                if (summary.getMealTimeTypeID() == mealTimeTypeID) return true;
            }
        }
        return false;
    }

    private final class ShopOrderSummaryObserver extends DefaultObserver<MergeShopOrderSummaryAndCalendarGoodDaysModel> {
        /**
         * The date the request was made for, returned to the view with the summary.
         */
        private final String mDate;

        ShopOrderSummaryObserver(String date) {
            mDate = date;
        }

        @Override
        public void onNext(MergeShopOrderSummaryAndCalendarGoodDaysModel model) {
            if (mView == null) {
                return;
            }
            // The loading indicator is hidden before the payload is checked, so an empty response
            // still clears it and then updates nothing.
            mView.hideLoading();
            ShopOrderSummaryModel summaryModel = model.getShopOrderSummaryModel();
            if (summaryModel == null || summaryModel.getData() == null || summaryModel.getData().getResModel() == null) {
                return;
            }
            ShopOrderSummaryModel.ShopOrderSummary summary = summaryModel.getData().getResModel();
            FrontModel frontModel = DataCacheUtil.getInstance().getFrontModel();
            List<ShopOrderSummaryModel.MealTimeSummary> mealTimes = summary.getMealTimeSummary();
            // Each of the IDs 1 to 5 is tested separately and passed to the view as five flags in
            // that order.
            mView.getMealTimeType(hasMealTimeType(frontModel, mealTimes, 1),
                    hasMealTimeType(frontModel, mealTimes, 2),
                    hasMealTimeType(frontModel, mealTimes, 3),
                    hasMealTimeType(frontModel, mealTimes, 4),
                    hasMealTimeType(frontModel, mealTimes, 5));
            mView.getShopOrderSummary(summary, mDate);
            List<ShopOrderSummaryModel.CalendarSummaryModel> calendarList = summaryModel.getData().getBookedTableCountVOList();
            // A missing calendar list becomes empty; the good days model is passed as received,
            // without a null check.
            mView.getCalendarSummary(calendarList == null ? new ArrayList<>() : calendarList, model.getCalendarGooddaysResModel());
        }

        @Override
        public void onError(Throwable e) {
            handleError(e);
        }
    }

    private final class ShopNoticeListObserver extends DefaultObserver<ShopNoticeListModel> {
        @Override
        public void onNext(ShopNoticeListModel model) {
            if (mView == null) {
                return;
            }
            // There is no hideLoading here because the notice request never shows the indicator.
            List<ShopNoticeListModel.ShopNoticeModel> list = model.getData().getResModel();
            mView.getShopNoticeList(list == null ? new ArrayList<>() : list);
        }

        @Override
        public void onError(Throwable e) {
            // 公告加载失败不打断首页
        }
    }

    private final class WechatBindCodeObserver extends DefaultObserver<WechatBindCodeModel> {
        private final boolean mIsShowLoading;
        private final boolean mIsShow;

        WechatBindCodeObserver(boolean isShowLoading, boolean isShow) {
            mIsShowLoading = isShowLoading;
            mIsShow = isShow;
        }

        @Override
        public void onNext(WechatBindCodeModel model) {
            if (mView == null) {
                return;
            }
            if (mIsShowLoading) {
                mView.hideLoading();
            }
            // The mpID is cached before the view callback, so getWechatBindCode can read it from
            // DataCacheUtil; mIsShow is passed through unchanged.
            DataCacheUtil.getInstance().setMpID(model.getData().getMpID());
            mView.getWechatBindCode(mIsShow);
        }

        @Override
        public void onError(Throwable e) {
            // Requests made without a loading indicator fail silently; only visible ones go
            // through handleError.
            if (mIsShowLoading) {
                handleError(e);
            }
        }
    }

    private final class IsHaveAProductPackageObserver extends DefaultObserver<IsHaveAProductPackageModel> {
        @Override
        public void onNext(IsHaveAProductPackageModel model) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // Only the value 1 means true; 0 or any other value is false.
            mView.onIsHaveAProductPackage(model.getData().getIsHaveAProductPackage() == 1);
        }

        @Override
        public void onError(Throwable e) {
            handleError(e);
        }
    }

    private final class OnlineOrderListObserver extends DefaultObserver<OnlineOrderListModel> {
        private final int mUserSeviceID;

        OnlineOrderListObserver(int userSeviceID) {
            mUserSeviceID = userSeviceID;
        }

        @Override
        public void onNext(OnlineOrderListModel model) {
            // Responses without data are skipped; errors are left to DefaultObserver.
            if (mView != null && model.getData() != null) {
                mView.onOnlineOrderList(model, mUserSeviceID);
            }
        }
    }

    private final class TodayTaskObserver extends DefaultObserver<TodayTaskModel> {
        @Override
        public void onNext(TodayTaskModel model) {
            if (mView != null && model.getData() != null) {
                mView.onTodayTask(model);
            }
        }
    }

    private final class MonthTargetObserver extends DefaultObserver<PersonMonthTargetModel> {
        @Override
        public void onNext(PersonMonthTargetModel model) {
            // Both the data and its sales target home page model must be present before the view
            // is updated.
            if (mView != null && model.getData() != null && model.getData().getSalesTargetHomePageModel() != null) {
                mView.onPersonMonthTarget(model.getData().getSalesTargetHomePageModel());
            }
        }
    }
}
