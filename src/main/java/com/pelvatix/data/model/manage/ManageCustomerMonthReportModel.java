/*
 * Holds the shape of a monthly report response: a BaseResponse whose payload Data wraps one
 * ResModel of summary figures, which also carries three lists of per-type breakdowns. The classes
 * hold values only and compute nothing.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * The type argument binds BaseResponse's payload to the nested Data class.
 */
public class ManageCustomerMonthReportModel extends BaseResponse<ManageCustomerMonthReportModel.Data> {

    @lombok.Data
    public static class Data {
        /**
         * Stays null unless set.
         */
        private ResModel resModel;
    }

    @lombok.Data
    public static class ResModel {
        private int bookOrderCount;
        private int rfmBookerCount;
        private int newBookerCount;

        /**
         * Each element repeats typeID and typeName beside its figures; unset lists are null, not
         * empty.
         */
        private List<BookerTypeCountModel> bookerTypeCountList;

        private List<BookerTypeRepurchaseModel> bookerTypeRepurchaseList;

        private List<BookerTypeNuclearMealModel> bookerTypeNuclearMealList;

        private int alreadyPatrolRoomCount;
        private int patrolRoomCount;
        /**
         * Percentages are stored as String and never derived from the paired counts here.
         */
        private String patrolRoomPercent;

        private int alreadyReturnVisitCount;
        private int returnVisitCount;
        private String returnVisitPercent;

        private int telephoneVisitCount;
        private int smsVisitCount;

        private int alreadyTrackCount;
        private int trackCount;
        private String trackPercent;

        private int telephoneTrackCount;

        private String trackConversionPercent;

        private int trackConversionTableCount;
        private int hisTrackCount;

        /**
         * The only fractional field, held as double, so it carries floating-point rounding.
         */
        private double trackConversionAmount;
        private int trackConversionFrequency;


    }

    @lombok.Data
    public static class BookerTypeCountModel {
        private int bookerCount;
        private int typeID;
        private String typeName;
    }

    @lombok.Data
    public static class BookerTypeRepurchaseModel {
        private int lastMonthConsumeBookerCount;
        private int repurchaseBookerCount;
        private String repurchasePercent;
        private int typeID;
        private String typeName;
    }

    @lombok.Data
    public static class BookerTypeNuclearMealModel {
        private int alreadyNuclearMealOrderCount;
        private String nuclearMealPercent;
        private int orderCount;
        private int typeID;
        private String typeName;
    }

}
