/*
 * Fetches the global route data and caches it: the Builder collects query parameters into a map,
 * buildUseCaseObservable sends them through the inherited request client, unwraps the Data payload
 * or fails, and stores each successful payload in the Router singleton, so failures never reach
 * the cache.
 */
package com.pelvatix.router;

import com.pelvatix.router.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 查询全局域名
 */
public class GlobalUseCase extends RouterUseCase<ResponseEntity.Data, GlobalUseCase.Params> {
    private static final String LOG_TAG = GlobalUseCase.class.getSimpleName();

    @Override
    public Observable<ResponseEntity.Data> buildUseCaseObservable(Params params) {
        return requestClient.getApiService().fetchGlobalInfo(params.mParams)
                .map(this::getData)
                .doOnNext(data -> Router.getInstance().putGlobal(data));
    }

    private ResponseEntity.Data getData(ResponseEntity entity) {
        // Both the code "000" and the message "SUCCESS" must match exactly; a null code or message
        // fails the check instead of throwing NullPointerException.
        if (Objects.equals(entity.getCode(), "000") && Objects.equals(entity.getMsg(), "SUCCESS")) {
            return entity.getData();
        }
        // Thrown inside map, this becomes the stream's onError, so doOnNext and the cache write
        // are skipped.
        throw new IllegalStateException("Global route request failed, code: "
                + entity.getCode() + ", msg: " + entity.getMsg());
    }

    public static class Params {

        public Map<String, String> mParams;

        public Params(Map<String, String> params) {
            mParams = params;
        }


        public static class Builder {

            private Map<String, String> params;


            /**
             * Every parameter set starts with clientType fixed, and callers cannot change it
             * because its setter is private.
             */
            public Builder() {
                params = new HashMap<>();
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
             * The built Params keeps the builder's own map, not a copy, so further builder calls
             * also change it.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
