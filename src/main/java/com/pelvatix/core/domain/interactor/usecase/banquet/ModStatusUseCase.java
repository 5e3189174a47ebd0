/*
 * Changes an order status through one of three cloud endpoints, chosen by two boolean flags that
 * are set on the use case before it runs. Params.Builder writes each argument as a string entry of
 * a flat map, with ints and longs converted by String.valueOf. build() hands that map to Params.
 * buildUseCaseObservable sends the map to the chosen endpoint and runs the same three Precondition
 * checks on whichever reply comes back.
 */
package com.pelvatix.core.domain.interactor.usecase.banquet;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.banquet.ModStatusModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ModStatusUseCase extends DingduoduoUseCase<ModStatusModel, ModStatusUseCase.Params> {

    /**
     * Both flags start as false and stay set across executions until changed. A reused instance
     * therefore keeps routing to whichever group endpoint it was last set for.
     */
    private boolean mIsGroupCheck;

    private boolean mIsGroupEmptyShop;

    public void setIsGroupEmptyShop(boolean mIsGroupEmptyShop) {
        this.mIsGroupEmptyShop = mIsGroupEmptyShop;
    }

    public void setIsGroupCheck(boolean mIsGroupCheck) {
        this.mIsGroupCheck = mIsGroupCheck;
    }

    public ModStatusUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The order of these checks matters. When both flags are true, the empty-shop branch wins
        // and modGroupStatus is used. When both are false, the plain modStatus call at the end
        // runs.
        if (mIsGroupEmptyShop) {
            return mRepositoryFactory.getCloudRepository()
                    .modGroupStatus(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkMessageSuccess)
                    .map(Precondition::checkDataNotNull);

        }
        if (mIsGroupCheck) {
            return mRepositoryFactory.getCloudRepository()
                    .modGroupCheckStatus(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkMessageSuccess)
                    .map(Precondition::checkDataNotNull);

        }
        return mRepositoryFactory.getCloudRepository()
                .modStatus(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            /**
             * Params keeps this same map without copying it, so setter calls made after build()
             * also change the map of a Params already built. A repeated key keeps its last value.
             * String setters given null store a null value, which HashMap allows.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder auditRemark(String auditRemark) {
                params.put("auditRemark", auditRemark);
                return this;
            }

            public Builder cancelOrderType(String cancelOrderType) {
                params.put("cancelOrderType", cancelOrderType);
                return this;
            }

            public Builder isGroupSend(int isGroupSend) {
                // The int is sent as its decimal text, so isGroupSend(1) stores "1".
                params.put("isGroupSend", String.valueOf(isGroupSend));
                return this;
            }

            public Builder groupCheck(int groupCheck) {
                params.put("groupCheck", String.valueOf(groupCheck));
                return this;
            }

            public Builder shopID(long shopID) {
                params.put("shopID", String.valueOf(shopID));
                return this;
            }

            public Builder id(String id) {
                params.put("id", id);
                return this;
            }

            public Builder orderStatus(String orderStatus) {
                params.put("orderStatus", orderStatus);
                return this;
            }

            public Builder whoReviewed(int whoReviewed) {
                params.put("whoReviewed", String.valueOf(whoReviewed));
                return this;
            }

            public Builder isNeedSalesAudit(int isNeedSalesAudit) {
                params.put("isNeedSalesAudit", String.valueOf(isNeedSalesAudit));
                return this;
            }

            public Params build() {
                return new Params(params);
            }

        }
    }
}
