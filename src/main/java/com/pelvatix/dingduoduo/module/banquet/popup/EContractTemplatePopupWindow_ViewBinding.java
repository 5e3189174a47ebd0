/*
 * Looks up the required contract RecyclerView in the inflated popup view and assigns it to the
 * popup's field; unbind clears that field again.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class EContractTemplatePopupWindow_ViewBinding implements Unbinder {
    private EContractTemplatePopupWindow target;

    @UiThread
    public EContractTemplatePopupWindow_ViewBinding(EContractTemplatePopupWindow target, View source) {
        this.target = target;

        target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EContractTemplatePopupWindow target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContract = null;
    }
}
