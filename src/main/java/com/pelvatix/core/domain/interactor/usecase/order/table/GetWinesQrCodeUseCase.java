/*
 * Requests WinesQrCodeModel data through getWinesQrCode, with page and source sent as top-level
 * string entries. Only checkSuccess is applied to the response; the checkMessageSuccess and
 * checkDataNotNull stages used by other use cases are not part of this chain.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.WinesQrCodeModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetWinesQrCodeUseCase extends DingduoduoUseCase<WinesQrCodeModel,GetWinesQrCodeUseCase.Params> {

    public GetWinesQrCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<WinesQrCodeModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getWinesQrCode(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params{
        private Map<String,String> mParamsMap;

        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String,String> params = new HashMap<>();

            /**
             * page is passed through as the given text rather than converted from an int, and a
             * null page is stored as a null map value.
             */
            public Builder page(String page){
                params.put("page",page);
                return this;
            }

            public Builder source(String source){
                params.put("source",source);
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }

    }
}
