/*
 * Looks up nine RadioButtons and the RadioGroup main_fragment_tab_rg in a given view tree, stores
 * each in the matching HomeActivity field, and clears those fields again in unbind.
 */
package com.pelvatix.dingduoduo.module.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity or none of the ids will be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception that carries the quoted field description if the id
        // is absent or the view has another type, so a layout missing any of these ids breaks at
        // bind time.
        target.rbOrder = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'rbOrder'", RadioButton.class);
        target.rbPlace = Utils.findRequiredViewAsType(source, R.id.rb_place, "field 'rbPlace'", RadioButton.class);
        target.rbGrabOrder = Utils.findRequiredViewAsType(source, R.id.rb_grab_order, "field 'rbGrabOrder'", RadioButton.class);
        target.rbBanquet = Utils.findRequiredViewAsType(source, R.id.rb_banquet, "field 'rbBanquet'", RadioButton.class);
        target.rbBanquetOrder = Utils.findRequiredViewAsType(source, R.id.rb_banquet_order, "field 'rbBanquetOrder'", RadioButton.class);
        target.rbRank = Utils.findRequiredViewAsType(source, R.id.rb_rank, "field 'rbRank'", RadioButton.class);
        target.rbManager = Utils.findRequiredViewAsType(source, R.id.rb_manager, "field 'rbManager'", RadioButton.class);
        target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        target.rbMarket = Utils.findRequiredViewAsType(source, R.id.rb_market, "field 'rbMarket'", RadioButton.class);
        target.mainFragmentTabRg = Utils.findRequiredViewAsType(source, R.id.main_fragment_tab_rg, "field 'mainFragmentTabRg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws here rather than running twice; target is cleared before the
        // fields so the check keeps holding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any code reading
        // rbOrder or the others after unbind sees null.
        target.rbOrder = null;
        target.rbPlace = null;
        target.rbGrabOrder = null;
        target.rbBanquet = null;
        target.rbBanquetOrder = null;
        target.rbRank = null;
        target.rbManager = null;
        target.rbMine = null;
        target.rbMarket = null;
        target.mainFragmentTabRg = null;
    }
}
