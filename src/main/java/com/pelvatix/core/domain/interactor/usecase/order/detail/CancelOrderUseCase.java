/*
 * Cancels an order, or items within it, through the cloud repository. Every field except requestID
 * goes into a JSON object, which build turns into text under reqModel. The map then reaches
 * cancelOrder, and the reply must pass checkSuccess and then checkMessageSuccess. orderID,
 * mealDate, mealTimeTypeID and cancelOrderType are taken and sent as strings, unlike the int
 * setters in the add-table builders.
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
 * 订单取消
 */
public class CancelOrderUseCase extends DingduoduoUseCase<CommonModel, CancelOrderUseCase.Params> {
  public CancelOrderUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(Params params) {
    return mRepositoryFactory.getCloudRepository()
      .cancelOrder(params.mParamsMap)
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
       * isSendSms and internationalSms go into the JSON as numbers, while intTelCode is a string.
       * A null intTelCode removes that key.
       */
      public Builder isSendSms(int isSendSms) throws JSONException {
        childParams.put("isSendSms", isSendSms);
        return this;
      }

      public Builder intTelCode(String intTelCode) throws JSONException {
        childParams.put("intTelCode", intTelCode);
        return this;
      }

      public Builder internationalSms(int internationalSms) throws JSONException {
        childParams.put("internationalSms", internationalSms);
        return this;
      }

      public Builder cancelOrderRemark(String cancelOrderRemark) throws JSONException {
        childParams.put("cancelOrderRemark", cancelOrderRemark);
        return this;
      }

      public Builder cancelOrderType(String cancelOrderType) throws JSONException {
        childParams.put("cancelOrderType", cancelOrderType);
        return this;
      }

      public Builder mealDate(String mealDate) throws JSONException {
        childParams.put("mealDate", mealDate);
        return this;
      }

      public Builder mealTimeTypeID(String mealTimeTypeID) throws JSONException {
        childParams.put("mealTimeTypeID", mealTimeTypeID);
        return this;
      }

      public Builder orderID(String orderID) throws JSONException {
        childParams.put("orderID", orderID);
        return this;
      }

      /**
       * orderItemIDs is a single string, and the builder does no joining of several IDs. A null
       * value removes the key from the JSON.
       */
      public Builder orderItemIDs(String orderItemIDs) throws JSONException {
        childParams.put("orderItemIDs", orderItemIDs);
        return this;
      }

      /**
       * requestID stays outside reqModel as its own form field.
       */
      public Builder requestID(String requestID) {
        params.put("requestID", requestID);
        return this;
      }

      public Params build() {
        // Setters called after this line change only the JSON object. reqModel keeps the text
        // taken here until build runs again.
        params.put("reqModel", childParams.toString());
        return new Params(params);
      }
    }
  }
}
