/*
 * Fetches a reserve order's item detail from the cloud repository. The Builder collects id,
 * mealDate and mealTimeTypeID as strings, and build wraps the map in Params.
 * buildUseCaseObservable calls getReserveOrderItemDetail and maps the result through checkSuccess,
 * checkMessageSuccess and checkDataNotNull in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderReserveDetailModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取预订订单详情
 */

public class GetOrderReserveDetailUseCase extends DingduoduoUseCase<OrderReserveDetailModel, GetOrderReserveDetailUseCase.Params> {

  public GetOrderReserveDetailUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(Params params) {
    // Each check gets the previous map's output, so the not-null check runs last.
    return mRepositoryFactory.getCloudRepository().getReserveOrderItemDetail(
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
       * The key is the bare string "id", unlike the orderID or orderItemID keys used by the other
       * detail requests. The value is stored unchanged.
       */
      public Builder id(String id) {
        params.put("id", id);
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
