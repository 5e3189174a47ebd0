/*
 * Requests a page of table orders for one area and meal-date range via getTableOrderList. The
 * Builder writes areaID, startMealDate, endMealDate, pageNo and pageSize as JSON numbers into one
 * object. build() serializes that object as the string under the single map key reqModel. The
 * response then passes checkSuccess, checkMessageSuccess and checkDataNotNull in order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.TableOrderListReqModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 桌位订单列表
 */
public class GetTableOrderListUseCase extends DingduoduoUseCase<TableOrderListReqModel,GetTableOrderListUseCase.Params> {

    public GetTableOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getTableOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params{
        private Map<String ,String > mParamsMap;

        public Params(Map<String ,String > paramsMap){
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String,String> params = new HashMap<>();
            /**
             * Fields not set are absent from the JSON, so the server receives only the subset that
             * was set; for example, calling just pageNo(1) and pageSize(20) gives an object with
             * only those two numeric keys. Paging here travels inside reqModel, unlike
             * GetWineListUseCase, where it travels as top-level strings.
             */
            private JSONObject childObjParams = new JSONObject();

            public Builder areaID(int areaID) throws JSONException {
                childObjParams.put("areaID",areaID);
                return this;
            }

            public Builder startMealDate(int startMealDate) throws JSONException {
                childObjParams.put("startMealDate",startMealDate);
                return this;
            }

            public Builder endMealDate(int endMealDate) throws JSONException {
                childObjParams.put("endMealDate",endMealDate);
                return this;
            }

            public Builder pageNo(int pageNo) throws JSONException {
                childObjParams.put("pageNo",pageNo);
                return this;
            }

            public Builder pageSize(int pageSize) throws JSONException {
                childObjParams.put("pageSize",pageSize);
                return this;
            }

            /**
             * The JSON is captured as text here, so setters called afterwards are not in this
             * Params unless build() is called again. A second build() overwrites reqModel in the
             * shared map.
             */
            public Params  build() {

                params.put("reqModel", childObjParams.toString());

                return new Params(params);
            }


        }
    }
}
