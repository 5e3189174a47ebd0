/*
 * Looks up the six views of a sales-rank row by id and stores them in the holder's fields. On
 * unbind it nulls those same fields and drops its holder reference.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PersonSaleRankAdapter$PersonSaleRankViewHolder_ViewBinding implements Unbinder {
  private PersonSaleRankAdapter.PersonSaleRankViewHolder target;

  @UiThread
  public PersonSaleRankAdapter$PersonSaleRankViewHolder_ViewBinding(
      PersonSaleRankAdapter.PersonSaleRankViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or if the view found is not of the requested
    // class, for example an item root that is not a ConstraintLayout.
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSaleRankAdapter.PersonSaleRankViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.tvNo = null;
    target.tvLetter = null;
    target.tvName = null;
    target.tvPercent = null;
    target.tvFinish = null;
  }
}
