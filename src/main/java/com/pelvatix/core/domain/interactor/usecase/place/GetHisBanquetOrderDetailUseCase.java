/*
 * Fetches the details of one historical banquet order from the cloud repository. The caller fills
 * Params through its Builder, and buildUseCaseObservable passes the resulting map to
 * getHisBanquetOrderDetail. Each response then goes through checkSuccess, checkMessageSuccess and
 * checkDataNotNull in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取历史宴会单详情
 */
public class GetHisBanquetOrderDetailUseCase extends DingduoduoUseCase<BanquetOrderDetailResModel, GetHisBanquetOrderDetailUseCase.Params> {

    public GetHisBanquetOrderDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(GetHisBanquetOrderDetailUseCase.Params params) {
        // mRepositoryFactory is inherited from DingduoduoUseCase. If a check throws inside map,
        // RxJava ends the stream with that error instead of emitting the response.
        return mRepositoryFactory.getCloudRepository()
                .getHisBanquetOrderDetail(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            public Builder id(int id) {
                params.put("id", id);
                return this;
            }

            public Params build() {
                // The builder's own map is handed over, not copied, so calling id() again after
                // build() also changes the Params already built.
                return new Params(params);
            }
        }
    }
}
