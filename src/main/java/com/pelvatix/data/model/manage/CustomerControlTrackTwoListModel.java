/*
 * Models a response whose payload is a list of customer track rows. BaseResponse wraps a Data
 * holder, Data holds ResModel rows, and each row adds booking and tracking fields to
 * CustomerControlInformationModel.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.EqualsAndHashCode;

public class CustomerControlTrackTwoListModel extends BaseResponse<CustomerControlTrackTwoListModel.Data> {

    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class Data {
        private List<ResModel> resModels;
    }

    /**
     * With callSuper false, equals and hashCode ignore inherited fields, so rows differing only in
     * CustomerControlInformationModel fields compare equal.
     */
    @EqualsAndHashCode(callSuper = false)
    @lombok.Data
    public static class ResModel extends CustomerControlInformationModel {
        private long id;
        private int bookerGender;
        private int dataIntegrity;
        private List<String> linkTableName;
        private int mealTime;
        private int bookPeople;
        private int isTrack;
        private String bookerTypeName;
        private String banquetType;
        private int setTableCount;
        private String requirement;
        private int nextMealDate;
        private int remindDay;
        private String lastTelephoneActionTimeStr;
        private String userSeviceName;
        private String rfmTypeName;
        private String trackResult;
        private String leadersOpinions;

        // banquetType may arrive as "code,name"; return the name part
        public String getBanquetTypeStr() {
            if(banquetType != null && banquetType.contains(",")) {
                // Limit -1 keeps trailing empty pieces, so "7," yields "" rather than failing at
                // index 1, and "1,2,3" yields "2".
                return banquetType.split(",", -1)[1];
            } else {
                return banquetType;
            }
        }
    }
}
