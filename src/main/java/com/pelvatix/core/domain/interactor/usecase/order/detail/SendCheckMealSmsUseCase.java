/*
 * Sends SMS messages for a list of orders through the cloud repository's sendCheckMealSms call,
 * checking each response with Precondition.checkSuccess. Builder writes everything into a flat
 * string map, with the order ids serialized as a JSON array string.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SendCheckMealSmsUseCase extends DingduoduoUseCase<CommonModel, SendCheckMealSmsUseCase.Params> {
    public SendCheckMealSmsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CommonModel> buildUseCaseObservable(final Params params) {
        return mRepositoryFactory.getCloudRepository().sendCheckMealSms(params.mParamsMap).map(Precondition::checkSuccess);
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
             * The list is iterated directly, so it must be non-null. Ids keep their list order:
             * [3, 8] is stored as the text "[3,8]", and an empty list gives "[]".
             */
            public Builder orderIdList(List<Integer> orderIdList) {
                JSONArray jsonArray = new JSONArray();
                for (Integer orderId : orderIdList) {
                    jsonArray.put(orderId);
                }
                params.put("orderIdList", jsonArray.toString());
                return this;
            }

            public Builder intTelCode(String intTelCode) {
                params.put("intTelCode", intTelCode);
                return this;
            }

            /**
             * Sent as decimal text, so 1 becomes "1".
             */
            public Builder internationalSms(int internationalSms) {
                params.put("internationalSms", String.valueOf(internationalSms));
                return this;
            }

            /**
             * Hands over the Builder's map itself; keys that were never set are left out.
             */
            public Params build() {
                return new Params(params);
            }
        }


    }
}
