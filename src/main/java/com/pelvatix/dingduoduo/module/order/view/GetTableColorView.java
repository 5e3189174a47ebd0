/*
 * View contract that supplies a Context and receives the table colour settings model.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.pelvatix.data.model.order.TableColorReqModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface GetTableColorView extends BaseView {
    Context getContext();

    void getTableColors(TableColorReqModel.TableColorModel table);
}
