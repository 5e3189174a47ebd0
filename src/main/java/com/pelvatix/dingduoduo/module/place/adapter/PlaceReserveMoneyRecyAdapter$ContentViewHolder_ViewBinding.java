/*
 * Connects the prepaid charge row holder to its charge-type label and its amount input. The
 * constructor fills the two fields from the row by id; unbind nulls them and clears the target, so
 * a second call throws.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceReserveMoneyRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private PlaceReserveMoneyRecyAdapter.ContentViewHolder target;

    @UiThread
    public PlaceReserveMoneyRecyAdapter$ContentViewHolder_ViewBinding(PlaceReserveMoneyRecyAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this throw during holder creation.
        target.tvReserveMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_reserve_money_type, "field 'tvReserveMoneyType'", TextView.class);
        target.etReserveMoneyInput = Utils.findRequiredViewAsType(source, R.id.et_reserve_money_input, "field 'etReserveMoneyInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceReserveMoneyRecyAdapter.ContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReserveMoneyType = null;
        target.etReserveMoneyInput = null;
    }
}
