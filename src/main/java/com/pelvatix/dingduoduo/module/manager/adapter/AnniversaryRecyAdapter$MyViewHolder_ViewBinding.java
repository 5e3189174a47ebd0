/*
 * Looks up each view that the anniversary row holder needs in the inflated item view, stores it in
 * the holder's fields, and clears those fields again on unbind. All lookups happen at once in the
 * constructor. unbind can succeed only once, because a second call finds target already null and
 * throws.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class AnniversaryRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnniversaryRecyAdapter.MyViewHolder target;

  @UiThread
  public AnniversaryRecyAdapter$MyViewHolder_ViewBinding(AnniversaryRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view is not a TextView. The quoted field
    // name is used in that failure message.
    target.tvAnniversaryType = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_type, "field 'tvAnniversaryType'", TextView.class);
    target.tvAnniversaryDate = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_date, "field 'tvAnniversaryDate'", TextView.class);
    target.tvAnniversaryRelation = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation, "field 'tvAnniversaryRelation'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvAnniversaryRelationUserName = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation_username, "field 'tvAnniversaryRelationUserName'", TextView.class);
    target.tvAnniversaryRelationUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation_userphone, "field 'tvAnniversaryRelationUserPhone'", TextView.class);
    // This view is only used for its layout params, so it is looked up as a plain View with no
    // type check.
    target.vLineBtm = Utils.findRequiredView(source, R.id.v_line_btm, "field 'vLineBtm'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the holder's fields, so any later unbind fails fast instead of
    // nulling a holder twice.
    this.target = null;

    target.tvAnniversaryType = null;
    target.tvAnniversaryDate = null;
    target.tvAnniversaryRelation = null;
    target.tvEdit = null;
    target.tvAnniversaryRelationUserName = null;
    target.tvAnniversaryRelationUserPhone = null;
    target.vLineBtm = null;
  }
}
