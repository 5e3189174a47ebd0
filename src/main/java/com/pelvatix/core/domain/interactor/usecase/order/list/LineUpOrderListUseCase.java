/*
 * Requests the line-up order list. Params.Builder collects the meal date, meal time type and table
 * ID as Integer values in a map, and build() hands that map to the private Params constructor.
 * buildUseCaseObservable passes it to the cloud repository's getLineUpOrderList and maps each
 * result through Precondition.checkSuccess. Params can only be created through the builder,
 * because its constructor is private.
 */
package com.pelvatix.core.domain.interactor.usecase.order.list;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.LineUpOrderListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LineUpOrderListUseCase extends DingduoduoUseCase<LineUpOrderListModel, LineUpOrderListUseCase.Params> {

    public LineUpOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<LineUpOrderListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getLineUpOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        /**
         * Values are Integer, unlike the string maps of the neighbouring use cases. A setter
         * called with null stores a null value under its key, which HashMap allows.
         */
        private Map<String, Integer> mParamsMap;

        private Params(Map<String, Integer> map) {
            this.mParamsMap = map;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            public Builder mealDate(Integer mealDate) {
                this.params.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTimeTypeID(Integer mealTimeTypeID) {
                this.params.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            public Builder tableID(Integer tableID) {
                this.params.put("tableID", tableID);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
