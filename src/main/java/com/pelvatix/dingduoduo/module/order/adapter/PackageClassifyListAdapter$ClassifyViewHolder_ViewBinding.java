/*
 * Fills the category row holder's four view fields by looking each id up under the row's root
 * view, and clears them again on unbind. Each lookup fails with the field name in its message if
 * the view is missing or has the wrong type. unbind may be called only once per binding.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PackageClassifyListAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null on unbind, which marks this binding as spent.
     */
    private PackageClassifyListAdapter.ClassifyViewHolder target;

    @UiThread
    public PackageClassifyListAdapter$ClassifyViewHolder_ViewBinding(PackageClassifyListAdapter.ClassifyViewHolder target, View source) {
        this.target = target;

        target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
        target.tvClassifySum = Utils.findRequiredViewAsType(source, R.id.tv_classify_sum, "field 'tvClassifySum'", TextView.class);
        target.ivClassifyArrow = Utils.findRequiredViewAsType(source, R.id.iv_classify_arrow, "field 'ivClassifyArrow'", ImageView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageClassifyListAdapter.ClassifyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassifyName = null;
        target.tvClassifySum = null;
        target.ivClassifyArrow = null;
        target.tvAdd = null;
    }
}
