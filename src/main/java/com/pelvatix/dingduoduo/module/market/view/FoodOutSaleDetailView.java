/*
 * Defines the callbacks through which a screen receives a marketing activity detail, using the
 * same model type as ActivityDetailView, and exposes its context.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface FoodOutSaleDetailView extends BaseView {


    void showGetTakeOutMarketingActivityDetails(ActivityDetailWrapModel.DataDTO.ResModelDTO resModelDTO);
    Context getContext();
}
