/*
 * Binds a customer order statistics row holder to the six views of its inflated row and releases
 * them again. The constructor looks up each view by id in the given source, casts it and stores it
 * straight into the holder's package-visible fields. unbind nulls those fields and its own target
 * reference, so a second call throws.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class CustomerOrderStatisticsRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CustomerOrderStatisticsRecyAdapter.MyViewHolder target;

  @UiThread
  public CustomerOrderStatisticsRecyAdapter$MyViewHolder_ViewBinding(
      CustomerOrderStatisticsRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view has another type,
    // and the quoted field name goes into that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvUserServiceTable = Utils.findRequiredViewAsType(source, R.id.tv_user_service_table, "field 'tvUserServiceTable'", TextView.class);
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_no_more_data, "field 'llNoMoreData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOrderStatisticsRecyAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran. target is cleared before the fields are nulled, so
    // any repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvOrderType = null;
    target.tvPeopleNum = null;
    target.tvConsumeNum = null;
    target.tvUserServiceTable = null;
    target.llNoMoreData = null;
  }
}
