/*
 * Sends a customer follow-up visit record to the cloud repository and checks the reply. Callers
 * fill a Params.Builder, whose setters write into a JSON object. build turns that object into text
 * under the single form key reqModel and hands the map to Params. buildUseCaseObservable passes
 * that map to addCustomerFeedBack and runs the reply through checkSuccess, checkMessageSuccess and
 * checkDataNotNull, in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加回访
 */
public class AddCustomerFeedBackUseCase extends DingduoduoUseCase<CommonModel, AddCustomerFeedBackUseCase.Params> {

  public AddCustomerFeedBackUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(Params params) {
    // Each map stage receives what the previous check returned. If a check throws, RxJava delivers
    // the error downstream and the later checks do not run.
    return mRepositoryFactory.getCloudRepository()
      .addCustomerFeedBack(params.mParamsMap)
      .map(Precondition::checkSuccess)
      .map(Precondition::checkMessageSuccess)
      .map(Precondition::checkDataNotNull);
  }

  public static final class Params {

    private Map<String, String> mParamsMap;

    public Params(Map<String, String> paramsMap) {
      mParamsMap = paramsMap;
    }

    public static class Builder {
      private Map<String, String> params;
      private JSONObject paramsChild;

      public Builder() {
        params = new HashMap<>();
        paramsChild = new JSONObject();
      }

      public Builder bookerID(int bookerID) throws JSONException {
        paramsChild.put("bookerID", bookerID);
        return this;
      }

      public Builder mealDate(int mealDate) throws JSONException {
        paramsChild.put("mealDate", mealDate);
        return this;
      }

      public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
        paramsChild.put("mealTimeTypeID", mealTimeTypeID);
        return this;
      }

      public Builder orderID(int orderID) throws JSONException {
        paramsChild.put("orderID", orderID);
        return this;
      }

      public Builder status(int status) throws JSONException {
        paramsChild.put("status", status);
        return this;
      }

      public Builder visitTimeStr(String visitTimeStr) throws JSONException {
        paramsChild.put("visitTimeStr", visitTimeStr);
        return this;
      }

      public Builder visitContent(String visitContent) throws JSONException {
        paramsChild.put("visitContent", visitContent);
        return this;
      }

      public Params build() {
        // The JSON becomes a string only here, so setters called after build leave the stored
        // reqModel text unchanged until build runs again. A second build overwrites reqModel with
        // the new text.
        params.put("reqModel", paramsChild.toString());
        // Params keeps this same map, not a copy, so a later build on this builder also rewrites
        // reqModel in any Params built earlier.
        return new Params(params);
      }
    }
  }

}
