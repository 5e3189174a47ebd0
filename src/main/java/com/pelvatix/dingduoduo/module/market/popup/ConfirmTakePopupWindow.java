/*
 * Shows a dialog that collects a phone number and an SMS code and hands them to a callback once
 * both are non-empty. Tapping the get-code view asks the listener to send a code and then starts a
 * 60-second countdown that disables that view and shows the seconds left. The type value only
 * picks the confirm caption. Views are bound in onCreate, so click handling and the countdown need
 * onCreate to have run first.
 */
package com.pelvatix.dingduoduo.module.market.popup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.dingduoduo.R;

public class ConfirmTakePopupWindow extends Dialog {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private OnActionClickListener listener;
    private int type;
    /**
     * Created on the first countdown and reused by every later one.
     */
    private CountDownTimer mCountDownTimer;

    public ConfirmTakePopupWindow(Context context,int type, OnActionClickListener listener) {
        super(context,R.style.common_dialog);
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_phone_input);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Cancels any running countdown and puts the get-code view back to enabled with its default
     * label; startCountDown calls this before it restarts the timer.
     */
    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        tvGetSms.setEnabled(true);
        tvGetSms.setText("获取验证码");
    }

    private void initView() {
        // A type of 0 shows the confirm-get-ticket caption; any other value shows the check-phone
        // caption.
        tvConfirm.setText(type == 0 ? R.string.caption_confirm_get_ticket : R.string.caption_check_phone);
    }


    @OnClick({R.id.im_close, R.id.tv_confirm, R.id.tv_get_sms})
    public void onViewClick(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.im_close:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(etPhone.getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(etCode.getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(phone, code);
                }
                break;
            case R.id.tv_get_sms:
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(etPhone.getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts only when a listener exists, so without one no code is
                // requested and the view stays enabled.
                if (listener != null) {
                    listener.onGetCode(phone);
                    startCountDown();
                }
                break;
        }
    }

    public interface OnActionClickListener {
        void onConfirm(String number, String sms);
        void onGetCode(String number);
    }

    /**
     * The first call builds a 60 s timer that ticks every second; a later call resets the view
     * through cancelTimer and restarts the same timer, so the count goes back to 60 each time.
     */
    public void startCountDown(){
        if (mCountDownTimer == null){
            mCountDownTimer = new CountDownTimer(60000,1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetSms.setEnabled(false);
                    // Whole seconds are shown, truncated: 59400 ms left gives "59s".
                    tvGetSms.setText(millisUntilFinished / 1000 + "s");
                }
                @Override
                public void onFinish() {
                    tvGetSms.setEnabled(true);
                    tvGetSms.setText("获取验证码");
                }
            };
        } else {
            cancelTimer();
        }
        mCountDownTimer.start();
    }
}
