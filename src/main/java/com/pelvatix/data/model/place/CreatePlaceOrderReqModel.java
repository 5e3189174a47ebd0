/*
 * Request body for creating a place order. It is a mutable Lombok @Data bean holding booker
 * contact, headcount, service contact, budgets and remarks for field, food and room, and lists of
 * chosen place orders, reserve money entries and store labels taken from other model classes.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.model.order.StorelabelListModel;

import java.util.List;

import lombok.Data;

@Data
public class CreatePlaceOrderReqModel {

  private int purpose;

  private String bookerTel;

  private String bookerName;

  /**
   * Starts at -1 rather than Java's default 0, so a gender that is never set is not read as 0.
   */
  private int bookerGender = -1;

  private int peoples;

  private int userSeviceID;

  private String userSeviceName;

  private String userSeviceMobile;

  private String subject;

  private long offerEndDate;

  private String fieldBudget;

  private String fieldRemark;

  private String foodBudget;

  private String foodRemark;

  private String roomBudget;

  private String roomRemark;

  private String requirement;

  private List<PlaceOrderListModel.PlaceOrderModel> chosedPlaceOrderList;

  private List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> placeReserveMoneyList;

  private List<StorelabelListModel.StoreLabelModel> storeLabelList;
}
