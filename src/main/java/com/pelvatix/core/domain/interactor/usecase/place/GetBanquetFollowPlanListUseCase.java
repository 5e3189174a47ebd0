/*
 * Fetches a follow-up plan list through getBanquetFollowPlanList. The response is checked by
 * checkSuccess, checkMessageSuccess and checkDataNotNull, in that order. Params.Builder builds an
 * all-string map: int setters are stringified, while date, key and user-service strings are stored
 * as given. Params passes the map on without copying.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetFollowPlanListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc：获取跟进计划列表
 */
public class GetBanquetFollowPlanListUseCase extends
        DingduoduoUseCase<BanquetFollowPlanListResModel, GetBanquetFollowPlanListUseCase.Params> {

    public GetBanquetFollowPlanListUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getBanquetFollowPlanList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            /**
             * Only keys whose setters were called are sent; nothing is filled with a default.
             */
            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder flag(int flag) {
                params.put("flag", String.valueOf(flag));
                return this;
            }

            public Builder placeOrderID(int placeOrderID) {
                params.put("placeOrderID", String.valueOf(placeOrderID));
                return this;
            }

            /**
             * startDate and endDate are stored exactly as given, with no format or ordering check.
             */
            public Builder startDate(String startDate) {
                params.put("startDate", startDate);
                return this;
            }

            public Builder endDate(String endDate) {
                params.put("endDate", endDate);
                return this;
            }

            public Builder key(String key) {
                params.put("key", key);
                return this;
            }

            /**
             * flag and followFlag are separate keys, so setting one does not affect the other.
             */
            public Builder followFlag(int followFlag) {
                params.put("followFlag", String.valueOf(followFlag));
                return this;
            }

            /**
             * The plural method writes the singular key userServiceID, and the string is sent
             * unchanged, so any list format is the caller's to supply.
             */
            public Builder userServiceIds(String userServiceIds) {
                params.put("userServiceID", userServiceIds);
                return this;
            }

            public Params build() {
                return new Params(params);
            }

        }
    }
}
