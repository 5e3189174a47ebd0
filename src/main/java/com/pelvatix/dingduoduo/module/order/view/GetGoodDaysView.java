/*
 * View contract that supplies a Context and receives calendar good-day data to display.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface GetGoodDaysView extends BaseView {
    Context getContext();

    void showGoodDays(CalendarGooddaysResModel.Data goodDays);
}
