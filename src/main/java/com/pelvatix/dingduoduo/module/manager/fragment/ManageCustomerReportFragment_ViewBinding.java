/*
 * Looks up the report fragment's cover button and tab layout in the inflated view and stores them
 * in its fields, and clears those fields on unbind. No listeners are attached, so unbind only has
 * to null the fields.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;

public class ManageCustomerReportFragment_ViewBinding implements Unbinder {
    private ManageCustomerReportFragment target;

    @UiThread
    public ManageCustomerReportFragment_ViewBinding(ManageCustomerReportFragment target, View source) {
        this.target = target;

        target.btnCover = Utils.findRequiredViewAsType(source, R.id.btn_cover, "field 'btnCover'", Button.class);
        target.tlCustomerReport = Utils.findRequiredViewAsType(source, R.id.tl_customer_report, "field 'tlCustomerReport'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageCustomerReportFragment target = this.target;
        // Unbinding twice throws rather than passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCover = null;
        target.tlCustomerReport = null;
    }
}
