/*
 * Assigns the table name and default-count text views of a
 * TableDateExcelPanelAdapter.TopViewHolder from its column header layout, and nulls them on
 * unbind, which may run only once.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableDateExcelPanelAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private TableDateExcelPanelAdapter.TopViewHolder target;

  @UiThread
  public TableDateExcelPanelAdapter$TopViewHolder_ViewBinding(
      TableDateExcelPanelAdapter.TopViewHolder target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a view that is not a TextView throws when the
    // holder is created.
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.tvTableDefaultCount = Utils.findRequiredViewAsType(source, R.id.tv_table_default_count, "field 'tvTableDefaultCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableDateExcelPanelAdapter.TopViewHolder target = this.target;
    // Nulling target first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableName = null;
    target.tvTableDefaultCount = null;
  }
}
