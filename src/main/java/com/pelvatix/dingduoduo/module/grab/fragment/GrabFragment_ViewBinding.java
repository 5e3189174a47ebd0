/*
 * Binds GrabFragment's one view: the constructor finds the TabLayout with id tl_grab in the
 * inflated view and stores it in tlGrab, and unbind clears that field and the fragment reference.
 */
package com.pelvatix.dingduoduo.module.grab.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;

public class GrabFragment_ViewBinding implements Unbinder {
  private GrabFragment target;

  @UiThread
  public GrabFragment_ViewBinding(GrabFragment target, View source) {
    this.target = target;

    target.tlGrab = Utils.findRequiredViewAsType(source, R.id.tl_grab, "field 'tlGrab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlGrab = null;
  }
}
