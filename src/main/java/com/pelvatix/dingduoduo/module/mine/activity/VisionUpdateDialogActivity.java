/*
 * Shows an app update prompt as a dialog-styled screen, filled from a CheckVisionModel.AppInfo
 * passed in the intent under "vision_update". The info's mandatory flag does two things: it hides
 * the cancel button and its divider on create, and it makes the back key do nothing. Confirm hands
 * the download URL to LoadFileDialogActivity as "apk_url" and then calls finishView; cancel only
 * calls finishView. The same fade pair is applied on entry and again in finish().
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.data.model.base.CheckVisionModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.util.TimeUtil;

public class VisionUpdateDialogActivity extends BaseActivity {
    @BindView(R.id.tv_version_no)
    TextView tvVersionNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.v_line)
    View vLine;

    private CheckVisionModel.AppInfo mAppInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the opening transition with the same fade pair that finish() uses on exit.
        overridePendingTransition(R.anim.activity_alpha_enter_anim,R.anim.activity_alpha_exit_anim);
        setContentView(R.layout.activity_vision_update_dialog);
        ButterKnife.bind(this);
        // The extra is a precondition: onCreate, onClick and onBackPressed all read mAppInfo
        // without a null check.
        mAppInfo = (CheckVisionModel.AppInfo)getIntent().getSerializableExtra("vision_update");
        // A value of exactly 1 marks a forced update; any other value leaves the cancel option and
        // its divider visible.
        if (mAppInfo.getIsMustUpdate()==1){
            tvCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
        tvVersionNo.setText("版本："+mAppInfo.getVersionNo());
        // The release date arrives as a 14-digit compact timestamp and is shown in dashed date and
        // colon-separated time form; TimeUtil does the conversion.
        tvTime.setText("更新时间："+TimeUtil.getDateTextByFormatTransform(mAppInfo.getReleaseDate(),"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss"));
        etContent.setText(mAppInfo.getUpdateRemark());
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Only the download URL is forwarded; the version, date and remark shown here are
                // not passed on.
                Intent intent = new Intent(this,LoadFileDialogActivity.class);
                intent.putExtra("apk_url",mAppInfo.getDownloadUrl());
                startActivity(intent);
                finishView();
                break;
            case R.id.tv_cancel:
                finishView();
                break;
            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        // For a forced update the back key is swallowed, so neither cancel nor back can dismiss
        // the prompt.
        if (mAppInfo.getIsMustUpdate()!=1){
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Running after super.finish() makes the fade replace the default close animation for this
        // screen.
        overridePendingTransition(R.anim.activity_alpha_enter_anim,R.anim.activity_alpha_exit_anim);
    }
}
