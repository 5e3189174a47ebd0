/*
 * Builds one screen for two roles, chosen by an intent extra: the requester picks a cancel reason
 * and types a remark, or the auditor sees the requester's reason read-only and agrees or rejects.
 * The reasons come from DataCacheUtil and become radio buttons whose ids are the reason numbers,
 * so the checked id is the reason code sent to BanquetCancelPresenter. Every text entry goes
 * through askText, which refuses empty input. When the presenter reports success, showModStatus
 * returns RESULT_OK and closes the screen.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.data.model.banquet.BanquetCancelReasonWrapModel;
import com.pelvatix.data.model.place.BanquetOrderListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.dialog.ApplyOrderAndCheckDialog;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetCancelPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetCancelView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.List;

/**
 * Cancelling a banquet lead or order, with the reasons loaded at login. Opened for result with the
 * list row (extra EXTRA_ORDER): applying for the cancel (150) picks a reason and gives a remark;
 * with banquet_check_from 5 (149) the request is audited: agreed (the order is cancelled) or
 * rejected with a reason.
 */
public class BanquetCancelActivity extends BaseActivity implements BanquetCancelView, HasPresenter<BanquetCancelPresenter> {

    /**
     * The order row must be present: onCreate reads mOrder without a null check.
     */
    public static final String EXTRA_ORDER = "banquet_order";

    private BanquetCancelPresenter mPresenter;
    private BanquetOrderListResModel.BanquetOrderListModel mOrder;
    /**
     * A missing extra defaults to 0, which selects the apply mode unless CHECK_BUSINESS_CANCEL is
     * itself 0.
     */
    private boolean mIsAudit;
    private RadioGroup rgReason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquet_cancel);
        mPresenter = new BanquetCancelPresenter();
        mPresenter.setView(this);
        mOrder = (BanquetOrderListResModel.BanquetOrderListModel) getIntent().getSerializableExtra(EXTRA_ORDER);
        mIsAudit = getIntent().getIntExtra(Const.IntentDataTag.BANQUET_CHECK_FROM, 0) == Const.BanquetCheckFrom.CHECK_BUSINESS_CANCEL;

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(mIsAudit ? R.string.caption_banquet_cancel_audit : R.string.caption_banquet_apply_cancel);
        ((TextView) findViewById(R.id.tv_order_info)).setText(mOrder.getBookerName() + "  " + mOrder.getBookerTel());
        rgReason = findViewById(R.id.rg_reason);
        List<BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason> reasons = DataCacheUtil.getInstance().getBanquetCancelOrderReasonList();
        if (reasons != null) {
            for (BanquetCancelReasonWrapModel.DataDTO.BanquetCancelReason reason : reasons) {
                // Inactive reasons are skipped unless one is the order's own cancel reason. For
                // example, if reason 3 is inactive and the order's cancelOrderType is 3, its
                // button is still added, so the auditor sees what the requester picked.
                if (reason.getIsActive() != 1 && reason.getCancelReasonNo() != mOrder.getCancelOrderType()) {
                    continue;
                }
                RadioButton rb = new RadioButton(this);
                // The reason number is used as the view id, so rgReason.check and
                // getCheckedRadioButtonId work directly with reason codes.
                rb.setId(reason.getCancelReasonNo());
                rb.setText(reason.getCancelReasonDesc());
                // In audit mode the buttons are disabled, so the checked reason cannot be changed.
                rb.setEnabled(!mIsAudit);
                rgReason.addView(rb);
            }
        }
        TextView tvRemark = findViewById(R.id.tv_cancel_remark);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        TextView tvReject = findViewById(R.id.tv_reject);
        if (mIsAudit) {
            // Checks the button whose id equals the requester's reason; if no such button was
            // added, nothing is checked.
            rgReason.check(mOrder.getCancelOrderType());
            // A null audit remark is shown as an empty string instead of the text "null".
            tvRemark.setText(String.format(getStringRes(R.string.caption_banquet_cancel_remark), mOrder.getAuditRemark() == null ? "" : mOrder.getAuditRemark()));
            tvSubmit.setText(R.string.caption_banquet_agree_cancel);
            // Agreeing sends the order's own remark and reason, with the status set to
            // STATUS_BANQUET_CANCEL; the last argument is true when the order has shop id 0.
            tvSubmit.setOnClickListener(v -> mPresenter.requestModStatus(mOrder.getAuditRemark(), String.valueOf(mOrder.getCancelOrderType()),
                    String.valueOf(mOrder.getId()), String.valueOf(Const.BanquetOrderStatus.STATUS_BANQUET_CANCEL), mOrder.getShopID() == 0));
            // Rejecting sends the typed reason as the remark and passes the order's current status
            // back unchanged, so only the audit remark differs from the agree request.
            tvReject.setOnClickListener(v -> askText(R.string.hint_banquet_reject_reason, R.string.caption_banquet_reject_reason,
                    text -> mPresenter.requestModStatus(text, String.valueOf(mOrder.getCancelOrderType()), String.valueOf(mOrder.getId()),
                            String.valueOf(mOrder.getOrderStatus()), mOrder.getShopID() == 0)));
        } else {
            tvRemark.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);
            tvSubmit.setOnClickListener(v -> {
                // RadioGroup reports -1 when no button is checked.
                if (rgReason.getCheckedRadioButtonId() == -1) {
                    showToast(getStringRes(R.string.toast_banquet_select_cancel_reason));
                    return;
                }
                // The checked id is read again when the remark is confirmed, so it is the reason
                // selected at that moment.
                askText(R.string.hint_banquet_cancel_remark, R.string.caption_banquet_cancel_remark_title,
                        text -> mPresenter.requestApplyCancelOrder(text, String.valueOf(rgReason.getCheckedRadioButtonId()), String.valueOf(mOrder.getId())));
            });
        }
    }

    /** The reason or remark must be given. */
    private void askText(int hint, int title, ApplyOrderAndCheckDialog.OnTextChangeListener onText) {
        ApplyOrderAndCheckDialog dialog = new ApplyOrderAndCheckDialog(this, getStringRes(hint), getStringRes(title), true, true);
        // Empty text shows the hint as a toast and leaves the dialog open; otherwise the dialog is
        // dismissed before the callback runs.
        dialog.setOnTextChangeListener(text -> {
            if (TextUtils.isEmpty(text)) {
                showToast(getStringRes(hint));
                return;
            }
            dialog.dismiss();
            onText.onText(text);
        });
        dialog.show();
    }

    @Override
    public void showModStatus() {
        // The toast depends on the mode; RESULT_OK tells the opener the order changed.
        showToast(getStringRes(mIsAudit ? R.string.toast_banquet_check_done : R.string.toast_banquet_cancel_applied));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BanquetCancelPresenter getPresenter() {
        return mPresenter;
    }
}
