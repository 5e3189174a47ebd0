/*
 * Loads the banquet screen's business summary and calendar, the current user's follow-up list and
 * two pending counts, and hands each result to the bound BanquetFragmentView through a per-request
 * inner observer. Each request builds its use case from App.getDingduoduoService(), runs it with a
 * DefaultObserver subclass and keeps it in a field so destroy() can dispose it. The constructor
 * registers with the default EventBus, and the order-change, cancel, business and voice events
 * trigger a silent view refresh or a recount on the main thread. setView binds the view that every
 * callback and handler reads, and destroy() unregisters from the bus and disposes the held use
 * cases.
 */
package com.pelvatix.dingduoduo.module.banquet.presenter;

import android.text.TextUtils;

import com.pelvatix.core.core.websocket.model.response.BanquetBusinessPush;
import com.pelvatix.core.core.websocket.model.response.BanquetCancelPush;
import com.pelvatix.core.core.websocket.model.response.PlaceOrderChangePush;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.banquet.GetStatFeastPermitPayDepositCountUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetFollowPlanListUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetOrderSummaryAndCalendarGoodDaysUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.GetGroupBusinessNumberUseCase;
import com.pelvatix.data.model.banquet.StatFeastPermitPayDepositCountModel;
import com.pelvatix.data.model.manage.MergeBanquetOrderSummaryAndCalendarGoodDaysModel;
import com.pelvatix.data.model.manage.ShopOrderSummaryModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.place.BanquetFollowPlanListResModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.data.model.place.GroupBusinessNumberModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetFragmentView;
import com.pelvatix.dingduoduo.module.message.event.VoiceEvent;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BanquetFragmentPresenter extends BasePresenter<BanquetFragmentView> {

    /**
     * Held so a new summary request can dispose the one still running, and so destroy() can
     * dispose the last one.
     */
    private GetBanquetOrderSummaryAndCalendarGoodDaysUseCase mGetBanquetOrderSummaryAndCalendarGoodDaysUseCase;

    private EventBus mEventBus;
    private GetBanquetFollowPlanListUseCase mGetBanquetFollowListUseCase;
    private GetGroupBusinessNumberUseCase mGetGroupBusinessNumberUseCase;
    private GetStatFeastPermitPayDepositCountUseCase mGetStatFeastPermitPayDepositCountUseCase;

    /**
     * Registers at construction, so push events reach this presenter from the start; the default
     * bus keeps this registration until destroy() removes it.
     */
    public BanquetFragmentPresenter() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }


    /**
     * 宴会-获取营业汇总、宴会日历数据
     */
    public void requestShopOrderSummary(String mealDate, int startDate, int endDate) {
        // Always shows the loading indicator; call the four-argument form with progress false for
        // a silent refresh.
        this.requestShopOrderSummary(mealDate, startDate, endDate, true);

    }

    /**
     * 宴会-获取营业汇总、宴会日历数据
     */
    public void requestShopOrderSummary(String mealDate, int startDate, int endDate, boolean progress) {
        // With progress false, showLoading is skipped, but the observer still calls hideLoading on
        // success and on failure.
        if (progress) {
            mView.showLoading();
        }

        /* 宴会-获取营业汇总、宴会日历数据*/
        if (mGetBanquetOrderSummaryAndCalendarGoodDaysUseCase != null) {
            // Disposes the earlier summary request before starting another, so the field only ever
            // holds the latest one.
            mGetBanquetOrderSummaryAndCalendarGoodDaysUseCase.dispose();
        }
        mGetBanquetOrderSummaryAndCalendarGoodDaysUseCase = App.getDingduoduoService().create(GetBanquetOrderSummaryAndCalendarGoodDaysUseCase.class);
        // mealDate must be a numeric string: Integer.parseInt throws NumberFormatException before
        // any request is sent otherwise.
        GetBanquetOrderSummaryAndCalendarGoodDaysUseCase.Params params = new GetBanquetOrderSummaryAndCalendarGoodDaysUseCase.Params.Builder()
                .mealDate(Integer.parseInt(mealDate))
                .startDate(startDate)
                .endDate(endDate).build();
        // The observer keeps the original mealDate string and passes it to getShopOrderSummary
        // with the summary.
        mGetBanquetOrderSummaryAndCalendarGoodDaysUseCase.execute(new GetBanquetOrderSummaryAndCalendarGoodDays().setMealDate(mealDate), params);
    }


    /**
     * 请求当前用户的宴会跟进列表
     */
    public void requestBanquetFollowList() {
        // Each call disposes the previous use case before creating a new one, so destroy() only
        // needs to reach the most recent instance.
        if (mGetBanquetFollowListUseCase != null) {
            mGetBanquetFollowListUseCase.dispose();
        }
        mGetBanquetFollowListUseCase = App.getDingduoduoService().create(GetBanquetFollowPlanListUseCase.class);
        GetBanquetFollowPlanListUseCase.Params params = new GetBanquetFollowPlanListUseCase.Params.Builder()
                .flag(0)
                .build();
        mGetBanquetFollowListUseCase.execute(new GetBanquetFollowListObserver(), params);
    }

    /**
     * 首页获取宴会待跟进数量
     */

    public void requestGroupBusinessNumber() {
        // A new use case is created on each call and overwrites the field, so destroy() disposes
        // only the most recent one.
        mGetGroupBusinessNumberUseCase = App.getDingduoduoService().create(GetGroupBusinessNumberUseCase.class);
        GetGroupBusinessNumberUseCase.Params params = new GetGroupBusinessNumberUseCase.Params.Builder().build();

        mGetGroupBusinessNumberUseCase.execute(new GetGroupBusinessNumberObserver(), params);
    }

    /**
     * 首页订台检查待处理数量接口
     **/

    public void requestResourceCheckNumber() {
        // Same pattern as the group count: a new use case per call, with the latest one kept for
        // destroy().
        mGetStatFeastPermitPayDepositCountUseCase = App.getDingduoduoService().create(GetStatFeastPermitPayDepositCountUseCase.class);
        GetStatFeastPermitPayDepositCountUseCase.Params params = new GetStatFeastPermitPayDepositCountUseCase.Params.Builder().build();
        mGetStatFeastPermitPayDepositCountUseCase.execute(new ResourceCheckNumberObserver(), params);

    }


    @Override
    public void setView(BanquetFragmentView view) {
        // Only stores the view; observers and event handlers read mView when they run, not when
        // they are created.
        mView = view;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaceOrderChangePush push) {
        // Refreshes silently only when the push carries a nonzero order date; a push with order
        // date 0 leaves the view as it is.
        int checkDateNo;
        if (push.getMqData().getOrderDate() == 0) {
            checkDateNo = 0;
        } else {
            checkDateNo = push.getMqData().getOrderDate();
        }


        if (checkDateNo != 0 && mView != null) {
            mView.refreshData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BanquetCancelPush push) {
        // Any cancel push triggers a silent refresh when a view is bound, whatever order it
        // concerns.
        if (mView != null) {
            mView.refreshData(false);
        }
    }

    /**
     * 宴会订单更新数据
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BanquetBusinessPush push) {

        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // Reacts only when the current user may see this order, going by the three staff ids in
        // the push; the view then shows its business marker and refreshes silently.
        if (isHavePersonPermission(push.getMqData().getModel().getUserSeviceID(),push.getMqData().getModel().getOrderFollowUser(),push.getMqData().getModel().getOrderReceiveUser())){
            if (mView != null) {
                mView.showBusinessPoint();
                mView.refreshData(false);
            }
        }


    }


    /**
     * 语音主动播报跟进数量后，重新获取数量
     **/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VoiceEvent event) {
        // Only voice events of type 10 trigger a recount of the group follow-up number; other
        // types are ignored.
        if (event.getType() == 10) {
            requestGroupBusinessNumber();
        }

    }


    /**
     * 判断推送人在人群内
     * 管理员、店长
     * userSeviceID	Integer	判断是否在接待人员列表内
     * orderFollowUser	Integer	判断是否在跟进人员列表内
     * orderReceiveUser	Integer	判断是否在签约人员列表内
     */
    private boolean isHavePersonPermission(int userSeviceID, int orderFollowUser, int orderReceiveUser) {
        // Reads the cached login user on each check, so the answer follows whoever is logged in at
        // the time of the push.
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();

        // True for group types 1 or 4 whatever the order; otherwise true only when the user's id
        // matches one of the three ids. Example: group type 2, id 7, follow user 7 gives true; ids
        // 3, 5 and 6 give false.
        return loginUserBean.getGroupType() == 1 || loginUserBean.getGroupType() == 4 || userSeviceID == loginUserBean.getId() || orderFollowUser == loginUserBean.getId() || orderReceiveUser == loginUserBean.getId();


    }


    @Override
    public void destroy() {
        super.destroy();
        // Unregisters first so no push handler reaches the view after teardown; the isRegistered
        // check keeps a repeated destroy() from unregistering twice.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        // Each held use case is disposed if it was ever created; ones never requested stay null
        // and are skipped.
        if (mGetBanquetOrderSummaryAndCalendarGoodDaysUseCase != null) {
            mGetBanquetOrderSummaryAndCalendarGoodDaysUseCase.dispose();
        }

        if (mGetBanquetFollowListUseCase != null) {
            mGetBanquetFollowListUseCase.dispose();
        }

        if (mGetGroupBusinessNumberUseCase != null) {
            mGetGroupBusinessNumberUseCase.dispose();
        }

        if (mGetStatFeastPermitPayDepositCountUseCase != null) {
            mGetStatFeastPermitPayDepositCountUseCase.dispose();
        }
    }


    /**
     * 获取当前登录用户的跟进列表
     */
    private final class GetBanquetFollowListObserver extends DefaultObserver<BanquetFollowPlanListResModel> {
        @Override
        public void onNext(BanquetFollowPlanListResModel resModel) {
            // Drops the reply when no view is bound.
            if (mView == null) return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            List<BanquetOrderListResModel.BanquetOrderListModel> orderList = resModel.getData().getResModels();
            // A null list reaches no view method, so the view keeps what it showed before.
            if (orderList != null) {
                for (BanquetOrderListResModel.BanquetOrderListModel orderListModel : orderList) {
                    // An order is marked followed only when it has a recent follow date and at
                    // least one non-empty follow entry: entries "" and "note" mark it, two empty
                    // entries leave it as received. The flag is only ever set to true here.
                    if (!TextUtils.isEmpty(orderListModel.getRecentlyFollowDateStr())) {
                        if (orderListModel.getFollowContentList() != null) {
                            List<String> contentList = orderListModel.getFollowContentList();
                            for (String s : contentList) {
                                if (!TextUtils.isEmpty(s)) {
                                    orderListModel.setFollowed(true);
                                    break;
                                }
                            }
                        }
                    }

                }
                /* 宴会跟进列表*/
                mView.getBanquetFollowList(orderList, resModel.getData().getSum());
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            // Network failures go to the view's own handler; every other error goes to the shared
            // ErrorUtil handler with the view's context.
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestNetworkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }

        }
    }


    /**
     * 获取营业汇总、宴会日历汇总接口
     */

    private final class GetBanquetOrderSummaryAndCalendarGoodDays extends DefaultObserver<MergeBanquetOrderSummaryAndCalendarGoodDaysModel> {

        /**
         * Meal date string of the request that created this observer, passed back to the view with
         * the summary.
         */
        private String mMealDate;

        /**
         * Returns this so the setter can be chained inside the execute() call.
         */
        public GetBanquetOrderSummaryAndCalendarGoodDays setMealDate(String mealDate) {
            mMealDate = mealDate;
            return this;
        }

        @Override
        public void onNext(MergeBanquetOrderSummaryAndCalendarGoodDaysModel resModel) {
            if (mView == null) return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();

            /* 营业汇总*/
            if (resModel.getBanquetOrderSummaryModel().getData().getResModel() != null) {
                // Each flag tells the view whether one meal period is present. Example: summaries
                // with type ids 2, 4 and 5 give false, true, false, true; id 5 is ignored and
                // repeated ids only set a flag again.
                boolean isMealTimeType1 = false, isMealTimeType2 = false, isMealTimeType3 = false, isMealTimeType4 = false;

                /* 根据返回的餐段类型，确定有哪几个餐段 */
                List<ShopOrderSummaryModel.MealTimeSummary> mealTimeSummary = resModel.getBanquetOrderSummaryModel().getData().getResModel().getMealTimeSummary();
                // A null summary list leaves all four flags false, and the view is still told.
                if (mealTimeSummary != null) {
                    for (ShopOrderSummaryModel.MealTimeSummary summary : mealTimeSummary) {
                        if (summary.getMealTimeTypeID() == 1) {
                            isMealTimeType1 = true;
                        } else if (summary.getMealTimeTypeID() == 2) {
                            isMealTimeType2 = true;
                        } else if (summary.getMealTimeTypeID() == 3) {
                            isMealTimeType3 = true;
                        } else if (summary.getMealTimeTypeID() == 4) {
                            isMealTimeType4 = true;
                        }
                    }
                }

                // The meal-period flags and the summary are sent only when the summary model is
                // present.
                mView.getMealTimeType(isMealTimeType1, isMealTimeType2, isMealTimeType3, isMealTimeType4);
                mView.getShopOrderSummary(resModel.getBanquetOrderSummaryModel().getData().getResModel(), mMealDate);


            }


            /* 宴会日历汇总 */
            if (resModel.getBanquetOrderSummaryModel().getData().getBookedTableCountVOList() != null) {
                // The calendar receives the whole merged model, and only when the booked table
                // list is present, so the summary and calendar sections update independently.
                mView.getCalendarSummary(resModel);

            }


        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            mView.hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            // Same split as the follow list: network failures to the view, other errors to
            // ErrorUtil.
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                mView.requestNetworkError(e);
            } else {
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }

        }
    }


    /*宴会 首页分组跟进数量*/
    private class GetGroupBusinessNumberObserver extends DefaultObserver<GroupBusinessNumberModel> {

        @Override
        public void onNext(GroupBusinessNumberModel groupBusinessNumberModel) {
            // Only the feast count reaches the view; there is no onError override, so failures get
            // only DefaultObserver's handling.
            super.onNext(groupBusinessNumberModel);
            if (mView != null) {

                mView.onGroupBusinessNumber(groupBusinessNumberModel.getData().getFeastCount());
            }

        }
    }


    /*订台待处理数量*/
    private class ResourceCheckNumberObserver extends DefaultObserver<StatFeastPermitPayDepositCountModel> {

        @Override
        public void onNext(StatFeastPermitPayDepositCountModel model) {
            super.onNext(model);

            if (mView != null) {

                // Only the feast resource count reaches the view; as with the group count,
                // failures are left to DefaultObserver.
                mView.onResourceCheckNumber(model.getData().getFeastResourceCount());
            }

        }
    }
}
