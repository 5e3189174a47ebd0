/*
 * Wires the four views of a bonus ranking row into the matching fields of a view holder by
 * resource id, and later clears them. The constructor looks up each view in the row, and the
 * lookup fails if the view is absent or has another type. unbind then nulls every field and the
 * stored holder.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MyBonusRankingRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private MyBonusRankingRecyAdapter.MyViewHolder target;

  @UiThread
  public MyBonusRankingRecyAdapter$MyViewHolder_ViewBinding(MyBonusRankingRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivRankingNumber = Utils.findRequiredViewAsType(source, R.id.iv_ranking_number, "field 'ivRankingNumber'", ImageView.class);
    target.tvRankingNumber = Utils.findRequiredViewAsType(source, R.id.tv_ranking_number, "field 'tvRankingNumber'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRankingAmount = Utils.findRequiredViewAsType(source, R.id.tv_ranking_amount, "field 'tvRankingAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBonusRankingRecyAdapter.MyViewHolder target = this.target;
    // Turns a second unbind into a clear error rather than letting it pass over an already cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankingNumber = null;
    target.tvRankingNumber = null;
    target.tvUserName = null;
    target.tvRankingAmount = null;
  }
}
