/*
 * Sends feastOrderID and isHis values to the cloud repository's getProgress call and returns the
 * response after three Precondition checks applied in order.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.BanquetProgressWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetProgressUseCase
        extends DingduoduoUseCase<BanquetProgressWrapModel, GetProgressUseCase.Params> {

    public GetProgressUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Shared with the Builder, not copied.
         */
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Stores the decimal string, so feastOrderID(1024) puts "1024"; repeated calls keep
             * the last value.
             */
            public Builder feastOrderID(int feastOrderID) {
                params.put("feastOrderID", String.valueOf(feastOrderID));
                return this;
            }

            /**
             * Any int is stored as text, isHis(0) giving "0"; left uncalled, the key is absent
             * rather than defaulted.
             */
            public Builder isHis(int isHis) {
                params.put("isHis", String.valueOf(isHis));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each check takes the previous result; a throw ends the stream with that error via
        // RxJava's map.
        return mRepositoryFactory.getCloudRepository()
                .getProgress(params.mParamsMap).map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }
}
