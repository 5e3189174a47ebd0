/*
 * Shows the cached login user's name, account, shop and the app's version name, and sends eight
 * tappable rows to their screens or actions through one shared click listener keyed by view ID. A
 * CheckVisionAction is added to the presenter, and the same action handles the update-check row.
 * onResume refreshes the unread-message badge from the cache. Logout calls LogoutUseCase, then
 * logs out locally whether that call succeeds or fails. A successful mobile-number change is
 * passed back to the caller as RESULT_OK.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.login.LogoutUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.LoginUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.common.action.CheckVisionAction;
import com.pelvatix.dingduoduo.module.common.view.CheckVisionView;
import com.pelvatix.dingduoduo.module.message.activity.MessageListActivity;
import com.pelvatix.dingduoduo.module.mine.presenter.PersonalMsgPresenter;
import com.pelvatix.dingduoduo.module.mine.view.PersonalMsgView;
import com.pelvatix.dingduoduo.module.printer.PrinterConnectActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

/**
 * 个人信息：账号资料，消息、来电弹屏、打印机、分享内容、检查更新、修改手机号、我的二维码，退出登录。
 * The home screen refreshes when this page ends with RESULT_OK (request code 113).
 */
public class PersonalMsgActivity extends BaseActivity implements HasPresenter<PersonalMsgPresenter>, PersonalMsgView, CheckVisionView {

    private PersonalMsgPresenter mPresenter;
    /**
     * Stays null until the logout row is tapped, which is why onDestroy checks it first.
     */
    private LogoutUseCase mLogoutUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_msg);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_mine_personal_msg);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mPresenter = new PersonalMsgPresenter();
        CheckVisionAction checkVisionAction = new CheckVisionAction();
        // This screen implements CheckVisionView, so it serves as that action's view as well as
        // the presenter's view.
        checkVisionAction.setView(this);
        mPresenter.addAction(checkVisionAction);
        mPresenter.setView(this);

        PersonalMsgModel.LoginUserBean user = DataCacheUtil.getInstance().getLoginUserBean();
        ((TextView) findViewById(R.id.tv_real_name)).setText(user.getRealName());
        ((TextView) findViewById(R.id.tv_user_name)).setText(getString(R.string.caption_mine_account, user.getUsername()));
        ((TextView) findViewById(R.id.tv_shop_name)).setText(user.getShopName());
        ((TextView) findViewById(R.id.tv_version)).setText(DeviceInfoUtil.getAppVersionName(this));

        // One listener serves every row and chooses the branch by the tapped view's ID. An ID that
        // matches no branch does nothing.
        View.OnClickListener open = v -> {
            int id = v.getId();
            if (id == R.id.ll_message) {
                startActivity(new Intent(this, MessageListActivity.class));
            } else if (id == R.id.ll_call_set) {
                startActivity(new Intent(this, CallSetActivity.class));
            } else if (id == R.id.ll_printer) {
                startActivity(new Intent(this, PrinterConnectActivity.class));
            } else if (id == R.id.ll_share_content) {
                startActivity(new Intent(this, ShareMarketingContentActivity.class));
            } else if (id == R.id.ll_check_vision) {
                // Runs the update check through the action that was added to the presenter,
                // instead of opening a screen.
                checkVisionAction.checkVision(true);
            } else if (id == R.id.ll_change_mobile) {
                // Started for a result so that onActivityResult can pass a successful change back
                // up.
                startActivityForResult(new Intent(this, ChangeMobileActivity.class), Const.JumpRequestCode.REQUEST_UPDATE_MOBILE);
            } else if (id == R.id.ll_my_code) {
                startActivity(new Intent(this, MyCodeActivity.class));
            } else if (id == R.id.btn_logout) {
                logout();
            }
        };
        // Only IDs listed in this array get the listener, so a new branch above also needs its ID
        // added here to ever fire.
        for (int id : new int[]{R.id.ll_message, R.id.ll_call_set, R.id.ll_printer, R.id.ll_share_content, R.id.ll_check_vision,
                R.id.ll_change_mobile, R.id.ll_my_code, R.id.btn_logout}) {
            findViewById(id).setOnClickListener(open);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int num = DataCacheUtil.getInstance().getMessageNum();
        TextView tvMessageNum = findViewById(R.id.tv_message_num);
        // The badge hides for zero or negative counts. For example, 7 shows "7" and 150 shows
        // "99+".
        tvMessageNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvMessageNum.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /** The server ends the session; the app logs out whatever it answers. */
    private void logout() {
        // Kept in a field so that onDestroy can dispose it.
        mLogoutUseCase = App.getDingduoduoService().create(LogoutUseCase.class);
        mLogoutUseCase.execute(new DefaultObserver<CommonModel>() {
            @Override
            public void onComplete() {
                // Hides the loader shown after execute, then clears the local session with
                // LoginUtil.
                hideLoading();
                LoginUtil.logout(PersonalMsgActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                // Sending errors to onComplete gives one shared path for hiding the loader and
                // logging out locally.
                onComplete();
            }
        }, new LogoutUseCase.Params.Builder().build());
        // Shown after execute is called, and hidden again in onComplete.
        showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful mobile change is forwarded. Other results leave this page's own result
        // unset.
        if (requestCode == Const.JumpRequestCode.REQUEST_UPDATE_MOBILE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        if (mLogoutUseCase != null) {
            mLogoutUseCase.dispose();
        }
        super.onDestroy();
    }

    @Override
    public PersonalMsgPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
