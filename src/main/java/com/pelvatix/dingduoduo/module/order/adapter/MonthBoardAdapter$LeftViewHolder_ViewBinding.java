/*
 * Butter Knife binding for MonthBoardAdapter.LeftViewHolder. It fills the table-name and
 * standard-count text views from the row header view, and sets them to null in unbind. A second
 * unbind throws.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MonthBoardAdapter$LeftViewHolder_ViewBinding implements Unbinder {
  private MonthBoardAdapter.LeftViewHolder target;

  @UiThread
  public MonthBoardAdapter$LeftViewHolder_ViewBinding(MonthBoardAdapter.LeftViewHolder target,
      View source) {
    this.target = target;

    // Both lookups need the id to exist in the left-column layout and to point at a TextView.
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.tvTableDefaultCount = Utils.findRequiredViewAsType(source, R.id.tv_table_default_count, "field 'tvTableDefaultCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthBoardAdapter.LeftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableName = null;
    target.tvTableDefaultCount = null;
  }
}
