/*
 * Lists a shop's receipt users from the cloud repository. The builder's shopID goes into a string
 * map, and build wraps it in Params. buildUseCaseObservable sends the map to listShopReceiptUsers,
 * then applies checkSuccess, checkMessageSuccess and checkDataNotNull to the response in turn.
 */
package com.pelvatix.core.domain.interactor.usecase.order;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.order.GroupStoreUserServiceListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ListShopReceiptUsersUseCase extends DingduoduoUseCase<GroupStoreUserServiceListModel, ListShopReceiptUsersUseCase.Params> {


    public ListShopReceiptUsersUseCase(Context context) {
        super(context);
    }

    /**
     * The raw return type means GroupStoreUserServiceListModel is not enforced by the compiler
     * here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().listShopReceiptUsers(params.mParamsMap).map(Precondition::checkSuccess).map(Precondition::checkMessageSuccess).map(Precondition::checkDataNotNull);
    }


    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder shopID(int shopID) {
                // shopID(105) stores "105". Without a call, the key is missing entirely.
                params.put("shopID", String.valueOf(shopID));
                return this;
            }

            public Params build() {
                // Params shares the builder's map rather than copying it.
                return new Params(params);
            }
        }
    }
}
