/*
 * Fetches the invitation template list from the cloud repository, scoped by group and shop IDs.
 * The Builder stores these as Integer entries, and build wraps the map in Params, whose private
 * constructor leaves the Builder as the only way in. buildUseCaseObservable sends the map to
 * getInvitationTempList and applies checkSuccess only.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.InvitationTempListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂单页面--获取模版列表详情
 */

public class GetInvitationTempListUseCase extends DingduoduoUseCase<InvitationTempListModel, GetInvitationTempListUseCase.Params> {

  public GetInvitationTempListUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable<InvitationTempListModel> buildUseCaseObservable(final Params params) {
    // Only checkSuccess runs on the emitted model before it is returned.
    return mRepositoryFactory.getCloudRepository()
        .getInvitationTempList(params.mParamsMap)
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
       * Either setter may be skipped, and the key is then left out of the request. Repeated calls
       * keep the last value.
       */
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
