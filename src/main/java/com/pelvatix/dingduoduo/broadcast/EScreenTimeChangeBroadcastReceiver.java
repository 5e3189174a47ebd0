/*
 * Relays every broadcast it receives, whatever its action or extras, as a new TimeChangeEvent
 * posted on the default EventBus.
 */
package com.pelvatix.dingduoduo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvatix.dingduoduo.module.edoorid.event.TimeChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class EScreenTimeChangeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new TimeChangeEvent());
    }
}
