/*
 * Fetches the invitation card template from the cloud repository. Its Builder has no setters, so
 * every Params built carries an empty map. buildUseCaseObservable sends that map to
 * getInvitationCardTemp and maps the result through checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.InvitationCardTempModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂单页面--获取邀请卡模版
 */

public class GetInvitationCardTempUseCase extends DingduoduoUseCase<InvitationCardTempModel, GetInvitationCardTempUseCase.Params> {

  public GetInvitationCardTempUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable<InvitationCardTempModel> buildUseCaseObservable(final Params params) {
    // The params argument is final and read only for its map.
    return mRepositoryFactory.getCloudRepository()
        .getInvitationCardTemp(params.mParamsMap)
        .map(Precondition::checkSuccess);
  }

  public static final class Params {

    private Map<String, Integer> mParamsMap;

    /**
     * Private, so Params can only be created through the nested Builder.
     */
    private Params(Map<String, Integer> mParamsMap) {
      this.mParamsMap = mParamsMap;
    }

    public static class Builder {

      private Map<String, Integer> map;

      public Builder() {
        map = new HashMap<>();
      }

      /**
       * Always yields an empty map here, since nothing can add entries.
       */
      public Params build() {
        return new Params(map);
      }
    }
  }
}
