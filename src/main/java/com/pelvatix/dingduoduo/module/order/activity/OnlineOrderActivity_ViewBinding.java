/*
 * Binds the OnlineOrderActivity layout into the activity's view fields and routes back-icon clicks
 * to target.onClick(). unbind() reverses every binding. unbind() can run only once, because a
 * second call throws.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class OnlineOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null here is how a repeated unbind() is detected.
   */
  private OnlineOrderActivity target;

  /**
   * Kept so unbind() can detach the click listener it set here.
   */
  private View viewIvBack;

  @UiThread
  public OnlineOrderActivity_ViewBinding(OnlineOrderActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineOrderActivity_ViewBinding(final OnlineOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOnlineOrder = Utils.findRequiredViewAsType(source, R.id.rv_online_order, "field 'rvOnlineOrder'", RecyclerView.class);
    target.rgOrderType = Utils.findRequiredViewAsType(source, R.id.rg_order_type, "field 'rgOrderType'", RadioGroup.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.tvTitle = null;
    target.rvOnlineOrder = null;
    target.rgOrderType = null;
    target.tvEmpty = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
