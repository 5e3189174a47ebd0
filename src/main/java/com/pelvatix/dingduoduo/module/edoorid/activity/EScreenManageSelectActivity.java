/*
 * Lets the operator choose what this device will be used as, a table door sign or a price tag, and
 * opens the settings screen for that choice. onCreate creates the presenter and gives it this
 * view, then wires the back button and the two choice rows. Each row passes its type constant to
 * openSetting, which starts EScreenActivity with that type as an extra. The screen does not finish
 * itself when a choice is made, so leaving the settings screen comes back here.
 */
package com.pelvatix.dingduoduo.module.edoorid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EScreenManageSelectPresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EScreenManageSelectView;

/**
 * 电子门牌：选择本机的用途，桌台电子门牌或电子价签，然后进入对应的设置。
 */
public class EScreenManageSelectActivity extends BaseActivity implements HasPresenter<EScreenManageSelectPresenter>, EScreenManageSelectView {

    private EScreenManageSelectPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escreen_manage_select);
        // The presenter gets its view before any click handler below can run.
        mPresenter = new EScreenManageSelectPresenter();
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_edoorid);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        findViewById(R.id.ll_edoor).setOnClickListener(v -> openSetting(Const.EScreen.E_DOOR));
        findViewById(R.id.ll_eprice_tag).setOnClickListener(v -> openSetting(Const.EScreen.E_PRICE_TAG));
    }

    /**
     * The chosen type travels under the key EScreenActivity defines, so one settings screen serves
     * both kinds of device.
     */
    private void openSetting(int type) {
        startActivity(new Intent(this, EScreenActivity.class).putExtra(EScreenActivity.ESCREEN_TYPE, type));
    }

    @Override
    public EScreenManageSelectPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
