/*
 * Looks up the five views of a chosen-place list row by resource id and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor must run before the
 * holder uses any of these views, and unbind may run only once per binding.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceChosedRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private PlaceChosedRecyAdapter.ContentViewHolder target;

    @UiThread
    public PlaceChosedRecyAdapter$ContentViewHolder_ViewBinding(PlaceChosedRecyAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with this id or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.tvPlaceTypeName = Utils.findRequiredViewAsType(source, R.id.tv_place_type_name, "field 'tvPlaceTypeName'", TextView.class);
        target.tvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_place_order_time, "field 'tvPlaceOrderTime'", TextView.class);
        target.rlPlaceLayout = Utils.findRequiredViewAsType(source, R.id.rl_place_layout, "field 'rlPlaceLayout'", RelativeLayout.class);
        target.tvPlaceLayout = Utils.findRequiredViewAsType(source, R.id.tv_place_layout, "field 'tvPlaceLayout'", TextView.class);
        target.etPlaceLayoutPeoples = Utils.findRequiredViewAsType(source, R.id.et_place_layout_peoples, "field 'etPlaceLayoutPeoples'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceChosedRecyAdapter.ContentViewHolder target = this.target;
        // A second unbind call ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlaceTypeName = null;
        target.tvPlaceOrderTime = null;
        target.rlPlaceLayout = null;
        target.tvPlaceLayout = null;
        target.etPlaceLayoutPeoples = null;
    }
}
