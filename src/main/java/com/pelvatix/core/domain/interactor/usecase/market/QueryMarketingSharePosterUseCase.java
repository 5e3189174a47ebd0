/*
 * Fetches a marketing share poster from the cloud repository, keyed by an id and a marketing area
 * ID. Both values are taken as strings and stored unchanged. buildUseCaseObservable then applies
 * checkSuccess, checkMessageSuccess and checkDataNotNull to each response, in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.market;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.market.MarketSharePosterWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryMarketingSharePosterUseCase extends DingduoduoUseCase<MarketSharePosterWrapModel, QueryMarketingSharePosterUseCase.Params> {

    public QueryMarketingSharePosterUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .queryMarketingSharePoster(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * Strings are stored as given, null included. HashMap accepts a null value, so a null
             * id reaches the repository as a null entry.
             */
            public Builder id(String id) {
                params.put("id", id);
                return this;
            }

            /**
             * Here marketingAreaID is already text and is not converted, unlike the int setters in
             * the market activity builder.
             */
            public Builder marketingAreaID(String marketingAreaID) {
                params.put("marketingAreaID", marketingAreaID);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
