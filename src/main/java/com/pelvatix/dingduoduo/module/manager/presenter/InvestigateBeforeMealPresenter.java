/*
 * Sends a manager's pre-meal investigation record and uploads images for it.
 * updateInvestigateBefroMeal packs the order id, type, text, image URLs and leader opinion into
 * use-case Params and runs them. Its observer reports success to the view or passes errors to
 * ErrorUtil. requestUploadFile posts one image file as a multipart body through the Retrofit
 * CloudService and gives the view the file along with an address built from the response body.
 * destroy disposes only the use case, so it does not cancel an upload that is still running.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.UpdateInvestigateBefroMealUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.net.CloudService;
import com.pelvatix.data.net.RetrofitClient;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.InvestigateBeforeMealView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestigateBeforeMealPresenter extends BasePresenter<InvestigateBeforeMealView> {

    /**
     * Holds the latest use case instance so that destroy can dispose it.
     */
    private UpdateInvestigateBefroMealUseCase mUpdateInvestigateBefroMealUseCase;

    public void updateInvestigateBefroMeal(long orderID, int investigateType, String investigation,
                                           List<String> imgUrls, String leaderOpinion) {
        mUpdateInvestigateBefroMealUseCase = App.getDingduoduoService().create(UpdateInvestigateBefroMealUseCase.class);

        // Building the Params can throw JSONException. In that case the stack trace is printed,
        // nothing is executed and the view gets no callback.
        try {
            UpdateInvestigateBefroMealUseCase.Params params = new UpdateInvestigateBefroMealUseCase.Params.Builder()
                    .orderID(orderID)
                    .investigateType(investigateType)
                    .investigation(investigation)
                    .imgUrls(imgUrls)
                    .leadersOpinions(leaderOpinion)
                    .build();

            mUpdateInvestigateBefroMealUseCase.execute(new UpdateInvestigateBefroMealObserver(), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The file is sent as a form part named "upload" under its own file name, with the
     * multipart/form-data media type. The Call is not stored, so nothing here can cancel it later.
     */
    public void requestUploadFile(final File imageFile) {
        CloudService cloudService = RetrofitClient.getCloudService();
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("upload", imageFile.getName(), requestFile);

        Call<String> call = cloudService.uploadFile(body);
        mView.showLoading();

        // enqueue runs the request asynchronously. Both callbacks touch the view only while mView
        // is non-null, and they hide the loading indicator before anything else.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(mView != null){
                    mView.hideLoading();

                    // A non-2xx status and an empty body are both turned into an Exception that
                    // carries the status code. For example, a 404 becomes "Upload failed with
                    // status 404" and the view receives no URL.
                    if (!response.isSuccessful() || response.body() == null) {
                        ErrorUtil.getInstance().handle(mView.getContext(),
                                new Exception("Upload failed with status " + response.code()));
                        return;
                    }

                    // The response body is appended to a fixed base address. A body of "a.jpg"
                    // gives that base followed directly by "a.jpg".
                    String url = "http://files.example/" + response.body();

                    // The view gets both the original file and its URL, so it can match each
                    // upload to the image it came from.
                    mView.onUploadImageUrl(imageFile, url);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(mView != null){
                    mView.hideLoading();
                    ErrorUtil.getInstance().handle(mView.getContext(), t);
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if(mUpdateInvestigateBefroMealUseCase != null)
            mUpdateInvestigateBefroMealUseCase.dispose();
    }

    private class UpdateInvestigateBefroMealObserver extends DefaultObserver<CommonModel>{
        @Override
        public void onNext(CommonModel model) {
            super.onNext(model);

            if(mView != null){
                mView.hideLoading();
                mView.onUpdateInvestigateBefroMeal();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if(mView != null){
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }
    }
}
