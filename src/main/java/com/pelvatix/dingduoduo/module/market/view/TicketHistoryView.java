/*
 * Defines the contract for a screen that receives either one coupon's detail, typed as a ticket
 * nested in the activity detail model, or a received-coupon list payload.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.data.model.market.TicketWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface TicketHistoryView extends BaseView {


    void showQueryCouponDetail(ActivityDetailWrapModel.DataDTO.ResModelDTO.Ticket ticket);
    void showListCouponHaveReceived(TicketWrapModel.DataDTO dataDTO);

    Context getContext();
}
