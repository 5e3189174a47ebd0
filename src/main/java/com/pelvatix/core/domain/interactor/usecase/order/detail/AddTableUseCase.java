/*
 * Sends a request to add one table to an existing order. Setters write into a JSON object, except
 * requestID, which goes straight into the form map. build stores the JSON as text under reqModel
 * and wraps the map in Params. buildUseCaseObservable passes that map to addTable and runs
 * checkSuccess, then checkMessageSuccess, on the reply.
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

/***
 * 单个添加餐桌
 */
public class AddTableUseCase extends DingduoduoUseCase<CommonModel, AddTableUseCase.Params> {
  public AddTableUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(Params params) {
    // Unlike the feedback request, this chain does not apply checkDataNotNull.
    return mRepositoryFactory.getCloudRepository()
      .addTable(params.mParamsMap)
      .map(Precondition::checkSuccess)
      .map(Precondition::checkMessageSuccess);
  }

  public static final class Params {

    private Map<String, String> mParamsMap;

    public Params(Map<String, String> paramsMap) {
      mParamsMap = paramsMap;
    }

    public static class Builder {
      private Map<String, String> params;
      private JSONObject childParams;

      public Builder() {
        params = new HashMap<>();
        childParams = new JSONObject();
      }

      /**
       * This and the other int setters store JSON numbers, not strings, inside reqModel.
       */
      public Builder currentOrderItemID(int currentOrderItemID) throws JSONException {
        childParams.put("currentOrderItemID", currentOrderItemID);
        return this;
      }

      public Builder mealDate(int mealDate) throws JSONException {
        childParams.put("mealDate", mealDate);
        return this;
      }

      public Builder mealTimeTypeID(int mealTimeTypeID) throws JSONException {
        childParams.put("mealTimeTypeID", mealTimeTypeID);
        return this;
      }

      public Builder orderID(int orderID) throws JSONException {
        childParams.put("orderID", orderID);
        return this;
      }

      public Builder people(int people) throws JSONException {
        childParams.put("people", people);
        return this;
      }

      public Builder remark(String remark) throws JSONException {
        childParams.put("remark", remark);
        return this;
      }

      public Builder tableID(int tableID) throws JSONException {
        childParams.put("tableID", tableID);
        return this;
      }

      public Builder requestID(String requestID) {
        params.put("requestID", requestID);
        return this;
      }

      public Params build() {
        // Without this call reqModel is absent, so every Params must come from build. Setters
        // called afterwards reach the server only after build runs again.
        params.put("reqModel", childParams.toString());
        return new Params(params);
      }
    }
  }
}
