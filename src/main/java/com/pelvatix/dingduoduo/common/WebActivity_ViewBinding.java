/*
 * Binds WebActivity's views with ButterKnife. The constructor puts the title TextView and the web
 * container LinearLayout into the activity's fields and sends tv_left clicks to onViewClicked
 * through a debouncing listener. unbind undoes this by nulling those fields and removing the click
 * listener. The one-argument constructor binds against the window's decor view.
 */
package com.pelvatix.dingduoduo.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View tvLeftView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llWeb = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
