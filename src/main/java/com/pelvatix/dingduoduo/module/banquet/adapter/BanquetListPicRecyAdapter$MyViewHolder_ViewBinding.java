/*
 * Binds the single dish-name text view of a picture row into
 * BanquetListPicRecyAdapter.MyViewHolder and clears it again. The lookup throws if the row layout
 * lacks that ID or holds another view type. unbind throws on a second call because the first call
 * drops its target.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetListPicRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BanquetListPicRecyAdapter.MyViewHolder target;

  @UiThread
  public BanquetListPicRecyAdapter$MyViewHolder_ViewBinding(BanquetListPicRecyAdapter.MyViewHolder target,
                                                            View source) {
    this.target = target;

    target.tvPicDishesName = Utils.findRequiredViewAsType(source, R.id.tv_pic_dishes_name, "field 'tvPicDishesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetListPicRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPicDishesName = null;
  }
}
