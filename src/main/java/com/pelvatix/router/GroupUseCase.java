/*
 * Same flow as the global lookup but for group route data: the Builder gathers query parameters,
 * buildUseCaseObservable sends them with this class's own RequestClient, unwraps the Data payload
 * or fails, and saves each successful payload in the group slot of the Router singleton.
 */
package com.pelvatix.router;

import com.pelvatix.router.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 查询组别域名
 */
public class GroupUseCase extends RouterUseCase<ResponseEntity.Data, GroupUseCase.Params> {
    private static final String LOG_TAG = GroupUseCase.class.getSimpleName();
    /**
     * Each GroupUseCase creates its own client here, and the request below goes through it.
     */
    private final RequestClient requestClient = new RequestClient();

    @Override
    public Observable<ResponseEntity.Data> buildUseCaseObservable(Params params) {
        return requestClient.getApiService().fetchGroupInfo(params.mParams)
                .map(this::getData)
                .doOnNext(data -> Router.getInstance().putGroup(data));
    }

    private ResponseEntity.Data getData(ResponseEntity entity) {
        // Success needs code "000" and msg "SUCCESS" together; anything else, null values
        // included, throws and ends the stream with an error before the cache is touched.
        if (Objects.equals(entity.getCode(), "000") && Objects.equals(entity.getMsg(), "SUCCESS")) {
            return entity.getData();
        }
        throw new IllegalStateException("code=" + entity.getCode() + ", msg=" + entity.getMsg());
    }

    public static class Params {

        public Map<String, String> mParams;

        public Params(Map<String, String> params) {
            mParams = params;
        }


        public static class Builder {

            private Map<String, String> params;


            public Builder() {
                params = new HashMap<>();
                // clientType is always set to the same value first and cannot be overridden from
                // outside.
                clientType("androidApp");
            }

            public Builder evn(String evn) {
                params.put("env", evn);
                return this;
            }

            private Builder clientType(String clientType) {
                params.put("clientType", clientType);
                return this;
            }

            public Builder clientSrc(String clientSrc) {
                params.put("clientSrc", clientSrc);
                return this;
            }

            /**
             * Keys are sent with uppercase ID, as groupID and shopID; calling a setter twice keeps
             * only the last value.
             */
            public Builder groupId(String groupID) {
                params.put("groupID", groupID);
                return this;
            }

            public Builder shopId(String shopID) {
                params.put("shopID", shopID);
                return this;
            }


            /**
             * Params wraps the builder's map directly, so reusing the builder after build alters
             * earlier Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
