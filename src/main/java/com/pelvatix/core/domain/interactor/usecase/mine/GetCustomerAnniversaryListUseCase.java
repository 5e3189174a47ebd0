/*
 * Loads a paged list of customer anniversaries from the cloud repository. The Builder stores the
 * string inputs (advanceDay, condition) as given and the int inputs (dateType, pageNo, pageSize)
 * as decimal text. buildUseCaseObservable sends the map via getCustomesAnniversaryList and applies
 * checkSuccess to each response.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.CustomerAnniversaryListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCustomerAnniversaryListUseCase extends DingduoduoUseCase<CustomerAnniversaryListModel, GetCustomerAnniversaryListUseCase.Params> {
    public GetCustomerAnniversaryListUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getCustomesAnniversaryList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * advanceDay is taken as a String, so the caller does any number formatting. No range
             * or format check happens here.
             */
            public Builder advanceDay(String advanceDay) {
                params.put("advanceDay", advanceDay);
                return this;
            }

            public Builder condition(String condition) {
                params.put("condition", condition);
                return this;
            }

            public Builder dateType(int dateType) {
                params.put("dateType", String.valueOf(dateType));
                return this;
            }

            /**
             * Paging values become text; for example, pageNo(2) and pageSize(20) store "2" and
             * "20". Keys that are never set are left out of the request.
             */
            public Builder pageNo(int pageNo) {
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            /**
             * Params keeps this builder's map itself, not a copy.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
