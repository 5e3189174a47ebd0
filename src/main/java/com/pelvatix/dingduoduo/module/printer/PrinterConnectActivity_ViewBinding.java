/*
 * Connects PrinterConnectActivity's annotated fields to views in its layout and routes clicks on
 * iv_right and tv_left to onViewClicked. A required view that is missing or has the wrong type
 * fails at bind time. unbind clears the fields and listeners so the views stop pointing at the
 * activity.
 */
package com.pelvatix.dingduoduo.module.printer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.SwitchView;

public class PrinterConnectActivity_ViewBinding implements Unbinder {
  private PrinterConnectActivity target;

  private View ivRightClickable;

  private View tvLeftClickable;

  @UiThread
  public PrinterConnectActivity_ViewBinding(PrinterConnectActivity target) {
    // Searches from the window's decor view, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterConnectActivity_ViewBinding(final PrinterConnectActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // iv_right is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickable = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which keeps a
    // double tap from starting two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConnectedDevice = Utils.findRequiredViewAsType(source, R.id.tv_connected_device, "field 'tvConnectedDevice'", TextView.class);
    target.rvBlueDevicePairedList = Utils.findRequiredViewAsType(source, R.id.rv_blue_device_paired_list, "field 'rvBlueDevicePairedList'", RecyclerView.class);
    target.rvBlueDeviceFoundList = Utils.findRequiredViewAsType(source, R.id.rv_blue_device_found_list, "field 'rvBlueDeviceFoundList'", RecyclerView.class);
    target.svBlueSwitch = Utils.findRequiredViewAsType(source, R.id.sv_blue_switch, "field 'svBlueSwitch'", SwitchView.class);
    // tv_left is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftClickable = view;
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
    PrinterConnectActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvConnectedDevice = null;
    target.rvBlueDevicePairedList = null;
    target.rvBlueDeviceFoundList = null;
    target.svBlueSwitch = null;

    // Removing the listeners drops the views' references to the activity.
    ivRightClickable.setOnClickListener(null);
    ivRightClickable = null;
    tvLeftClickable.setOnClickListener(null);
    tvLeftClickable = null;
  }
}
