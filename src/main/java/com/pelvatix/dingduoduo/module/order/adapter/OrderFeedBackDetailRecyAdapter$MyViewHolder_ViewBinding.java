/*
 * Connects the six widgets of one feedback-detail row holder to their ids in the row layout, and
 * releases them again. The constructor finds each id inside source, checks its type and stores it
 * in the matching holder field. unbind drops its own holder reference before nulling every field,
 * so a second unbind throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OrderFeedBackDetailRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, and that null is how unbind detects a repeated
   * call.
   */
  private OrderFeedBackDetailRecyAdapter.MyViewHolder target;

  @UiThread
  public OrderFeedBackDetailRecyAdapter$MyViewHolder_ViewBinding(
      OrderFeedBackDetailRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing from source or the view has another class; the
    // quoted text names the field in that error.
    target.tvFeedBackTimes = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_times, "field 'tvFeedBackTimes'", TextView.class);
    target.tvFeedBackModify = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_modify, "field 'tvFeedBackModify'", TextView.class);
    target.tvFeedBackContent = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_content, "field 'tvFeedBackContent'", TextView.class);
    target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'etFeedBackContent'", EditText.class);
    target.tvFeedBackNum = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_num, "field 'tvFeedBackNum'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_place_demand_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFeedBackDetailRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above turns any later call into an error.
    this.target = null;

    target.tvFeedBackTimes = null;
    target.tvFeedBackModify = null;
    target.tvFeedBackContent = null;
    target.etFeedBackContent = null;
    target.tvFeedBackNum = null;
    target.llContainer = null;
  }
}
