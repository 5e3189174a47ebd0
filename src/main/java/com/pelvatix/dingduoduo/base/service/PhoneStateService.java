/*
 * Foreground service that watches the phone's call state. When a call starts ringing with a
 * non-empty number, it starts CallIntentService with that number and posts a CallInEvent. The
 * listener is registered on the first start command and removed in onDestroy. The service cannot
 * be bound because onBind returns null.
 */
package com.pelvatix.dingduoduo.base.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.pelvatix.dingduoduo.module.order.event.CallInEvent;

import org.greenrobot.eventbus.EventBus;

public class PhoneStateService extends Service {

    private final static String TAG = PhoneStateService.class.getSimpleName();
    private static final String ID = "channel_1";
    private static final String NAME = "前台服务";

    /**
     * Null until the first start command registers it; a non-null value is what stops later start
     * commands from registering it again.
     */
    private PhoneStateListener mPhoneStateListener;

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(ID, NAME, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);

            final Notification notification = new Notification.Builder(this, ID
            ).build();

            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // The listener is registered with the TelephonyManager once, on the first start command.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // If the TelephonyManager is unavailable no listener is registered, but the service keeps
        // running.
        if (tm != null && mPhoneStateListener == null) {
            mPhoneStateListener = new PhoneStateListener(){
                @Override
                public void onServiceStateChanged(ServiceState serviceState) {
                    super.onServiceStateChanged(serviceState);
                    Log.d(TAG, "serviceState: " + serviceState);
                }

                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    super.onCallStateChanged(state, phoneNumber);

                    Log.d(TAG, "state: " + state + ", phoneNumber: " + phoneNumber);

                    switch (state) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            Log.d(TAG, "电话挂断");
                            break;
                        case TelephonyManager.CALL_STATE_RINGING:
                            Log.d(TAG, "电话响铃");
                            // The platform can report the ringing number as empty or null; then
                            // nothing is started or posted for this call.
                            if (TextUtils.isEmpty(phoneNumber)) {
                                return;
                            }

                            Log.d(TAG, "号码： " + phoneNumber);

                            Intent intent = new Intent(getApplicationContext(), CallIntentService.class);
                            intent.putExtra("customer_phone", phoneNumber);
                            // Each ringing call sends a new intent, and CallIntentService handles
                            // these one after another.
                            startService(intent);

                            // Posted after the lookup has been started, so subscribers get the
                            // bare number without waiting for customer data.
                            EventBus.getDefault().post(new CallInEvent(phoneNumber));

                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            Log.d(TAG, "通话");
                            break;
                    }
                }
            };
            // Only call-state events are requested, so this registration does not trigger
            // onServiceStateChanged.
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }


        // Keeps the default restart behaviour of Service.
        return super.onStartCommand(intent, flags, startId);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        Log.d(TAG, "onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && mPhoneStateListener != null) {
            // LISTEN_NONE stops all callbacks before the service is torn down.
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mPhoneStateListener = null;
        }
        super.onDestroy();
    }
}
