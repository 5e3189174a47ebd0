/*
 * Finds the TabLayout with id tl_grab in a BanquetOrderFragment layout and stores it in the
 * fragment, failing if it is missing or of the wrong type. unbind clears the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.R;

public class BanquetOrderFragment_ViewBinding implements Unbinder {
  private BanquetOrderFragment target;

  @UiThread
  public BanquetOrderFragment_ViewBinding(BanquetOrderFragment target, View source) {
    this.target = target;

    target.tlGrab = Utils.findRequiredViewAsType(source, R.id.tl_grab, "field 'tlGrab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlGrab = null;
  }
}
