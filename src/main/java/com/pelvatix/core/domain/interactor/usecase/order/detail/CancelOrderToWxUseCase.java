/*
 * Sends an order cancellation as flat form fields, with no JSON layer. The builder stores
 * mealDate, mealTimeTypeID and id as the given strings, and build adds clientID.
 * buildUseCaseObservable sends the map to cancelOrderToWx and runs only checkSuccess on the reply.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.util.DataUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 为微信点的到店订单退订
 */
public class CancelOrderToWxUseCase extends DingduoduoUseCase<CommonModel, CancelOrderToWxUseCase.Params> {
  public CancelOrderToWxUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable<CommonModel> buildUseCaseObservable(Params params) {
    return mRepositoryFactory.getCloudRepository()
      .cancelOrderToWx(params.mParamsMap)
      .map(Precondition::checkSuccess);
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
       * Values pass through unchanged. A null argument is stored as a null map value rather than
       * removing the entry.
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
        // clientID comes from the DataUtil singleton when build runs and replaces any earlier
        // value on a repeated build.
        params.put("clientID", DataUtil.getInstance().getClientID());
        return new Params(params);
      }
    }
  }
}
