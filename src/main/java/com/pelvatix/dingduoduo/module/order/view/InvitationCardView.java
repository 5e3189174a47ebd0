/*
 * Adds to BaseView a Context getter and one method that receives an InvitationCardTempModel for
 * the implementer to use.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.InvitationCardTempModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface InvitationCardView extends BaseView {

    Context getContext();

    void onInvitationCardTemp(InvitationCardTempModel invitationCardTempModel);

}
