/*
 * Contract exposing a Context and one callback that receives the schedule board data to show.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.banquet.TableDateWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetDataDateView extends BaseView {

  Context getContext();

  void showQueryAppScheduleKanBan(TableDateWrapModel.DataDTO model);
}
