/*
 * Callback contract for a banquet room edit screen; it receives the list of banquet rooms and
 * exposes its Context.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ModifyBanquetRoomView extends BaseView {
    void getBanquetRoomList(List<BanquetRoomListResModel.BanquetRoomModel> roomList);

    Context getContext();
}
