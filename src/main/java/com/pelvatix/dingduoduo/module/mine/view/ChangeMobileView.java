/*
 * Supplies a Context and a callback that receives a fromType string.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface ChangeMobileView extends BaseView {
    Context getContext();

    void showUpdateShopUserMobile(String fromType);
}
