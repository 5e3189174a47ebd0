package com.pelvatix.dingduoduo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.module.market.event.ShareSuccessEvent;
import com.pelvatix.test.Phone;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Finishing a WeChat share (WeChat answers through WXEntryActivity). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Phone phone = new Phone();
    private int shared;

    @Subscribe
    public void on(ShareSuccessEvent e) {
        shared++;
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /** WeChat's answer to a share, sent the way its SDK sends it to the app. */
    private void answer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putInt("_wxapi_command_type", resp.getType());
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = App.getContext().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(App.getContext(), args);
        phone.settle(500);
    }

    @Test
    public void aFinishedShareIsReported() {
        answer(BaseResp.ErrCode.ERR_OK);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shared);
        assertTrue(phone.top() == null);
    }

    @Test
    public void aCancelledShareIsNot() {
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        answer(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals("分享拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shared);
    }
}
