/*
 * Connects the five views of a selected-table row holder to their fields by id, and clears those
 * fields again on unbind.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetSelectTableRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetSelectTableRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetSelectTableRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetSelectTableRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails at once if the id is missing from the layout or
    // the view has a different type, so layout changes surface when the holder is created.
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.ivDeleteTable = Utils.findRequiredViewAsType(source, R.id.iv_delete_table, "field 'ivDeleteTable'", ImageView.class);
    target.etPriceStandard = Utils.findRequiredViewAsType(source, R.id.et_price_standard, "field 'etPriceStandard'", EditText.class);
    target.etTableSetNum = Utils.findRequiredViewAsType(source, R.id.et_table_set_num, "field 'etTableSetNum'", EditText.class);
    target.etTablePeopleNum = Utils.findRequiredViewAsType(source, R.id.et_table_people_num, "field 'etTablePeopleNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetSelectTableRecyAdapter.ContentViewHolder target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call is caught by the check above.
    this.target = null;

    target.tvTableName = null;
    target.ivDeleteTable = null;
    target.etPriceStandard = null;
    target.etTableSetNum = null;
    target.etTablePeopleNum = null;
  }
}
