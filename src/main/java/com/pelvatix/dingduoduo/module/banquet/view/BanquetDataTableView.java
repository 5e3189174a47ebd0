/*
 * Contract exposing a Context, a callback that receives table board data, and a no-argument
 * onFinish callback.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.banquet.TableBoardWrapModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetDataTableView extends BaseView {

  /**
   * get Context
   */
  Context getContext();

  void showKanBanTableList(TableBoardWrapModel.DataDTO board);

  void onFinish();
}
