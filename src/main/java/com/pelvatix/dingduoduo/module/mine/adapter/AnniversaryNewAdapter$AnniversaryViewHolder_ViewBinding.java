/*
 * Binds the five text views of one anniversary row to the fields of
 * AnniversaryNewAdapter.AnniversaryViewHolder, and sets those fields back to null in unbind. Each
 * lookup is required, so a row layout lacking one of these ids makes binding throw. No listeners
 * are attached here; the holder adds its own phone click handler after binding.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class AnniversaryNewAdapter$AnniversaryViewHolder_ViewBinding implements Unbinder {
  private AnniversaryNewAdapter.AnniversaryViewHolder target;

  @UiThread
  public AnniversaryNewAdapter$AnniversaryViewHolder_ViewBinding(
      AnniversaryNewAdapter.AnniversaryViewHolder target, View source) {
    // Holding target lets unbind know which holder to clear and whether it has already run.
    this.target = target;

    // Lookups search the row's own item view, so each holder gets the views of its own row rather
    // than another row's.
    target.tvAnniversaryType = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_type, "field 'tvAnniversaryType'", TextView.class);
    target.tvAnniversaryDate = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_date, "field 'tvAnniversaryDate'", TextView.class);
    target.tvAnniversaryRelation = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation, "field 'tvAnniversaryRelation'", TextView.class);
    target.tvAnniversaryRelationUserName = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation_username, "field 'tvAnniversaryRelationUserName'", TextView.class);
    target.tvAnniversaryRelationUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation_userphone, "field 'tvAnniversaryRelationUserPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryNewAdapter.AnniversaryViewHolder target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnniversaryType = null;
    target.tvAnniversaryDate = null;
    target.tvAnniversaryRelation = null;
    target.tvAnniversaryRelationUserName = null;
    target.tvAnniversaryRelationUserPhone = null;
  }
}
