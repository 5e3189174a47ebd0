/*
 * Fills the three view fields of one picture-dish row from its row view, looking each one up by
 * resource id, and clears them again. The constructor must run before the holder touches its
 * views, and unbind works only once: it drops the stored target first, so a second call throws.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetPicDishesRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BanquetPicDishesRecyAdapter.MyViewHolder target;

  @UiThread
  public BanquetPicDishesRecyAdapter$MyViewHolder_ViewBinding(
      BanquetPicDishesRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing from the row or the view has another type; the
    // quoted field name appears in that error message.
    target.tvPicDishesName = Utils.findRequiredViewAsType(source, R.id.tv_pic_dishes_name, "field 'tvPicDishesName'", TextView.class);
    target.ivModifyName = Utils.findRequiredViewAsType(source, R.id.iv_modify_name, "field 'ivModifyName'", ImageView.class);
    target.ivDeleteDishes = Utils.findRequiredViewAsType(source, R.id.iv_delete_dishes, "field 'ivDeleteDishes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetPicDishesRecyAdapter.MyViewHolder target = this.target;
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // repeated unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPicDishesName = null;
    target.ivModifyName = null;
    target.ivDeleteDishes = null;
  }
}
