/*
 * Retrofit endpoints for the two route lookups; each sends every map entry as a query parameter
 * and emits the parsed response.
 */
package com.pelvatix.router;

import com.pelvatix.router.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiService {

    @GET("global")
    Observable<ResponseEntity> fetchGlobalInfo(@QueryMap Map<String, String> params);

    @GET("group")
    Observable<ResponseEntity> fetchGroupInfo(@QueryMap Map<String, String> params);
}
