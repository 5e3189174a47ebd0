/*
 * Shows one toast for the next print result after a screen starts printing: await() subscribes the
 * single instance to the default EventBus, and the first PrintResultEvent posted afterwards
 * unsubscribes it and toasts success or failure.
 */
package com.pelvatix.dingduoduo.module.printer;

import android.widget.Toast;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面发出的打印有了结果时提示打印成功或失败：打印时 await()，收到下一个 PrintResultEvent 就提示一次并注销。
 */
public final class PrintResultToast {
    private static final PrintResultToast INSTANCE = new PrintResultToast();

    private PrintResultToast() {
    }

    /** 页面发出打印时调用；已在等结果时不重复登记。 */
    public static void await() {
        if (!EventBus.getDefault().isRegistered(INSTANCE)) {
            EventBus.getDefault().register(INSTANCE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintResult(PrintResultEvent event) {
        // Unsubscribing before the toast means later results show nothing until await() is called
        // again, and repeated await() calls before one result still give a single toast.
        EventBus.getDefault().unregister(this);
        Toast.makeText(App.getContext(), event.isSuccess() ? R.string.hint_print_success : R.string.hint_print_failed, Toast.LENGTH_SHORT).show();
    }
}
