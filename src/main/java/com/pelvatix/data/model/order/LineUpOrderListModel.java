/*
 * Response model for the waiting-order list, with the nested Data class as its payload; Lombok's
 * @Data generates getters, setters, equals/hashCode and toString for both nested classes. Each
 * record holds booker details, the meal slot, table counts and the assigned tables, plus a derived
 * banquet type label.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * 等位单列表model
 */
public class LineUpOrderListModel extends BaseResponse<LineUpOrderListModel.Data> {

  @lombok.Data @lombok.ToString public static class LineUpOrderModel {

    private int        bookerID;
    private String     bookerCompany;
    private int        bookerGender;
    private String     bookerName;
    private String     bookerTel;
    private String     createTime;
    private int        lastVisitStatus;
    private int        mealDate;
    private int        mealTime;
    private int        mealTimeTypeID;
    private String     optUser;
    private int        orderID;
    private int        orderItemID;
    private int        orderPayStatus;
    private int        placeOrderID;
    private String     requirement;
    private int        tableCount;
    private List<AreaTableModel.TableModel> tableItems;
    private String   userSeviceName;
    private int      userSeviceID;
    private String   licensePlate; //车牌号
    private double   deposit; //保证金
    private String     orderReceiveUserName; //下单人
    private String   banquetTypeName;
    private int      standardTableCount;
    private int      actualTableCount;

    /**
     * @return 宴请类型名称，含逗号时取逗号后的部分
     */
    public String getBanquetTypeStr(){
      // A null name gives an empty string rather than null, so the result can be shown without a
      // null check.
      if(banquetTypeName == null){
        return "";
      }else{
        if(banquetTypeName.contains(",")){
          // A limit of -1 keeps trailing empty parts, so index 1 exists whenever a comma is
          // present: "2,Wedding,x" gives "Wedding", and "2," gives "".
          return banquetTypeName.split(",", -1)[1];
        }else{
          return banquetTypeName;
        }
      }
    }

  }

  @lombok.Data @lombok.ToString public static class Data {

    private List<LineUpOrderModel> resModels;
  }
}
