/*
 * Fetches a filtered, paged customer list for management views. Each Builder setter converts its
 * Integer argument to text with String.valueOf and stores it in a flat String map, and condition
 * is stored as given. buildUseCaseObservable sends the map to getManageCustomerList, then applies
 * checkSuccess, checkMessageSuccess and checkDataNotNull in that order. Only the filters actually
 * set become request entries; the rest are left out.
 */
package com.pelvatix.core.domain.interactor.usecase.manage;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.manage.ManageCustomeListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetManageCustomerListUseCase extends DingduoduoUseCase<ManageCustomeListModel, GetManageCustomerListUseCase.Params> {
    public GetManageCustomerListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // Each check receives the previous one's return value, so checkDataNotNull runs only on
        // what both success checks passed through.
        return mRepositoryFactory.getCloudRepository().getManageCustomerList(params.mParamsMap)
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
            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * The parameter is a boxed Integer, which selects String.valueOf(Object). A null
             * argument is therefore stored as the four-letter text null rather than being skipped.
             * pageNo(2) stores "2".
             */
            public Builder pageNo(Integer pageNo) {
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            /**
             * Same conversion as pageNo: pageSize(20) stores "20", and a repeated call replaces
             * the earlier value.
             */
            public Builder pageSize(Integer pageSize) {
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            /**
             * Stored as decimal text. A null argument becomes the text null, as with the other
             * Integer setters here.
             */
            public Builder rfmTypeID(Integer rfmTypeID) {
                params.put("rfmTypeID", String.valueOf(rfmTypeID));
                return this;
            }

            public Builder bookerTypeID(Integer bookerTypeID) {
                params.put("bookerTypeID", String.valueOf(bookerTypeID));
                return this;
            }

            /**
             * Like the other Integer filters, the value reaches the server as text, and only the
             * last call for this key is kept.
             */
            public Builder groupType(Integer groupType) {
                params.put("groupType", String.valueOf(groupType));
                return this;
            }

            public Builder shopUserID(Integer shopUserID) {
                params.put("shopUserID", String.valueOf(shopUserID));
                return this;

            }

            public Builder orderNum(Integer orderNum) {
                params.put("orderNum", String.valueOf(orderNum));
                return this;

            }

            /**
             * The Integer is sent as its decimal text, so whatever values the server accepts must
             * already be chosen by the caller; nothing is checked here.
             */
            public Builder isHaveOrder(Integer isHaveOrder) {
                params.put("isHaveOrder", String.valueOf(isHaveOrder));
                return this;

            }

            public Builder isNoLabel(Integer isNoLabel) {
                params.put("isNoLabel", String.valueOf(isNoLabel));
                return this;

            }

            /**
             * Unlike the other setters, the string is stored without conversion. HashMap accepts a
             * null value, so condition(null) keeps the key with a null entry.
             */
            public Builder condition(String condition) {
                params.put("condition", condition);
                return this;

            }


            /**
             * Params wraps the builder's map itself, so later setter calls on this Builder change
             * what it sends.
             */
            public GetManageCustomerListUseCase.Params build() {
                return new GetManageCustomerListUseCase.Params(params);
            }
        }
    }
}
