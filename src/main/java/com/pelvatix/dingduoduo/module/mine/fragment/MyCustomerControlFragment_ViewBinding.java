/*
 * Binds the fragment's tab layout and cover button. The constructor looks up each view by id in
 * the inflated view and assigns it to the target's field, failing if a view is missing or has the
 * wrong type. unbind later sets both fields back to null.
 */
package com.pelvatix.dingduoduo.module.mine.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;

public class MyCustomerControlFragment_ViewBinding implements Unbinder {
    private MyCustomerControlFragment target;

    @UiThread
    public MyCustomerControlFragment_ViewBinding(MyCustomerControlFragment target, View source) {
        this.target = target;

        target.tlCustomerReport = Utils.findRequiredViewAsType(source, R.id.tl_customer_report, "field 'tlCustomerReport'", TabLayout.class);
        target.btnCover = Utils.findRequiredViewAsType(source, R.id.btn_cover, "field 'btnCover'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCustomerControlFragment target = this.target;
        // The target reference is cleared on the first unbind, so a repeated call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlCustomerReport = null;
        target.btnCover = null;
    }
}
