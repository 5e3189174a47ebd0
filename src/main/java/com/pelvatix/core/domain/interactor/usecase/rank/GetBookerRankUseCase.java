/*
 * Fetches the booker ranking from the cloud repository as an RxJava Observable. Params.Builder
 * fills a flat String map, converting queryType from int and skipping null dates, and build()
 * wraps that map unchanged. buildUseCaseObservable sends the map to getBookerRank and maps each
 * result through Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.rank;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.rank.BookerRankListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBookerRankUseCase extends DingduoduoUseCase<BookerRankListModel, GetBookerRankUseCase.Params> {
    public GetBookerRankUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<BookerRankListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBookerRank(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder queryType(int queryType) {
                // The int is stored as its decimal text, so queryType(3) puts "3".
                params.put("queryType", String.valueOf(queryType));
                return this;
            }

            public Builder startDate(String startDate) {
                // A null date adds no key rather than a null value, and it leaves in place any
                // date set by an earlier call; endDate follows the same rule.
                if (startDate != null) {
                    params.put("startDate", startDate);
                }
                return this;
            }

            public Builder endDate(String endDate) {
                if (endDate != null) {
                    params.put("endDate", endDate);
                }
                return this;
            }

            /**
             * Params gets the builder's own map, so later setter calls on this builder change it
             * too.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
