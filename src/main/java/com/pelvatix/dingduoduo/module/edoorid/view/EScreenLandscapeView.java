/*
 * View contract for a landscape screen that receives queried screen data, a call-service callback,
 * and a signal that the screen query should be retried.
 */
package com.pelvatix.dingduoduo.module.edoorid.view;

import android.content.Context;

import com.pelvatix.data.model.edoorid.QueryScreenWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface EScreenLandscapeView extends BaseView {
    Context getContext();

    void showQueryScreen(QueryScreenWrapModel.DataDTO data);

    void showCallServicer();

    void onNeedRetryQueryScreen();
}
