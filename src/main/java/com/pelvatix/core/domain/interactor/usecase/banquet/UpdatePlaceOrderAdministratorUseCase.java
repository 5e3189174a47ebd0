/*
 * Sends order and staff IDs to the cloud repository's updatePlaceOrderAdministrator call and emits
 * a CommonModel reply after three chained Precondition checks. Params.Builder turns each int ID
 * into decimal text in a map. build() wraps that map without copying it, and
 * buildUseCaseObservable reads it. An exception from any check ends the stream with onError.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明： 订单修改宴会前负责人
 */
public class UpdatePlaceOrderAdministratorUseCase extends DingduoduoUseCase<CommonModel, UpdatePlaceOrderAdministratorUseCase.Params>{

    public UpdatePlaceOrderAdministratorUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(UpdatePlaceOrderAdministratorUseCase.Params params) {
        // The checks run in the written order, each on the previous stage's result.
        return mRepositoryFactory.getCloudRepository().updatePlaceOrderAdministrator(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params{
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                // Only setters that were called add keys, so roles left unset are absent from the
                // request rather than sent as zero.
                params = new HashMap<String, String>();
            }

            public Builder orderFollowUser(int orderFollowUser){
                params.put("orderFollowUser", String.valueOf(orderFollowUser));
                return this;
            }

            public Builder orderReceiveUser(int orderReceiveUser){
                params.put("orderReceiveUser", String.valueOf(orderReceiveUser));
                return this;
            }

            public Builder placeOrderID(int placeOrderID){
                // For example, placeOrderID(1024) stores the key placeOrderID with the value
                // "1024". A second call replaces the first.
                params.put("placeOrderID", String.valueOf(placeOrderID));
                return this;
            }

            public Builder planUser(int planUser){
                params.put("planUser", String.valueOf(planUser));
                return this;
            }

            public Builder plannerID(int plannerID){
                params.put("plannerID", String.valueOf(plannerID));
                return this;
            }

            public Builder supervisorID(int supervisorID){
                params.put("supervisorID", String.valueOf(supervisorID));
                return this;
            }

            public Builder userServiceID(int userServiceID){
                // The value is stored under the key userSeviceID as spelled here, not under the
                // method's name userServiceID. userServiceName likewise writes userSeviceName.
                params.put("userSeviceID", String.valueOf(userServiceID));
                return this;
            }

            public Builder userServiceName(String userServiceName){
                // This value is not passed through String.valueOf, so a null name is stored as a
                // null map value.
                params.put("userSeviceName", userServiceName);
                return this;
            }

            public Params build() {
                return new Params(params);
            }

        }
    }
}
