/*
 * Fetches the archive record of one customer by ID from the cloud repository. The Builder stores
 * the id as an Integer value. buildUseCaseObservable sends the map via getCustomesMsgByID, then
 * applies checkSuccess, checkMessageSuccess and checkDataNotNull to each response in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.CustomerArchiveModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCustomerMsgByIDUseCase extends DingduoduoUseCase<CustomerArchiveModel, GetCustomerMsgByIDUseCase.Params> {
    public GetCustomerMsgByIDUseCase(Context aContext) {
        super(aContext);
    }

    /**
     * A null params throws NullPointerException while the chain is assembled, before
     * getCustomesMsgByID is called.
     */
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getCustomesMsgByID(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            /**
             * The id is autoboxed. Without this call the map is empty and no id is sent.
             */
            public Builder id(int id) {
                params.put("id", id);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
