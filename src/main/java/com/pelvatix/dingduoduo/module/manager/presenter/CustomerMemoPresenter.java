/*
 * Backs a customer memo screen by adding, listing and deleting a booker's memos through three use
 * cases and uploading an image file directly through Retrofit. Each use-case request recreates its
 * field, executes with a private observer and shows loading. The observers hide loading and then
 * call the view's matching callback or pass the error to ErrorUtil. destroy() disposes the use
 * cases that exist; the upload Call is not kept in any field and is not cancelled there.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.AddCustomerMemoUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.DeleteCustomerMemoUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetCustomerMemoListUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.manage.CustomerMemoListModel;
import com.pelvatix.data.net.CloudService;
import com.pelvatix.data.net.RetrofitClient;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.CustomerMemoView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerMemoPresenter extends BasePresenter<CustomerMemoView> {

    private AddCustomerMemoUseCase mAddCustomerMemoUseCase;
    private GetCustomerMemoListUseCase mGetCustomerMemoListUseCase;
    private DeleteCustomerMemoUseCase mDeleteCustomerMemoUseCase;

    /**
     * imageList is passed unchanged as logModuleImage. If the builder throws, the error is only
     * printed and showLoading is never reached.
     */
    public void requestAddCustomerMemo(int bookerId, String content, long orderId, List<String> imageList){
        mAddCustomerMemoUseCase = App.getDingduoduoService().create(AddCustomerMemoUseCase.class);
        try {
            AddCustomerMemoUseCase.Params params = new AddCustomerMemoUseCase.Params.Builder()
                    .bookerID(bookerId)
                    .content(content)
                    .orderID(orderId)
                    .logModuleImage(imageList)
                    .build();
            mAddCustomerMemoUseCase.execute(new AddCustomerMemoObserver(), params);
            mView.showLoading();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for page 1 with Integer.MAX_VALUE as the page size, so the whole list can come back in
     * one response, sent together with the fixed log module label, booker id and phone.
     */
    public void requestCustomerMemoList(int bookerId, String phone){
        mGetCustomerMemoListUseCase = App.getDingduoduoService().create(GetCustomerMemoListUseCase.class);
        GetCustomerMemoListUseCase.Params params = new GetCustomerMemoListUseCase.Params.Builder()
                .bookerID(bookerId)
                .logModule("备忘录")
                .phone(phone)
                .pageNo(1)
                .pageSize(Integer.MAX_VALUE)
                .build();
        mGetCustomerMemoListUseCase.execute(new CustomerMemoListObserver(), params);
        mView.showLoading();
    }

    /**
     * Only the memo id goes to the server; the memo object itself goes to the observer.
     */
    public void requestDeleteCustomerMemo(CustomerMemoListModel.ResModel memo){
        mDeleteCustomerMemoUseCase = App.getDingduoduoService().create(DeleteCustomerMemoUseCase.class);
        DeleteCustomerMemoUseCase.Params params = new DeleteCustomerMemoUseCase.Params.Builder()
                .bookerMemoIDs(memo.getId())
                .build();
        mDeleteCustomerMemoUseCase.execute(new DeleteCustomerMemoObserver(memo), params);
        mView.showLoading();
    }

    /**
     * Keeps the memo from its own request so onDeleteCustomerMemo names exactly the item that was
     * deleted, even when several deletes overlap.
     */
    private class DeleteCustomerMemoObserver extends DefaultObserver<CommonModel> {

        private CustomerMemoListModel.ResModel mMemo;

        public DeleteCustomerMemoObserver(CustomerMemoListModel.ResModel memo) {
            this.mMemo = memo;
        }

        @Override
        public void onNext(CommonModel model) {
            super.onNext(model);
            if (mView != null) {
                mView.hideLoading();
                mView.onDeleteCustomerMemo(mMemo);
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
     * Skips the use-case layer. The file is sent as a multipart part named upload under its own
     * file name, and the reply's String body is its path on the server. Each callback checks mView
     * before touching the view.
     */
    public void requestUploadFile(File imageFile){
        CloudService service = RetrofitClient.getCloudService();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", imageFile.getName(), requestFile);
        Call<String> call = service.uploadFile(body);
        mView.showLoading();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mView != null) {
                    mView.hideLoading();
                    // A non-2xx reply becomes an Exception carrying the status, e.g. 500 becomes
                    // "HTTP 500", and is reported through ErrorUtil like any other failure.
                    if (!response.isSuccessful()) {
                        ErrorUtil.getInstance().handle(mView.getContext(), new Exception("HTTP " + response.code()));
                        return;
                    }
                    // the response body is the uploaded file's path on the resource host
                    mView.onUploadImageUrl(imageFile, "http://files.example/" + response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mView != null) {
                    mView.hideLoading();
                    ErrorUtil.getInstance().handle(mView.getContext(), t);
                }
            }
        });
    }

    private class CustomerMemoListObserver extends DefaultObserver<CustomerMemoListModel> {

        @Override
        public void onNext(CustomerMemoListModel customerMemoListModel) {
            super.onNext(customerMemoListModel);
            if (mView != null) {
                mView.hideLoading();
                // The whole list model is handed over, so the view reads the memos and any paging
                // data itself.
                mView.onCustomerMemoList(customerMemoListModel);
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

    private class AddCustomerMemoObserver extends DefaultObserver<CommonModel> {

        @Override
        public void onNext(CommonModel commonModel) {
            super.onNext(commonModel);
            if (mView != null) {
                mView.hideLoading();
                // The view is only told that the add succeeded; it must call
                // requestCustomerMemoList itself if it wants the new memo listed.
                mView.onAddCustomerMemo();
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

    @Override
    public void destroy() {
        // Each of the three use cases exists only after its request method has run, hence the
        // separate null checks before dispose.
        super.destroy();
        if (mAddCustomerMemoUseCase != null) {
            mAddCustomerMemoUseCase.dispose();
        }

        if (mGetCustomerMemoListUseCase != null) {
            mGetCustomerMemoListUseCase.dispose();
        }

        if (mDeleteCustomerMemoUseCase != null) {
            mDeleteCustomerMemoUseCase.dispose();
        }
    }
}
