/*
 * Describes the reply to an order modification, where the generic base response carries a Data
 * payload and an MQData payload. Data nests mqData and then posOpenTableModel, which holds the
 * meal date, time, time-type ID, party size and deposits, while MQData pairs a message with its
 * own deposit list.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseOrderResponse;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Equality and hash code leave out every field inherited from BaseOrderResponse.
 */
@EqualsAndHashCode(callSuper = false)
@lombok.Data
public class ModifyOrderResModel extends BaseOrderResponse<ModifyOrderResModel.Data,ModifyOrderResModel.MQData> {

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class Data{
        private MqDataEntity mqData;
    }

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class MqDataEntity{
        private PosOpenTableModel posOpenTableModel;
    }

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class PosOpenTableModel{
        private int mealDate;
        private int mealTime;
        private int mealTimeTypeID;
        private int people;
        private List<ResModelsRecord.DepositModel> depositList;
    }

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class MQData {
        private String message;
        private List<ResModelsRecord.DepositModel> depositList;

        @Override
        public String toString() {
            return "ModifyOrderResModel.MQData(message=" + this.getMessage() + ", depositList=" + this.getDepositList() + ")";
        }
    }
}
