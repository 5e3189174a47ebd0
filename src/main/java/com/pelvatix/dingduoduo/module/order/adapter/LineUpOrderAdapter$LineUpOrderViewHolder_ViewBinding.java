/*
 * Binds the sixteen views of a line-up order row onto its holder and clears them again on unbind.
 * The constructor looks up each view by id in the item view and casts it: fifteen as TextView and
 * the modify control as Button. A missing id or a wrong type fails there, not at first use. Unbind
 * nulls the target first, so a second call throws, and then drops every view reference the holder
 * kept.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class LineUpOrderAdapter$LineUpOrderViewHolder_ViewBinding implements Unbinder {
  private LineUpOrderAdapter.LineUpOrderViewHolder target;

  @UiThread
  public LineUpOrderAdapter$LineUpOrderViewHolder_ViewBinding(
      LineUpOrderAdapter.LineUpOrderViewHolder target, View source) {
    this.target = target;

    target.tvBanquetIcon = Utils.findRequiredViewAsType(source, R.id.tv_banquet_icon, "field 'tvBanquetIcon'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMealDate = Utils.findRequiredViewAsType(source, R.id.tv_meal_date, "field 'tvMealDate'", TextView.class);
    target.tvMealType = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tvMealType'", TextView.class);
    target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'tvMealTime'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.tvTableNum = Utils.findRequiredViewAsType(source, R.id.tv_table_num, "field 'tvTableNum'", TextView.class);
    target.tvCheckStatusIsPay = Utils.findRequiredViewAsType(source, R.id.tv_check_status_is_pay, "field 'tvCheckStatusIsPay'", TextView.class);
    target.tvServiceOperatePerson = Utils.findRequiredViewAsType(source, R.id.tv_service_operate_person, "field 'tvServiceOperatePerson'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tvLicensePlate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // This is the only Button field; the holder attaches its modify click listener to it.
    target.btModify = Utils.findRequiredViewAsType(source, R.id.bt_modify, "field 'btModify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineUpOrderAdapter.LineUpOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; any field added to the holder needs a line
    // both here and in the constructor.
    target.tvBanquetIcon = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvMealDate = null;
    target.tvMealType = null;
    target.tvMealTime = null;
    target.tvTableName = null;
    target.tvTableNum = null;
    target.tvCheckStatusIsPay = null;
    target.tvServiceOperatePerson = null;
    target.tvCompany = null;
    target.tvLicensePlate = null;
    target.tvRemark = null;
    target.tvCreateTime = null;
    target.btModify = null;
  }
}
