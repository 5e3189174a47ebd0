/*
 * Fetches the labels attached to a member from the cloud repository. customerMobile and showLimit
 * go into a string map through Params.Builder. buildUseCaseObservable passes that map to
 * getMemberLabel and runs the response through checkSuccess, checkMessageSuccess and
 * checkDataNotNull, each applied to the previous result.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.TagModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetMemberLabelUseCase extends DingduoduoUseCase<TagModel, GetMemberLabelUseCase.Params> {


    public GetMemberLabelUseCase(Context context) {
        super(context);
    }

    /**
     * The raw return type leaves the emitted TagModel type unchecked by the compiler, and the
     * annotation hides the resulting warning.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getMemberLabel(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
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

            public Builder customerMobile(String customerMobile) {
                params.put("customerMobile", customerMobile);
                return this;
            }

            public Builder showLimit(int showLimit) {
                // showLimit(3) stores "3"; the int is converted without any range check.
                params.put("showLimit", String.valueOf(showLimit));
                return this;
            }

            public Params build() {
                // Params shares this map with the builder, so later setter calls still reach it.
                return new Params(params);
            }
        }
    }
}
