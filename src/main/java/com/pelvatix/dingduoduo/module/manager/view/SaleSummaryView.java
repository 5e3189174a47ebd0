/*
 * Adds no methods to BaseView, so implementing it requires only what BaseView declares.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface SaleSummaryView extends BaseView {

}
