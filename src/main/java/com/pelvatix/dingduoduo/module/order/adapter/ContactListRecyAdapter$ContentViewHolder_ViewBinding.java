/*
 * Fills the four view fields of a contact row holder (letter header container, header text,
 * name-or-phone text and divider) by id lookup in the row view, and nulls them on unbind. The
 * target is cleared first, so calling unbind a second time throws IllegalStateException.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class ContactListRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ContactListRecyAdapter.ContentViewHolder target;

  @UiThread
  public ContactListRecyAdapter$ContentViewHolder_ViewBinding(
          ContactListRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing from the row layout or
    // the view class does not match.
    target.llSortLetter = Utils.findRequiredViewAsType(source, R.id.ll_sort_letter, "field 'llSortLetter'", LinearLayout.class);
    target.tvSortLetter = Utils.findRequiredViewAsType(source, R.id.tv_sort_letter, "field 'tvSortLetter'", TextView.class);
    target.tvContactNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_name_phone, "field 'tvContactNamePhone'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSortLetter = null;
    target.tvSortLetter = null;
    target.tvContactNamePhone = null;
    target.viewLine = null;
  }
}
