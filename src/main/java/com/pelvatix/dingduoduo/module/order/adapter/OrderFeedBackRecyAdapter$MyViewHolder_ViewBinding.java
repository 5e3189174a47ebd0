/*
 * Connects the nine text views of a feedback-history row holder to their ids in the row layout,
 * and releases them again. The constructor resolves each id inside source, checks that it is a
 * TextView and stores it in the holder. unbind clears its own reference before nulling the fields,
 * so calling it twice throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderFeedBackRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and null after unbind. That null is the test for a repeated unbind.
   */
  private OrderFeedBackRecyAdapter.MyViewHolder target;

  @UiThread
  public OrderFeedBackRecyAdapter$MyViewHolder_ViewBinding(
      OrderFeedBackRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // An id missing from source, or a view of another class, makes this throw at bind time with an
    // error naming the quoted field.
    target.tvFeedBackModify = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_modify, "field 'tvFeedBackModify'", TextView.class);
    target.tvFeedBackResult = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_result, "field 'tvFeedBackResult'", TextView.class);
    target.tvFeedBackResultContent = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_result_content, "field 'tvFeedBackResultContent'", TextView.class);
    target.tvFeedBackTimes = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_times, "field 'tvFeedBackTimes'", TextView.class);
    target.tvFeedBackContent = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_content, "field 'tvFeedBackContent'", TextView.class);
    target.tvFeedBackPerson = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_person, "field 'tvFeedBackPerson'", TextView.class);
    target.tvFeedBackPersonContent = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_person_content, "field 'tvFeedBackPersonContent'", TextView.class);
    target.tvFeedBackDate = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_date, "field 'tvFeedBackDate'", TextView.class);
    target.tvFeedBackDateContent = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_date_content, "field 'tvFeedBackDateContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFeedBackRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the null check above rejects any later call.
    this.target = null;

    // Nulling every field lets the holder stop holding the row's views after it is unbound.
    target.tvFeedBackModify = null;
    target.tvFeedBackResult = null;
    target.tvFeedBackResultContent = null;
    target.tvFeedBackTimes = null;
    target.tvFeedBackContent = null;
    target.tvFeedBackPerson = null;
    target.tvFeedBackPersonContent = null;
    target.tvFeedBackDate = null;
    target.tvFeedBackDateContent = null;
  }
}
