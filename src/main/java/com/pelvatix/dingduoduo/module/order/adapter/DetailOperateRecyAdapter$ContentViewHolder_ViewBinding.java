/*
 * Fills the five table, person, status and arrive fields of a DetailOperateRecyAdapter row holder
 * by looking each view up by id in the row view, and sets them back to null on unbind.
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

public class DetailOperateRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private DetailOperateRecyAdapter.ContentViewHolder target;

  @UiThread
  public DetailOperateRecyAdapter$ContentViewHolder_ViewBinding(
      DetailOperateRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is not of the
    // named type, instead of leaving a null field.
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.ivTableStatusBack = Utils.findRequiredViewAsType(source, R.id.iv_table_status_back, "field 'ivTableStatusBack'", ImageView.class);
    target.ivTableStatus = Utils.findRequiredViewAsType(source, R.id.iv_table_status, "field 'ivTableStatus'", ImageView.class);
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailOperateRecyAdapter.ContentViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target reference before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableName = null;
    target.tvPersonNum = null;
    target.ivTableStatusBack = null;
    target.ivTableStatus = null;
    target.tvArrive = null;
  }
}
