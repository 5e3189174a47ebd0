/*
 * Fills the dish row holder's eight view fields from the row's view tree, and clears them again on
 * unbind. The constructor looks each id up under the given source view, so all eight views must
 * exist in the row layout with the stated widget types, or binding fails and names the field.
 * unbind nulls the same fields so the holder no longer points at the views. It may be called only
 * once, because it clears target and throws if target is already null.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PackageClassifyListAdapter$DetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; becoming null marks the binding as spent.
     */
    private PackageClassifyListAdapter.DetailViewHolder target;

    @UiThread
    public PackageClassifyListAdapter$DetailViewHolder_ViewBinding(PackageClassifyListAdapter.DetailViewHolder target, View source) {
        this.target = target;

        target.tvDishesName = Utils.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'tvDishesName'", TextView.class);
        target.tvAdditionalPrice = Utils.findRequiredViewAsType(source, R.id.tv_additional_price, "field 'tvAdditionalPrice'", TextView.class);
        target.ivDeleteDishes = Utils.findRequiredViewAsType(source, R.id.iv_delete_dishes, "field 'ivDeleteDishes'", ImageView.class);
        target.tvDishesNum = Utils.findRequiredViewAsType(source, R.id.tv_dishes_num, "field 'tvDishesNum'", TextView.class);
        target.ivAddDishes = Utils.findRequiredViewAsType(source, R.id.iv_add_dishes, "field 'ivAddDishes'", ImageView.class);
        // The remark field must be an EditText, because the holder adds a TextWatcher to it.
        target.etDishesRequirement = Utils.findRequiredViewAsType(source, R.id.et_dishes_requirement, "field 'etDishesRequirement'", EditText.class);
        // The cooking-method control must be a Button; the holder sets its click listener.
        target.btMakeMethod = Utils.findRequiredViewAsType(source, R.id.bt_make_method, "field 'btMakeMethod'", Button.class);
        target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_addPrice, "field 'tvAddPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageClassifyListAdapter.DetailViewHolder target = this.target;
        // A repeated unbind finds target already null and throws instead of clearing fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDishesName = null;
        target.tvAdditionalPrice = null;
        target.ivDeleteDishes = null;
        target.tvDishesNum = null;
        target.ivAddDishes = null;
        target.etDishesRequirement = null;
        target.btMakeMethod = null;
        target.tvAddPrice = null;
    }
}
