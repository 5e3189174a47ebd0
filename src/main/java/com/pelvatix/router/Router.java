/*
 * Process-wide cache keeping the latest global and group route data in one map under two fixed
 * keys; the use cases write it on each successful lookup and readers use the get methods.
 */
package com.pelvatix.router;

import android.util.Log;

import com.pelvatix.router.entity.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由缓存实体
 */
public class Router {
    private static final String LOG_TAG = Router.class.getSimpleName();
    public static final String GLOBAL_CACHE = "GLOBAL";
    public static final String GROUP_CACHE = "GROUP";
    private final Map<String, ResponseEntity.Data> cache = new HashMap<>();

    private Router() {
    }

    public static Router getInstance() {
        // The holder class loads only on the first call here, so the class loader creates the
        // single instance lazily and exactly once.
        return InstanceHolder.INSTANCE;
    }

    public void putGlobal(ResponseEntity.Data data) {
        cache.put(GLOBAL_CACHE, data);
        Log.i(LOG_TAG, "putGlobal: " + cache.toString());
    }

    /**
     * Returns null until putGlobal has run; each later put replaces the earlier value.
     */
    public ResponseEntity.Data getGlobal() {
        return cache.get(GLOBAL_CACHE);
    }


    public void putGroup(ResponseEntity.Data data) {
        cache.put(GROUP_CACHE, data);
        Log.i(LOG_TAG, "putGroup: " + cache.toString());
    }

    public ResponseEntity.Data getGroup() {
        return cache.get(GROUP_CACHE);
    }


    private static final class InstanceHolder {
        // 在静态内部类中实例化外部类触发静态内部类的装载
        static final Router INSTANCE = new Router();
    }
}
