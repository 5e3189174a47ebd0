/*
 * Looks up customer records by phone number. The builder puts the phone under the key "phone", and
 * the use case sends that map through the cloud repository's all-customers-by-phone call and then
 * through three check stages in order.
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
public class GetAllCustomerMsgByPhoneUseCase extends DingduoduoUseCase<CustomerMsgModel, GetAllCustomerMsgByPhoneUseCase.Params> {

    public GetAllCustomerMsgByPhoneUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .getAllCustomesMsgByPhone(params.mParamsMap)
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
                // A null phone is stored as a null value, since HashMap accepts null values; a
                // second call replaces the first number.
                params.put("phone", phone);
                return this;
            }

            public Params build() {
                // The builder's own map is handed over without a copy, so setter calls made after
                // build also change this Params.
                return new Params(params);
            }
        }
    }
}
