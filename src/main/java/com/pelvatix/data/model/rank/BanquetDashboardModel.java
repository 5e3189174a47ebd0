/*
 * Models a dashboard response as plain data classes. The outer class sets its response payload
 * type to the nested Data, which wraps one ResModel, and ResModel groups a conversion funnel, a
 * list of loss causes, operation records, order execution totals and sales-kit counts. Lombok's
 * @Data generates accessors, equals, hashCode and toString for each nested class, and none of them
 * hold logic.
 */
package com.pelvatix.data.model.rank;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * The generic argument sets the inherited response's payload type to Data, so callers reach every
 * section through Data and then ResModel.
 */
public class BanquetDashboardModel extends BaseResponse<BanquetDashboardModel.Data> {
  @lombok.Data
  public static class ResModel {
    private ConversionFunnelModel conversionFunnelModel;
    /**
     * Unlike the other sections, which are single objects, loss causes arrive as a list, and the
     * list stays null until set.
     */
    private List<LoseCauseModel> loseCauseList;
    private OperationRecordModel operationRecordModel;
    private OrderExecutionModel orderExecutionModel;
    private SalesKitModel salesKitModel;
  }

  @lombok.Data
  public static class Data {
    private ResModel resModel;
  }

  @lombok.Data
  public static class LoseCauseModel {
    private int cancelOrderCount;
    private double cancelOrderRate;
    private int cancelOrderType;
    /**
     * The empty-string default means an unset reason reads as empty rather than null, while the
     * primitive fields default to zero.
     */
    private String cancelOrderReason = "";
    private int color;
  }

  @lombok.Data
  public static class ConversionFunnelModel {
    /**
     * Each funnel stage pairs an int count with a double ratio, and nothing here computes the
     * ratios or checks their range.
     */
    private int addedWechatCount;
    private double addedWechatRatio;
    private int clueCustomerResourceSurplusCount;
    private double clueCustomerResourceSurplusRatio;
    private int confirmRequirementCount;
    private double confirmRequirementRatio;
    private int feastOrderCount;
    private double feastOrderRatio;
    private int loseOrderCount;
    private double loseOrderRatio;
    private int newCustomerCount;
    private double newCustomerRatio;
    private int observeHallCount;
    private double observeHallRatio;
    private int preliminaryContactCount;
    private double preliminaryContactRatio;
    private int prepareOrderCount;
    private double prepareOrderRatio;
    private int processlessCount;
    private double processlessRatio;
  }

  @lombok.Data
  public static class OperationRecordModel {
    private int appointmentTaskNum;
    private int executedSuccessfullyNum;
    private int popularizeCustomerNum;
    private int shareNum;
    private int shareTimes;
    private int writedTaskExecuteContentNum;
  }

  @lombok.Data
  public static class OrderExecutionModel {
    private int executionNum;
    private double executionReceivableAmount;
    private double executionReturnRate;
    private double executionTotalAmount;
  }

  @lombok.Data
  public static class SalesKitModel {
    private int currentChanceCount;
    private int currentClueCount;
    private int currentLoseOrderCount;
    private int currentOrderCount;
    private int currentToBeSignedCount;
    private int newChanceCount;
    private int newClueCount;
    private int newLoseOrderCount;
    /**
     * Amounts are doubles and counts are ints, so a missing value reads as zero, the same as a
     * real zero.
     */
    private double newLossAmount;
    private int newOrderCount;
    private int newToBeSignedCount;
    private double newTransactionAmount;
    private int onlineClueCount;
    private int toBeCommunicatedOnlineClueCount;
    private int newToBeSignedTotalSetTableCount;
    private int newOrderTotalSetTableCount;
  }
}
