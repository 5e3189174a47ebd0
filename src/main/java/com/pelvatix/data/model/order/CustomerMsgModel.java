/*
 * Models the response for a single customer view. The payload is bound to BaseResponse through its
 * type parameter as a Data holder around one CustomerModel. The nested classes hold the customer's
 * anniversaries, cards, tags and member details. Lombok @Data generates the accessors, equals,
 * hashCode and toString for every class. The only hand-written logic is getRealRfmTypeName, which
 * joins three name fields of the customer into one display label.
 */
package com.pelvatix.data.model.order;

import android.text.TextUtils;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 单用户视图
 */
public class CustomerMsgModel extends BaseResponse<CustomerMsgModel.Data> {

    /**
     * The Lombok-generated getter for resModel is the route from the parsed response to the
     * customer record, and it returns null when the payload carried none.
     */
    @lombok.Data
    public static class Data {
        private CustomerModel resModel;//单个用户实体
    }

    /**
     * Every class used by this record's list and object fields also implements Serializable. A
     * field added with a non-serializable type would make Java serialization of the whole record
     * fail with NotSerializableException.
     */
    @lombok.Data
    public static class CustomerModel implements Serializable {
        private int activeCancellations;
        private int activeDeskNum;
        private int activeDeskSpendAvg;
        private int activeEffectiveDeskNum;
        private int activeMonetaryValueAverageSpend;
        private int activeMonetaryValueExpendamount;
        private int activeOrderAMealNumber;
        private int activeOrderOfFrequency;
        private int activeSpendAbility;
        private int activeSpendFrequency;
        private int allEffectiveDeskNum;
        private int allOrderNum;
        private int allocationTime;
        private int birthday;
        private int birthdayFlag;
        private int bookerGender;
        private String bookerName;
        private String bookerRemark;
        private int bookerTypeID;
        private String bookerCompany;
        private int bookerPhoneID;
        private int canMarketing;
        private int cancellations;
        private String createTime;
        private String createUser;
        private int curMonthStatus;
        private String currentCityID;
        private int deskSpendAvg;
        private String detailAddress;
        private int effectiveOrderNum;
        private String firstLetter;
        private int groupID;
        private int id;
        private int labelCreateTime;
        private int labelType;
        private int lastMealTime;
        private int lockFlag;
        private String modTime;
        private String modUser;
        private int monetaryValueAverageSpend;
        private int monetaryValueExpendamount;
        private String residentCityID;
        private int orderAMealNumber;
        private String phone;
        private int recentMealDays;
        private int recentMealPeople;
        private String recentUserServiceName;
        private int recordCostMealsNum;
        private int recordCostOrderDeskNum;
        private int resourceOwnerId;
        private int rfmID;
        private String rfmTypeName;
        private String rfmSubTypeName;
        private int rfmSubTypeID;
        private int rfmTypeID;
        private int shopID;
        private int shopUserID;
        private int spendFrequency;
        private int isStaff;
        private int unReciveChannelOrderNum;
        private List<BookerTagsModel> bookerTags;
        /**
         * bookerAnniversarys and bookerAnniversaryModels are separate lists of the same element
         * type. Nothing in this class copies one into the other or checks them for null.
         */
        private List<AnniversaryModel> bookerAnniversarys;
        private List<AnniversaryModel> bookerAnniversaryModels;
        private List<CustomerCardModel> cardList;
        private String agreementUnitName;
        private String licensePlate;
        private String bookerTypeName;
        /**
         * perPersonConsume and recentMealAmount are doubles, while most other spend fields are
         * ints, so the two kinds are not interchangeable without conversion.
         */
        private double perPersonConsume;
        private String bookerOwnerName;
        private int orderCount;
        private int cancelOrderCount;
        /**
         * recentMealDate and recentMealDateStr are independent fields; no code here keeps the
         * numeric and text forms in step.
         */
        private int recentMealDate;
        private double recentMealAmount;
        private String recentMealDateStr;
        private String recentMealTableName;
        private int successOrderTableCount;
        private String userServiceData;
        private int isPromotion;
        private List<String> memberDishPreferenceList;
        private List<String> memberLabelList;
        private List<RgjMemberDishPreferenceModel> rongguanjiaMemberDishPreferenceList;
        private RgjMemberModel rongguanjiaMemberModel;
        private String contactName;
        private String contactNumber;
        private String contactRemarks;
        private int useMemberType;
        private int isImportant;


        // Builds a bracketed label such as "[type-subType-bookerType]" from the non-empty parts
        public String getRealRfmTypeName() {
            // The builder's length doubles as a flag: a non-zero length means the opening bracket
            // is already written, so each later part is joined with a hyphen instead of opening a
            // new bracket.
            StringBuilder labelBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(rfmTypeName)) {
                labelBuilder.append("[");
                labelBuilder.append(rfmTypeName);
            }

            // The sub-type opens the bracket itself when the type name was empty, so any of the
            // three parts can come first.
            if (!TextUtils.isEmpty(rfmSubTypeName)) {
                if (labelBuilder.length() > 0) {
                    labelBuilder.append("-");
                    labelBuilder.append(rfmSubTypeName);
                } else {
                    labelBuilder.append("[");
                    labelBuilder.append(rfmSubTypeName);
                }
            }

            if (!TextUtils.isEmpty(bookerTypeName)) {
                // A booker type equal to this literal placeholder is skipped exactly as if it were
                // empty, so the placeholder never appears in the label.
                if (!"无标签".equals(bookerTypeName)) {
                    if (labelBuilder.length() > 0) {
                        labelBuilder.append("-");
                        labelBuilder.append(bookerTypeName);
                    } else {
                        labelBuilder.append("[");
                        labelBuilder.append(bookerTypeName);
                    }
                }
            }

            // The closing bracket is added only when something was opened, so when all three parts
            // are empty or skipped the result is an empty string, not "[]". For example, type "A",
            // empty sub-type and booker type "C" give "[A-C]", and only sub-type "B" gives "[B]".
            if (labelBuilder.length() > 0) {
                labelBuilder.append("]");
            }
            return labelBuilder.toString();
        }
    }

    @lombok.Data
    public static class AnniversaryModel implements Serializable {
        private int anniversaryTypeID;
        private String anniversaryTypeName;
        /**
         * A new instance starts with -1 instead of Java's default 0, so a flag that was never set
         * can be told apart from an explicit 0.
         */
        private int anniversaryFlag = -1;
        private int anniversaryDate;
        private int relationsID;
        private int bookerID;
        private int id;
        private String relations;
        private String contactName;
        private String contactNumber;
        private String contactRemarks;
        private String bookerTel;
        private String bookerName;
    }

    @lombok.Data
    public static class CustomerCardModel implements Serializable {
        private String cardTypeName;
        private String cardLevelName;
        /**
         * The balance and total amounts are kept as text. They are passed through exactly as
         * received, with no rounding, parsing or range checks in this class.
         */
        private String consumptionTotal;
        private String cardBalance;
        private String pointBalance;
        private String saveMoneyTotal;
        private String cardNO;
    }

    @lombok.Data
    public static class BookerTagsModel implements Serializable {
        private int bookerID;
        private String createTime;
        private String createUser;
        private int groupID;
        private int id;
        private int tagType;
        private String modTime;
        private String modUser;
        private int shopID;
        private String tagName;
        private int clickNum;
        private int labelID;
    }

    /**
     * Both member classes carry only names. A null field means the value was absent, since there
     * are no defaults here.
     */
    @lombok.Data
    public static class RgjMemberModel implements Serializable {
        private String memberLevelName;
        private String membershipName;
    }

    @lombok.Data
    public static class RgjMemberDishPreferenceModel implements Serializable {
        private String businessUnitName;
        private String foodPreference;
    }
}
