/*
 * Lets the user pick a reject reason for an online order. When the dialog is first created it adds
 * one radio button per cached cancel reason, each tagged with its reason object. show(order)
 * stores the order, shows the dialog and clears any earlier choice. Confirm requires a checked
 * button and passes the order with the reason's value and name to the listener. The dialog does
 * not close on confirm.
 */
package com.pelvatix.dingduoduo.module.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelvatix.data.model.base.CancelOrderReasonModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnRejectOrderReasonClicketListener;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.List;

/**
 * 拒单原因：从登录时缓存的撤单原因中选一条，确定时把订单、原因值和原因名交给监听者；成功后由界面关闭。
 */
public class RejectOrderReasonDialog extends Dialog {

    private RadioGroup rgReason;
    private ResModelsRecord mOrder;
    private OnRejectOrderReasonClicketListener mListener;

    public RejectOrderReasonDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reject_order_reason);
        rgReason = findViewById(R.id.rg_reject_reason);
        // Reasons are read once, in onCreate, so later cache changes do not reach an existing
        // dialog. A null list leaves the group empty, and confirm then always shows the hint.
        List<CancelOrderReasonModel.Data.CancelOrderReason> reasons = DataCacheUtil.getInstance().getCancelOrderReasonList();
        if (reasons != null) {
            for (CancelOrderReasonModel.Data.CancelOrderReason reason : reasons) {
                RadioButton rb = new RadioButton(getContext());
                rb.setText(reason.getName());
                // The tag carries the whole reason, so confirm needs no index lookup.
                rb.setTag(reason);
                rgReason.addView(rb);
            }
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // With nothing checked, the ID is -1, no view is found and the hint is shown.
            RadioButton checked = rgReason.findViewById(rgReason.getCheckedRadioButtonId());
            if (checked == null) {
                Toast.makeText(getContext(), R.string.hint_online_order_select_reject_reason, Toast.LENGTH_SHORT).show();
            } else if (mListener != null) {
                CancelOrderReasonModel.Data.CancelOrderReason reason = (CancelOrderReasonModel.Data.CancelOrderReason) checked.getTag();
                // Value and name both go to the listener; an unset listener makes confirm do
                // nothing.
                mListener.onConfirm(mOrder, reason.getValue(), reason.getName());
            }
        });
    }

    public void show(ResModelsRecord order) {
        mOrder = order;
        super.show();
        // Cleared after super.show(), when rgReason exists, so every showing starts with no reason
        // selected.
        rgReason.clearCheck();
    }

    public void setOnRejectOrderReasonClicketListener(OnRejectOrderReasonClicketListener listener) {
        mListener = listener;
    }
}
