/*
 * Binds TableAdapter.TableViewHolder's three text views, for table name, table count and price
 * standard, to views found under the holder's item view, and unbind clears them. Each lookup
 * happens in the constructor and fails with an IllegalStateException naming the field if its id is
 * absent or not a TextView.
 */
package com.pelvatix.dingduoduo.module.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableAdapter$TableViewHolder_ViewBinding implements Unbinder {
  private TableAdapter.TableViewHolder target;

  @UiThread
  public TableAdapter$TableViewHolder_ViewBinding(TableAdapter.TableViewHolder target,
      View source) {
    this.target = target;

    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.tvTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_number, "field 'tvTableNumber'", TextView.class);
    target.tvPriceStandard = Utils.findRequiredViewAsType(source, R.id.tv_price_standard, "field 'tvPriceStandard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.TableViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableName = null;
    target.tvTableNumber = null;
    target.tvPriceStandard = null;
  }
}
