/*
 * Handles JPush callbacks for alias results, arriving notifications and opened notifications. An
 * arriving notification's extras JSON is parsed to get its type, and types 5 through 19 raise the
 * cached unread count and the app badge, post a ReadStatusEvent, and may post a VoiceEvent
 * depending on a stored switch. Opening a notification starts HomeActivity with the raw extras.
 * The receiver keeps no state of its own; counts and flags live in DataCacheUtil, SpUtil and
 * Config.
 */
package com.pelvatix.dingduoduo.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.pelvatix.data.model.jpush.BaseXinGePushModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.home.HomeActivity;
import com.pelvatix.dingduoduo.module.message.event.ReadStatusEvent;
import com.pelvatix.dingduoduo.module.message.event.VoiceEvent;
import com.pelvatix.dingduoduo.push.JPushManager;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "test_jpush";

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "*************设置别名回调：" + jPushMessage.toString());
        // A non-zero error code means the alias operation failed, so setAlias is asked again with
        // 4000L; a zero code ends here.
        if (jPushMessage.getErrorCode() != 0) {
            JPushManager.getIntents().setAlias(4000L);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        pushReadMessage(notificationMessage.notificationExtras);
        Log.d(TAG, "*************收到通知：" + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        jumpHomeActivity(context, notificationMessage.notificationExtras);
    }

    /**
     * 推送已读处理
     */
    private void pushReadMessage(String notificationExtras) {
        if (!TextUtils.isEmpty(notificationExtras)) {
            BaseXinGePushModel model = new Gson().fromJson(notificationExtras, BaseXinGePushModel.class);
            // Types outside 5..19, inclusive at both ends, are parsed and then ignored; for
            // example, type 4 or 20 leaves the count and badge untouched.
            if (model.getType() >= 5 && model.getType() <= 19) {
                // The count is read, incremented and written back, so each in-range notification
                // adds one, and the badge shows the same value; a cached 3 becomes 4.
                int messageNum = DataCacheUtil.getInstance().getMessageNum() + 1;
                DataCacheUtil.getInstance().setMessageNum(messageNum);
                JPushInterface.setBadgeNumber(App.getContext(), messageNum);
                EventBus.getDefault().post(new ReadStatusEvent());
                // TYPE_TASK uses the task voice switch and voice type 7, and every other in-range
                // type uses the message switch and type 6; both switches default to off.
                if (model.getType() == Const.JPushType.TYPE_TASK) {
                    //任务
                    boolean isOpenVoice = SpUtil.getBoolean("is_open_task_voice", false);
                    if (isOpenVoice) {
                        VoiceEvent voiceEvent = new VoiceEvent();
                        voiceEvent.setType(7);
                        EventBus.getDefault().post(voiceEvent);
                    }

                } else {
                    //消息
                    boolean isOpenVoice = SpUtil.getBoolean("is_open_message_voice", false);
                    if (isOpenVoice) {
                        VoiceEvent voiceEvent = new VoiceEvent();
                        voiceEvent.setType(6);
                        EventBus.getDefault().post(voiceEvent);
                    }

                }
            }
        }
    }

    /**
     * 打开推送中心
     */
    private void jumpHomeActivity(Context context, String notificationExtras) {
        // This is checked before the extras, so the login flag is set even when the extras are
        // empty and no activity is started.
        if (DataCacheUtil.getInstance().getFrontModel() == null) {
            Config.getInstance().setIsNeedLogin(true);
        }
        if (!TextUtils.isEmpty(notificationExtras)) {
            Intent intent = new Intent(context, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("jpush_message_data", notificationExtras);
            // Starting an activity from a receiver context needs NEW_TASK; CLEAR_TOP brings an
            // existing HomeActivity forward by clearing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }
}
