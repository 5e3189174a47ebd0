/*
 * Fills the cart row holder's four text view fields by looking each id up under the row's root
 * view, and nulls them again on unbind. A missing or wrongly typed view makes binding fail with
 * the field's name. unbind may run only once, because it clears target and throws when target is
 * already null.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PackageDetailShopBagAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind.
     */
    private PackageDetailShopBagAdapter.ContentViewHolder target;

    @UiThread
    public PackageDetailShopBagAdapter$ContentViewHolder_ViewBinding(PackageDetailShopBagAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.tvDishesName = Utils.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'tvDishesName'", TextView.class);
        target.tvDishesAssistNum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_assist_num, "field 'tvDishesAssistNum'", TextView.class);
        target.tvAdditionalPrice = Utils.findRequiredViewAsType(source, R.id.tv_additional_price, "field 'tvAdditionalPrice'", TextView.class);
        target.tvDishesRemark = Utils.findRequiredViewAsType(source, R.id.tv_dishes_remark, "field 'tvDishesRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageDetailShopBagAdapter.ContentViewHolder target = this.target;
        // A repeated unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDishesName = null;
        target.tvDishesAssistNum = null;
        target.tvAdditionalPrice = null;
        target.tvDishesRemark = null;
    }
}
