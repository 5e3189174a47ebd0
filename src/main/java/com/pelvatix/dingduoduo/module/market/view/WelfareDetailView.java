/*
 * Defines callbacks for a join result message, for an SMS code send, and for an SMS code check
 * that carries a string.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface WelfareDetailView extends BaseView {

    void showJoinActivity(String msg);

    void showSendSmsVerifyCode();

    void showCheckSmsVerifyCode(String dataDTO);

    Context getContext();
}
