/*
 * Binds the content row holder of the chosen-place list to its views and releases them again. The
 * constructor looks up the four row views by id and stores them in the holder's fields, and unbind
 * later nulls those same fields.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceMainChosedRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private PlaceMainChosedRecyAdapter.ContentViewHolder target;

    @UiThread
    public PlaceMainChosedRecyAdapter$ContentViewHolder_ViewBinding(PlaceMainChosedRecyAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing from the row or its view has another
        // type, so a layout mismatch shows up when the holder is built.
        target.tvPlaceTypeName = Utils.findRequiredViewAsType(source, R.id.tv_place_type_name, "field 'tvPlaceTypeName'", TextView.class);
        target.tvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_place_order_time, "field 'tvPlaceOrderTime'", TextView.class);
        target.ivClearSelect = Utils.findRequiredViewAsType(source, R.id.iv_clear_select, "field 'ivClearSelect'", ImageView.class);
        target.llItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'llItemContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceMainChosedRecyAdapter.ContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind fail the check above.
        this.target = null;

        target.tvPlaceTypeName = null;
        target.tvPlaceOrderTime = null;
        target.ivClearSelect = null;
        target.llItemContainer = null;
    }
}
