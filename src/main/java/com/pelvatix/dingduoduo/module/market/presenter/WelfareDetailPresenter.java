/*
 * Handles the SMS verification and join steps of a welfare activity for a WelfareDetailView. It
 * sends a verification code, checks a code and joins the activity with one, and it also forwards
 * activity-detail and share-count requests to actions. The three use cases behind these steps are
 * each created on the first call and reused, and every call starts its use case with a new
 * observer and then shows loading. The check and join observers keep the phone number from their
 * request, so the view learns which number succeeded. destroy disposes whichever use cases were
 * created.
 */
package com.pelvatix.dingduoduo.module.market.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.market.CheckSmsVerifyCodeUseCase;
import com.pelvatix.core.domain.interactor.usecase.market.JoinActivityUseCase;
import com.pelvatix.core.domain.interactor.usecase.market.SendSmsVerifyCodeUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.market.ObjectModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.market.action.ActivityDetailAction;
import com.pelvatix.dingduoduo.module.market.action.ShareCountAction;
import com.pelvatix.dingduoduo.module.market.view.WelfareDetailView;

import org.json.JSONException;

public class WelfareDetailPresenter extends BasePresenter<WelfareDetailView> {
    private JoinActivityUseCase mJoinActivityUseCase;
    private SendSmsVerifyCodeUseCase mSendSmsVerifyCodeUseCase;
    private CheckSmsVerifyCodeUseCase mCheckSmsVerifyCodeUseCase;

    /**
     * Does nothing when getActionByType returns no ShareCountAction.
     */
    public void requestShareCount(int sharingObjectID, long marketingActivityID) {
        ShareCountAction shareCountAction = getActionByType(ShareCountAction.class);
        if (null != shareCountAction) {
            shareCountAction.requestIncreaseSharingCount(sharingObjectID, marketingActivityID);
        }
    }

    /**
     * Detail loading is delegated to ActivityDetailAction. Nothing is requested when none is
     * returned, and this presenter shows no loading for it.
     */
    public void requestGetMarketingActivityDetails(String bookerTel, long marketingActivityID) {
        ActivityDetailAction activityDetailAction = getActionByType(ActivityDetailAction.class);
        if (null != activityDetailAction) {
            activityDetailAction.requestGetMarketingActivityDetails(bookerTel, marketingActivityID);
        }
    }

    /**
     * The phone number, groupID and shopID go into the send request. On success the observer only
     * tells the view that the code was sent, without passing on any data from the reply.
     */
    public void requestSendSmsVerifyCode(String bookerTel, int groupID, int shopID) {
        if (null == mSendSmsVerifyCodeUseCase) {
            mSendSmsVerifyCodeUseCase = App.getDingduoduoService().create(SendSmsVerifyCodeUseCase.class);
        }
        SendSmsVerifyCodeUseCase.Params params = new SendSmsVerifyCodeUseCase.Params.Builder()
                .bookerTel(bookerTel)
                .groupID(groupID)
                .shopID(shopID)
                .build();
        mSendSmsVerifyCodeUseCase.execute(new SendSmsVerifyCodeObserver(), params);
        mView.showLoading();
    }

    public void requestJoinActivity(String bookerTel, int groupID, long marketingActivityID, int sharingUserID, int shopID, String verifyCode) {
        if (null == mJoinActivityUseCase) {
            mJoinActivityUseCase = App.getDingduoduoService().create(JoinActivityUseCase.class);
        }
        // params starts as null so it is still defined after the try block. If build throws
        // JSONException, the stack trace is printed and execute still runs, with params null.
        JoinActivityUseCase.Params params = null;
        try {
            params = new JoinActivityUseCase.Params.Builder()
                    .bookerTel(bookerTel)
                    .groupID(groupID)
                    .marketingActivityID(marketingActivityID)
                    .sharingUserID(sharingUserID)
                    .shopID(shopID)
                    .verifyCode(verifyCode)
                    .build();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // bookerTel is handed to the observer so that showJoinActivity receives the number the
        // request was made for.
        mJoinActivityUseCase.execute(new JoinActivityObserver(bookerTel), params);
        mView.showLoading();
    }

    /**
     * Checks a code against a phone number; on success the view gets the same number back through
     * showCheckSmsVerifyCode.
     */
    public void requestCheckSmsVerifyCode(String bookerTel, String verifyCode) {
        if (null == mCheckSmsVerifyCodeUseCase) {
            mCheckSmsVerifyCodeUseCase = App.getDingduoduoService().create(CheckSmsVerifyCodeUseCase.class);
        }
        CheckSmsVerifyCodeUseCase.Params params = new CheckSmsVerifyCodeUseCase.Params.Builder()
                .bookerTel(bookerTel)
                .verifyCode(verifyCode)
                .build();
        mCheckSmsVerifyCodeUseCase.execute(new CheckSmsVerifyCodeObserver(bookerTel), params);
        mView.showLoading();
    }

    @Override
    public void destroy() {
        // Each of the three use cases is disposed only if it was ever created.
        super.destroy();
        if (null != mSendSmsVerifyCodeUseCase) {
            mSendSmsVerifyCodeUseCase.dispose();
        }
        if (null != mJoinActivityUseCase) {
            mJoinActivityUseCase.dispose();
        }
        if (null != mCheckSmsVerifyCodeUseCase){
            mCheckSmsVerifyCodeUseCase.dispose();
        }
    }

    /**
     * The ObjectModel reply is not read; only whether the call succeeded or failed reaches the
     * view.
     */
    private final class SendSmsVerifyCodeObserver extends DefaultObserver<ObjectModel> {
        @Override
        public void onNext(ObjectModel model) {
            // A result that arrives while mView is null is dropped.
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.showSendSmsVerifyCode();
        }

        @Override
        public void onError(Throwable e) {
            // The base error handling runs before the view check, so it runs even when there is no
            // view.
            super.onError(e);
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }
    }

    private final class CheckSmsVerifyCodeObserver extends DefaultObserver<CommonModel> {
        /**
         * The phone number is captured when the request is made, because the CommonModel reply is
         * not read for it.
         */
        String bookerPhone;

        public CheckSmsVerifyCodeObserver(String bookerPhone) {
            this.bookerPhone = bookerPhone;
        }

        @Override
        public void onNext(CommonModel model) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.showCheckSmsVerifyCode(bookerPhone);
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
     * Same shape as the check observer: it keeps the request's phone number, reports it to
     * showJoinActivity, and ignores what the ObjectModel holds.
     */
    private final class JoinActivityObserver extends DefaultObserver<ObjectModel> {
        String bookerPhone;

        public JoinActivityObserver(String bookerPhone) {
            this.bookerPhone = bookerPhone;
        }

        @Override
        public void onNext(ObjectModel model) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.showJoinActivity(bookerPhone);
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
}
