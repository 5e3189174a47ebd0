/*
 * Connects the order-summary holder's six text views to the views with matching ids in an inflated
 * row, and releases them in unbind. Each lookup is required and typed as TextView. A second unbind
 * throws because the target has already been cleared.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class PosOrderRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The null value is what marks the bindings
   * as released.
   */
  private PosOrderRecyAdapter.MyViewHolder target;

  @UiThread
  public PosOrderRecyAdapter$MyViewHolder_ViewBinding(PosOrderRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If the row layout lacks any of these ids, or the view is not a TextView, the library throws
    // here. The quoted field name appears in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosOrderRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any further unbind fail at the check above.
    this.target = null;

    target.tvDate = null;
    target.tvTableName = null;
    target.tvPeople = null;
    target.tvOrderPrice = null;
    target.tvDiscountPrice = null;
    target.tvRealPrice = null;
  }
}
