/*
 * Finds the five TextViews of one anniversary row inside a given view and stores them in the
 * holder's fields, and unbind later clears those fields again. The target reference guards the
 * order of calls: the constructor sets it, and unbind works only once before it throws.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class CustomerAnniversaryRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CustomerAnniversaryRecyAdapter.MyViewHolder target;

  @UiThread
  public CustomerAnniversaryRecyAdapter$MyViewHolder_ViewBinding(
      CustomerAnniversaryRecyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.tvAnniversaryType = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_type, "field 'tvAnniversaryType'", TextView.class);
    target.tvAnniversaryDate = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_date, "field 'tvAnniversaryDate'", TextView.class);
    target.tvAnniversaryRelation = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation, "field 'tvAnniversaryRelation'", TextView.class);
    target.tvAnniversaryRelationUserName = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation_username, "field 'tvAnniversaryRelationUserName'", TextView.class);
    target.tvAnniversaryRelationUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_relation_userphone, "field 'tvAnniversaryRelationUserPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAnniversaryRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails at the null check instead
    // of quietly clearing fields again.
    this.target = null;

    target.tvAnniversaryType = null;
    target.tvAnniversaryDate = null;
    target.tvAnniversaryRelation = null;
    target.tvAnniversaryRelationUserName = null;
    target.tvAnniversaryRelationUserPhone = null;
  }
}
