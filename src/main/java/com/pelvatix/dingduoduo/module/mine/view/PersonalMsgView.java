/*
 * Marker contract that adds no members of its own to BaseView.
 */
package com.pelvatix.dingduoduo.module.mine.view;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface PersonalMsgView extends BaseView {


}
