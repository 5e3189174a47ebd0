/*
 * Shows the call-dialog settings screen: it sets the title and handles taps on a back button and
 * four settings rows. The floating-window row asks for overlay permission through PermissionUtil,
 * and the other three rows all call PermissionUtil.goToSetting.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.util.PermissionUtil;

public class CallSetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_set);
        // Binding must follow setContentView, because the lookups search the activity's window and
        // tvTitle stays null until this runs.
        ButterKnife.bind(this);
        tvTitle.setText(getStringRes(R.string.caption_mine_call_dialog_set));
    }

    @OnClick({R.id.tv_left, R.id.ll_float_show, R.id.ll_phone_message, R.id.ll_lock_show,
            R.id.ll_background_show})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // The back button closes the screen through the base class's finishView.
                finishView();
                break;
            case R.id.ll_float_show://悬浮窗管理权限申请
                PermissionUtil.requestAlertWindowPermission(this, 1009);
                break;
            // These three cases fall through to one shared call, so all three rows lead to the
            // same place.
            case R.id.ll_lock_show:
            case R.id.ll_background_show:
            case R.id.ll_phone_message:
                PermissionUtil.goToSetting(this);
                break;
        }

    }
}
