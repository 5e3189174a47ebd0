/*
 * Accepts a group order by sending its id as a plain string form field to receiveGroupBusiness.
 * Only checkSuccess is applied. Unlike the modify use cases, the reply is emitted without the
 * message-success or non-null data checks, and the observable is typed Observable<CommonModel>.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 *  接受团单
 */
public class ReceiveGroupBusinessUseCase extends DingduoduoUseCase<CommonModel, ReceiveGroupBusinessUseCase.Params> {

    public ReceiveGroupBusinessUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(Params parameters) {
        return mRepositoryFactory.getCloudRepository()
                .receiveGroupBusiness(parameters.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public final static class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * The id is stored as text, e.g. id(7) puts "7"; without this call, build passes an
             * empty map.
             */
            public  Builder id(int id) {
                params.put("id", String.valueOf(id));
                return this;
            }

            public Params build() {
                return new Params(params);
            }


        }
    }
}
