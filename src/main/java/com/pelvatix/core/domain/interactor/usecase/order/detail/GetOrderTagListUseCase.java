/*
 * Fetches the tag list for an order from the cloud repository. The Builder stores bookerID,
 * orderID and orderFlag as Integer entries, and build wraps them in Params. buildUseCaseObservable
 * passes the map to getOrderTagList and maps the result through checkSuccess, checkMessageSuccess
 * and checkDataNotNull in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderTagListResultModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取订单标签列表
 */

public class GetOrderTagListUseCase extends DingduoduoUseCase<OrderTagListResultModel, GetOrderTagListUseCase.Params> {


  public GetOrderTagListUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(Params params) {
    // The three maps are chained, each seeing the output of the one before.
    return mRepositoryFactory.getCloudRepository().getOrderTagList(
        params.mParamsMap)
        .map(Precondition::checkSuccess)
        .map(Precondition::checkMessageSuccess)
        .map(Precondition::checkDataNotNull);
  }

  public static final class Params {

    private Map<String, Integer> mParamsMap;

    public Params(Map<String, Integer> mParamsMap) {
      this.mParamsMap = mParamsMap;
    }

    public static class Builder {
      private Map<String, Integer> params;

      public Builder() {
        params = new HashMap<>();
      }

      /**
       * Each setter puts one Integer key. Unset keys are absent from the request, and repeated
       * calls keep the last value.
       */
      public Builder bookerID(int bookerID) {
        params.put("bookerID", bookerID);
        return this;
      }

      public Builder orderID(int orderID) {
        params.put("orderID", orderID);
        return this;
      }
      public Builder orderFlag(int orderFlag) {
        params.put("orderFlag", orderFlag);
        return this;
      }

      public Params build() {
        return new Params(params);
      }
    }
  }

}
