/*
 * Sends the repository's getIsBindPosShop request and emits the PosShopMessageResModel that comes
 * out of three Precondition checks. Its Params carries a String-to-String map, unlike the Integer
 * maps of its sibling use cases.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.PosShopMessageResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心 - 判断当前选择的集团是否是实拓的用例
 */
public class GetIsBindPosShopUseCase extends DingduoduoUseCase<PosShopMessageResModel, GetIsBindPosShopUseCase.Params> {

    public GetIsBindPosShopUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params paramsModel) {
        // Each response goes through checkSuccess, checkMessageSuccess and checkDataNotNull in
        // that order, each receiving the previous result.
        return mRepositoryFactory.getCloudRepository()
                .getIsBindPosShop(paramsModel.mParamsMap)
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
             * The Builder offers no setters, so build() always wraps an empty HashMap and the
             * request carries no parameters.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
