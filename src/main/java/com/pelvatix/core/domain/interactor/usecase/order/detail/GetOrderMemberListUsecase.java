/*
 * Fetches the member list for an order from the cloud repository. The Builder stores orderID,
 * groupID and shopID as Integer entries, and build wraps them in Params, whose private constructor
 * keeps the Builder as the only entry point. buildUseCaseObservable calls getOrderMemberList and
 * applies checkSuccess only.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.OrderMemberListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂单页面--获取现状成员
 */

public class GetOrderMemberListUsecase extends DingduoduoUseCase<OrderMemberListModel, GetOrderMemberListUsecase.Params> {

  public GetOrderMemberListUsecase(Context context) {
    super(context);
  }

  @Override
  public Observable<OrderMemberListModel> buildUseCaseObservable(final Params params) {
    // Only the success check is mapped, with no message or not-null check.
    return mRepositoryFactory.getCloudRepository()
        .getOrderMemberList(params.mParamsMap)
        .map(Precondition::checkSuccess);
  }

  public static final class Params {

    private Map<String, Integer> mParamsMap;

    private Params(Map<String, Integer> mParamsMap) {
      this.mParamsMap = mParamsMap;
    }

    public static class Builder {

      private Map<String, Integer> map;

      public Builder() {
        map = new HashMap<>();
      }

      /**
       * Each setter writes one Integer key. Any can be skipped, and repeated calls overwrite the
       * earlier value.
       */
      public Builder setOrderID(int orderID) {
        map.put("orderID", orderID);
        return this;
      }

      public Builder setGroupID(int groupID) {
        map.put("groupID", groupID);
        return this;
      }

      public Builder setShopID(int shopID) {
        map.put("shopID", shopID);
        return this;
      }

      public Params build() {
        return new Params(map);
      }
    }
  }
}
