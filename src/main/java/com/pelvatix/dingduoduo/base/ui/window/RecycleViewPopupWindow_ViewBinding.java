/*
 * Connects RecycleViewPopupWindow to its inflated layout. It finds rv, and attaches a debounced
 * click listener on ll_parent that forwards to the window's onClick. unbind reverses this once: it
 * clears the field and the listener, and a second call fails.
 */
package com.pelvatix.dingduoduo.base.ui.window;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class RecycleViewPopupWindow_ViewBinding implements Unbinder {
  private RecycleViewPopupWindow target;

  private View llParentView;

  @UiThread
  public RecycleViewPopupWindow_ViewBinding(RecycleViewPopupWindow target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The view is kept so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'onClick'");
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleViewPopupWindow target = this.target;
    // The target is nulled first, so any repeat unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}
