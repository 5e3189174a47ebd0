/*
 * Asks the cloud repository for the bookable time slots of one table on one meal date, and passes
 * the reply through three check stages in order. Unlike the other builders, this one nests its
 * fields in a JSON object and sends that object's text as the single parameter "reqModel".
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.LineUpBookedTimeListReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取当前桌台允许订位的时间段列表
 */
public class GetLineUpBookedTimeListUseCase extends DingduoduoUseCase<LineUpBookedTimeListReqModel, GetLineUpBookedTimeListUseCase.Params> {

    public GetLineUpBookedTimeListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .getLineUpBookedMealTimeList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * Holds mealDate and tableID until build serializes it, so both setters must be called
             * before build for their values to be sent.
             */
            private JSONObject paramsChild = new JSONObject();

            public Builder mealDate(int mealDate) throws JSONException{
                // org.json declares JSONException on put, so callers must catch or declare it even
                // though an int is passed.
                paramsChild.put("mealDate", mealDate);
                return this;
            }

            public Builder tableID(int tableID) throws JSONException{
                paramsChild.put("tableID", tableID);
                return this;
            }

            public Params build() {
                // For example, mealDate(5) and tableID(12) give a reqModel of JSON text holding
                // mealDate 5 and tableID 12, and with no setters called it is "{}". Calling build
                // again overwrites reqModel with the current JSON.
                params.put("reqModel", paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
