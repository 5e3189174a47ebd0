/*
 * View contract that receives the share configuration object and supplies a Context, which is used
 * for error handling.
 */
package com.pelvatix.dingduoduo.module.common.view;

import android.content.Context;

import com.pelvatix.data.model.base.WeworkShareWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface WeworkShareConfigView extends BaseView {
    Context getContext();

    void onGetWeworkShareConfig(WeworkShareWrapModel.WeworkShareConfig config);
}
