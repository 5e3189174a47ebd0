/*
 * Shows a waiting dialog for a request, counting down on screen and switching to a no-response
 * message with retry and cancel buttons when the count ends. onCreate inflates the layout, looks
 * up the views and installs the listeners. Each time the dialog is shown, reloadData resets the
 * waiting texts and starts a fresh countdown, and dismissing the dialog disposes the running
 * countdown. Retry and cancel only forward the tap to the caller's listeners, so restarting or
 * dismissing is left to the caller.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CommonPosDialog extends Dialog {


    /**
     * Kept for string lookups when the texts change after creation.
     */
    private Context mContext;


    private Button mBtnRetry;
    private Button mBtnCancel;
    private DialogInterface.OnClickListener mOnRetryClickListener;
    private DialogInterface.OnClickListener mOnCancelClickListener;
    private LinearLayout mLlOperateButton;
    private TextView mTvPosText1;
    private TextView mTvPosText2;
    private TextView mTvPosTime;
    /**
     * Subscription of the running countdown; the dismiss listener disposes it so the timer stops
     * updating views once the dialog is gone.
     */
    private Disposable mDisposable;


    public CommonPosDialog(Context context) {
        super(context);
        this.mContext = context;

    }


    /**
     * Can be set before or after showing, since the button handlers read this field at click time.
     */
    public CommonPosDialog setOnRetryClickListener(DialogInterface.OnClickListener listener) {
        this.mOnRetryClickListener = listener;
        return this;
    }

    public CommonPosDialog setOnCancelClickListener(DialogInterface.OnClickListener listener) {
        this.mOnCancelClickListener = listener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_common_pos_dialog);
        initView();
        initListener();
    }

    private void initView() {
        // Neither back nor an outside tap closes the dialog, so only the caller's code can dismiss
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mLlOperateButton = findViewById(R.id.ll_operate_button);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mTvPosText1 = findViewById(R.id.tv_pos_text1);
        mTvPosText2 = findViewById(R.id.tv_pos_text2);
        mTvPosTime = findViewById(R.id.tv_pos_time);
    }

    // Counts down 15 seconds, then shows the no-response state with the operate buttons
    private void initStateAndData() {

        // Emits 0 through 15, the first at once and the rest one second apart, so the label reads
        // 15, 14 … 0 and completion arrives about 15 seconds after start. observeOn delivers both
        // the updates and the completion on the main thread, where views may be changed.
        mDisposable = Flowable.intervalRange(0, 16, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> mTvPosTime.setText(String.format(mContext.getString(R.string.caption_pos_time), 15 - aLong)))
                .doOnComplete(() -> {
                    mTvPosTime.setVisibility(View.GONE);
                    mLlOperateButton.setVisibility(View.VISIBLE);
                    mTvPosText1.setText(mContext.getString(R.string.caption_pos_no_response));
                    mTvPosText2.setText(mContext.getString(R.string.caption_pos_service_error));
                })
                .subscribe();
    }


    private void initListener() {
        mBtnRetry.setOnClickListener(view -> {
            if (mOnRetryClickListener != null) {
                mOnRetryClickListener.onClick(CommonPosDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });

        mBtnCancel.setOnClickListener(view -> {
            if (mOnCancelClickListener != null) {
                mOnCancelClickListener.onClick(CommonPosDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }

        });
        // Disposing here stops a countdown that is still running, so its completion never rewrites
        // the texts of a dismissed dialog.
        setOnDismissListener(dialog -> {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        });
        // Each show starts from the loading state and a full 15-second count, even when the dialog
        // is shown again after being dismissed.
        setOnShowListener(dialog -> {
            reloadData();
        });


    }

    /**
     * Needs onCreate to have run, because it uses views found there; a retry listener can call it
     * to return to the waiting state and restart the count.
     */
    public void reloadData() {
        mTvPosTime.setVisibility(View.VISIBLE);
        mLlOperateButton.setVisibility(View.GONE);
        mTvPosText1.setText(mContext.getString(R.string.caption_pos_request_loading));
        mTvPosText2.setText(mContext.getString(R.string.caption_pos_please_wait));
        initStateAndData();
    }

}
