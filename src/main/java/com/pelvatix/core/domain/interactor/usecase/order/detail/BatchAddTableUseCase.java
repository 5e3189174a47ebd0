/*
 * Sends one request that adds several tables to an order. tableItemList turns each
 * AddTableReqModel into a JSON item and stores the array, together with the order fields, in a
 * JSON object. build turns that object into text under reqModel, next to any requestID.
 * buildUseCaseObservable sends the map to batchAddTable and applies only checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.AddTableReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量加桌
 */
public class BatchAddTableUseCase extends DingduoduoUseCase<CommonModel, BatchAddTableUseCase.Params> {
  public BatchAddTableUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable<CommonModel> buildUseCaseObservable(Params params) {
    return mRepositoryFactory.getCloudRepository()
      .batchAddTable(params.mParamsMap)
      .map(Precondition::checkSuccess);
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

      public Builder remark(String remark) throws JSONException {
        childParams.put("remark", remark);
        return this;
      }

      public Builder tableItemList(List<AddTableReqModel> addTableReqModels) throws JSONException {

        // A new array is built on each call, so calling tableItemList twice replaces the earlier
        // list instead of appending to it. An empty list sends an empty array, and a null list
        // throws NullPointerException in the loop.
        JSONArray tableItemList = new JSONArray();
        for (AddTableReqModel model : addTableReqModels) {
          JSONObject tableItem = new JSONObject();
          tableItem.put("people", model.getPeople());
          tableItem.put("childrenNum", model.getChildrenNum());
          tableItem.put("tableID", model.getTableID());

          // Only people, childrenNum and tableID come from the model. Every item is sent with
          // setTableCount 1, priceStandard 0 and priceStandardType 0, whatever the model holds.
          tableItem.put("setTableCount", 1);
          tableItem.put("priceStandard", 0);
          tableItem.put("priceStandardType", 0);
          tableItemList.put(tableItem);
        }
        childParams.put("tableItemList", tableItemList);
        return this;
      }


      public Builder requestID(String requestID) {
        params.put("requestID", requestID);
        return this;
      }

      /**
       * reqModel is the JSON text at this moment, including the table array if tableItemList ran
       * before build.
       */
      public Params build() {
        params.put("reqModel", childParams.toString());
        return new Params(params);
      }
    }
  }
}
