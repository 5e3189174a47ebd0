/*
 * Contract that adds only a Context accessor to BaseView.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetPlaceView extends BaseView {

    /**
     * get Context
     *
     * @return
     */
    Context getContext();
}
