/*
 * Wires AddTemporaryDishesFragment to its layout. The constructor looks up each view by id in
 * source and assigns it to the matching fragment field. The two tappable text views get debounced
 * listeners that forward to the fragment's onClick. Those two views are also kept here so unbind
 * can detach the listeners. unbind clears every field and refuses a second call.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class AddTemporaryDishesFragment_ViewBinding implements Unbinder {
    private AddTemporaryDishesFragment target;

    /**
     * Both fields hold the click-bound views so unbind can remove their listeners.
     */
    private View view7f0908a9;
    private View view7f090897;

    @UiThread
    public AddTemporaryDishesFragment_ViewBinding(final AddTemporaryDishesFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing view or one of the wrong type makes binding fail,
        // with the quoted field name in the message.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.etDishesName = Utils.findRequiredViewAsType(source, R.id.et_dishes_name, "field 'etDishesName'", EditText.class);
        target.etDishsUnit = Utils.findRequiredViewAsType(source, R.id.et_dishes_unit, "field 'etDishsUnit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_dishes_unit, "field 'tvDishesUnit' and method 'onClick'");
        target.tvDishesUnit = Utils.castView(view, R.id.tv_dishes_unit, "field 'tvDishesUnit'", TextView.class);
        view7f0908a9 = view;
        // The debouncing wrapper drops rapid repeat taps; both listeners call the same onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etDishesPrice = Utils.findRequiredViewAsType(source, R.id.et_dishes_price, "field 'etDishesPrice'", EditText.class);
        target.etDishesNum = Utils.findRequiredViewAsType(source, R.id.et_dishes_num, "field 'etDishesNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_dishes_classify, "field 'tvDishesClassify' and method 'onClick'");
        target.tvDishesClassify = Utils.castView(view, R.id.tv_dishes_classify, "field 'tvDishesClassify'", TextView.class);
        view7f090897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etDishesReuirement = Utils.findRequiredViewAsType(source, R.id.et_dishes_requirement, "field 'etDishesReuirement'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTemporaryDishesFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llRoot = null;
        target.etDishesName = null;
        target.etDishsUnit = null;
        target.tvDishesUnit = null;
        target.etDishesPrice = null;
        target.etDishesNum = null;
        target.tvDishesClassify = null;
        target.etDishesReuirement = null;

        // Detaching the listeners drops their references to the fragment, so the views no longer
        // hold it.
        view7f0908a9.setOnClickListener(null);
        view7f0908a9 = null;
        view7f090897.setOnClickListener(null);
        view7f090897 = null;
    }
}
