/*
 * Binds a deposit row's container, text and arrow views onto a ModifhDepositViewHolder and clears
 * them on unbind. unbind is valid once per binding.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ModifyDepositAdapter$ModifhDepositViewHolder_ViewBinding implements Unbinder {
    private ModifyDepositAdapter.ModifhDepositViewHolder target;

    /**
     * Each lookup requires a view of the expected type under source; otherwise it throws an error
     * naming the field.
     */
    @UiThread
    public ModifyDepositAdapter$ModifhDepositViewHolder_ViewBinding(ModifyDepositAdapter.ModifhDepositViewHolder target, View source) {
        this.target = target;

        target.rlModifyDeposit = Utils.findRequiredViewAsType(source, R.id.rl_modify_deposit, "field 'rlModifyDeposit'", RelativeLayout.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
        target.ivArrowDeposit = Utils.findRequiredViewAsType(source, R.id.iv_arrow_deposit, "field 'ivArrowDeposit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyDepositAdapter.ModifhDepositViewHolder target = this.target;
        // Clearing target before nulling the fields makes any later unbind throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlModifyDeposit = null;
        target.tvDeposit = null;
        target.ivArrowDeposit = null;
    }
}
