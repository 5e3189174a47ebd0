/*
 * Callback contract for a banquet order edit screen, told when the edit is finished.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface ModifyBanquetOrderView extends BaseView {
    Context getContext();

    void modifyFinished();
}
