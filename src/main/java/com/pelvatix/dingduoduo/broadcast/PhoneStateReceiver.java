/*
 * Watches phone state broadcasts and, for a newly ringing call that carries a number, starts
 * CallIntentService with that number and posts a CallInEvent. The last accepted state is kept in
 * mState, so the same state repeated in a row triggers nothing.
 */
package com.pelvatix.dingduoduo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.dingduoduo.base.service.CallIntentService;
import com.pelvatix.dingduoduo.module.order.event.CallInEvent;

import org.greenrobot.eventbus.EventBus;

public class PhoneStateReceiver extends BroadcastReceiver {

    private static final String TAG = "PhoneStateReceiver";

    private String mState;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

        Log.d(TAG, "监听电话状态：" + state + "：" + phoneNumber);

        if (TextUtils.isEmpty(state)) {
            return;
        }

        // Only state changes go further. Non-ringing states without a number are dropped without
        // updating mState. A ringing state without a number also leaves mState unchanged, so a
        // later ringing broadcast that does carry the number still gets through.
        if (!state.equals(mState)) {
            if (TextUtils.isEmpty(phoneNumber) && !TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                return;
            }
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    mState = state;

                    Intent callIntent = new Intent(context, CallIntentService.class);
                    callIntent.putExtra("customer_phone", phoneNumber);
                    // From Android O, services started from the background must go through
                    // startForegroundService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(callIntent);
                    } else {
                        context.startService(callIntent);
                    }

                    EventBus.getDefault().post(new CallInEvent(phoneNumber));
                }
            } else {
                mState = state;
            }
        }
    }
}
