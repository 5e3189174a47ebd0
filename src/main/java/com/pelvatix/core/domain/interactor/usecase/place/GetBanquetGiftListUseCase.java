/*
 * Fetches a gift list through getBanquetGiftList, with flag as the only parameter. The response
 * passes through checkSuccess and then checkMessageSuccess; this chain has no checkDataNotNull
 * step. Params holds the builder's Integer map without copying.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetGiftListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc：获取赠品列表
 */
public class GetBanquetGiftListUseCase extends
        DingduoduoUseCase<BanquetGiftListResModel, GetBanquetGiftListUseCase.Params> {

    public GetBanquetGiftListUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Only two checks run, so a response that passes both reaches the subscriber even if it
        // carries no data.
        return mRepositoryFactory.getCloudRepository().getBanquetGiftList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }


    public static final class Params {

        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * flag is stored as an autoboxed Integer. Calling it twice keeps the last value, and
             * without a call the map is empty.
             */
            public Builder flag(int flag) {
                params.put("flag", flag);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
