/*
 * On each received broadcast, asks the server for its current time and records how far it is from
 * the device clock. The use case is created once from App's service and reused for later
 * broadcasts, and nothing happens while that service is null. The observer parses the returned
 * date string. Only when a front model is cached does it write the difference to both the front
 * model and the calendar view's TimeUtil.
 */
package com.pelvatix.dingduoduo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.base.GetSystemTimeUseCase;
import com.pelvatix.data.model.base.SystemTimeModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

public class TimeChangeBroadcastReceiver extends BroadcastReceiver {

    private GetSystemTimeUseCase mGetSystemTimeUseCase;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (App.getDingduoduoService() == null) {
            return;
        }
        if (mGetSystemTimeUseCase == null) {
            mGetSystemTimeUseCase = App.getDingduoduoService().create(GetSystemTimeUseCase.class);
        }
        GetSystemTimeUseCase.Params params = new GetSystemTimeUseCase.Params.Builder().build();
        mGetSystemTimeUseCase.execute(new GetSystemTimeObserver(), params);
    }

    private final class GetSystemTimeObserver extends DefaultObserver<SystemTimeModel> {
        @Override
        public void onNext(SystemTimeModel systemTimeModel) {
            if (systemTimeModel.getData() == null) {
                return;
            }
            if (TextUtils.isEmpty(systemTimeModel.getData().getNowDate())) {
                return;
            }
            long nowLong = System.currentTimeMillis();
            String dataTime = systemTimeModel.getData().getNowDate();
            // The difference is server time minus device time in milliseconds: a server 2 seconds
            // ahead gives 2000, and a server that lags gives a negative value.
            long differTime = TimeUtil.getLongDateByString(dataTime, "yyyy-MM-dd HH:mm:ss") - nowLong;
            if (DataCacheUtil.getInstance().getFrontModel() != null) {
                DataCacheUtil.getInstance().getFrontModel().setDifferentTime(differTime);
                com.haibin.calendarview.TimeUtil.getInstance().setDifferentTime(differTime);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
