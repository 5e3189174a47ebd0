/*
 * Full-screen management screen with two tabs, tables and calls, switched by a RadioGroup that
 * swaps fragments inside one container. onCreate binds the views, registers on EventBus and
 * attaches the presenter before building the title, fragments and tabs, because that setup reads
 * the bound views. Each EDoorCallPush event, delivered on the main thread, shows one reused
 * dialog; confirming it moves to the call tab or refreshes the call list. The activity unregisters
 * from EventBus in onDestroy.
 */
package com.pelvatix.dingduoduo.module.edoorid.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.core.core.websocket.model.response.EDoorCallPush;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.OnOperateListener;
import com.pelvatix.dingduoduo.module.edoorid.dialog.HandleCustomerDialog;
import com.pelvatix.dingduoduo.module.edoorid.fragment.EDoorManageCallFragment;
import com.pelvatix.dingduoduo.module.edoorid.fragment.EDoorManageTableFragment;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EDoorManagePresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EDoorManageView;
import com.pelvatix.dingduoduo.util.FragmentUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Package：com.pelvatix.dingduoduo.module.edoorid.activity
 * <p>
 * 电子牌-管理
 */
public class EDoorManageActivity extends BaseActivity implements HasPresenter<EDoorManagePresenter>, EDoorManageView {

    /**
     * Bound by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_manage)
    RadioGroup rgManage;

    /**
     * Both tab fragments live for the activity's lifetime. After recreation they are taken from
     * the fragment manager; otherwise they are created new.
     */
    private EDoorManageTableFragment mFragmentTable;
    private EDoorManageCallFragment mFragmentCall;

    private EDoorManagePresenter mPresenter;

    /**
     * The fragment currently shown in fl_container, null until the first switch; it is passed to
     * FragmentUtil as the current fragment.
     */
    private Fragment mCurrentFragment;
    /**
     * Created on the first call push and reused for every later one.
     */
    private HandleCustomerDialog handleCustomerDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_e_door_manage);
        // Binding must happen before initView, which uses tvTitle and rgManage.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initPresenter();
        initView(savedInstanceState);
    }

    private void initPresenter() {
        // The presenter is created once, then given this activity as its view.
        if (mPresenter == null) mPresenter = new EDoorManagePresenter();
        mPresenter.setView(this);
    }

    @OnClick({R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finishView();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EDoorCallPush event) {
        // Each push shows the dialog; the rgManage check keeps a push that arrives while the views
        // are unbound away from the code that uses them.
        if (rgManage != null) {
            showHandleDialog();
        }
    }

    private void showHandleDialog() {
        if (handleCustomerDialog == null) {
            handleCustomerDialog = new HandleCustomerDialog(this, new OnOperateListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    // From the table tab, checking the call tab fires the listener, which switches
                    // fragments and refreshes the list. On the call tab the list is refreshed
                    // directly, so either path refreshes it once.
                    if (rgManage.getCheckedRadioButtonId() == R.id.rb_manage_table) {
                        rgManage.check(R.id.rb_manage_call);
                    } else {
                        mFragmentCall.refreshReplayList();
                    }
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            });
        }
        handleCustomerDialog.show();
    }

    private void initView(Bundle savedInstanceState) {
        initTitle();
        findFragment(savedInstanceState);
        initRadioGroup();
    }

    private void findFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager has already restored the tab fragments, so they
        // are reused instead of adding second copies.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof EDoorManageTableFragment) {
                        mFragmentTable = (EDoorManageTableFragment) fragment;
                    } else if (fragment instanceof EDoorManageCallFragment) {
                        mFragmentCall = (EDoorManageCallFragment) fragment;
                    }
                }
            }
        }

        // Fresh instances fill any tab that was not restored, so both fields are non-null when
        // this method returns.
        if (mFragmentTable == null) mFragmentTable = new EDoorManageTableFragment();
        if (mFragmentCall == null) mFragmentCall = new EDoorManageCallFragment();
    }

    private void initRadioGroup() {
        // The listener is attached before the initial check so that every later tab change swaps
        // fragments; choosing the call tab also refreshes its reply list each time.
        rgManage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_manage_table) {
                    switchFragment(mFragmentTable);
                } else if (checkedId == R.id.rb_manage_call) {
                    switchFragment(mFragmentCall);
                    mFragmentCall.refreshReplayList();
                }
            }
        });

        // RadioGroup.check fires no change when that button is already checked, so switchFragment
        // is also called directly to make sure the table tab is shown.
        rgManage.check(R.id.rb_manage_table);
        switchFragment(mFragmentTable);
    }

    private void switchFragment(Fragment fragment) {
        // mCurrentFragment is null on the first switch; it is updated only after FragmentUtil
        // runs, so the previous fragment is the one passed in.
        FragmentUtil.switchFragment(getSupportFragmentManager(), R.id.fl_container, mCurrentFragment, fragment);
        mCurrentFragment = fragment;
    }

    private void initTitle() {
        tvTitle.setText(getStringRes(R.string.caption_edoorid_edoormanage));
    }

    @Override
    public EDoorManagePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further pushes from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        return EDoorManageActivity.this;
    }

}
