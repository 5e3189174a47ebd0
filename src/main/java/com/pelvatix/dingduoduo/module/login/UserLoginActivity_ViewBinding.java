/*
 * Wires the login screen's views into the activity's fields by id, failing as soon as a required
 * view is missing or has the wrong type. The login button's clicks reach onViewClicked through a
 * debouncing listener. unbind nulls every field and detaches that listener, and a second unbind
 * throws.
 */
package com.pelvatix.dingduoduo.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.EditView;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private UserLoginActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnLoginClickView;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Looks ids up in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is not found, naming the field in the message.
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    target.rgEnv = Utils.findRequiredViewAsType(source, R.id.rg_env, "field 'rgEnv'", RadioGroup.class);
    target.cbGroupLogin = Utils.findRequiredViewAsType(source, R.id.cb_group_login, "field 'cbGroupLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap does not
    // start two logins.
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
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.etAccount = null;
    target.etPassword = null;
    target.svContainer = null;
    target.rgEnv = null;
    target.cbGroupLogin = null;
    target.btnLogin = null;

    // Detaching the listener drops its reference to the activity.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
  }
}
