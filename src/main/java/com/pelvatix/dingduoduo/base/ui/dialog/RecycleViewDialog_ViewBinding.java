/*
 * Connects RecycleViewDialog's annotated fields and its onClick method to views found under the
 * dialog's decor view, and undoes this in unbind. The one-argument constructor, which
 * ButterKnife.bind(dialog) uses, passes the window's decor view to the two-argument constructor as
 * the source. Both close views pass each click through a DebouncingOnClickListener into
 * target.onClick with the clicked view.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.MaxHeightRecyclerView;

public class RecycleViewDialog_ViewBinding implements Unbinder {
  private RecycleViewDialog target;

  private View ivCloseView;

  private View tvCloseView;

  @UiThread
  public RecycleViewDialog_ViewBinding(RecycleViewDialog target) {
    // The views can only be found after setContentView, which the dialog's constructor calls
    // before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecycleViewDialog_ViewBinding(final RecycleViewDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, naming the quoted field in
    // the message.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvContents = Utils.findRequiredViewAsType(source, R.id.rv_contents, "field 'rvContents'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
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
    RecycleViewDialog target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.tvTitle = null;
    target.rvLabel = null;
    target.rvContents = null;
    target.ivClose = null;
    target.tvClose = null;

    // Detaching the listeners stops the views from calling into the dialog after unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
