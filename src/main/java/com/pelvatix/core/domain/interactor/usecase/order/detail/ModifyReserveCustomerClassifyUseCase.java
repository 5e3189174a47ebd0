/*
 * Changes the customer classification on a reservation by sending a flat string map to
 * modifyReserveCustomerClassify. The map holds id, bookerTypeID, bookerName and bookerTypeName.
 * The response then passes through checkSuccess and checkMessageSuccess, in that order. Nothing is
 * nested or converted: each setter stores its string as given, and build wraps the builder's own
 * map in Params without copying it.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ModifyReserveCustomerClassifyUseCase extends DingduoduoUseCase<CommonModel,ModifyReserveCustomerClassifyUseCase.Params> {
    public ModifyReserveCustomerClassifyUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return  mRepositoryFactory.getCloudRepository().modifyReserveCustomerClassify(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess);
    }

    public static final class Params{
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }


        public static class Builder{
            /**
             * Keys that are never set are absent. A null argument is stored as a null value, which
             * HashMap permits.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder id(String id){
                params.put("id",id);
                return this;
            }

            public Builder bookerTypeID(String bookerTypeID){
                params.put("bookerTypeID",bookerTypeID);
                return this;
            }

            public Builder bookerName(String bookerName){
                params.put("bookerName",bookerName);
                return this;
            }

            public Builder bookerTypeName(String bookerTypeName){
                params.put("bookerTypeName",bookerTypeName);
                return this;
            }

            public Params build() {
                return new Params(params);
            }

        }
    }
}
