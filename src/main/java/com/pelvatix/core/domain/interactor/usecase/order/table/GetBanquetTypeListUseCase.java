/*
 * Fetches banquet types from the cloud repository with an isAll flag as the only parameter and
 * checks the reply in three stages in order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.BanquetTypeListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 宴会类型列表
 */
public class GetBanquetTypeListUseCase extends DingduoduoUseCase<BanquetTypeListResModel, GetBanquetTypeListUseCase.Params> {

    public GetBanquetTypeListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .getBanquetTypeListList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        /**
         * Values stay boxed Integers instead of the decimal text the String-valued builders
         * produce, so the repository call here takes a Map of String to Integer.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            public Builder isAll(int isAll){
                // The int is autoboxed. If isAll is never set, the key is absent and the map sent
                // is empty.
                params.put("isAll", isAll);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }


}
