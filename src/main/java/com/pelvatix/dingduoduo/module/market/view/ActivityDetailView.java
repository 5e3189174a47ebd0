/*
 * Defines the callbacks a screen implements so it can be handed one marketing activity's detail
 * model and can expose its Android context.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface ActivityDetailView extends BaseView {


    void showGetMarketingActivityDetails(ActivityDetailWrapModel.DataDTO.ResModelDTO resModelDTO);
    Context getContext();
}
