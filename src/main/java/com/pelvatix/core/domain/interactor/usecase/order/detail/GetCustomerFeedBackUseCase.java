/*
 * Fetches the customer feedback list for one order from the cloud repository. The Builder puts an
 * Integer orderID into a map, and build wraps that map in Params. buildUseCaseObservable sends the
 * map to getCustomerFeedBack and maps the emitted result through checkSuccess, checkMessageSuccess
 * and checkDataNotNull in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.CustomerFeedBackListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 餐台页面--获取顾客反馈列表
 */

public class GetCustomerFeedBackUseCase extends DingduoduoUseCase<CustomerFeedBackListModel, GetCustomerFeedBackUseCase.Params> {

    public GetCustomerFeedBackUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(GetCustomerFeedBackUseCase.Params params) {
        // Reordering the three maps changes which check sees the raw response first.
        return mRepositoryFactory.getCloudRepository().getCustomerFeedBack(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Without this call the request map is empty. A second call replaces the first
             * orderID.
             */
            public Builder orderID(int orderID) {
                params.put("orderID", orderID);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
