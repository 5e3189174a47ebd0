/*
 * Screen contract exposing a Context and one showModStatus callback for a presenter to invoke.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetCancelView extends BaseView {

    /**
     * get Context
     *
     * @return
     */
    Context getContext();

    void showModStatus();
}
