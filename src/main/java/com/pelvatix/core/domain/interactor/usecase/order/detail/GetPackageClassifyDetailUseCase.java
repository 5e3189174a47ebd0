/*
 * Fetches package dish classification detail from the cloud repository. The Builder collects a
 * setFoodIDStr string plus orderID, mealDate, mealTime and isReserveOrder. The four ints are
 * converted to strings so everything fits one string map. build wraps the map in Params, and
 * buildUseCaseObservable calls getPackageClassifyDetail and maps the result through checkSuccess,
 * checkMessageSuccess and checkDataNotNull.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.preorder.PackageClassifyDetailResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 一键点单页面--获取套餐菜品分类详情
 */

public class GetPackageClassifyDetailUseCase extends DingduoduoUseCase<PackageClassifyDetailResModel, GetPackageClassifyDetailUseCase.Params> {


  public GetPackageClassifyDetailUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable buildUseCaseObservable(GetPackageClassifyDetailUseCase.Params params) {
    // The checks run in fixed order on each emitted result.
    return mRepositoryFactory.getCloudRepository().getPackageClassifyDetail(params.mParamsMap)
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
       * The string is stored unchanged under the key setFoodIDStr.
       */
      public Builder setFoodIDStr(String setFoodIDStr) {
        params.put("setFoodIDStr", setFoodIDStr);
        return this;
      }

      /**
       * The int is converted with String.valueOf, so 305 becomes "305". The same conversion
       * applies to mealDate, mealTime and isReserveOrder.
       */
      public Builder orderID(int orderID) {
        params.put("orderID", String.valueOf(orderID));
        return this;
      }

      public Builder mealDate(int mealDate) {
        params.put("mealDate", String.valueOf(mealDate));
        return this;
      }

      public Builder mealTime(int mealTime) {
        params.put("mealTime", String.valueOf(mealTime));
        return this;
      }

      /**
       * Any int is accepted and sent as its decimal string.
       */
      public Builder isReserveOrder(int isReserveOrder) {
        params.put("isReserveOrder", String.valueOf(isReserveOrder));
        return this;
      }

      /**
       * The map is not copied, so later setter calls on the same builder affect the returned
       * Params.
       */
      public Params build() {
        return new Params(params);
      }
    }
  }

}
