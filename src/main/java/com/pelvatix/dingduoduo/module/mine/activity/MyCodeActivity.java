/*
 * Builds a share link from the current environment's base WeChat share URL plus the cached login
 * user's group, shop and user IDs, and shows it as a QR code next to the user's real name and shop
 * name. All of the work happens once in onCreate. The presenter is created and given this screen
 * as its view, but the rest of the shown code does not call it.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.mine.presenter.MyCodePresenter;
import com.pelvatix.dingduoduo.module.mine.view.MyCodeView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.EnvironmentUtil;
import com.pelvatix.dingduoduo.util.QrCodeUtils;

/**
 * 我的二维码：客人扫码进入门店页面，预订记到本人名下（同营销分享链接的 sharingUserID）。
 */
public class MyCodeActivity extends BaseActivity implements HasPresenter<MyCodePresenter>, MyCodeView {

    private MyCodePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_mine_my_code);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mPresenter = new MyCodePresenter();
        mPresenter.setView(this);
        // The user comes from the cache with no null check, so this screen needs a logged-in
        // session to exist before it opens.
        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        ((TextView) findViewById(R.id.tv_real_name)).setText(user.getRealName());
        ((TextView) findViewById(R.id.tv_shop_name)).setText(user.getShopName());
        // The query keeps the order groupID, shopID, sharingUserID. For example, group 5, shop 12
        // and user 300 give base + "?groupID=5&shopID=12&sharingUserID=300". The resulting string
        // is encoded as a 480 by 480 bitmap.
        String url = EnvironmentUtil.getInstance().getCurrentEnvironmentModel().getBaseWechatShareUrl()
                + "?groupID=" + user.getGroupID() + "&shopID=" + user.getShopID() + "&sharingUserID=" + user.getId();
        ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(QrCodeUtils.createQRCode(url, 480, 480, 1));
    }

    @Override
    public MyCodePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
