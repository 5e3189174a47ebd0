/*
 * Looks up a customer by phone number through the cloud repository's per-phone lookup, which is a
 * different repository call from the all-customers variant, and checks the reply in three stages
 * in order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.CustomerMsgModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过手机号获取用户
 */
public class GetCustomerMsgByPhoneUseCase extends DingduoduoUseCase<CustomerMsgModel, GetCustomerMsgByPhoneUseCase.Params> {

    public GetCustomerMsgByPhoneUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The three checks are chained with map, so a throw in one stops the chain and reaches
        // subscribers as an error.
        return mRepositoryFactory
                .getCloudRepository()
                .getCustomesMsgByPhone(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder phone(String phone){
                // A null phone is kept as a null value, and repeated calls overwrite the same
                // "phone" key with the last number given.
                params.put("phone", phone);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
