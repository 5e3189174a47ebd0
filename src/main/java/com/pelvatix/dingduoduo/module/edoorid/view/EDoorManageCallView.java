/*
 * View contract that supplies a Context and receives the data part of a reply list model plus a
 * no-argument showReply callback.
 */
package com.pelvatix.dingduoduo.module.edoorid.view;

import android.content.Context;

import com.pelvatix.data.model.edoorid.ReplyListWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface EDoorManageCallView extends BaseView {
    Context getContext();

    void showReplyList(ReplyListWrapModel.DataDTO replyListWrapModel);

    void showReply();
}
