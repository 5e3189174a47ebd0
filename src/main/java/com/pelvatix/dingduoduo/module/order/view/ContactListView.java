/*
 * View contract that only adds a Context getter to BaseView.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface ContactListView extends BaseView {
    Context getContext();
}
