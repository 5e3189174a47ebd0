/*
 * Fetches a PersonMonthTargetModel from the cloud repository's getPersonMonthTarget call and maps
 * each emitted model through Precondition.checkSuccess before subscribers see it. The request is a
 * map of integer parameters (statYear, startMonth, endMonth, userServiceID) collected by
 * Params.Builder. Each setter puts one boxed int under its key and returns the builder for
 * chaining. build wraps the map in a Params that buildUseCaseObservable reads directly.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.PersonMonthTargetModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: PersonMonthTargetUseCase
 * @Description: 个人月度指标完成情况
 */
public class PersonMonthTargetUseCase extends DingduoduoUseCase<PersonMonthTargetModel,PersonMonthTargetUseCase.Params> {
    public PersonMonthTargetUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<PersonMonthTargetModel> buildUseCaseObservable(PersonMonthTargetUseCase.Params params) {
        // A failure raised by checkSuccess inside map reaches subscribers as onError, not as a
        // model.
        return mRepositoryFactory.getCloudRepository().getPersonMonthTarget(params.mParamsMap)
                .map(Precondition::<PersonMonthTargetModel>checkSuccess);
    }

    public final static class Params {
        private Map<String, Integer> mParamsMap;
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            /**
             * Keys are set only by the matching setter, so an omitted one such as endMonth is
             * absent from the request map; no range check is made on the month values here.
             */
            private Map<String, Integer> params;
            public Builder() {
                this.params = new HashMap<>();
            }

            public Builder statYear(int statYear) {
                this.params.put("statYear", statYear);
                return this;
            }
            public Builder startMonth(int startMonth) {
                this.params.put("startMonth", startMonth);
                return this;
            }
            public Builder endMonth(int endMonth) {
                this.params.put("endMonth", endMonth);
                return this;
            }
            public Builder userServiceID(int userServiceID) {
                this.params.put("userServiceID", userServiceID);
                return this;
            }
            /**
             * Passes the builder's map itself, without copying it.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
