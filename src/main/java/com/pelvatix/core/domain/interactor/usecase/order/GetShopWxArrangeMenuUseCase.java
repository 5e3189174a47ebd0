/*
 * Fetches the shop's menu arrangement settings from the cloud repository. Params.Builder adds no
 * keys, so the map built from it is empty. buildUseCaseObservable passes that map to
 * getShopWxArrangeMenu and then runs the response through checkSuccess, checkMessageSuccess and
 * checkDataNotNull in sequence.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.DishMenuSettingWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetShopWxArrangeMenuUseCase extends DingduoduoUseCase<DishMenuSettingWrapModel, GetShopWxArrangeMenuUseCase.Params> {


    public GetShopWxArrangeMenuUseCase(Context context) {
        super(context);
    }

    /**
     * Declared as a raw Observable, so the compiler does not check that DishMenuSettingWrapModel
     * is what the chain emits; the annotation hides that unchecked warning.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getShopWxArrangeMenu(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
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

            public Params build() {
                return new Params(params);
            }
        }
    }
}
