/*
 * Screen contract that adds only a Context accessor to BaseView.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetCelebrateView extends BaseView {

  Context getContext();
}
