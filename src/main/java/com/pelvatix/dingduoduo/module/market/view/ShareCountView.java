/*
 * Defines the contract for a screen notified, with no payload, after a sharing count increase,
 * plus context access.
 */
package com.pelvatix.dingduoduo.module.market.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface ShareCountView extends BaseView {


    void showIncreaseSharingCount();
    Context getContext();


}
