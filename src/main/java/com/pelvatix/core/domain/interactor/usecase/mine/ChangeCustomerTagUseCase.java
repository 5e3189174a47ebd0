/*
 * Changes the label type of one customer through the cloud repository. The Builder stores id and
 * labelType as Integer values, not text. buildUseCaseObservable passes the map to
 * changeCustomerTag, applying checkSuccess then checkMessageSuccess to each response.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChangeCustomerTagUseCase extends DingduoduoUseCase<CommonModel, ChangeCustomerTagUseCase.Params> {
    public ChangeCustomerTagUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .changeCustomerTag(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {
        private Map<String, Integer> mParamsMap;

        /**
         * The map is kept by reference. Because the Builder hands over its own map, later setter
         * calls on that builder alter these Params.
         */
        public Params(Map<String, Integer> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            /**
             * The value is autoboxed into the Integer map, and calling id twice keeps only the
             * last value.
             */
            public Builder id(int id) {
                params.put("id", id);
                return this;
            }

            public Builder labelType(int labelType) {
                params.put("labelType", labelType);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
