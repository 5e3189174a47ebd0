/*
 * Sends a table-change request to changeTable as flat form fields naming the current order item,
 * the current table and the exchange table. The reply must pass checkSuccess and then
 * checkMessageSuccess. Each int setter stores its value as decimal text via String.valueOf, so no
 * JSON is built and no setter throws JSONException.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 切换餐桌
 */
public class ChangeTableUseCase extends DingduoduoUseCase<CommonModel, ChangeTableUseCase.Params> {
  public ChangeTableUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(Params params) {
    return mRepositoryFactory.getCloudRepository()
      .changeTable(params.mParamsMap)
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

      public Builder() {
        params = new HashMap<>();
      }

      public Builder currentOrderItemID(int currentOrderItemID) {
        // For example, currentOrderItemID(42) stores "42", and a negative value keeps its sign, as
        // in "-1".
        params.put("currentOrderItemID", String.valueOf(currentOrderItemID));
        return this;
      }

      public Builder currentTableID(int currentTableID) {
        params.put("currentTableID", String.valueOf(currentTableID));
        return this;
      }

      public Builder exchangeTableID(int exchangeTableID) {
        params.put("exchangeTableID", String.valueOf(exchangeTableID));
        return this;
      }

      public Builder mealDate(int mealDate) {
        params.put("mealDate", String.valueOf(mealDate));
        return this;
      }

      public Builder mealTimeTypeID(int mealTimeTypeID) {
        params.put("mealTimeTypeID", String.valueOf(mealTimeTypeID));
        return this;
      }

      public Builder orderID(int orderID) {
        params.put("orderID", String.valueOf(orderID));
        return this;
      }

      /**
       * requestID is the only setter that takes a string. It stores the value unchanged, null
       * included.
       */
      public Builder requestID(String requestID) {
        params.put("requestID", requestID);
        return this;
      }

      public Params build() {
        // Fields that were never set are absent from the map. Nothing here checks that
        // currentTableID and exchangeTableID were both supplied.
        return new Params(params);
      }
    }
  }
}
