/*
 * Connects a MultiSelectAdapter.MyViewHolder to its item view by finding two views by id: the root
 * LinearLayout and the label TextView. unbind releases the holder and both fields and throws on a
 * repeated call.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MultiSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MultiSelectAdapter.MyViewHolder target;

  @UiThread
  public MultiSelectAdapter$MyViewHolder_ViewBinding(MultiSelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The tvContent field is filled from the tv_banquet_type id. Lookup fails with the quoted
    // field name if the view is missing or of another type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectAdapter.MyViewHolder target = this.target;
    // Throws when bindings were already cleared, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvContent = null;
  }
}
