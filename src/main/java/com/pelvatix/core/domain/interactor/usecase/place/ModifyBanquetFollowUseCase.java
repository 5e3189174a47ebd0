/*
 * Submits a follow-up record for a banquet task to the cloud repository. Params.Builder puts
 * isTargetCustomer straight into a string map and gathers the other fields in a JSONObject, which
 * build() serialises into the map under reqModel. buildUseCaseObservable then picks one of two
 * repository calls based on mIsGroupEmptyShop, so setIsGroupEmptyShop must be called before the
 * observable is built. Both paths apply checkSuccess, checkMessageSuccess and checkDataNotNull in
 * that order.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务跟进
 * */
public class ModifyBanquetFollowUseCase extends DingduoduoUseCase<CommonModel, ModifyBanquetFollowUseCase.Params> {

    /**
     * Defaults to false, so the plain modifyBanquetFollow call is used until the setter receives
     * true. The flag stays on the instance for later executions.
     */
    private boolean mIsGroupEmptyShop;

    public void setIsGroupEmptyShop(boolean isGroupEmptyShop) {
        mIsGroupEmptyShop = isGroupEmptyShop;
    }

    public ModifyBanquetFollowUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(ModifyBanquetFollowUseCase.Params params) {
        if (mIsGroupEmptyShop) {
            // This writes into the Params' own map, so the whitelisted entry stays there after
            // this call. It is sent again if the same Params is reused, even after the flag is set
            // back to false.
            params.mParamsMap.put("whitelisted", "1");
            return mRepositoryFactory.getCloudRepository()
                    .modifyBanquetFollowEmptyShop(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkMessageSuccess)
                    .map(Precondition::checkDataNotNull);
        } else {
            return mRepositoryFactory.getCloudRepository()
                    .modifyBanquetFollow(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkMessageSuccess)
                    .map(Precondition::checkDataNotNull);
        }
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * Holds every follow field except isTargetCustomer; these fields reach the request
             * only as the JSON text stored under reqModel.
             */
            private JSONObject childParams = new JSONObject();

            public Builder isTargetCustomer(int isTargetCustomer) {
                // The int is converted to its decimal text, for example 1 becomes "1", because the
                // outer map only holds strings.
                params.put("isTargetCustomer", String.valueOf(isTargetCustomer));
                return this;
            }


            public Builder followContent(String followContent) throws JSONException {
                childParams.put("followContent", followContent);
                return this;
            }

            /**
             * Stored as a JSON number rather than text, so the value appears unquoted inside
             * reqModel.
             */
            public Builder followDate(long followDate) throws JSONException {
                childParams.put("followDate", followDate);
                return this;
            }

            public Builder followEvent(String followEvent) throws JSONException {
                childParams.put("followEvent", followEvent);
                return this;
            }

            public Builder followMethod(String followMethod) throws JSONException {
                childParams.put("followMethod", followMethod);
                return this;
            }

            public Builder wishWarn(String wishWarn) throws JSONException {
                childParams.put("wishWarn", wishWarn);
                return this;
            }

            public Builder id(int id) throws JSONException {
                childParams.put("id", id);
                return this;
            }

            public Builder placeOrderID(int placeOrderID) throws JSONException {
                childParams.put("placeOrderID", placeOrderID);
                return this;
            }

            public Builder adviceOfLeaders(String adviceOfLeaders) throws JSONException {
                childParams.put("adviceOfLeaders", adviceOfLeaders);
                return this;
            }

            public Builder enteringSituation(int enteringSituation) throws JSONException {
                childParams.put("enteringSituation", enteringSituation);
                return this;
            }

            public Builder followStage(int followStage) throws JSONException {
                childParams.put("followStage", followStage);
                return this;
            }

            /**
             * The JSON is turned into text at build time, so a builder given only id(3) and
             * followStage(2) puts {"id":3,"followStage":2} under reqModel. Setter calls made after
             * build() affect reqModel only if build() runs again, which overwrites that entry in
             * the shared map.
             */
            public Params build() {
                // 将childParams对象放入reqModel
                params.put("reqModel", childParams.toString());
                return new Params(params);
            }
        }
    }
}
