/*
 * Fetches a banquet celebration list from the cloud repository, using an integer-valued map that
 * Params.Builder fills from flag, startDate and endDate. Responses pass through checkSuccess and
 * then checkMessageSuccess; this chain has no checkDataNotNull step.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBanquetCelebrateListUseCase extends
        DingduoduoUseCase<BanquetCelebrateListResModel, GetBanquetCelebrateListUseCase.Params> {

    public GetBanquetCelebrateListUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetCelebrateList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }


    public static final class Params {

        /**
         * Values are autoboxed from the int setters, so the dates here travel as plain numbers,
         * not strings.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder flag(int flag) {
                params.put("flag", flag);
                return this;
            }

            /**
             * startDate and endDate are passed through unchanged; nothing checks that one comes
             * before the other.
             */
            public Builder startDate(int startDate) {
                params.put("startDate", startDate);
                return this;
            }

            public Builder endDate(int endDate) {
                params.put("endDate", endDate);
                return this;
            }

            /**
             * A setter that was never called leaves its key out of the map rather than sending a
             * default. The map is handed over without copying.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
