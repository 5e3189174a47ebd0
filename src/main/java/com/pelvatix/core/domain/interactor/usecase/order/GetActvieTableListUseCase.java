/*
 * Fetches the active table list from the cloud repository. A Params.Builder collects clientID and
 * requestID into a flat string map, and build wraps that map in Params. buildUseCaseObservable
 * then passes the map to getActvieTableList and runs each emitted response through
 * Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.ActvieTableListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetActvieTableListUseCase extends DingduoduoUseCase<ActvieTableListModel, GetActvieTableListUseCase.Params> {


    public GetActvieTableListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ActvieTableListModel> buildUseCaseObservable(Params params) {

        // Only checkSuccess is chained here. The message and null-data checks that several other
        // use cases add are not applied.
        return mRepositoryFactory.getCloudRepository().getActvieTableList(params.mParamsMap).map(Precondition::checkSuccess);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder clientID(String clientID) {
                // HashMap.put replaces an earlier value, so calling clientID twice keeps only the
                // last one.
                params.put("clientID", clientID);
                return this;
            }

            public Builder requestID(String requestID) {
                params.put("requestID", requestID);
                return this;
            }

            public Params build() {
                // Params keeps this same map, not a copy, so builder calls made after build()
                // still change it.
                return new Params(params);
            }
        }
    }
}
