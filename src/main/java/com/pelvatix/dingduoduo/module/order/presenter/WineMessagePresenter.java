/*
 * Loads and changes a customer's stored wine. Each public request method creates a use case from
 * App.getDingduoduoService(), fills in that use case's Params builder and runs it with its own
 * inner observer. The observer keeps the request's context (status, models or flag) and passes it
 * back to WineMessageView with the result. Most requests show a loading indicator that the
 * observer hides when the call ends. Sending the code and looking up the customer show none. Every
 * callback first checks mView for null, so a result that arrives with no view attached is dropped.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.DeleteWineUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetAllCustomerMsgByPhoneUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetWineListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetWinesQrCodeUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.SendTakeWineCodeUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.TakeWineListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.WineListModel;
import com.pelvatix.data.model.order.WinesQrCodeModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.WineMessageView;

import java.util.List;

import org.json.JSONException;

public class WineMessagePresenter extends BasePresenter<WineMessageView> {

    /**
     * Each field holds the latest use case of its kind. A new request replaces the reference, so
     * destroy disposes only the most recent instance of each kind.
     */
    private GetWinesQrCodeUseCase mGetWinesQrCodeUseCase;
    private GetWineListUseCase mGetWineListUseCase;
    private TakeWineListUseCase mTakeWineListUseCase;
    private DeleteWineUseCase mDeleteWineUseCase;
    private SendTakeWineCodeUseCase mSendTakeWineCodeUseCase;
    private GetAllCustomerMsgByPhoneUseCase mGetAllCustomerMsgByPhoneUseCase;

    /**
     * Fetches the whole list in one page: pageNo 1 with pageSize Integer.MAX_VALUE means no
     * paging. The status goes to the observer so the view can tell which status list the result is
     * for.
     */
    public void requestWineList(String bookTel, String status) {
        mView.showLoading();
        mGetWineListUseCase = App.getDingduoduoService().create(GetWineListUseCase.class);
        GetWineListUseCase.Params params = new GetWineListUseCase.Params.Builder()
                .bookerTel(bookTel)
                .status(status)
                .pageNo(1)
                .pageSize(Integer.MAX_VALUE)
                .build();
        mGetWineListUseCase.execute(new WineListObserver(status), params);
    }

    /**
     * If the builder throws JSONException while it encodes the models and takeWineInfo, nothing
     * runs and the view gets no callback, only a printed stack trace. The source is always sent as
     * "1".
     */
    public void requestTakeWineList(List<WineListModel.WineModel> wineModels, String operator, String barman, String takeWineInfo, String takeTime, String captchaCode, String mobileAccount) {
        mTakeWineListUseCase = App.getDingduoduoService().create(TakeWineListUseCase.class);
        try {
            TakeWineListUseCase.Params params = new TakeWineListUseCase.Params.Builder()
                    .takeWineModels(wineModels, takeWineInfo)
                    .modUser(operator)
                    .takeBarman(barman)
                    .takeTime(takeTime)
                    .captchaCode(captchaCode)
                    .mobileAccount(mobileAccount)
                    .source("1")
                    .build();
            // The loading indicator is shown only after the params build without error. A
            // JSONException therefore never leaves it on screen with no observer to hide it.
            mView.showLoading();
            mTakeWineListUseCase.execute(new TakeWineListObserver(wineModels), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The numeric id is sent as a string. The observer keeps the same model object so the view can
     * remove exactly that entry on success.
     */
    public void deleteWine(WineListModel.WineModel wineModel) {
        mView.showLoading();
        mDeleteWineUseCase = App.getDingduoduoService().create(DeleteWineUseCase.class);
        DeleteWineUseCase.Params params = new DeleteWineUseCase.Params.Builder()
                .id(String.valueOf(wineModel.getId()))
                .build();
        mDeleteWineUseCase.execute(new DeleteWineObserver(wineModel), params);
    }

    /**
     * Shows no loading indicator. On success the view is only told that the code was sent.
     */
    public void sendTakeWineCode(String mobileAccount) {
        mSendTakeWineCodeUseCase = App.getDingduoduoService().create(SendTakeWineCodeUseCase.class);
        SendTakeWineCodeUseCase.Params params = new SendTakeWineCodeUseCase.Params.Builder()
                .mobileAccount(mobileAccount)
                .build();
        mSendTakeWineCodeUseCase.execute(new SendTakeWineCodeObserver(), params);
    }

    /**
     * isChecked decides whether this request shows loading and reports errors. When it is false,
     * the QR code is fetched silently and failures are ignored.
     */
    public void requestWinesQrCode(boolean isChecked) {
        mGetWinesQrCodeUseCase = App.getDingduoduoService().create(GetWinesQrCodeUseCase.class);
        GetWinesQrCodeUseCase.Params params = new GetWinesQrCodeUseCase.Params.Builder()
                .page("member/access/index")
                .source("1")
                .build();
        mGetWinesQrCodeUseCase.execute(new WinesQrCodeObserver(isChecked), params);
        if (isChecked)
            mView.showLoading();
    }

    /**
     * Looks up the customer record for a phone number with no loading indicator. The result goes
     * to mView.getCustomerMsg.
     */
    public void requestCustomerMsgByPhone(String phone) {
        mGetAllCustomerMsgByPhoneUseCase = App.getDingduoduoService().create(GetAllCustomerMsgByPhoneUseCase.class);
        GetAllCustomerMsgByPhoneUseCase.Params params = new GetAllCustomerMsgByPhoneUseCase.Params.Builder()
                .phone(phone)
                .build();
        mGetAllCustomerMsgByPhoneUseCase.execute(new GetAllCustomerMsgByPhoneObserver(), params);
    }

    /**
     * The null checks are needed because each use case field is assigned only when its request
     * method has been called at least once.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mGetWineListUseCase != null) {
            mGetWineListUseCase.dispose();
        }
        if (mTakeWineListUseCase != null) {
            mTakeWineListUseCase.dispose();
        }
        if (mDeleteWineUseCase != null) {
            mDeleteWineUseCase.dispose();
        }
        if (mSendTakeWineCodeUseCase != null) {
            mSendTakeWineCodeUseCase.dispose();
        }
        if (mGetWinesQrCodeUseCase != null) {
            mGetWinesQrCodeUseCase.dispose();
        }
        if (mGetAllCustomerMsgByPhoneUseCase != null) {
            mGetAllCustomerMsgByPhoneUseCase.dispose();
        }
    }

    /**
     * Carries the requested status so the view can match the result, or the failure, to the right
     * list.
     */
    private class WineListObserver extends DefaultObserver<WineListModel> {

        private String mStatus;

        public WineListObserver(String status) {
            mStatus = status;
        }

        @Override
        public void onNext(WineListModel wineListModel) {
            if (mView != null) {
                mView.hideLoading();
                // Expects getData() to be non-null. The booker name from the same response is
                // passed along with the list.
                mView.onWineList(mStatus, wineListModel.getData().getResModels(), wineListModel.getData().getBookerName());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                mView.hideLoading();
                // On failure the view still gets onWineList for this status, with a null list and
                // name, so it can reset that list before the error is shown.
                mView.onWineList(mStatus, null, null);
                ErrorUtil.getInstance().handle(mView.getContext(), throwable);
            }
        }
    }

    /**
     * On success it hands back the models that were submitted rather than data from the response,
     * which is a plain CommonModel.
     */
    private class TakeWineListObserver extends DefaultObserver<CommonModel> {

        private List<WineListModel.WineModel> mWineModelList;

        public TakeWineListObserver(List<WineListModel.WineModel> wineModels) {
            mWineModelList = wineModels;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            if (mView != null) {
                mView.hideLoading();
                mView.onTakeWineList(mWineModelList);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), throwable);
            }
        }
    }

    /**
     * Holds the model being deleted so that onDeleteWine can name it.
     */
    private class DeleteWineObserver extends DefaultObserver<CommonModel> {

        private WineListModel.WineModel mWineModel;

        private DeleteWineObserver(WineListModel.WineModel wineModel) {
            mWineModel = wineModel;
        }

        @Override
        public void onNext(CommonModel commonModel) {
            if (mView != null) {
                mView.hideLoading();
                mView.onDeleteWine(mWineModel);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), throwable);
            }
        }
    }

    /**
     * Calls no hideLoading because sendTakeWineCode never shows the indicator.
     */
    private class SendTakeWineCodeObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(CommonModel commonModel) {
            if (mView != null) {
                mView.onSendTakeWineCodeSuccess();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                ErrorUtil.getInstance().handle(mView.getContext(), throwable);
            }
        }
    }

    /**
     * mIsChecket mirrors the isChecked passed to requestWinesQrCode.
     */
    private class WinesQrCodeObserver extends DefaultObserver<WinesQrCodeModel> {

        private boolean mIsChecket;

        public WinesQrCodeObserver(boolean isChecket) {
            mIsChecket = isChecket;
        }

        @Override
        public void onNext(WinesQrCodeModel qrCodeModel) {
            super.onNext(qrCodeModel);
            if (mView != null) {
                mView.hideLoading();
                // The flag is passed on so the view knows whether this was a visible request or a
                // silent one.
                mView.onWinesQrCode(qrCodeModel, mIsChecket);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (mView != null) {
                // Only a checked request showed loading, so only then is loading hidden and the
                // error reported. A silent failure is dropped.
                if (mIsChecket) {
                    mView.hideLoading();
                    ErrorUtil.getInstance().handle(mView.getContext(), throwable);
                }
            }
        }
    }

    /**
     * Only onNext and onError act on the view. onComplete just defers to DefaultObserver.
     */
    private final class GetAllCustomerMsgByPhoneObserver extends DefaultObserver<CustomerMsgModel> {
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView == null) return;
            ErrorUtil.getInstance().handle(mView.getContext(), e);
        }

        @Override
        public void onNext(CustomerMsgModel customerMsgModel) {
            if (mView == null) return;
            // Passes the single resModel from the response data, so getData() must be non-null.
            mView.getCustomerMsg(customerMsgModel.getData().getResModel());
        }
    }
}
