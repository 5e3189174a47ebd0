/*
 * Builds a reject-order request and posts it through the cloud repository's rejectOrderToMt call,
 * checking each response with Precondition.checkSuccess only. Builder writes every field into one
 * JSON object. build turns that object into text under reqModel and adds clientID from DataUtil,
 * so the flat map holds just those two keys. String setters keep their values as JSON strings,
 * while orderType translates a small int code before storing it.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.util.DataUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拒绝订单
 */

public class RejectOrderToMtUseCase extends DingduoduoUseCase<CommonModel, RejectOrderToMtUseCase.Params> {
    public RejectOrderToMtUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(final Params params) {
        // Only checkSuccess is applied here; the open-table and system SMS use cases also run
        // checkMessageSuccess.
        return mRepositoryFactory.getCloudRepository().rejectOrderToMt(params.mParamsMap).map(Precondition::checkSuccess);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private Map<String, String> params;
            /**
             * Nested body. JSON text is produced only in build, so setters must run before build
             * for their values to be sent.
             */
            private JSONObject childParams;

            public Builder() {
                params = new HashMap<>();
                childParams = new JSONObject();
            }

            public Builder mealDate(String mealDate) throws JSONException {
                childParams.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTimeTypeID(String mealTimeTypeID) throws JSONException {
                childParams.put("mealTimeTypeID", mealTimeTypeID);
                return this;
            }

            /**
             * Stored as a JSON string, so id("7") writes "id":"7", not the number 7. Under
             * org.json rules, a null argument removes the key.
             */
            public Builder id(String id) throws JSONException {
                childParams.put("id", id);
                return this;
            }

            public Builder outerOrderID(String outerOrderID) throws JSONException {
                childParams.put("outerOrderID", outerOrderID);
                return this;
            }

            /**
             * Maps each input code to the stored string: 1→"1", 2→"5", 3→"9", 4→"10", 5→"11",
             * 6→"12". Any other value, such as 0 or 7, matches no case, so orderType keeps its
             * earlier value or stays absent, and no exception is raised.
             */
            public Builder orderType(int orderType) throws JSONException {
                switch (orderType) {
                    case 1:
                        childParams.put("orderType", "1");
                        break;
                    case 2:
                        childParams.put("orderType", "5");
                        break;
                    case 3:
                        childParams.put("orderType", "9");
                        break;
                    case 4:
                        childParams.put("orderType", "10");
                        break;
                    case 5:
                        childParams.put("orderType", "11");
                        break;
                    case 6:
                        childParams.put("orderType", "12");
                        break;
                }
                return this;
            }

            public Builder cancelOrderType(String cancelOrderType) throws JSONException {
                childParams.put("cancelOrderType", cancelOrderType);
                return this;
            }

            public Builder remark(String remark) throws JSONException {
                childParams.put("remark", remark);
                return this;
            }

            public Builder requirement(String requirement) throws JSONException {
                childParams.put("requirement", requirement);
                return this;
            }

            public Builder groupID(String groupID) throws JSONException {
                childParams.put("groupID", groupID);
                return this;
            }

            public Builder shopID(String shopID) throws JSONException {
                childParams.put("shopID", shopID);
                return this;
            }

            /**
             * clientID is read from the DataUtil singleton when build runs, not when the Builder
             * is made. reqModel reflects every setter called up to that point.
             */
            public Params build() {
                params.put("reqModel", childParams.toString());
                params.put("clientID", DataUtil.getInstance().getClientID());
                return new Params(params);
            }
        }


    }
}
