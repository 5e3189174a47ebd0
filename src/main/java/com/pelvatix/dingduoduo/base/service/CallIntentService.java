/*
 * Handles one incoming call number per intent, passed in the "customer_phone" extra. It posts a
 * CallEvent at once, then asks the app's service for the customer record and posts a second
 * CallEvent when the record arrives. The name and appellation fields live on the service instance
 * and keep their values across intents, and the intent path and the observer read and write them
 * under the same lock. On Android O and later the service runs in the foreground with its own
 * notification channel.
 */
package com.pelvatix.dingduoduo.base.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvatix.core.core.DingduoduoService;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetAllCustomerMsgByPhoneUseCase;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.module.order.event.CallEvent;

import org.greenrobot.eventbus.EventBus;

public class CallIntentService extends IntentService {

    private final static String TAG = CallIntentService.class.getSimpleName();

    private static final String ID = "channel_2";
    private static final String NAME = "前台服务";
    private String mCallNumber = "";//拨入电话号码
    private String mUserName = "";//用户名称
    /**
     * Starts as null and is set only by a successful lookup, so a CallEvent posted before that
     * carries a null appellation.
     */
    private String mAppellation;

    private GetAllCustomerMsgByPhoneUseCase mGetAllCustomerMsgByPhoneUseCase;


    public CallIntentService() {
        // The empty string is only the name of the worker thread that runs onHandleIntent.
        super("");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(ID, NAME, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);

            final Notification notification = new Notification.Builder(this, ID
            ).build();

            // Notification id 2 differs from the id 1 used by PhoneStateService, so the two
            // foreground notifications do not replace each other.
            startForeground(2, notification);
        }
    }



    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String customer_phone = intent.getStringExtra("customer_phone");
        if (!TextUtils.isEmpty(customer_phone)){
            // Posts straight away with the name fields as they stand, so listeners get the number
            // before the lookup finishes.
            synchronized (this) {
            mCallNumber = customer_phone;
            EventBus.getDefault().post(new CallEvent(mCallNumber, mUserName,mAppellation));
            }

            DingduoduoService service = App.getDingduoduoService();
            // With no service available no lookup runs, and only the first event is posted.
            if (service != null) {
                mGetAllCustomerMsgByPhoneUseCase = service.create(GetAllCustomerMsgByPhoneUseCase.class);
                //调用接口获取 会员信息
                GetAllCustomerMsgByPhoneUseCase.Params params = new GetAllCustomerMsgByPhoneUseCase.Params.Builder()
                        .phone(customer_phone)
                        .build();
                mGetAllCustomerMsgByPhoneUseCase.execute(new GetCustomerMsgByPhoneObserver(customer_phone),params);
            }


        }

    }


    private final class GetCustomerMsgByPhoneObserver extends DefaultObserver<CustomerMsgModel> {
        private final String mPhone;

        public GetCustomerMsgByPhoneObserver(String phone) {
            mPhone = phone;
        }

        @Override
        public void onNext(CustomerMsgModel customerTagM) {
            synchronized (CallIntentService.this) {
            // Fields are overwritten only when the record has a non-empty booker name, otherwise
            // the earlier values stay as they are.
            if (customerTagM.getData().getResModel() != null && !TextUtils.isEmpty(customerTagM.getData().getResModel().getBookerName())){

                mUserName = customerTagM.getData().getResModel().getBookerName();
                // Gender 0 maps to "先生" and any other value maps to "女士".
                mAppellation = customerTagM.getData().getResModel().getBookerGender() == 0 ? "先生" : "女士";
            }

            // Uses the number captured when the observer was built rather than mCallNumber, so the
            // event matches the number that was looked up even if a later intent changed the
            // field.
            EventBus.getDefault().post(new CallEvent(mPhone, mUserName,mAppellation));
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
