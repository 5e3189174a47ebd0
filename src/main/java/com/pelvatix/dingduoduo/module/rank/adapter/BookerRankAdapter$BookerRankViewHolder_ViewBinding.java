/*
 * Wires the booker rank row's six text views into the holder's package-visible fields by resource
 * id and clears them on unbind. Each lookup throws if its view is missing or of the wrong type. A
 * second unbind throws IllegalStateException because the target is already gone.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BookerRankAdapter$BookerRankViewHolder_ViewBinding implements Unbinder {
  private BookerRankAdapter.BookerRankViewHolder target;

  @UiThread
  public BookerRankAdapter$BookerRankViewHolder_ViewBinding(
      BookerRankAdapter.BookerRankViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error thrown when a view cannot be found or cast.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookerRankAdapter.BookerRankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvLetter = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvOrder = null;
    target.tvAmount = null;
  }
}
