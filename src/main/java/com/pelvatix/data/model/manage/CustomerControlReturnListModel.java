/*
 * Carries a response whose payload is a list of customer-control records; BaseResponse wraps the
 * Data class, which holds the ResModel list. Each ResModel adds booking, meal, contact and table
 * fields on top of CustomerControlInformationModel, and Lombok generates the accessors.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CustomerControlReturnListModel extends BaseResponse<CustomerControlReturnListModel.Data>{

    /**
     * Lombok generates getters, setters, equals, hashCode and toString for the single list field.
     */
    @lombok.Data
    public static class Data {
        private List<ResModel> resModels;
    }

    @lombok.Data
    public static class ResModel extends CustomerControlInformationModel implements Serializable {
        private String banquetType;
        private int bookPeople;
        private int bookerGender;
        private int bookerID;
        private String bookerTypeName;
        private int dataIntegrity;
        private int id;
        private int isEvaluate;
        private int isSendSms;
        private int isVisit;
        private String lastSmsActionTimeStr;
        private String lastTelephoneActionTimeStr;
        private List<String> linkTableName;
        private int mealDate;
        private int mealTime;
        private int orderID;
        private int setTableCount;
        private String userSeviceName;
        private int userSeviceID;
        private String requirement;
        private List<TableItemModel> tableItemModels;
        private double beDiscountAmount;
        private double amount;
        private String rfmTypeName;
        private String leadersOpinions;


        // Returns the part after the first comma, or the whole value if there is none
        public String getBanquetTypeStr() {
            // A null banquetType gives null. Only the second segment comes back, so "a,b,c"
            // gives "b".
            if (banquetType != null && banquetType.contains(",")) {
                // The -1 limit keeps trailing empty segments, so "a," gives "" rather than the
                // whole value.
                String[] str = banquetType.split(",", -1);
                return str[1];
            }
            return banquetType;
        }
    }

    /**
     * Holds one table's identifiers and display names, as listed in tableItemModels.
     */
    @lombok.Data
    public class TableItemModel implements Serializable {
        private int areaID;
        private String areaName;
        private int tableID;
        private String tableName;

    }
}
