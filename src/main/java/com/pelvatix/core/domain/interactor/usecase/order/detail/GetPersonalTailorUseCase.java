/*
 * Fetches personal tailor information from the cloud repository. The Builder stores flag,
 * placeOrderID, mealDate and orderID as Integer entries, and build wraps the map in Params.
 * buildUseCaseObservable passes the map to getPersonalTailor and maps the emitted result through
 * checkSuccess, checkMessageSuccess and checkDataNotNull. Here mealDate is sent as an Integer,
 * whereas several other use cases send it as a string.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderPersonalTailorModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 一键点单页面--获取私人定制信息
 */

public class GetPersonalTailorUseCase extends DingduoduoUseCase<OrderPersonalTailorModel, GetPersonalTailorUseCase.Params> {


  public GetPersonalTailorUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(Params params) {
    // Each check is mapped over the previous one's result, so order matters.
    return mRepositoryFactory.getCloudRepository().getPersonalTailor(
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
       * Each setter writes one Integer key. Skipped setters leave their key out, and repeated
       * calls overwrite.
       */
      public Builder flag(int flag) {
        params.put("flag", flag);
        return this;
      }

      public Builder placeOrderID(int placeOrderID) {
        params.put("placeOrderID", placeOrderID);
        return this;
      }

      public Builder mealDate(int mealDate) {
        params.put("mealDate", mealDate);
        return this;
      }

      public Builder orderID(int orderID) {
        params.put("orderID", orderID);
        return this;
      }

      /**
       * Shares the builder's map with the returned Params instead of copying it.
       */
      public Params build() {
        return new Params(params);
      }
    }
  }

}
