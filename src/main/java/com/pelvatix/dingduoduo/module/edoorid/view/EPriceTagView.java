/*
 * View contract whose only requirement is to supply an Android Context.
 */
package com.pelvatix.dingduoduo.module.edoorid.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface EPriceTagView extends BaseView {
    Context getContext();

}
