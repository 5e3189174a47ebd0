/*
 * Sends id and isAdmin strings to the cloud repository's getUserSmsShops call and returns the
 * response after checkSuccess, checkMessageSuccess and checkDataNotNull run in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetUserSmsShopsUseCase
        extends DingduoduoUseCase<GetUserSmsShopsModel, GetUserSmsShopsUseCase.Params> {

    public GetUserSmsShopsUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        /**
         * Shared with the Builder by reference, so later setter calls on that Builder still change
         * it.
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
             * Strings are stored as given with no trimming or validation; HashMap keeps a null
             * value too, so id(null) puts null under "id".
             */
            public Builder id(String id) {
                params.put("id", id);
                return this;
            }

            public Builder isAdmin(String isAdmin) {
                params.put("isAdmin", isAdmin);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // A throwing check ends the stream with that error through RxJava's map.
        return mRepositoryFactory.getCloudRepository()
                .getUserSmsShops(params.mParamsMap).map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }
}
