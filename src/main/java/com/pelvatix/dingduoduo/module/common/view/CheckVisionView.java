/*
 * View contract for version checks, adding only a Context accessor.
 */
package com.pelvatix.dingduoduo.module.common.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface CheckVisionView extends BaseView {
    Context getContext();
}
