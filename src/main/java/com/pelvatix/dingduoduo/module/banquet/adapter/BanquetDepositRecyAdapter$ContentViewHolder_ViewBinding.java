/*
 * Looks up each view of a deposit row by its resource id and stores it in the matching field of a
 * BanquetDepositRecyAdapter.ContentViewHolder, then sets those fields back to null on unbind. The
 * constructor fails at once if a required view is missing or has the wrong type. unbind may be
 * called only once for each binding.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetDepositRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the binding as cleared.
   */
  private BanquetDepositRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetDepositRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetDepositRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view cannot be cast,
    // and it names the field in the message.
    target.tvDepositPayWay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay_way, "field 'tvDepositPayWay'", TextView.class);
    target.tvDepositPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay_money, "field 'tvDepositPayMoney'", TextView.class);
    target.ivModifyDeposit = Utils.findRequiredViewAsType(source, R.id.iv_modify_deposit, "field 'ivModifyDeposit'", ImageView.class);
    target.ivDeleteDeposit = Utils.findRequiredViewAsType(source, R.id.iv_delete_deposit, "field 'ivDeleteDeposit'", ImageView.class);
    target.tvDepositRemark = Utils.findRequiredViewAsType(source, R.id.tv_deposit_remark, "field 'tvDepositRemark'", TextView.class);
    target.btnCover = Utils.findRequiredViewAsType(source, R.id.btn_cover, "field 'btnCover'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetDepositRecyAdapter.ContentViewHolder target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepositPayWay = null;
    target.tvDepositPayMoney = null;
    target.ivModifyDeposit = null;
    target.ivDeleteDeposit = null;
    target.tvDepositRemark = null;
    target.btnCover = null;
  }
}
