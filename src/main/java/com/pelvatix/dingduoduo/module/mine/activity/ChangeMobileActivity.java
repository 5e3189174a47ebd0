/*
 * Changes the shop user's mobile number. The confirm button trims the input and checks it against
 * Const.REGULAR_PHONE before anything is sent; a failing number only shows a toast. A passing
 * number goes to the presenter, which calls back showUpdateShopUserMobile once the change is
 * saved.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.mine.presenter.ChangeMobilePresenter;
import com.pelvatix.dingduoduo.module.mine.view.ChangeMobileView;

/**
 * 修改手机号：新号码须是11位手机号，保存成功后返回个人信息（RESULT_OK）。
 */
public class ChangeMobileActivity extends BaseActivity implements HasPresenter<ChangeMobilePresenter>, ChangeMobileView {

    private ChangeMobilePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_mine_change_mobile);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mPresenter = new ChangeMobilePresenter();
        mPresenter.setView(this);
        EditText etMobile = findViewById(R.id.et_mobile);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Trimmed first, so leading or trailing spaces do not fail the pattern.
            String mobile = etMobile.getText().toString().trim();
            if (!mobile.matches(Const.REGULAR_PHONE)) {
                showToast(getStringRes(R.string.caption_mine_mobile_wrong));
                return;
            }
            mPresenter.requestUpdateShopUserMobile(mobile);
        });
    }

    @Override
    public void showUpdateShopUserMobile(String mobile) {
        // Called by the presenter after the update succeeds; it toasts the new number and sets the
        // result before closing, so the caller can tell the change was saved.
        showToast(getString(R.string.caption_mine_mobile_changed, mobile));
        setResult(RESULT_OK);
        finishView();
    }

    @Override
    public ChangeMobilePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
