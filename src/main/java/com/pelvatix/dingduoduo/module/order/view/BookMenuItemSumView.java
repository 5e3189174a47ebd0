/*
 * View contract that supplies a Context and receives one reservation menu summary to display.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.ReserveMenuSummaryModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BookMenuItemSumView extends BaseView {
    Context getContext();

    void onReserveMenuSummary(ReserveMenuSummaryModel reserveMenuSummary);
}
