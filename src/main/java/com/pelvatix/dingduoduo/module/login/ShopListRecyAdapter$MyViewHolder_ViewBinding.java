/*
 * Binds the five view fields of a shop-list row holder by looking up each id inside the row view,
 * and unbind clears them again. Binding happens once, in the constructor. unbind may run only
 * once, because a second call finds the target already null and throws.
 */
package com.pelvatix.dingduoduo.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ShopListRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShopListRecyAdapter.MyViewHolder target;

  @UiThread
  public ShopListRecyAdapter$MyViewHolder_ViewBinding(ShopListRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class. The quoted field name is used in that error message.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call hit the "already cleared"
    // check above.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.rlParent = null;
    target.tvEnvironment = null;
    target.tvShopName = null;
    target.tvUserName = null;
    target.ivSelectStatus = null;
  }
}
