/*
 * Adds only context access to BaseView and declares no data callbacks.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface MarketHistoryView extends BaseView {



    Context getContext();
}
