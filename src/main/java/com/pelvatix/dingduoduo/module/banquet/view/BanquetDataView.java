/*
 * Marker contract with no members of its own beyond BaseView.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetDataView extends BaseView {
}
