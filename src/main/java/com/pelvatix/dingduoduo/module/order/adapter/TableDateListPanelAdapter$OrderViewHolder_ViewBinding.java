/*
 * Finds an order cell's status color view, select icon and two grid-line views by id and assigns
 * them to the OrderViewHolder, then clears all four in unbind, acting as the ButterKnife Unbinder
 * for that holder.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class TableDateListPanelAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private TableDateListPanelAdapter.OrderViewHolder target;

  @UiThread
  public TableDateListPanelAdapter$OrderViewHolder_ViewBinding(
      TableDateListPanelAdapter.OrderViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails, quoting the field name, when the id is absent; only ivSelectStatus
    // is also checked and cast, to ImageView.
    target.viewStatusColor = Utils.findRequiredView(source, R.id.view_status_color, "field 'viewStatusColor'");
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
    target.viewRightLine = Utils.findRequiredView(source, R.id.view_right_line, "field 'viewRightLine'");
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TableDateListPanelAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.viewStatusColor = null;
    target.ivSelectStatus = null;
    target.viewRightLine = null;
    target.viewBottomLine = null;
  }
}
