/*
 * Its only added member supplies an Android Context to callers.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface MyCodeView extends BaseView {
    Context getContext();
}
