/*
 * Connects the pending-order holder's five text views, including its edit button, to the views
 * with matching ids in the row layout, and clears them in unbind. Every lookup is required and
 * typed as TextView. A second unbind throws.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class UntreatedOrderRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. Its null value is how a repeated
   * unbind is detected.
   */
  private UntreatedOrderRecyAdapter.ContentViewHolder target;

  @UiThread
  public UntreatedOrderRecyAdapter$ContentViewHolder_ViewBinding(
      UntreatedOrderRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // If any id is missing from the row, or its view is not a TextView, the library throws here
    // and names the quoted field.
    target.tvMealDate = Utils.findRequiredViewAsType(source, R.id.tv_meal_date, "field 'tvMealDate'", TextView.class);
    target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'tvMealTime'", TextView.class);
    target.tvTables = Utils.findRequiredViewAsType(source, R.id.tv_tables, "field 'tvTables'", TextView.class);
    target.tvTableCount = Utils.findRequiredViewAsType(source, R.id.tv_table_count, "field 'tvTableCount'", TextView.class);
    // tvEdit must be bound before the holder constructor attaches its click listener to it.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UntreatedOrderRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a later unbind hits the check above.
    this.target = null;

    target.tvMealDate = null;
    target.tvMealTime = null;
    target.tvTables = null;
    target.tvTableCount = null;
    target.tvEdit = null;
  }
}
