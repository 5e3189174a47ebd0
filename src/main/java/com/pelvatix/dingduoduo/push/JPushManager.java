/*
 * Debounces setting the push alias: setAlias drops any pending message 0 and re-posts it on the
 * main looper after the given delay, and handleMessage, reached through the handler's callback,
 * sends the cached alias to JPush.
 */
package com.pelvatix.dingduoduo.push;

import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.common.WithoutLeakHandler;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

/**
 *Describe: 别名设定
 */
public class JPushManager implements WithoutLeakHandler.MessageCallBack {
    private WithoutLeakHandler mWithoutLeakHandler;
    private static JPushManager mJPushManager = new JPushManager();
    private JPushManager() {
        mWithoutLeakHandler = new WithoutLeakHandler(App.getContext().getMainLooper(), this);
    }

    public static JPushManager getIntents() {
        return mJPushManager;
    }


    public void setAlias(long delayed) {

        // Removing the pending message first makes repeated calls within the delay collapse into
        // one alias call, timed from the latest call.
        mWithoutLeakHandler.removeMessages(0);
        mWithoutLeakHandler.sendEmptyMessageDelayed(0, delayed);

    }

    @Override
    public void handleMessage(Message message) {
        // 极光推送设定别名
        JPushInterface.setAlias(App.getContext(), 0, DataCacheUtil.getInstance().getJpushAlias());
    }
}
