/*
 * Binds the single chip text view of the relation row holder to its field and clears it on unbind.
 * A second unbind throws because target is already null.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class AnniversaryRelationRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnniversaryRelationRecyAdapter.MyViewHolder target;

  @UiThread
  public AnniversaryRelationRecyAdapter$MyViewHolder_ViewBinding(
      AnniversaryRelationRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The lookup fails if tv_banquet_type is missing from the row or is not a TextView.
    target.tvBanquetType = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvBanquetType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryRelationRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanquetType = null;
  }
}
