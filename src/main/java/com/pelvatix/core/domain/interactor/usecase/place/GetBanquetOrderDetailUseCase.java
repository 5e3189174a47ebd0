/*
 * Fetches the detail of one banquet order from the cloud repository, picking one of three remote
 * calls from two flags set on the instance before the observable is built. Whichever call is
 * chosen gets the map from Params, and its response passes through checkSuccess,
 * checkMessageSuccess and checkDataNotNull in that order. A throw in any of those steps ends the
 * stream with an error.
 */
package com.pelvatix.core.domain.interactor.usecase.place;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetBanquetOrderDetailUseCase extends DingduoduoUseCase<BanquetOrderDetailResModel, GetBanquetOrderDetailUseCase.Params> {

    public GetBanquetOrderDetailUseCase(Context context) {
        super(context);
    }

    /**
     * Source selector read only by buildUseCaseObservable. It keeps its value across executions of
     * the same instance, so set it before each build; the default 0 picks the plain order-detail
     * call.
     */
    private int mFrom;

    /**
     * Consulted only when mFrom is 1, 2 or 3, and false until set.
     */
    private boolean mIsGroupEmptyBusiness;

    public void setFrom(int from){
        mFrom = from;
    }

    public void setIsEmptyBusiness(boolean isEmpty){
        mIsGroupEmptyBusiness = isEmpty;
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Example: setFrom(2) with setIsEmptyBusiness(true) uses the empty-shop call, setFrom(2)
        // alone uses the group call, and mFrom 0 or 4 falls through to getBanquetOrderDetail
        // whatever the second flag holds.
        if(mFrom == 1 || mFrom == 2 || mFrom == 3){
            if(mIsGroupEmptyBusiness){
                return mRepositoryFactory.getCloudRepository()
                        .getGroupBanquetOrderDetailEmptyShop(params.mParamsMap)
                        .map(Precondition::checkSuccess)
                        .map(Precondition::checkMessageSuccess)
                        .map(Precondition::checkDataNotNull);
            }
            return mRepositoryFactory.getCloudRepository()
                    .getGroupBanquetOrderDetail(params.mParamsMap)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkMessageSuccess)
                    .map(Precondition::checkDataNotNull);
        }
        return mRepositoryFactory.getCloudRepository()
                .getBanquetOrderDetail(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params{

        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap){
            // Stores the caller's map itself, so later puts through the Builder that produced it
            // also change these Params.
            mParamsMap = paramsMap;
        }

        public static class Builder{
            private Map<String, Integer> params;

            public Builder(){
                params = new HashMap<>();
            }

            /**
             * Keys are only present when their setter was called, and calling a setter twice keeps
             * the last value, since HashMap.put replaces.
             */
            public Builder id(int id){
                params.put("id", id);
                return this;
            }

            public Builder shopID(int shopID){
                params.put("shopID", shopID);
                return this;
            }

            public Params build(){
                return new Params(params);
            }
        }
    }
}
