/*
 * Binds the views of BanquetDataActivity's layout into its fields and routes taps on four views to
 * its onClick method. The constructor finds each view by resource id under a root view, checks and
 * casts it to the field's type, and attaches a debouncing listener. It keeps the clickable views
 * in private fields. unbind clears the activity's fields, detaches each listener and drops those
 * views, and a second call throws.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;

public class BanquetDataActivity_ViewBinding implements Unbinder {
  private BanquetDataActivity target;

  /**
   * Keeps the tv_left view so unbind can detach the listener set on it.
   */
  private View view2131297231;

  private View view2131297239;

  private View view2131297110;

  private View view2131297031;

  @UiThread
  public BanquetDataActivity_ViewBinding(BanquetDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanquetDataActivity_ViewBinding(final BanquetDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout change fails here rather than as a later null.
    target.clPatent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clPatent'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", TabLayout.class);
    // tv_left feeds both a field and a click handler, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_left, "field 'tvBack'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onClick with the tapped view, so the activity has
        // to tell them apart by the view itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onClick'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tips, "field 'flTips' and method 'onClick'");
    target.flTips = view;
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.llLineContainer = Utils.findRequiredView(source, R.id.ll_line_container, "field 'llLineContainer'");
    target.cvShareTable = Utils.findRequiredViewAsType(source, R.id.cv_share_table, "field 'cvShareTable'", CardView.class);
    // iv_close gets only a click handler and no activity field, so only view2131297031 refers to
    // it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131297031 = view;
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
    BanquetDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.clPatent = null;
    target.tvTitle = null;
    target.tabContainer = null;
    target.tvBack = null;
    target.tvRightText = null;
    target.flTips = null;
    target.ivTips = null;
    target.llLineContainer = null;
    target.cvShareTable = null;

    // Each anonymous listener captures the activity, so removing it cuts the link from the view
    // back to the activity.
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
