/*
 * Deletes an anniversary record using a flat string map of bookerID, id, shopID and orderID, with
 * every number converted to text. buildUseCaseObservable sends the map to the cloud repository's
 * deleteAnniversary and maps each response through Precondition.checkSuccess and then
 * Precondition.checkMessageSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除纪念日
 */

public class DeleteAnniversaryUseCase extends DingduoduoUseCase<CommonModel, DeleteAnniversaryUseCase.Params> {

    public DeleteAnniversaryUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().deleteAnniversary(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * Numbers become strings through String.valueOf, so bookerID(8) stores "8"; no nested
             * JSON model is built here, unlike the add use case.
             */
            public Builder bookerID(int bookerID) {
                params.put("bookerID", String.valueOf(bookerID));
                return this;
            }

            public Builder id(int id) {
                params.put("id", String.valueOf(id));
                return this;
            }

            public Builder shopID(int shopID) {
                params.put("shopID", String.valueOf(shopID));
                return this;
            }

            /**
             * orderID takes a long, so values beyond the int range keep all their digits;
             * 3000000000 is stored as "3000000000".
             */
            public Builder orderID(long orderID) {
                params.put("orderID", String.valueOf(orderID));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }

}
