/*
 * Calls getOrderChangeToMt on the cloud repository with a string-valued map of meal date,
 * meal-time type and order ID. The Builder takes these already as strings and stores them
 * unchanged. build wraps the map in Params, and buildUseCaseObservable maps the emitted
 * OrderChangeToMtModel through checkSuccess only.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderChangeToMtModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetOrderChangeToMtUseCase extends DingduoduoUseCase<OrderChangeToMtModel, GetOrderChangeToMtUseCase.Params> {

  public GetOrderChangeToMtUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable<OrderChangeToMtModel> buildUseCaseObservable(
      GetOrderChangeToMtUseCase.Params params) {
    // Only checkSuccess is applied here. The message and not-null checks used elsewhere are not.
    return mRepositoryFactory.getCloudRepository().getOrderChangeToMt(
        params.mParamsMap)
        .map(Precondition::checkSuccess);
  }

  public static final class Params {

    private Map<String, String> mParamsMap;

    public Params(Map<String, String> mParamsMap) {
      this.mParamsMap = mParamsMap;
    }

    public static class Builder {
      private Map<String, String> params;

      public Builder() {
        params = new HashMap<>();
      }

      /**
       * The string is stored unchanged, with no parsing or validation, so any formatting of the
       * date must already be done by the caller.
       */
      public Builder mealDate(String mealDate) {
        params.put("mealDate", mealDate);
        return this;
      }

      public Builder mealTimeTypeID(String mealTimeTypeID) {
        params.put("mealTimeTypeID", mealTimeTypeID);
        return this;
      }

      public Builder orderID(String orderID) {
        params.put("orderID", orderID);
        return this;
      }

      public Params build() {
        return new Params(params);
      }
    }
  }
}
