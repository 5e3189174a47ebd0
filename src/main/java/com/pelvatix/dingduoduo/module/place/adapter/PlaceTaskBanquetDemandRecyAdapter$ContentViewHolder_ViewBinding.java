/*
 * Connects the banquet demand row holder to its background layout and its three text views for
 * menu name, count and requirements. The constructor fills each field from the row by id; unbind
 * nulls all four and clears the target, so a second unbind throws.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PlaceTaskBanquetDemandRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private PlaceTaskBanquetDemandRecyAdapter.ContentViewHolder target;

    @UiThread
    public PlaceTaskBanquetDemandRecyAdapter$ContentViewHolder_ViewBinding(PlaceTaskBanquetDemandRecyAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // Any missing id or mismatched view type makes this throw while the holder is built,
        // naming the field in the message.
        target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
        target.tvBanquetName = Utils.findRequiredViewAsType(source, R.id.tv_banquet_name, "field 'tvBanquetName'", TextView.class);
        target.tvBanquetNum = Utils.findRequiredViewAsType(source, R.id.tv_banquet_num, "field 'tvBanquetNum'", TextView.class);
        target.tvBanquetRequirements = Utils.findRequiredViewAsType(source, R.id.tv_banquet_requirements, "field 'tvBanquetRequirements'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceTaskBanquetDemandRecyAdapter.ContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackground = null;
        target.tvBanquetName = null;
        target.tvBanquetNum = null;
        target.tvBanquetRequirements = null;
    }
}
