/*
 * Binds the divider view and the name text view of a device list row to the holder's fields. It
 * clears them again on unbind. The constructor looks up both views by id, and unbind nulls them.
 */
package com.pelvatix.dingduoduo.module.printer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BlueDeviceRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BlueDeviceRecyAdapter.ContentViewHolder target;

  @UiThread
  public BlueDeviceRecyAdapter$ContentViewHolder_ViewBinding(BlueDeviceRecyAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent from the row layout, so a layout
    // change fails fast here.
    target.viewline = Utils.findRequiredView(source, R.id.view_line, "field 'viewline'");
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueDeviceRecyAdapter.ContentViewHolder target = this.target;
    // A second unbind call throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first, so it is already null while the holder fields are nulled
    // below.
    this.target = null;

    target.viewline = null;
    target.tvDeviceName = null;
  }
}
