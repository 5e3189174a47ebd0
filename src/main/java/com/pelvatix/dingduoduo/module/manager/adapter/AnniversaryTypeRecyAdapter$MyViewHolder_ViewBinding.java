/*
 * Binds the single chip text view of the anniversary type row holder to its field and clears it on
 * unbind. A second unbind throws because target is already null.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class AnniversaryTypeRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnniversaryTypeRecyAdapter.MyViewHolder target;

  @UiThread
  public AnniversaryTypeRecyAdapter$MyViewHolder_ViewBinding(
      AnniversaryTypeRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The field name differs from the id because the type chips reuse the relation chip layout's
    // tv_banquet_type view.
    target.tvAnniversaryType = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvAnniversaryType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryTypeRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnniversaryType = null;
  }
}
