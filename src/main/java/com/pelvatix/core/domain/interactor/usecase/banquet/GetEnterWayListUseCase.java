/*
 * Sends an integer flag to the cloud repository's getEnterShopWayList call and returns a typed
 * EnterShopWayListModel stream after only checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.EnterShopWayListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetEnterWayListUseCase
        extends DingduoduoUseCase<EnterShopWayListModel, GetEnterWayListUseCase.Params> {

    public GetEnterWayListUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Integer-valued map shared with the Builder that filled it; build does not copy it.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Boxes the int unchanged, so flag(3) stores 3 under "flag"; without a call the key is
             * absent.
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

    @Override
    public Observable<EnterShopWayListModel> buildUseCaseObservable(Params params) {
        // No message or data-null check follows checkSuccess; if it throws, RxJava's map ends the
        // stream with the error.
        return mRepositoryFactory.getCloudRepository()
                .getEnterShopWayList(params.mParamsMap).map(Precondition::checkSuccess);
    }
}
