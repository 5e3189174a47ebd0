/*
 * Receives the share result that the WeChat SDK hands back to the app. The activity passes its
 * launching intent to the shared API object, which calls back into onReq or onResp. onResp shows a
 * toast for denied, cancelled or successful shares and announces a success on the event bus. The
 * activity then closes itself.
 */
package com.pelvatix.dingduoduo.wxapi;

import android.os.Bundle;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.market.event.ShareSuccessEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        // Dispatches the intent's payload to onReq or onResp on this handler, so the layout is
        // already set before any callback runs.
        App.getWechatApi().handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Error codes other than these three show no toast and post no event, but still reach
        // finish().
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                showToast("分享拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showToast("分享取消");
                break;
            case BaseResp.ErrCode.ERR_OK:
                showToast("分享成功");
                // Only a successful share posts ShareSuccessEvent, so subscribers never hear about
                // denied or cancelled shares.
                EventBus.getDefault().post(new ShareSuccessEvent());
                break;
        }
        // Runs for every response, so the activity never stays open after handling a result.
        finish();
    }
}
