/*
 * Wires the table name cell's container, name text and right and bottom grid lines from the item
 * view into the TableViewHolder by id, and clears them in unbind, acting as the ButterKnife
 * Unbinder for that holder.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableDateListPanelAdapter$TableViewHolder_ViewBinding implements Unbinder {
  private TableDateListPanelAdapter.TableViewHolder target;

  @UiThread
  public TableDateListPanelAdapter$TableViewHolder_ViewBinding(
      TableDateListPanelAdapter.TableViewHolder target, View source) {
    this.target = target;

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    // These line ids match the ones in the order cell binding, but each lookup searches only this
    // holder's own item view.
    target.viewRightLine = Utils.findRequiredView(source, R.id.view_right_line, "field 'viewRightLine'");
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TableDateListPanelAdapter.TableViewHolder target = this.target;
    // If unbind is called twice, it throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.tvTableName = null;
    target.viewRightLine = null;
    target.viewBottomLine = null;
  }
}
