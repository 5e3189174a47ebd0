/*
 * Sends a decision on an order change record to confirmOrderChangeToMt and checks the reply only
 * with checkSuccess. The builder fills two layers. currentMealDate, currentMealTimeTypeID and
 * requestID are plain form fields. groupID, shopID, the change record and the table list go into a
 * JSON object that build turns into text under reqModel. outsideChannelUpdateOrder copies one
 * change record twice: once as a nested object and once flat at the top of that JSON.
 */
package com.pelvatix.core.domain.interactor.usecase.order.detail;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.OrderChangeToMtModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认接收订单修改
 */
public class ConfirmOrderChangeToMtUseCase extends DingduoduoUseCase<CommonModel, ConfirmOrderChangeToMtUseCase.Params> {
  public ConfirmOrderChangeToMtUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable<CommonModel> buildUseCaseObservable(Params params) {
    return mRepositoryFactory.getCloudRepository()
      .confirmOrderChangeToMt(params.mParamsMap)
      .map(Precondition::checkSuccess);
  }


  public static final class Params {

    private Map<String, String> mParamsMap;

    public Params(Map<String, String> paramsMap) {
      mParamsMap = paramsMap;
    }

    public static class Builder {
      private Map<String, String> params;
      /**
       * Holds groupID, shopID, the change record and tableItemModels until build turns them into
       * reqModel text.
       */
      private JSONObject childParams;

      public Builder() {
        params = new HashMap<>();
        childParams = new JSONObject();
      }

      /**
       * Stored as decimal text in the form map, outside reqModel. For example, 3 becomes "3".
       */
      public Builder currentMealDate(int currentMealDate) {
        params.put("currentMealDate", String.valueOf(currentMealDate));
        return this;
      }

      public Builder currentMealTimeTypeID(int currentMealTimeTypeID) {
        params.put("currentMealTimeTypeID", String.valueOf(currentMealTimeTypeID));
        return this;
      }

      /**
       * groupID and shopID are sent as JSON strings, and a null value removes the key.
       */
      public Builder groupID(String groupID) throws JSONException {
        childParams.put("groupID", groupID);
        return this;
      }

      public Builder shopID(String shopID) throws JSONException {
        childParams.put("shopID", shopID);
        return this;
      }

      public Builder outsideChannelUpdateOrder(OrderChangeToMtModel.OrderChangeModel model, int isAgree) throws JSONException {
        // The nested copy takes isAgree from the argument, while the flat copy below reads
        // model.getIsAgree(). The two carry different values whenever these disagree.
        JSONObject outsideChannelUpdateOrder = new JSONObject();
        // Any getter that returns null drops its key in both copies, because JSONObject.put
        // removes a key when given null.
        outsideChannelUpdateOrder.put("areaID", model.getAreaID());
        outsideChannelUpdateOrder.put("areaName", model.getAreaName());
        outsideChannelUpdateOrder.put("bookerGender", model.getBookerGender());
        outsideChannelUpdateOrder.put("bookerName", model.getBookerName());
        outsideChannelUpdateOrder.put("bookerTel", model.getBookerTel());
        outsideChannelUpdateOrder.put("id", model.getId());
        outsideChannelUpdateOrder.put("isAgree", isAgree);
        outsideChannelUpdateOrder.put("mealDate", model.getMealDate());
        outsideChannelUpdateOrder.put("mealTime", model.getMealTime());
        outsideChannelUpdateOrder.put("mealTimeTypeID", model.getMealTimeTypeID());
        outsideChannelUpdateOrder.put("orderID", model.getOrderID());
        outsideChannelUpdateOrder.put("outerOrderID", model.getOuterOrderID());
        outsideChannelUpdateOrder.put("people", model.getPeople());
        outsideChannelUpdateOrder.put("requirement", model.getRequirement());
        outsideChannelUpdateOrder.put("tableID", model.getTableID());
        outsideChannelUpdateOrder.put("tableName", model.getTableName());
        outsideChannelUpdateOrder.put("tableTypeName", model.getTableTypeName());
        outsideChannelUpdateOrder.put("createTime", model.getCreateTime());
        outsideChannelUpdateOrder.put("tableType", model.getTableType());
        outsideChannelUpdateOrder.put("tableTypeName", model.getTableTypeName());
        outsideChannelUpdateOrder.put("modTime", model.getModTime());
        outsideChannelUpdateOrder.put("modUser", model.getModUser());
        outsideChannelUpdateOrder.put("createUser", model.getCreateUser());
        childParams.put("outsideChannelUpdateOrder", outsideChannelUpdateOrder);

        // The same fields are written again directly into childParams, so they sit beside
        // outsideChannelUpdateOrder at the top of reqModel. A second call to this method replaces
        // both copies.
        childParams.put("areaID", model.getAreaID());
        childParams.put("areaName", model.getAreaName());
        childParams.put("bookerGender", model.getBookerGender());
        childParams.put("bookerName", model.getBookerName());
        childParams.put("bookerTel", model.getBookerTel());
        childParams.put("id", model.getId());
        childParams.put("isAgree", model.getIsAgree());
        childParams.put("mealDate", model.getMealDate());
        childParams.put("mealTime", model.getMealTime());
        childParams.put("mealTimeTypeID", model.getMealTimeTypeID());
        childParams.put("orderID", model.getOrderID());
        childParams.put("outerOrderID", model.getOuterOrderID());
        childParams.put("people", model.getPeople());
        childParams.put("requirement", model.getRequirement());
        childParams.put("tableID", model.getTableID());
        childParams.put("tableName", model.getTableName());
        childParams.put("tableTypeName", model.getTableTypeName());
        childParams.put("createTime", model.getCreateTime());
        childParams.put("tableType", model.getTableType());
        childParams.put("tableTypeName", model.getTableTypeName());
        childParams.put("modTime", model.getModTime());
        childParams.put("modUser", model.getModUser());
        childParams.put("createUser", model.getCreateUser());
        return this;
      }

      public Builder tableItemModels(List<AreaTableModel.TableModel> list) throws JSONException {
        // Each call builds a new array, so a second call replaces the table list. An empty list
        // sends an empty array.
        JSONArray tableItemModels = new JSONArray();
        for (AreaTableModel.TableModel model : list) {
          JSONObject jsonObject = new JSONObject();
          // Items keep the list's order, because JSONArray.put appends.
          jsonObject.put("areaID", model.getAreaID());
          jsonObject.put("areaName", model.getAreaName());
          jsonObject.put("tableName", model.getTableName());
          jsonObject.put("id", model.getId());
          jsonObject.put("tableID", model.getTableID());
          tableItemModels.put(jsonObject);
        }
        childParams.put("tableItemModels", tableItemModels);
        return this;
      }

      /**
       * Stored as its own form field beside reqModel, not inside the JSON.
       */
      public Builder requestID(String requestID) {
        params.put("requestID", requestID);
        return this;
      }

      public Params build() {
        // reqModel holds the JSON text as it stands now, including whatever
        // outsideChannelUpdateOrder and tableItemModels wrote beforehand. Later setter calls need
        // another build to take effect.
        params.put("reqModel", childParams.toString());
        return new Params(params);
      }
    }
  }
}
