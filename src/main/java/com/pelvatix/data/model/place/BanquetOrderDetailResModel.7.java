package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper whose payload type is the nested Data class. The detail model below is a plain
 * holder: its getters and setters only read and write fields, with no checks.
 */
public class BanquetOrderDetailResModel extends BaseResponse<BanquetOrderDetailResModel.Data> {

    /**
     * Implements Serializable but declares no serialVersionUID, so Java computes one from the
     * class structure. Adding, removing or retyping a field changes that value, and instances
     * serialized before the change then fail to deserialize.
     */
    public static class BanquetOrderDetailModel implements Serializable {

        /**
         * Several fields, including id, orderStatus and clientType, have a getter but no setter in
         * this class. Callers can read them but not assign them through this API.
         */
        private int id;
        private int orderStatus;
        private int clientType;
        private String bookerTel;
        /**
         * bookerID is the only identifier held as long; the other IDs are int. Values above
         * 2147483647 fit here but would overflow if copied into one of the int ID fields.
         */
        private long bookerID;
        private String bookerName;
        private int bookerGender;
        private String bookerCompany;
        private String bookerSource;
        private String sourceRemark;
        private String underTake;
        private String enterShop;
        private String subject;
        private String waterLabel;
        private int waterLabelIsArrived;
        private int waterLabelIsDo;
        private String userFeastCard;
        private int contactTime;
        private int banquetTime;
        private int eatType;
        private String banquetType;
        private int userSeviceID;
        private String userSeviceName;
        private String userSeviceMobile;
        private String userSevicePosition;
        private int userServiceShopID;
        private String userServiceShopName;
        private int orderFollowUser;
        private String orderFollowUserName;
        private int orderReceiveUser;
        private String orderReceiveUserName;
        private int planUser;
        private String planUserName;
        private int plannerID;
        private String plannerName;
        private int supervisorID;
        private String supervisorName;
        private String photographCompany;
        private String riteCompany;
        private String requirement;
        /**
         * The list fields hold whatever reference was passed in, and may be null. Nothing here
         * creates an empty list, so callers must null-check before iterating.
         */
        private ArrayList<GuestModel> vipguestListReq;
        private String otherIntentionHotel;
        private String jieqinAddress;

        /**
         * The field, food, room and rite groups each keep a budget as a String next to a numeric
         * total as a double. This class never parses or compares them, so a budget can disagree
         * with its total.
         */
        private String fieldBudget;
        private int fieldPlanPersonCount;
        /**
         * Fee totals are double, so sums carry binary rounding: 0.1 + 0.2 yields
         * 0.30000000000000004. Round before displaying or comparing for equality.
         */
        private double fieldFeeTotal;
        private String fieldRemark;
        private ArrayList<BanquetPlaceModel> placeItemListReq;

        private String foodBudget;
        private int foodPlanTableCount;
        private double foodPriceStandard;
        private double setMenuFeeTotal;
        private double wineFeeTotal;
        private double giftFeeTotal;
        private double foodFeeTotal;
        private String foodRemark;
        private ArrayList<BanquetFoodTimeModel> bookOrderModels;

        private String roomBudget;
        private int roomNum;
        private double roomFeeTotal;
        private String roomRemark;
        private ArrayList<BanquetRoomTimeModel> roomListReq;

        private String riteBudget;
        private double riteFeeTotal;
        private String riteRemark;
        private ArrayList<BanquetCelebrateTimeModel> riteListReq;
        private int isDisAbleDeposit;
        private int isDisAbleGuarantor;
        private ArrayList<BanquetDepositModel> chargeItemListReq;
        private BanquetSignParamsModel signbillReq;
        private BanquetContractModel contractReq;

        private ArrayList<BanquetPrepareModel> prepareListReq;
        private int cityID;
        private int peoples;
        /**
         * depositAmount is an int while the fee totals are double. A fractional deposit cannot be
         * stored here without truncation, e.g. a cast of 99.5 gives 99.
         */
        private int depositAmount;
        private int goodDayLevel;
        private int isChekced;
        private int isImportant;
        private int isSendSms;
        private int lockPositionSeviceID;
        /**
         * Dates are held as int, so any encoding is capped at 2147483647. This class neither
         * validates them nor checks that orderStartDate precedes orderEndDate.
         */
        private int offerEndDate;
        private int orderEndDate;
        private int orderStartDate;
        private int orderTag;
        private int outsideChannelID;
        private String outsideChannelUserName;
        private int purpose;
        private int bookerTypeID;
        private String bookerTypeName;
        private int rfmID;
        private int rfmSubTypeID;
        private int rfmTypeID;
        private String shopName;
        private String shopTel;
        private int shopID;
        private String taskOrderRemark;
        private int taskorderID;
        private String contractRefuseRemark;
        /**
         * The element type is nested inside GetUserSmsShopsModel. Renaming or moving any class in
         * that chain breaks this field, its setter and its getter.
         */
        private List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList;
        /**
         * isTargetCustomer is the only field with an explicit initializer. A newly constructed
         * instance reports 1 here while every other int field starts at 0.
         */
        private int isTargetCustomer = 1;
        private int cancelOrderType;
        private String reasonForArraignment;
        private int salesLabeID;
        private String salesLabel;

        /**
         * Setters assign the reference directly, so the caller and this model share the same list.
         * A later add or remove on the caller's list shows up here, and the same applies to lists
         * returned by getters.
         */
        public void setPrepareListReq(ArrayList<BanquetPrepareModel> prepareListReq) {
            this.prepareListReq = prepareListReq;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }

        /**
         * Setter names mirror their field names letter for letter. Renaming one side alone changes
         * the JavaBean property name that introspection derives from it.
         */
        public void setReasonForArraignment(String reasonForArraignment) {
            this.reasonForArraignment = reasonForArraignment;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setRfmID(int rfmID) {
            this.rfmID = rfmID;
        }

        public void setRfmSubTypeID(int rfmSubTypeID) {
            this.rfmSubTypeID = rfmSubTypeID;
        }

        public void setRfmTypeID(int rfmTypeID) {
            this.rfmTypeID = rfmTypeID;
        }

        public void setRiteBudget(String riteBudget) {
            this.riteBudget = riteBudget;
        }

        public void setRiteCompany(String riteCompany) {
            this.riteCompany = riteCompany;
        }

        public void setRiteFeeTotal(double riteFeeTotal) {
            this.riteFeeTotal = riteFeeTotal;
        }

        public void setRiteListReq(ArrayList<BanquetCelebrateTimeModel> riteListReq) {
            this.riteListReq = riteListReq;
        }

        public void setRiteRemark(String riteRemark) {
            this.riteRemark = riteRemark;
        }

        public void setRoomBudget(String roomBudget) {
            this.roomBudget = roomBudget;
        }

        public void setRoomFeeTotal(double roomFeeTotal) {
            this.roomFeeTotal = roomFeeTotal;
        }

        public void setRoomListReq(ArrayList<BanquetRoomTimeModel> roomListReq) {
            this.roomListReq = roomListReq;
        }

        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }

        public void setRoomRemark(String roomRemark) {
            this.roomRemark = roomRemark;
        }

        public void setSalesLabeID(int salesLabeID) {
            this.salesLabeID = salesLabeID;
        }

        public void setSalesLabel(String salesLabel) {
            this.salesLabel = salesLabel;
        }

        public void setSetMenuFeeTotal(double setMenuFeeTotal) {
            this.setMenuFeeTotal = setMenuFeeTotal;
        }

        public void setShopID(int shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public void setSignbillReq(BanquetSignParamsModel signbillReq) {
            this.signbillReq = signbillReq;
        }

        public void setSourceRemark(String sourceRemark) {
            this.sourceRemark = sourceRemark;
        }

        /**
         * Accepts null; a null list is stored as is and later printed as "null" by toString.
         */
        public void setStoreNameList(List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList) {
            this.storeNameList = storeNameList;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSupervisorID(int supervisorID) {
            this.supervisorID = supervisorID;
        }

        public void setSupervisorName(String supervisorName) {
            this.supervisorName = supervisorName;
        }

        public void setTaskOrderRemark(String taskOrderRemark) {
            this.taskOrderRemark = taskOrderRemark;
        }

        public void setTaskorderID(int taskorderID) {
            this.taskorderID = taskorderID;
        }

        public void setUnderTake(String underTake) {
            this.underTake = underTake;
        }

        public void setUserFeastCard(String userFeastCard) {
            this.userFeastCard = userFeastCard;
        }

        public void setUserServiceShopID(int userServiceShopID) {
            this.userServiceShopID = userServiceShopID;
        }

        public void setUserServiceShopName(String userServiceShopName) {
            this.userServiceShopName = userServiceShopName;
        }

        public void setUserSeviceID(int userSeviceID) {
            this.userSeviceID = userSeviceID;
        }

        public void setUserSeviceMobile(String userSeviceMobile) {
            this.userSeviceMobile = userSeviceMobile;
        }

        public void setUserSeviceName(String userSeviceName) {
            this.userSeviceName = userSeviceName;
        }

        public void setUserSevicePosition(String userSevicePosition) {
            this.userSevicePosition = userSevicePosition;
        }

        public void setVipguestListReq(ArrayList<GuestModel> vipguestListReq) {
            this.vipguestListReq = vipguestListReq;
        }

        public void setWaterLabel(String waterLabel) {
            this.waterLabel = waterLabel;
        }

        public void setWaterLabelIsArrived(int waterLabelIsArrived) {
            this.waterLabelIsArrived = waterLabelIsArrived;
        }

        public void setWaterLabelIsDo(int waterLabelIsDo) {
            this.waterLabelIsDo = waterLabelIsDo;
        }

        public void setWineFeeTotal(double wineFeeTotal) {
            this.wineFeeTotal = wineFeeTotal;
        }

        @Override
        public String toString() {
            // Every value is read through its getter, so a getter override changes what is
            // printed. The output includes bookerTel and userSeviceMobile as plain text, so
            // anything that logs this string records those numbers. Lists are printed through
            // their own toString, so the element classes decide how nested entries look, and null
            // fields appear as "null". bookerName is printed before bookerID, which differs from
            // the declaration order.
            return "BanquetOrderDetailResModel.BanquetOrderDetailModel(id=" + this.getId() + ", orderStatus=" + this.getOrderStatus() + ", clientType=" + this.getClientType() + ", bookerTel=" + this.getBookerTel() + ", bookerName=" + this.getBookerName() + ", bookerID=" + this.getBookerID() + ", bookerGender=" + this.getBookerGender() + ", bookerCompany=" + this.getBookerCompany() + ", bookerSource=" + this.getBookerSource() + ", sourceRemark=" + this.getSourceRemark() + ", underTake=" + this.getUnderTake() + ", enterShop=" + this.getEnterShop() + ", subject=" + this.getSubject() + ", waterLabel=" + this.getWaterLabel() + ", waterLabelIsArrived=" + this.getWaterLabelIsArrived() + ", waterLabelIsDo=" + this.getWaterLabelIsDo() + ", userFeastCard=" + this.getUserFeastCard() + ", contactTime=" + this.getContactTime() + ", banquetTime=" + this.getBanquetTime() + ", eatType=" + this.getEatType() + ", banquetType=" + this.getBanquetType() + ", userSeviceID=" + this.getUserSeviceID() + ", userSeviceName=" + this.getUserSeviceName() + ", userSeviceMobile=" + this.getUserSeviceMobile() + ", userSevicePosition=" + this.getUserSevicePosition() + ", userServiceShopID=" + this.getUserServiceShopID() + ", userServiceShopName=" + this.getUserServiceShopName() + ", orderFollowUser=" + this.getOrderFollowUser() + ", orderFollowUserName=" + this.getOrderFollowUserName() + ", orderReceiveUser=" + this.getOrderReceiveUser() + ", orderReceiveUserName=" + this.getOrderReceiveUserName() + ", planUser=" + this.getPlanUser() + ", planUserName=" + this.getPlanUserName() + ", plannerID=" + this.getPlannerID() + ", plannerName=" + this.getPlannerName() + ", supervisorID=" + this.getSupervisorID() + ", supervisorName=" + this.getSupervisorName() + ", photographCompany=" + this.getPhotographCompany() + ", riteCompany=" + this.getRiteCompany() + ", requirement=" + this.getRequirement() + ", vipguestListReq=" + this.getVipguestListReq() + ", otherIntentionHotel=" + this.getOtherIntentionHotel() + ", jieqinAddress=" + this.getJieqinAddress() + ", fieldBudget=" + this.getFieldBudget() + ", fieldPlanPersonCount=" + this.getFieldPlanPersonCount() + ", fieldFeeTotal=" + this.getFieldFeeTotal() + ", fieldRemark=" + this.getFieldRemark() + ", placeItemListReq=" + this.getPlaceItemListReq() + ", foodBudget=" + this.getFoodBudget() + ", foodPlanTableCount=" + this.getFoodPlanTableCount() + ", foodPriceStandard=" + this.getFoodPriceStandard() + ", setMenuFeeTotal=" + this.getSetMenuFeeTotal() + ", wineFeeTotal=" + this.getWineFeeTotal() + ", giftFeeTotal=" + this.getGiftFeeTotal() + ", foodFeeTotal=" + this.getFoodFeeTotal() + ", foodRemark=" + this.getFoodRemark() + ", bookOrderModels=" + this.getBookOrderModels() + ", roomBudget=" + this.getRoomBudget() + ", roomNum=" + this.getRoomNum() + ", roomFeeTotal=" + this.getRoomFeeTotal() + ", roomRemark=" + this.getRoomRemark() + ", roomListReq=" + this.getRoomListReq() + ", riteBudget=" + this.getRiteBudget() + ", riteFeeTotal=" + this.getRiteFeeTotal() + ", riteRemark=" + this.getRiteRemark() + ", riteListReq=" + this.getRiteListReq() + ", isDisAbleDeposit=" + this.getIsDisAbleDeposit() + ", isDisAbleGuarantor=" + this.getIsDisAbleGuarantor() + ", chargeItemListReq=" + this.getChargeItemListReq() + ", signbillReq=" + this.getSignbillReq() + ", contractReq=" + this.getContractReq() + ", prepareListReq=" + this.getPrepareListReq() + ", cityID=" + this.getCityID() + ", peoples=" + this.getPeoples() + ", depositAmount=" + this.getDepositAmount() + ", goodDayLevel=" + this.getGoodDayLevel() + ", isChekced=" + this.getIsChekced() + ", isImportant=" + this.getIsImportant() + ", isSendSms=" + this.getIsSendSms() + ", lockPositionSeviceID=" + this.getLockPositionSeviceID() + ", offerEndDate=" + this.getOfferEndDate() + ", orderEndDate=" + this.getOrderEndDate() + ", orderStartDate=" + this.getOrderStartDate() + ", orderTag=" + this.getOrderTag() + ", outsideChannelID=" + this.getOutsideChannelID() + ", outsideChannelUserName=" + this.getOutsideChannelUserName() + ", purpose=" + this.getPurpose() + ", bookerTypeID=" + this.getBookerTypeID() + ", bookerTypeName=" + this.getBookerTypeName() + ", rfmID=" + this.getRfmID() + ", rfmSubTypeID=" + this.getRfmSubTypeID() + ", rfmTypeID=" + this.getRfmTypeID() + ", shopName=" + this.getShopName() + ", shopTel=" + this.getShopTel() + ", shopID=" + this.getShopID() + ", taskOrderRemark=" + this.getTaskOrderRemark() + ", taskorderID=" + this.getTaskorderID() + ", contractRefuseRemark=" + this.getContractRefuseRemark() + ", storeNameList=" + this.getStoreNameList() + ", isTargetCustomer=" + this.getIsTargetCustomer() + ", cancelOrderType=" + this.getCancelOrderType() + ", auditRemark=" + this.getAuditRemark() + ", isOpenHotel=" + this.getIsOpenHotel() + ", isChangeRoom=" + this.getIsChangeRoom() + ", isBringIntoCourt=" + this.getIsBringIntoCourt() + ", isNeedSalesAudit=" + this.getIsNeedSalesAudit() + ", reasonForArraignment=" + this.getReasonForArraignment() + ", isApplyCancelOrder=" + this.getIsApplyCancelOrder() + ", enteringSituation=" + this.getEnteringSituation() + ", followStage=" + this.getFollowStage() + ", cardLevelName=" + this.getCardLevelName() + ", cardNO=" + this.getCardNO() + ", salesLabeID=" + this.getSalesLabeID() + ", salesLabel=" + this.getSalesLabel() + ")";
        }

        public int getId() {
            return this.id;
        }

        public int getOrderStatus() {
            return this.orderStatus;
        }

        public int getClientType() {
            return this.clientType;
        }

        public String getBookerTel() {
            return this.bookerTel;
        }

        public String getBookerName() {
            return this.bookerName;
        }

        /**
         * Returns the primitive long, so an unset booker reads as 0 rather than null, and 0 cannot
         * be told apart from an explicit 0.
         */
        public long getBookerID() {
            return this.bookerID;
        }

        public int getBookerGender() {
            return this.bookerGender;
        }

        public String getBookerCompany() {
            return this.bookerCompany;
        }

        public String getBookerSource() {
            return this.bookerSource;
        }

        public String getSourceRemark() {
            return this.sourceRemark;
        }

        public String getUnderTake() {
            return this.underTake;
        }

        public String getEnterShop() {
            return this.enterShop;
        }

        public String getSubject() {
            return this.subject;
        }

        public String getWaterLabel() {
            return this.waterLabel;
        }

        public int getWaterLabelIsArrived() {
            return this.waterLabelIsArrived;
        }

        public int getWaterLabelIsDo() {
            return this.waterLabelIsDo;
        }

        public String getUserFeastCard() {
            return this.userFeastCard;
        }

        public int getContactTime() {
            return this.contactTime;
        }

        public int getBanquetTime() {
            return this.banquetTime;
        }

        public int getEatType() {
            return this.eatType;
        }

        public String getBanquetType() {
            return this.banquetType;
        }

        public int getUserSeviceID() {
            return this.userSeviceID;
        }

        public String getUserSeviceName() {
            return this.userSeviceName;
        }

        public String getUserSeviceMobile() {
            return this.userSeviceMobile;
        }

        public String getUserSevicePosition() {
            return this.userSevicePosition;
        }

        public int getUserServiceShopID() {
            return this.userServiceShopID;
        }

        public String getUserServiceShopName() {
            return this.userServiceShopName;
        }

        public int getOrderFollowUser() {
            return this.orderFollowUser;
        }

        public String getOrderFollowUserName() {
            return this.orderFollowUserName;
        }

        public int getOrderReceiveUser() {
            return this.orderReceiveUser;
        }

        public String getOrderReceiveUserName() {
            return this.orderReceiveUserName;
        }

        public int getPlanUser() {
            return this.planUser;
        }

        public String getPlanUserName() {
            return this.planUserName;
        }

        public int getPlannerID() {
            return this.plannerID;
        }

        public String getPlannerName() {
            return this.plannerName;
        }

        public int getSupervisorID() {
            return this.supervisorID;
        }

        public String getSupervisorName() {
            return this.supervisorName;
        }

        public String getPhotographCompany() {
            return this.photographCompany;
        }

        public String getRiteCompany() {
            return this.riteCompany;
        }

        public String getRequirement() {
            return this.requirement;
        }

        /**
         * Returns the stored list itself, not a copy. Modifying the result changes this model's
         * state.
         */
        public ArrayList<GuestModel> getVipguestListReq() {
            return this.vipguestListReq;
        }

        public String getOtherIntentionHotel() {
            return this.otherIntentionHotel;
        }

        public String getJieqinAddress() {
            return this.jieqinAddress;
        }

        public String getFieldBudget() {
            return this.fieldBudget;
        }

        public int getFieldPlanPersonCount() {
            return this.fieldPlanPersonCount;
        }

        public double getFieldFeeTotal() {
            return this.fieldFeeTotal;
        }

        public String getFieldRemark() {
            return this.fieldRemark;
        }

        public ArrayList<BanquetPlaceModel> getPlaceItemListReq() {
            return this.placeItemListReq;
        }

        public String getFoodBudget() {
            return this.foodBudget;
        }

        public int getFoodPlanTableCount() {
            return this.foodPlanTableCount;
        }

        public double getFoodPriceStandard() {
            return this.foodPriceStandard;
        }

        public double getSetMenuFeeTotal() {
            return this.setMenuFeeTotal;
        }

        public double getWineFeeTotal() {
            return this.wineFeeTotal;
        }

        public double getGiftFeeTotal() {
            return this.giftFeeTotal;
        }

        public double getFoodFeeTotal() {
            return this.foodFeeTotal;
        }

        public String getFoodRemark() {
            return this.foodRemark;
        }

        public ArrayList<BanquetFoodTimeModel> getBookOrderModels() {
            return this.bookOrderModels;
        }

        public String getRoomBudget() {
            return this.roomBudget;
        }

        public int getRoomNum() {
            return this.roomNum;
        }

        public double getRoomFeeTotal() {
            return this.roomFeeTotal;
        }

        public String getRoomRemark() {
            return this.roomRemark;
        }

        public ArrayList<BanquetRoomTimeModel> getRoomListReq() {
            return this.roomListReq;
        }

        public String getRiteBudget() {
            return this.riteBudget;
        }

        public double getRiteFeeTotal() {
            return this.riteFeeTotal;
        }

        public String getRiteRemark() {
            return this.riteRemark;
        }

        public ArrayList<BanquetCelebrateTimeModel> getRiteListReq() {
            return this.riteListReq;
        }

        public int getIsDisAbleDeposit() {
            return this.isDisAbleDeposit;
        }

        public int getIsDisAbleGuarantor() {
            return this.isDisAbleGuarantor;
        }

        public ArrayList<BanquetDepositModel> getChargeItemListReq() {
            return this.chargeItemListReq;
        }

        /**
         * The single nested objects signbillReq and contractReq may be null when never set;
         * callers should check before dereferencing them.
         */
        public BanquetSignParamsModel getSignbillReq() {
            return this.signbillReq;
        }

        public BanquetContractModel getContractReq() {
            return this.contractReq;
        }

        public ArrayList<BanquetPrepareModel> getPrepareListReq() {
            return this.prepareListReq;
        }

        public int getCityID() {
            return this.cityID;
        }

        public int getPeoples() {
            return this.peoples;
        }

        public int getDepositAmount() {
            return this.depositAmount;
        }

        public int getGoodDayLevel() {
            return this.goodDayLevel;
        }

        public int getIsChekced() {
            return this.isChekced;
        }

        public int getIsImportant() {
            return this.isImportant;
        }

        public int getIsSendSms() {
            return this.isSendSms;
        }

        public int getLockPositionSeviceID() {
            return this.lockPositionSeviceID;
        }

        public int getOfferEndDate() {
            return this.offerEndDate;
        }

        public int getOrderEndDate() {
            return this.orderEndDate;
        }

        public int getOrderStartDate() {
            return this.orderStartDate;
        }

        public int getOrderTag() {
            return this.orderTag;
        }

        public int getOutsideChannelID() {
            return this.outsideChannelID;
        }

        public String getOutsideChannelUserName() {
            return this.outsideChannelUserName;
        }

        public int getPurpose() {
            return this.purpose;
        }

        public int getBookerTypeID() {
            return this.bookerTypeID;
        }

        public String getBookerTypeName() {
            return this.bookerTypeName;
        }

        public int getRfmID() {
            return this.rfmID;
        }

        public int getRfmSubTypeID() {
            return this.rfmSubTypeID;
        }

        public int getRfmTypeID() {
            return this.rfmTypeID;
        }

        public String getShopName() {
            return this.shopName;
        }

        public String getShopTel() {
            return this.shopTel;
        }

        public int getShopID() {
            return this.shopID;
        }

        public String getTaskOrderRemark() {
            return this.taskOrderRemark;
        }

        public int getTaskorderID() {
            return this.taskorderID;
        }

        public String getContractRefuseRemark() {
            return this.contractRefuseRemark;
        }

        public List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> getStoreNameList() {
            return this.storeNameList;
        }

        /**
         * Returns 1 unless something has assigned another value, because of the field initializer.
         * This class declares no setter for it.
         */
        public int getIsTargetCustomer() {
            return this.isTargetCustomer;
        }

        public int getCancelOrderType() {
            return this.cancelOrderType;
        }
    }

}
