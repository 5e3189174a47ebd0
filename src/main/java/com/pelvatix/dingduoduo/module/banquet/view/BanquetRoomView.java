/*
 * Contract exposing a Context and onRoomPriceList, which receives one BanquetRoomModel.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetRoomView extends BaseView {

  /**
   * get Context
   *
   * @return
   */
  Context getContext();

  void onRoomPriceList(BanquetRoomListResModel.BanquetRoomModel roomList);
}
