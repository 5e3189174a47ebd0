/*
 * Connects the twelve annotated view fields of OrderTableActivity to views found by id and clears
 * them again. The one-argument constructor searches the activity's whole window, and the
 * two-argument one searches any given root view. unbind may be called only once.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderTableActivity_ViewBinding implements Unbinder {
  private OrderTableActivity target;

  @UiThread
  public OrderTableActivity_ViewBinding(OrderTableActivity target) {
    // The decor view is the root of the whole window, so every view of the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTableActivity_ViewBinding(OrderTableActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time with an exception naming the field when the id is missing or
    // the view has another type, rather than leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbSeeEmpty = Utils.findRequiredViewAsType(source, R.id.cb_see_empty, "field 'cbSeeEmpty'", CheckBox.class);
    target.tvSelectTables = Utils.findRequiredViewAsType(source, R.id.tv_select_tables, "field 'tvSelectTables'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.rvUserService = Utils.findRequiredViewAsType(source, R.id.rv_user_service, "field 'rvUserService'", RecyclerView.class);
    target.etRequirement = Utils.findRequiredViewAsType(source, R.id.et_requirement, "field 'etRequirement'", EditText.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    target.cbSendSms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cbSendSms'", CheckBox.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTableActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so later calls see the bindings as already gone.
    this.target = null;

    // The fields are set to null so the binding no longer holds the destroyed activity's views.
    target.tvTitle = null;
    target.cbSeeEmpty = null;
    target.tvSelectTables = null;
    target.etPhone = null;
    target.etName = null;
    target.rgGender = null;
    target.tvPeople = null;
    target.rvUserService = null;
    target.etRequirement = null;
    target.etDeposit = null;
    target.cbSendSms = null;
    target.btnSubmit = null;
  }
}
