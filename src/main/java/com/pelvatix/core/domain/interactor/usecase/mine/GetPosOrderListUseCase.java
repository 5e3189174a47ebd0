/*
 * Fetches a page of POS orders from the cloud repository. A Params.Builder collects the paging,
 * group, shop and mobile filters as strings, and build wraps that map in Params.
 * buildUseCaseObservable passes the map to getPosOrderList, then maps three Precondition checks
 * over the response in order.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.PosOrderListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class GetPosOrderListUseCase extends DingduoduoUseCase<PosOrderListResModel, GetPosOrderListUseCase.Params> {

    public GetPosOrderListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getPosOrderList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public final static class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder pageNo(int val) {
                // Converted with String.valueOf, so pageNo(1) stores "1". No range is checked
                // here, so zero or negative values are sent as given.
                params.put("pageNo", String.valueOf(val));
                return this;
            }

            public Builder pageSize(int val) {
                params.put("pageSize", String.valueOf(val));
                return this;
            }

            public Builder groupID(int val) {
                params.put("groupID", String.valueOf(val));
                return this;
            }

            public Builder shopID(int val) {
                params.put("shopID", String.valueOf(val));
                return this;
            }

            public Builder userMobileList(String val) {
                // A new one-element JSONArray is built on each call, so userMobileList("abc")
                // stores the text ["abc"]. A second call replaces the first list instead of adding
                // to it.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(val);
                params.put("userMobileList", jsonArray.toString());
                return this;
            }

            public Params build() {
                // The builder's own map goes into Params uncopied, so later setter calls on this
                // Builder still affect it.
                return new Params(params);
            }
        }
    }
}
