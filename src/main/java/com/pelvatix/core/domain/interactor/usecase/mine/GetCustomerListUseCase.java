/*
 * Fetches a filtered, paged customer list from the cloud repository. Filter and paging values go
 * into a JSONObject, each as a JSON string. build() serialises it under the single
 * listShopUserBookersVO key. buildUseCaseObservable sends that map via getMyCustomerList, then
 * applies checkSuccess, checkMessageSuccess and checkDataNotNull in that order.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.MyCustomerListModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCustomerListUseCase extends DingduoduoUseCase<MyCustomerListModel, GetCustomerListUseCase.Params> {
    public GetCustomerListUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getMyCustomerList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();
            /**
             * This is the request body for the listShopUserBookersVO entry, and it exists only
             * until build() turns it into text.
             */
            private JSONObject paramsChild = new JSONObject();

            /**
             * Each int setter stores its value as text inside the JSON; for example, flag(1) gives
             * "flag":"1". Each setter declares JSONException for the caller to handle.
             */
            public Builder flag(int flag) throws JSONException {
                paramsChild.put("flag", String.valueOf(flag));
                return this;
            }

            /**
             * condition is the only string field and is stored as given.
             */
            public Builder condition(String condition) throws JSONException {
                paramsChild.put("condition", condition);
                return this;
            }

            public Builder labelType(int labelType) throws JSONException {
                paramsChild.put("labelType", String.valueOf(labelType));
                return this;
            }

            public Builder myMember(int myMember) throws JSONException {
                paramsChild.put("myMember", String.valueOf(myMember));
                return this;
            }

            public Builder rfmTypeID(int rfmTypeID) throws JSONException {
                paramsChild.put("rfmTypeID", String.valueOf(rfmTypeID));
                return this;
            }

            public Builder orderNum(int orderNum) throws JSONException {
                paramsChild.put("orderNum", String.valueOf(orderNum));
                return this;
            }

            /**
             * Paging keys live inside the JSON body, not as top-level request entries. pageNo(3)
             * with pageSize(10) gives "pageNo":"3" and "pageSize":"10" in the serialised object.
             */
            public Builder pageNo(int pageNo) throws JSONException {
                paramsChild.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) throws JSONException {
                paramsChild.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Builder shopUserID(int shopUserID) throws JSONException {
                paramsChild.put("shopUserID", String.valueOf(shopUserID));
                return this;
            }

            public Params build() {
                // The body is serialised at this point, so setters called after build() do not
                // reach the JSON already stored. Calling build() again rewrites the entry in the
                // shared map.
                params.put("listShopUserBookersVO", paramsChild.toString());
                return new Params(params);
            }
        }
    }
}
