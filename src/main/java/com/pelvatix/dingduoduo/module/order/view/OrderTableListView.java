/*
 * Declares what an area and table screen implementer receives. It receives table lists for all or
 * single areas, each in normal and see-empty form, plus table colours and area and label views. It
 * also gets change and reserve responses or errors, table change events as raw JsonObject, the
 * line-up order list, and a signal to enable list clicks.
 */
package com.pelvatix.dingduoduo.module.order.view;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.LineUpOrderListModel;
import com.pelvatix.data.model.order.TableColorReqModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface OrderTableListView extends BaseView {

    Context getContext();
    void changeTableStatus(AreaTableModel.TableModel tableModel, int statusType);

    /**
     * This and the three methods below all take List<AreaModel>, so only the method chosen tells
     * the implementer which area scope and view mode are meant.
     */
    void getAllAreaTableList(List<AreaTableModel.AreaModel> data);
    void getAllSeeEmptyAreaTableList(List<AreaTableModel.AreaModel> data);

    void getSingleAreaTableList(List<AreaTableModel.AreaModel> data);
    void getSingleSeeEmptyAreaTableList(List<AreaTableModel.AreaModel> data);

    void getTableColors(TableColorReqModel.TableColorModel data);


    void requestFailedByNetWorrkError(Throwable e);

    void addAreaLabelView(AreaTableModel.AreaModel data);

    void initAreaTag(List<AreaTableModel.AreaModel> data);

    /**
     * Argument order is lock flag, table, then label id.
     */
    void addOrRemoveTableLabel(boolean isLock, AreaTableModel.TableModel tableModel, int tableLabelID);

    void onChangePosResponse();

    void onReservePosResponse(String msg);

    void onChangeRequestError(String msg);

    void onReserveRequestError(String msg);

    void onRefreshTable();

    /**
     * Passes a status int with an unparsed Gson JsonObject; the implementer reads the fields it
     * needs itself.
     */
    void onTableChanged(int status, JsonObject data);

    void onLineUpOrderList(List<LineUpOrderListModel.LineUpOrderModel> data);

    void onOrderCancelOrComplete(JsonObject data);

    void enableRecyclerClick();
}
