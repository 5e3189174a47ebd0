/*
 * Fetches shop notice entries from the cloud repository using three optional integer fields (flag,
 * group ID and shop ID) and passes the reply through three check stages in order.
 */
package com.pelvatix.core.domain.interactor.usecase.order.table;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.ShopNoticeListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取店铺注意事项的列表
 */
public class GetShopNoticeListUseCase extends DingduoduoUseCase<ShopNoticeListModel, GetShopNoticeListUseCase.Params> {

    public GetShopNoticeListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .getShopNoticeList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        /**
         * The values are boxed Integers, so this use case calls the repository with a Map of
         * String to Integer rather than with decimal strings.
         */
        private Map<String, Integer> mParamsMap;

        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            public Builder flag(int flag){
                // Unset keys are left out of the map, and a repeated call replaces the earlier
                // value; e.g. flag(1) followed by flag(2) sends 2.
                params.put("flag", flag);
                return this;
            }

            public Builder groupID(int groupID){
                params.put("groupID", groupID);
                return this;
            }

            public Builder shopID(int shopID){
                params.put("shopID", shopID);
                return this;
            }

            public Params build() {
                // The builder's map is passed by reference, so the Params changes if the builder
                // is used after build.
                return new Params(params);
            }
        }
    }

}
