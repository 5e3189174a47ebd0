/*
 * Wires the add-shop screen's views to AddShopUserActivity: eight view fields are looked up by id
 * under a root view, and the login button and tv_left get click listeners that forward to
 * onViewClicked. unbind reverses both, nulling the fields and removing the two listeners.
 */
package com.pelvatix.dingduoduo.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.EditView;

public class AddShopUserActivity_ViewBinding implements Unbinder {
    private AddShopUserActivity target;

    /**
     * Kept so unbind can detach the listeners; tv_left has no field in the activity, so this is
     * the only reference to it here.
     */
    private View btnLoginClickView;
    private View tvLeftView;

    @UiThread
    public AddShopUserActivity_ViewBinding(AddShopUserActivity target) {
        // Searches the whole window starting from its decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddShopUserActivity_ViewBinding(final AddShopUserActivity target, View source) {
        this.target = target;

        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditView.class);
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
        target.rgEnv = Utils.findRequiredViewAsType(source, R.id.rg_env, "field 'rgEnv'", RadioGroup.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // btn_login is fetched once as a plain View so the same object can be cast into the field
        // and also get the click listener; the description names both uses for the failure
        // message.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginClickView = view;
        // DebouncingOnClickListener filters repeat clicks arriving in quick succession, so one
        // rapid double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbDevelop = Utils.findRequiredViewAsType(source, R.id.rb_develop, "field 'rbDevelop'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddShopUserActivity target = this.target;
        // A second unbind throws; the target is cleared first so this check keeps holding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompany = null;
        target.etAccount = null;
        target.etPassword = null;
        target.svContainer = null;
        target.rgEnv = null;
        target.tvTitle = null;
        target.btnLogin = null;
        target.rbDevelop = null;

        // The listeners capture the activity as target, so without removing them the views would
        // keep calling onViewClicked after unbind.
        btnLoginClickView.setOnClickListener(null);
        btnLoginClickView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
