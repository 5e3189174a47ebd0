/*
 * Binds the seven view fields of an anniversary row holder to views looked up by id in the row's
 * item view, and clears them again. The constructor fills each field through
 * Utils.findRequiredViewAsType, which fails when a view with that id is absent or of another type.
 * unbind may run once per binding, because a second call throws.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class AnniversaryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; null after unbind marks this binding as cleared.
   */
  private AnniversaryListAdapter.MyViewHolder target;

  @UiThread
  public AnniversaryListAdapter$MyViewHolder_ViewBinding(AnniversaryListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvAnniversaryType = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_type, "field 'tvAnniversaryType'", TextView.class);
    target.tvAnniversaryDate = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_date, "field 'tvAnniversaryDate'", TextView.class);
    target.tvAnniversaryRelation = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation, "field 'tvAnniversaryRelation'", TextView.class);
    target.ivModify = Utils.findRequiredViewAsType(source, R.id.iv_modify, "field 'ivModify'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvAnniversaryRelationUserName = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation_username, "field 'tvAnniversaryRelationUserName'", TextView.class);
    target.tvAnniversaryRelationUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation_userphone, "field 'tvAnniversaryRelationUserPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryListAdapter.MyViewHolder target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding no longer holds the holder once unbind
    // returns.
    this.target = null;

    target.tvAnniversaryType = null;
    target.tvAnniversaryDate = null;
    target.tvAnniversaryRelation = null;
    target.ivModify = null;
    target.ivDelete = null;
    target.tvAnniversaryRelationUserName = null;
    target.tvAnniversaryRelationUserPhone = null;
  }
}
