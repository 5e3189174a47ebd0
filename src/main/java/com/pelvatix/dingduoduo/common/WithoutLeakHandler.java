/*
 * A Handler that passes each message to a callback held only by a weak reference, so pending
 * messages do not keep the callback, such as an activity, reachable. Once the callback has been
 * collected, messages are dropped without notice.
 */
package com.pelvatix.dingduoduo.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WithoutLeakHandler extends Handler {

    private WeakReference<MessageCallBack> mWeakReference;

    public WithoutLeakHandler(MessageCallBack callBack) {
        super();
        mWeakReference = new WeakReference<>(callBack);
    }

    public WithoutLeakHandler(Looper looper, MessageCallBack callBack) {
        super(looper);
        mWeakReference = new WeakReference<>(callBack);
    }

    public interface MessageCallBack {
        void handleMessage(Message msg);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MessageCallBack callBack = mWeakReference.get();
        if (callBack != null) {
            callBack.handleMessage(msg);
        }
    }

}
