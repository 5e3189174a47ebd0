/*
 * Fetches the free table list from the cloud repository, keyed by area, meal date and meal-time
 * type. The Builder stores these as Integer entries, and build wraps the map in Params.
 * buildUseCaseObservable sends the map to getFreeTableList and applies only checkSuccess, not the
 * message or not-null checks that several other use cases add.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.FreeTableListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetFreeTableListUseCase extends DingduoduoUseCase<FreeTableListModel, GetFreeTableListUseCase.Params> {

    public GetFreeTableListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<FreeTableListModel> buildUseCaseObservable(Params params) {
        // Only the single checkSuccess map is applied before the typed FreeTableListModel stream
        // is returned.
        return mRepositoryFactory.getCloudRepository().getFreeTableList(
                params.mParamsMap
        ).map(Precondition::checkSuccess);
    }

    public static final class Params {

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
             * Takes a boxed Integer, so a null argument is stored as a null value under the key
             * rather than being rejected.
             */
            public Builder areaID(Integer areaID) {
                params.put("areaID", areaID);
                return this;
            }
            public Builder mealDate(Integer mealDate) {
                params.put("mealDate", mealDate);
                return this;
            }
            public Builder mealTimeTypeID(Integer mealTimeTypeID) {
                params.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            /**
             * The map is shared with the builder, not copied.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }

}
