/*
 * Cancels a pre-reserved order by sending the flat form fields mealDate, mealTimeTypeID and id to
 * cancelPreReserveOrder. There is no JSON layer and no clientID. The reply must pass checkSuccess
 * and then checkMessageSuccess.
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
 * 预订订单退订
 */
public class CancelPreReserveOrderUseCase extends DingduoduoUseCase<CommonModel, CancelPreReserveOrderUseCase.Params> {
  public CancelPreReserveOrderUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(Params params) {
    return mRepositoryFactory.getCloudRepository()
      .cancelPreReserveOrder(params.mParamsMap)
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

      /**
       * Strings are stored unchanged, and a null argument is kept as a null value. A field that is
       * never set is simply missing from the map.
       */
      public Builder mealDate(String mealDate) {
        params.put("mealDate", mealDate);
        return this;
      }

      public Builder mealTimeTypeID(String mealTimeTypeID) {
        params.put("mealTimeTypeID", mealTimeTypeID);
        return this;
      }

      public Builder id(String id) {
        params.put("id", id);
        return this;
      }

      public Params build() {
        // Params keeps this same map, so setter calls after build also change what that Params
        // sends. No field is required before build.
        return new Params(params);
      }
    }
  }
}
