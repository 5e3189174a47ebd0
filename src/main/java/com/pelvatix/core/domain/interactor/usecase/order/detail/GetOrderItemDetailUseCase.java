/*
 * Fetches the detail of one order item from the cloud repository. The Builder collects
 * orderItemID, mealDate and mealTimeTypeID as strings, and build wraps them in Params.
 * buildUseCaseObservable calls getOrderItemDetail and runs the emitted result through
 * checkSuccess, checkMessageSuccess and checkDataNotNull. This shares the OrderItemDetailModel
 * result type with GetOrderDetailUseCase but keys on orderItemID instead of orderID.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderItemDetailModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetOrderItemDetailUseCase extends DingduoduoUseCase<OrderItemDetailModel, GetOrderItemDetailUseCase.Params> {

  public GetOrderItemDetailUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(Params params) {
    // The checks apply in sequence, each mapped over the previous output.
    return mRepositoryFactory.getCloudRepository().getOrderItemDetail(
        params.mParamsMap)
        .map(Precondition::checkSuccess)
        .map(Precondition::checkMessageSuccess)
        .map(Precondition::checkDataNotNull);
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
       * Stored as given. Omitted keys are simply absent from the request map.
       */
      public Builder orderItemID(String orderItemID) {
        params.put("orderItemID", orderItemID);
        return this;
      }
      public Builder mealDate(String mealDate) {
        params.put("mealDate", mealDate);
        return this;
      }
      public Builder mealTimeTypeID(String mealTimeTypeID) {
        params.put("mealTimeTypeID", mealTimeTypeID);
        return this;
      }

      public Params build() {
        return new Params(params);
      }
    }
  }
}
