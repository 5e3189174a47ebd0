/*
 * Declares nothing of its own; an implementer owes only the members inherited from BaseView.
 */
package com.pelvatix.dingduoduo.module.order.view;

import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface SendInvitationCountView extends BaseView {

}
