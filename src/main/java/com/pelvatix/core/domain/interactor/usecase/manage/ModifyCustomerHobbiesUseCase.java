/*
 * Sends a change to a customer's hobby tags to the cloud repository. Unlike the JSON-based
 * builders, this Builder stores every value directly in a flat string map under bookerID, tagType,
 * tagNames and orderID. The use case applies checkSuccess and checkMessageSuccess to the
 * CommonModel reply.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ModifyCustomerHobbiesUseCase extends DingduoduoUseCase<CommonModel, ModifyCustomerHobbiesUseCase.Params> {
    public ModifyCustomerHobbiesUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().modifyCustomerHobbies(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Numbers are turned into strings before storage because the map holds only String
             * values; bookerID 7 is stored as "7".
             */
            public Builder bookerID(int bookerID) {
                params.put("bookerID", String.valueOf(bookerID));
                return this;
            }

            public Builder tagType(int tagType) {
                params.put("tagType", String.valueOf(tagType));
                return this;
            }

            /**
             * tagNames is stored as a single string exactly as given; this builder does not split
             * or join tags.
             */
            public Builder tagNames(String tagNames) {
                params.put("tagNames", tagNames);
                return this;
            }

            public Builder orderID(long orderID) {
                params.put("orderID", String.valueOf(orderID));
                return this;
            }

            /**
             * The built Params shares this map, so setters called afterwards still change the
             * request.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
