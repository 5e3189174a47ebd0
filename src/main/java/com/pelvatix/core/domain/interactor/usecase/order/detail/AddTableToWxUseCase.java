/*
 * Sends the request that assigns a table to an in-store order and checks only the success status
 * of the reply. The builder fills two layers. Most setters write into a JSON object that build
 * turns into text under reqModel. requestID, and the clientID that build adds, sit beside it as
 * plain form fields. The resulting map goes to the cloud repository's addTableToWx.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.AddTableToWxModel;
import com.pelvatix.data.util.DataUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为微信点的到店订单添加餐桌
 */
public class AddTableToWxUseCase extends DingduoduoUseCase<AddTableToWxModel, AddTableToWxUseCase.Params> {
  public AddTableToWxUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable<AddTableToWxModel> buildUseCaseObservable(Params params) {
    // No checkMessageSuccess or checkDataNotNull follows, so subscribers get the AddTableToWxModel
    // exactly as checkSuccess returns it.
    return mRepositoryFactory.getCloudRepository()
      .addTableToWx(params.mParamsMap)
      .map(Precondition::checkSuccess);
  }

  public static final class Params {

    private Map<String, String> mParamsMap;

    public Params(Map<String, String> paramsMap) {
      mParamsMap = paramsMap;
    }

    public static class Builder {
      /**
       * Top-level form fields sent as they are, plus the reqModel and clientID entries that build
       * adds.
       */
      private Map<String, String> params;
      /**
       * Collects the order fields that build turns into the reqModel JSON text.
       */
      private JSONObject childParams;

      public Builder() {
        params = new HashMap<>();
        childParams = new JSONObject();
      }

      public Builder id(int id) throws JSONException {
        childParams.put("id", id);
        return this;
      }

      public Builder outerOrderID(String outerOrderID) throws JSONException {
        childParams.put("outerOrderID", outerOrderID);
        return this;
      }

      /**
       * Maps the caller's index to the code the server receives: 1→1, 2→5, 3→9, 4→10, 5→11, 6→12.
       * Any other orderType adds nothing, and an orderType set by an earlier call stays as it was.
       */
      public Builder orderType(int orderType) throws JSONException {
        // Every case writes the same key, so calls that map add up as follows: orderType(2) then
        // orderType(6) leaves 12, while orderType(2) then orderType(7) leaves 5.
        switch (orderType) {
          case 1:
            childParams.put("orderType", 1);
            break;
          case 2:
            childParams.put("orderType", 5);
            break;
          case 3:
            childParams.put("orderType", 9);
            break;
          case 4:
            childParams.put("orderType", 10);
            break;
          case 5:
            childParams.put("orderType", 11);
            break;
          case 6:
            childParams.put("orderType", 12);
            break;
        }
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

      public Builder currentMealDate(int currentMealDate) throws JSONException {
        childParams.put("currentMealDate", currentMealDate);
        return this;
      }

      public Builder currentMealTimeTypeID(int currentMealTimeTypeID) throws JSONException {
        childParams.put("currentMealTimeTypeID", currentMealTimeTypeID);
        return this;
      }

      public Builder mealTime(String mealTime) throws JSONException {
        childParams.put("mealTime", mealTime);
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

      public Builder bookerGender(int bookerGender) throws JSONException {
        childParams.put("bookerGender", bookerGender);
        return this;
      }

      /**
       * JSONObject.put with a null value removes the key, so bookerTel(null) clears a telephone
       * number set earlier instead of sending an empty field. The same holds for every String
       * setter here.
       */
      public Builder bookerTel(String bookerTel) throws JSONException {
        childParams.put("bookerTel", bookerTel);
        return this;
      }

      public Builder bookerName(String bookerName) throws JSONException {
        childParams.put("bookerName", bookerName);
        return this;
      }

      public Builder requirement(String requirement) throws JSONException {
        childParams.put("requirement", requirement);
        return this;
      }

      public Builder areaID(int areaID) throws JSONException {
        childParams.put("areaID", areaID);
        return this;
      }

      public Builder areaName(String areaName) throws JSONException {
        childParams.put("areaName", areaName);
        return this;
      }

      public Builder tableID(int tableID) throws JSONException {
        childParams.put("tableID", tableID);
        return this;
      }

      public Builder tableName(String tableName) throws JSONException {
        childParams.put("tableName", tableName);
        return this;
      }

      public Builder isSendSms(int isSendSms) throws JSONException {
        childParams.put("isSendSms", isSendSms);
        return this;
      }

      public Builder isSendSmsWithTableID(int isSendSmsWithTableID) throws JSONException {
        childParams.put("isSendSmsWithTableID", isSendSmsWithTableID);
        return this;
      }

      public Builder temporaryNumber(String temporaryNumber) throws JSONException {
        childParams.put("temporaryNumber", temporaryNumber);
        return this;
      }

      public Builder addTableSource(int addTableSource) throws JSONException {
        childParams.put("addTableSource", addTableSource);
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

      /**
       * requestID is a top-level form field beside reqModel, not part of the JSON, so this setter
       * cannot throw JSONException. A null value is stored as a null map entry.
       */
      public Builder requestID(String requestID) {
        params.put("requestID", requestID);
        return this;
      }

      public Params build() {
        // reqModel is a text snapshot taken now. Setters called after build change only the JSON
        // object until build runs again.
        params.put("reqModel", childParams.toString());
        // clientID is read from the DataUtil singleton when build runs, not when the builder is
        // created. It replaces any clientID left by an earlier build.
        params.put("clientID", DataUtil.getInstance().getClientID());
        return new Params(params);
      }
    }
  }
}
