/*
 * Connects EDoorManageActivity's fields and click handler to its layout views, and undoes that on
 * unbind. The constructor looks up tv_title and rg_manage into the activity's fields and routes
 * clicks on tv_left to onViewClick through a debouncing listener. unbind clears those fields and
 * removes that listener.
 */
package com.pelvatix.dingduoduo.module.edoorid.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class EDoorManageActivity_ViewBinding implements Unbinder {
  private EDoorManageActivity target;

  /**
   * Keeps the tv_left view so that unbind can remove its click listener.
   */
  private View view7f090954;

  @UiThread
  public EDoorManageActivity_ViewBinding(EDoorManageActivity target) {
    // When no root is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDoorManageActivity_ViewBinding(final EDoorManageActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or the view has the wrong type, naming
    // the field or method in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgManage = Utils.findRequiredViewAsType(source, R.id.rg_manage, "field 'rgManage'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view7f090954 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDoorManageActivity target = this.target;
    // A second unbind throws, because the target was already cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgManage = null;

    view7f090954.setOnClickListener(null);
    view7f090954 = null;
  }
}
