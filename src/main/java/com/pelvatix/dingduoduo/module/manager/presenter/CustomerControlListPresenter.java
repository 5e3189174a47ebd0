/*
 * Drives the customer-control screens. It loads return-visit, check-meal and three levels of
 * tracking lists plus a day report, sends check-meal and after-meal visit text messages, and
 * records feedback, check times and tracking results. Each public request method creates a fresh
 * use case from App.getDingduoduoService(), builds its Params, executes it with a dedicated inner
 * observer and, except for the day report, shows the view's loading state. The observers hide the
 * loading state and pass the unwrapped data or a success flag back to mView, and most of them
 * route failures to ErrorUtil. The two send-SMS flows call updateCheckTime after a successful
 * send, so one user action produces two requests, and destroy disposes every use case that was
 * created.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetAfterMealVisitSmsContentUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetCustomerControlDayReportUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetCustomerControlPatrolListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetCustomerControlReturnListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetCustomerControlTrackOneListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetCustomerControlTrackThreeListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetCustomerControlTrackTwoListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.SendAfterMealVisitSmsUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.UpdateCheckTimeUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.UpdateTrackResultUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.UpdateTrackTimeUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.AddCustomerFeedBackUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.SendCheckMealSmsUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.manage.AfterMealVisitSmsContentModel;
import com.pelvatix.data.model.manage.CustomerControlDayReportModel;
import com.pelvatix.data.model.manage.CustomerControlPatrolListModel;
import com.pelvatix.data.model.manage.CustomerControlReturnListModel;
import com.pelvatix.data.model.manage.CustomerControlTrackOneListModel;
import com.pelvatix.data.model.manage.CustomerControlTrackThreeListModel;
import com.pelvatix.data.model.manage.CustomerControlTrackTwoListModel;
import com.pelvatix.data.model.manage.TaskFinishRateListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.CustomerControlListView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 功    能:客户管控列表Presenter
 */
public class CustomerControlListPresenter extends BasePresenter<CustomerControlListView>{

    /**
     * Each field holds the use case most recently created by its request method. A later call
     * replaces the reference, so destroy disposes only the latest instance of each kind. A field
     * stays null until its method first runs, which is why destroy checks each one before
     * disposing it.
     */
    private UpdateTrackResultUseCase mUpdateTrackResultUseCase;
    private UpdateTrackTimeUseCase mUpdateTrackTimeUseCase;
    private SendAfterMealVisitSmsUseCase mSendAfterMealVisitSmsUseCase;
    private SendCheckMealSmsUseCase mSendCheckMealSmsUseCase;
    private AddCustomerFeedBackUseCase mAddCustomerFeedBackUseCase;
    private UpdateCheckTimeUseCase mUpdateCheckTimeUseCase;
    private GetCustomerControlDayReportUseCase mGetCustomerControlDayReportUseCase;
    private GetCustomerControlTrackThreeListUseCase mGetCustomerControlTrackThreeListUseCase;
    private GetCustomerControlTrackTwoListUseCase mGetCustomerControlTrackTwoListUseCase;
    private GetCustomerControlTrackOneListUseCase mGetCustomerControlTrackOneListUseCase;
    private GetCustomerControlPatrolListUseCase mGetCustomerControlPatrolListUseCase;
    private GetCustomerControlReturnListUseCase mGetCustomerControlReturnListUseCase;
    private GetAfterMealVisitSmsContentUseCase mGetAfterMealVisitSmsContentUseCase;

    public CustomerControlListPresenter() {
    }

    /**
     * 返回月的天数
     */
    public List<TaskFinishRateListModel.TaskFinishRateModel> getDayList(int year, int month) {
        // Adds one newly constructed TaskFinishRateModel per day, so the list length equals the
        // day count; no data is set on the entries here.
        List<TaskFinishRateListModel.TaskFinishRateModel> daySum = new ArrayList<>();
        // The month is passed to TimeUtil reduced by one, along with the fixed argument 2. For
        // example, month 3 is sent as 2, and if the helper reports 31 days the loop adds 31
        // entries. A sum of zero or less leaves the list empty.
        int sum = TimeUtil.getDaySumByYearMonth(year, month - 1, 2);
        int i = 0;
        while (i < sum) {
            daySum.add(new TaskFinishRateListModel.TaskFinishRateModel());
            i++;
        }
        return daySum;
    }

    /**
     * 获取回访短信模板内容
     */
    public void requestAfterMealVisitSmsContent(CustomerControlReturnListModel.ResModel customerControlReturnListModel) {
        mGetAfterMealVisitSmsContentUseCase = App.getDingduoduoService().create(GetAfterMealVisitSmsContentUseCase.class);
        try {
            // customerControlReturnListModel must not be null, because its order ID and meal date
            // are read while the Params are built.
            GetAfterMealVisitSmsContentUseCase.Params params = new GetAfterMealVisitSmsContentUseCase.Params
                    .Builder()
                    .orderID(customerControlReturnListModel.getOrderID())
                    .mealDate(customerControlReturnListModel.getMealDate())
                    .build();
            // The result arrives in AfterMealVisitSmsContentObserver, which hands only the
            // template's content string to the view.
            mGetAfterMealVisitSmsContentUseCase.execute(new AfterMealVisitSmsContentObserver(), params);
            // showLoading runs after execute. If a JSONException is raised earlier in the try,
            // this line is skipped and the failure is only printed, so the view is not put into
            // its loading state for this call.
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取筛选回访列表
     */
    public void requestCustomerControlReturnList(int shopUserID, int statDate) {
        // This method has no try block, so nothing in this Params builder chain declares the
        // checked JSONException that several other methods here must catch.
        mGetCustomerControlReturnListUseCase = App.getDingduoduoService().create(GetCustomerControlReturnListUseCase.class);
        GetCustomerControlReturnListUseCase.Params params = new GetCustomerControlReturnListUseCase.Params
                .Builder()
                .shopUserID(shopUserID)
                .statDate(statDate)
                .build();
        // The list comes back through CustomerControlReturnListObserver, which passes
        // getData().getResModels() to onCustomerControlReturnList.
        mGetCustomerControlReturnListUseCase.execute(new CustomerControlReturnListObserver(), params);
        mView.showLoading();
    }

    /**
     * 请求筛选核餐列表数据
     */
    public void requestCustomerControlPatrolList(int userSeviceID, int orderFollowUser, int orderReceiveUser, int mealDate) {
        // Creating the use case also sits inside the try here. A JSONException stops the sequence
        // before execute and showLoading, and the exception is only printed.
        try {
            mGetCustomerControlPatrolListUseCase = App.getDingduoduoService().create(GetCustomerControlPatrolListUseCase.class);
            GetCustomerControlPatrolListUseCase.Params params = new GetCustomerControlPatrolListUseCase.Params
                    .Builder()
                    .userSeviceID(userSeviceID)
                    .orderFollowUser(orderFollowUser)
                    .orderReceiveUser(orderReceiveUser)
                    .mealDate(mealDate)
                    .build();
            // Results arrive in CustomerControlPatrolListObserver as getData().getModels(). It is
            // the only list observer here that reads getModels instead of getResModels.
            mGetCustomerControlPatrolListUseCase.execute(new CustomerControlPatrolListObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取一级跟踪查询列表
     */
    public void requestCustomerControlTrackOneList(int shopUserId, int statDate) {
        // All three tracking levels take the same two inputs, a shop user ID and a statistics
        // date. Each level has its own use case, field and observer, so the requests can be
        // running at the same time without sharing state.
        mGetCustomerControlTrackOneListUseCase =
                App.getDingduoduoService().create(GetCustomerControlTrackOneListUseCase.class);
        GetCustomerControlTrackOneListUseCase.Params params = new GetCustomerControlTrackOneListUseCase.Params.Builder()
                .shopUserID(shopUserId)
                .statDate(statDate)
                .build();
        // Level-one rows reach the view through onCustomerControlTrackOneList once
        // CustomerControlTrackOneListObserver unwraps them.
        mGetCustomerControlTrackOneListUseCase.execute(new CustomerControlTrackOneListObserver(), params);
        mView.showLoading();
    }

    /**
     * 获取二级跟踪查询列表
     */
    public void requestCustomerControlTrackTwoList(int shopUserId, int statDate) {
        mGetCustomerControlTrackTwoListUseCase =
                App.getDingduoduoService().create(GetCustomerControlTrackTwoListUseCase.class);
        GetCustomerControlTrackTwoListUseCase.Params params = new GetCustomerControlTrackTwoListUseCase.Params.Builder()
                .shopUserID(shopUserId)
                .statDate(statDate)
                .build();
        // Level-two rows reach the view through onCustomerControlTrackTwoList.
        mGetCustomerControlTrackTwoListUseCase.execute(new CustomerControlTrackTwoListObserver(), params);
        mView.showLoading();
    }

    /**
     * 获取三级跟踪查询列表
     */
    public void requestCustomerControlTrackThreeList(int shopUserId, int statDate) {
        mGetCustomerControlTrackThreeListUseCase =
                App.getDingduoduoService().create(GetCustomerControlTrackThreeListUseCase.class);
        GetCustomerControlTrackThreeListUseCase.Params params = new GetCustomerControlTrackThreeListUseCase.Params.Builder()
                .shopUserID(shopUserId)
                .statDate(statDate)
                .build();
        // Level-three rows reach the view through onCustomerControlTrackThreeList.
        mGetCustomerControlTrackThreeListUseCase.execute(new CustomerControlTrackThreeListObserver(), params);
        mView.showLoading();
    }

    /**
     * 获取客户管控日报
     */
    public void requestCustomerControlDayReport(int shopUserId, int statDate) {
        // The day report is fetched without showLoading. Its observer neither hides loading nor
        // overrides onError, so a failure is handled only by DefaultObserver's own onError.
        mGetCustomerControlDayReportUseCase =
                App.getDingduoduoService().create(GetCustomerControlDayReportUseCase.class);
        GetCustomerControlDayReportUseCase.Params params = new GetCustomerControlDayReportUseCase.Params.Builder()
                .shopUserID(shopUserId)
                .statDate(statDate)
                .build();
        mGetCustomerControlDayReportUseCase.execute(new GetCustomerControlDayReportObserver(), params);
    }

    /**
     * 更新核餐及回访结果
     * @param actionType 1核餐 2回访
     * @param channelType 1短信
     * @param id 核餐id 回访id
     */
    public void updateCheckTime(int actionType, int channelType, long id, int mealDate) {
        // The two send observers call this method with (1, 1, order ID, meal date) for a
        // check-meal SMS and with (2, 1, row id, meal date) for a visit SMS, matching the codes in
        // the Javadoc.
        mUpdateCheckTimeUseCase =
                App.getDingduoduoService().create(UpdateCheckTimeUseCase.class);
        try {
            // The single id is passed to idList, so each call updates one record.
            UpdateCheckTimeUseCase.Params params = new UpdateCheckTimeUseCase.Params.Builder()
                    .actionType(actionType)
                    .channelType(channelType)
                    .idList(id)
                    .mealDate(mealDate)
                    .build();
            // channelType is also given to the observer, so the view's onUpdateCheckTime callback
            // learns which channel the result belongs to, whether the request succeeded or failed.
            mUpdateCheckTimeUseCase.execute(new UpdateCheckTimeObserver(channelType), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加就餐反馈
     */
    public void requestAddCustomerFeedBack(long bookerID, int mealDate, int mealTimeTypeID, long orderID, String visitContent, int status, String visitTimeStr) {
        try {
            mAddCustomerFeedBackUseCase = App.getDingduoduoService().create(AddCustomerFeedBackUseCase.class);
            // bookerID and orderID are narrowed from long to int with plain casts, so a value
            // outside the int range loses its high bits; for example, 4294967297 becomes 1.
            // Callers must keep both IDs within int range.
            AddCustomerFeedBackUseCase.Params params = new AddCustomerFeedBackUseCase.Params
                    .Builder()
                    .bookerID((int) bookerID)
                    .mealDate(mealDate)
                    .mealTimeTypeID(mealTimeTypeID)
                    .orderID((int) orderID)
                    .visitContent(visitContent)
                    .status(status)
                    .visitTimeStr(visitTimeStr)
                    .build();
            // On success the view gets onAddCustomerFeedBack with no arguments, and the response
            // body is not read.
            mAddCustomerFeedBackUseCase.execute(new AddCustomerFeedBackObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送核餐短信
     */
    public void sendCheckMealSms(CustomerControlPatrolListModel.ResModel orderList, String trimTelCode, int internationalSms) {
        // Unlike the other senders, this method shows loading before the request is built, so the
        // loading state is already visible while the Params are assembled.
        mView.showLoading();
        // The service takes a list of order IDs, but this method always sends exactly one: the
        // row's order ID narrowed to int.
        List<Integer> orderIDList = new ArrayList<>();
        orderIDList.add((int) orderList.getOrderID());
        mSendCheckMealSmsUseCase =
                App.getDingduoduoService().create(SendCheckMealSmsUseCase.class);
        SendCheckMealSmsUseCase.Params params = new SendCheckMealSmsUseCase.Params.Builder()
                .orderIdList(orderIDList)
                .intTelCode(trimTelCode)
                .internationalSms(internationalSms)
                .build();
        // The observer keeps the whole row so that, after a successful send, it can record the
        // check time with the same order ID and meal date.
        mSendCheckMealSmsUseCase.execute(new SendCheckMealSmsObserver(orderList), params);
    }

    /**
     * 发送回访短信
     */
    public void sendAfterMealVisitSms(int smsType, String telCode, String content, int isTakePlace, CustomerControlReturnListModel.ResModel returnListModel) {
        mSendAfterMealVisitSmsUseCase = App.getDingduoduoService().create(SendAfterMealVisitSmsUseCase.class);
        try {
            // Arguments map as follows: smsType to internationalSms, isTakePlace to
            // isSendSmsWithTableID and content to temporaryNumber. The order ID and meal date come
            // from returnListModel, which must not be null.
            SendAfterMealVisitSmsUseCase.Params params = new SendAfterMealVisitSmsUseCase.Params
                    .Builder()
                    .internationalSms(smsType)
                    .isSendSmsWithTableID(isTakePlace)
                    .intTelCode(telCode)
                    .mealDate(returnListModel.getMealDate())
                    .orderID(returnListModel.getOrderID())
                    .temporaryNumber(content).build();
            // The observer keeps the row so a successful send can record the visit with the row's
            // own id rather than its order ID.
            mSendAfterMealVisitSmsUseCase.execute(new SendAfterMealVisitSmsObserver(returnListModel), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新跟踪结果
     */
    public void updateTrackResult(long id, String ruleStatus, String remark) {
        mUpdateTrackResultUseCase = App.getDingduoduoService().create(UpdateTrackResultUseCase.class);
        try {
            // ruleStatus is sent as trackResult and remark as leadersOpinions.
            UpdateTrackResultUseCase.Params params = new UpdateTrackResultUseCase.Params
                    .Builder()
                    .id(id)
                    .trackResult(ruleStatus)
                    .leadersOpinions(remark)
                    .build();
            // Success calls onUpdateTrackResult with no data. A failure goes to ErrorUtil rather
            // than to a false flag, unlike updateTrackTime.
            mUpdateTrackResultUseCase.execute(new UpdateTrackResultObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新跟踪时间
     */
    public void updateTrackTime(long id) {
        mUpdateTrackTimeUseCase = App.getDingduoduoService().create(UpdateTrackTimeUseCase.class);
        try {
            // Only the record id is sent. The server decides the time value.
            UpdateTrackTimeUseCase.Params params = new UpdateTrackTimeUseCase.Params
                    .Builder()
                    .id(id)
                    .build();
            // The observer reports onUpdateTrackTime(true) or onUpdateTrackTime(false) and shows
            // no error message itself.
            mUpdateTrackTimeUseCase.execute(new UpdateTrackTimeObserver(), params);
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first. Then each use case is disposed only if its request
        // method ever ran, since every field starts as null.
        super.destroy();
        if (mGetAfterMealVisitSmsContentUseCase != null) mGetAfterMealVisitSmsContentUseCase.dispose();
        if (mGetCustomerControlReturnListUseCase != null) mGetCustomerControlReturnListUseCase.dispose();
        if (mGetCustomerControlPatrolListUseCase != null) mGetCustomerControlPatrolListUseCase.dispose();
        if (mGetCustomerControlTrackOneListUseCase != null) mGetCustomerControlTrackOneListUseCase.dispose();
        if (mGetCustomerControlTrackTwoListUseCase != null) mGetCustomerControlTrackTwoListUseCase.dispose();
        if (mGetCustomerControlTrackThreeListUseCase != null) mGetCustomerControlTrackThreeListUseCase.dispose();
        if (mGetCustomerControlDayReportUseCase != null) mGetCustomerControlDayReportUseCase.dispose();
        if (mUpdateCheckTimeUseCase != null) mUpdateCheckTimeUseCase.dispose();
        if (mAddCustomerFeedBackUseCase != null) mAddCustomerFeedBackUseCase.dispose();
        if (mSendCheckMealSmsUseCase != null) mSendCheckMealSmsUseCase.dispose();
        if (mSendAfterMealVisitSmsUseCase != null) mSendAfterMealVisitSmsUseCase.dispose();
        if (mUpdateTrackResultUseCase != null) mUpdateTrackResultUseCase.dispose();
        if (mUpdateTrackTimeUseCase != null) mUpdateTrackTimeUseCase.dispose();
    }
    /**
     * 获取回访短信模板内容
     */
    private final class AfterMealVisitSmsContentObserver extends DefaultObserver<AfterMealVisitSmsContentModel> {
        /**
         * Unlike most observers here, this onNext skips super.onNext and reads
         * getData().getContent() directly, so a response with null data would throw here.
         */
        @Override
        public void onNext(AfterMealVisitSmsContentModel afterMealVisitSmsContentModel) {
            if (null == mView) return;
            mView.hideLoading();
            mView.onAfterMealVisitSmsContent(afterMealVisitSmsContentModel.getData().getContent());
        }

        @Override
        public void onError(Throwable e) {
            // Here the error is handled before loading is hidden, whereas the other observers hide
            // loading first.
            super.onError(e);
            if (null == mView) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.hideLoading();
        }
    }
    /**
     * 筛选回访列表
     */
    private class CustomerControlReturnListObserver extends DefaultObserver<CustomerControlReturnListModel> {
        @Override
        public void onNext(CustomerControlReturnListModel model) {
            // When mView is null the list is dropped. Otherwise hideLoading closes the loading
            // state opened by requestCustomerControlReturnList.
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                mView.onCustomerControlReturnList(model.getData().getResModels());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Failures hide the loading state and let ErrorUtil report the error in the view's
            // context. The list observers below repeat this pattern.
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
    /**
     * 筛选核餐列表
     */
    private class CustomerControlPatrolListObserver extends DefaultObserver<CustomerControlPatrolListModel> {
        @Override
        public void onNext(CustomerControlPatrolListModel model) {
            // Passes getData().getModels() to onCustomerControlPatrolList after closing the
            // loading state.
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                mView.onCustomerControlPatrolList(model.getData().getModels());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
    /**
     * 获取一级跟踪查询列表
     */
    private class CustomerControlTrackOneListObserver extends DefaultObserver<CustomerControlTrackOneListModel> {
        @Override
        public void onNext(CustomerControlTrackOneListModel model) {
            // The level-two and level-three observers below follow the same pattern, each with its
            // own view callback.
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                mView.onCustomerControlTrackOneList(model.getData().getResModels());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
    /**
     * 获取二级跟踪查询列表
     */
    private class CustomerControlTrackTwoListObserver extends DefaultObserver<CustomerControlTrackTwoListModel> {
        @Override
        public void onNext(CustomerControlTrackTwoListModel model) {
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                mView.onCustomerControlTrackTwoList(model.getData().getResModels());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
    /**
     * 获取三级跟踪查询列表
     */
    private class CustomerControlTrackThreeListObserver extends DefaultObserver<CustomerControlTrackThreeListModel> {
        @Override
        public void onNext(CustomerControlTrackThreeListModel model) {
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                mView.onCustomerControlTrackThreeList(model.getData().getResModels());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
    /**
     * 获取日报
     */
    private class GetCustomerControlDayReportObserver extends DefaultObserver<CustomerControlDayReportModel> {
        @Override
        public void onNext(CustomerControlDayReportModel model) {
            // Delivers getData().getResModel(), a single model rather than a list, and leaves the
            // loading state untouched, matching the request, which never showed it.
            super.onNext(model);
            if (mView != null) {
                mView.onCustomerControlDayReport(model.getData().getResModel());
            }
        }
    }

    /**
     * 核餐及回访发送成功后更新状态
     */
    private class UpdateCheckTimeObserver extends DefaultObserver<CommonModel> {
        /**
         * Set once at construction from updateCheckTime, so each response is reported with the
         * channel it was sent for.
         */
        private int mChannelType;

        public UpdateCheckTimeObserver(int channelType) {
            mChannelType = channelType;
        }
        @Override
        public void onNext(CommonModel model) {
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                // Reports success together with the remembered channel. The CommonModel body is
                // not inspected.
                mView.onUpdateCheckTime(true, mChannelType);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Failures are reported as onUpdateCheckTime(false, channel) instead of through
            // ErrorUtil, so the view decides what to show.
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                mView.onUpdateCheckTime(false, mChannelType);
            }
        }
    }

    /**
     * Reports a saved feedback entry. onNext ignores the response body and does not call
     * super.onNext.
     */
    private final class AddCustomerFeedBackObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel commonModel) {
            if (null == mView) return;
            mView.hideLoading();
            mView.onAddCustomerFeedBack();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null == mView) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    /**
     * Handles the result of the check-meal SMS and, on success, starts the follow-up
     * updateCheckTime request.
     */
    private class SendCheckMealSmsObserver extends DefaultObserver<CommonModel> {
        /**
         * The row whose order ID and meal date are reused for the follow-up update.
         */
        CustomerControlPatrolListModel.ResModel mResModel;

        public SendCheckMealSmsObserver(CustomerControlPatrolListModel.ResModel orderList) {
            mResModel = orderList;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            if (mView != null) {
                mView.showToast("发送核餐短信成功");
                mView.hideLoading();
                // Trace: sendCheckMealSms showed loading, the line above hides it, and
                // updateCheckTime then shows it again until UpdateCheckTimeObserver hides it, so
                // the view sees two loading cycles. The order ID serves as the check-meal id, with
                // actionType 1 and channelType 1.
                updateCheckTime(1, 1, mResModel.getOrderID(), mResModel.getMealDate());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }


    /**
     * Handles the result of the after-meal visit SMS and, on success, records the visit through
     * updateCheckTime.
     */
    private final class SendAfterMealVisitSmsObserver extends DefaultObserver<CommonModel> {
        private CustomerControlReturnListModel.ResModel mResModel;

        public SendAfterMealVisitSmsObserver(CustomerControlReturnListModel.ResModel returnListModel) {
            mResModel = returnListModel;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            if (null != mView) {
                mView.hideLoading();
                mView.showToast("发送回访短信成功！");
                // The visit flow passes the return row's getId() with actionType 2. The toast
                // appears before the follow-up request starts, and if mView is null neither
                // happens.
                updateCheckTime(2, 1, mResModel.getId(), mResModel.getMealDate());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (null != mView) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }

    /**
     * 更新跟踪结果
     */
    private class UpdateTrackResultObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel commonModel) {
            // Success closes the loading state from updateTrackResult and calls
            // onUpdateTrackResult, which receives no data.
            super.onNext(commonModel);
            if (mView != null) {
                mView.hideLoading();
                mView.onUpdateTrackResult();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
    /**
     * 更新跟踪时间
     */
    private class UpdateTrackTimeObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel commonModel) {
            // Success reports onUpdateTrackTime(true) after closing the loading state opened by
            // updateTrackTime.
            super.onNext(commonModel);
            if (mView != null) {
                mView.hideLoading();
                mView.onUpdateTrackTime(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            // DefaultObserver's onError runs first. The view then gets onUpdateTrackTime(false)
            // and no ErrorUtil message.
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                mView.onUpdateTrackTime(false);
            }
        }
    }
}
