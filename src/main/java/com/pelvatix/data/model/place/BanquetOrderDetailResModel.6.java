package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Typed response envelope: BaseResponse is parameterized with the nested Data type.
 */
public class BanquetOrderDetailResModel extends BaseResponse<BanquetOrderDetailResModel.Data> {

    /**
     * Serializable order detail. Every field can be changed through a setter and hashCode reads
     * them all, so an instance must not change while it sits in a HashMap or HashSet. Otherwise it
     * stays filed under its old bucket and lookups miss it.
     */
    public static class BanquetOrderDetailModel implements Serializable {
        private String auditRemark;
        private int banquetTime;
        private String banquetType;
        /**
         * List fields count in hashCode by content. A null list adds 43 and an empty ArrayList
         * adds 1, so null and empty lists hash differently.
         */
        private ArrayList<BanquetFoodTimeModel> bookOrderModels;
        private String bookerCompany;
        private int bookerGender;
        /**
         * bookerID is the only long field. hashCode folds it as (int) (v ^ v >>> 32), so 1L << 32
         * contributes 1 and 1L contributes 1 too.
         */
        private long bookerID;
        private String bookerName;
        private String bookerSource;
        private String bookerTel;
        private int bookerTypeID;
        private String bookerTypeName;
        private int cancelOrderType;
        private String cardLevelName;
        private String cardNO;
        private ArrayList<BanquetDepositModel> chargeItemListReq;
        private int cityID;
        private int clientType;
        private int contactTime;
        private String contractRefuseRemark;
        /**
         * A nested model counts through its own hashCode; a null reference adds 43 like any other
         * null object.
         */
        private BanquetContractModel contractReq;
        private int depositAmount;
        private int eatType;
        private String enterShop;
        private int enteringSituation;
        private String fieldBudget;
        /**
         * Fee totals are doubles and are hashed by their bit pattern, not their numeric value, so
         * 0.0 and -0.0 hash differently.
         */
        private double fieldFeeTotal;
        private int fieldPlanPersonCount;
        private String fieldRemark;
        private int followStage;
        private String foodBudget;
        private double foodFeeTotal;
        private int foodPlanTableCount;
        private double foodPriceStandard;
        private String foodRemark;
        private double giftFeeTotal;
        private int goodDayLevel;
        private int id;
        private int isApplyCancelOrder;
        private int isBringIntoCourt;
        private int isChangeRoom;
        private int isChekced;
        private int isDisAbleDeposit;
        private int isDisAbleGuarantor;
        private int isImportant;
        private int isNeedSalesAudit;
        private int isOpenHotel;
        private int isSendSms;
        private String jieqinAddress;
        private int lockPositionSeviceID;
        private int offerEndDate;
        private int orderEndDate;
        private int orderFollowUser;
        private String orderFollowUserName;
        private int orderReceiveUser;
        private String orderReceiveUserName;
        private int orderStartDate;
        private int orderStatus;
        private int orderTag;
        private String otherIntentionHotel;
        private int outsideChannelID;
        private String outsideChannelUserName;
        private int peoples;
        private String photographCompany;
        private ArrayList<BanquetPlaceModel> placeItemListReq;
        private int planUser;
        private String planUserName;
        private int plannerID;
        private String plannerName;
        private ArrayList<BanquetPrepareModel> prepareListReq;
        private ArrayList<BanquetCelebrateTimeModel> riteListReq;
        private ArrayList<BanquetRoomTimeModel> roomListReq;
        /**
         * Declared as List rather than ArrayList; it still hashes by element content under the
         * List contract.
         */
        private List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList;
        private ArrayList<GuestModel> vipguestListReq;
        /**
         * Starts at 1 while every other int field starts at 0, so a fresh instance does not hash
         * like one with all ints at zero.
         */
        private int isTargetCustomer = 1;

        // Lombok-style hash over all fields: prime 59, 43 for null values
        @Override
        public int hashCode() {
            // Seed step folds id, orderStatus and clientType in that order. With id 1, orderStatus
            // 2 and clientType 3: ((1 + 59) * 59 + 2) * 59 + 3 = 208981.
            int hash1 = ((getId() + 59) * 59 + getOrderStatus()) * 59 + getClientType();
            // Each following step multiplies the running value by 59 and adds the next field's
            // hash. int overflow wraps silently, which is expected here. Swapping two steps
            // changes almost every resulting hash.
            String bookerTel = getBookerTel();
            // This is the same 43 that each inline null check writes out; only the final step
            // reads it through this variable.
            int nullHash = 43;
            int hash2 = hash1 * 59 + (bookerTel == null ? 43 : bookerTel.hashCode());
            String bookerName = getBookerName();
            int hash3 = hash2 * 59 + (bookerName == null ? 43 : bookerName.hashCode());
            long bookerID = getBookerID();
            // Same fold as Long.hashCode, with the high and low 32 bits XORed. bookerGender is
            // then added as a plain int.
            int hash4 = (hash3 * 59 + (int) (bookerID ^ bookerID >>> 32)) * 59 + getBookerGender();
            String bookerCompany = getBookerCompany();
            int hash5 = hash4 * 59 + (bookerCompany == null ? 43 : bookerCompany.hashCode());
            String bookerSource = getBookerSource();
            int hash6 = hash5 * 59 + (bookerSource == null ? 43 : bookerSource.hashCode());
            String sourceRemark = getSourceRemark();
            int hash7 = hash6 * 59 + (sourceRemark == null ? 43 : sourceRemark.hashCode());
            String underTake = getUnderTake();
            int hash8 = hash7 * 59 + (underTake == null ? 43 : underTake.hashCode());
            String enterShop = getEnterShop();
            int hash9 = hash8 * 59 + (enterShop == null ? 43 : enterShop.hashCode());
            String subject = getSubject();
            int hash10 = hash9 * 59 + (subject == null ? 43 : subject.hashCode());
            String waterLabel = getWaterLabel();
            int hash11 = ((hash10 * 59 + (waterLabel == null ? 43 : waterLabel.hashCode())) * 59 + getWaterLabelIsArrived())
                    * 59 + getWaterLabelIsDo();
            String userFeastCard = getUserFeastCard();
            int hash12 = (((hash11 * 59 + (userFeastCard == null ? 43 : userFeastCard.hashCode())) * 59 + getContactTime())
                    * 59 + getBanquetTime()) * 59 + getEatType();
            String banquetType = getBanquetType();
            int hash13 = (hash12 * 59 + (banquetType == null ? 43 : banquetType.hashCode())) * 59 + getUserSeviceID();
            String userSeviceName = getUserSeviceName();
            int hash14 = hash13 * 59 + (userSeviceName == null ? 43 : userSeviceName.hashCode());
            String userSeviceMobile = getUserSeviceMobile();
            int hash15 = hash14 * 59 + (userSeviceMobile == null ? 43 : userSeviceMobile.hashCode());
            String userSevicePosition = getUserSevicePosition();
            int hash16 = (hash15 * 59 + (userSevicePosition == null ? 43 : userSevicePosition.hashCode())) * 59
                    + getUserServiceShopID();
            String userServiceShopName = getUserServiceShopName();
            int hash17 = (hash16 * 59 + (userServiceShopName == null ? 43 : userServiceShopName.hashCode())) * 59
                    + getOrderFollowUser();
            String orderFollowUserName = getOrderFollowUserName();
            int hash18 = (hash17 * 59 + (orderFollowUserName == null ? 43 : orderFollowUserName.hashCode())) * 59
                    + getOrderReceiveUser();
            String orderReceiveUserName = getOrderReceiveUserName();
            int hash19 = (hash18 * 59 + (orderReceiveUserName == null ? 43 : orderReceiveUserName.hashCode())) * 59
                    + getPlanUser();
            String planUserName = getPlanUserName();
            int hash20 = (hash19 * 59 + (planUserName == null ? 43 : planUserName.hashCode())) * 59 + getPlannerID();
            String plannerName = getPlannerName();
            int hash21 = (hash20 * 59 + (plannerName == null ? 43 : plannerName.hashCode())) * 59 + getSupervisorID();
            String supervisorName = getSupervisorName();
            int hash22 = hash21 * 59 + (supervisorName == null ? 43 : supervisorName.hashCode());
            String photographCompany = getPhotographCompany();
            int hash23 = hash22 * 59 + (photographCompany == null ? 43 : photographCompany.hashCode());
            String riteCompany = getRiteCompany();
            int hash24 = hash23 * 59 + (riteCompany == null ? 43 : riteCompany.hashCode());
            String requirement = getRequirement();
            int hash25 = hash24 * 59 + (requirement == null ? 43 : requirement.hashCode());
            ArrayList<GuestModel> vipguestListReq = getVipguestListReq();
            int hash26 = hash25 * 59 + (vipguestListReq == null ? 43 : vipguestListReq.hashCode());
            String otherIntentionHotel = getOtherIntentionHotel();
            int hash27 = hash26 * 59 + (otherIntentionHotel == null ? 43 : otherIntentionHotel.hashCode());
            String jieqinAddress = getJieqinAddress();
            int hash28 = hash27 * 59 + (jieqinAddress == null ? 43 : jieqinAddress.hashCode());
            String fieldBudget = getFieldBudget();
            int hash29 = (hash28 * 59 + (fieldBudget == null ? 43 : fieldBudget.hashCode())) * 59 + getFieldPlanPersonCount();
            // doubleToLongBits maps every NaN to one pattern, so all NaN fees hash alike. 0.0
            // folds to 0 but -0.0 folds to Integer.MIN_VALUE, because only the sign bit is set.
            long doubleToLongBits = Double.doubleToLongBits(getFieldFeeTotal());
            String fieldRemark = getFieldRemark();
            int hash30 = (hash29 * 59 + (int) (doubleToLongBits ^ doubleToLongBits >>> 32)) * 59
                    + (fieldRemark == null ? 43 : fieldRemark.hashCode());
            ArrayList<BanquetPlaceModel> placeItemListReq = getPlaceItemListReq();
            int hash31 = hash30 * 59 + (placeItemListReq == null ? 43 : placeItemListReq.hashCode());
            String foodBudget = getFoodBudget();
            int hash32 = (hash31 * 59 + (foodBudget == null ? 43 : foodBudget.hashCode())) * 59 + getFoodPlanTableCount();
            long doubleToLongBits1 = Double.doubleToLongBits(getFoodPriceStandard());
            long doubleToLongBits2 = Double.doubleToLongBits(getSetMenuFeeTotal());
            long doubleToLongBits3 = Double.doubleToLongBits(getWineFeeTotal());
            long doubleToLongBits4 = Double.doubleToLongBits(getGiftFeeTotal());
            long doubleToLongBits5 = Double.doubleToLongBits(getFoodFeeTotal());
            String foodRemark = getFoodRemark();
            // Five doubles are folded in a fixed order: foodPriceStandard, setMenuFeeTotal,
            // wineFeeTotal, giftFeeTotal, then foodFeeTotal, followed by foodRemark. Moving one of
            // them changes the result even if all values are unchanged.
            int hash33 = (((((hash32 * 59 + (int) (doubleToLongBits1 ^ doubleToLongBits1 >>> 32)) * 59
                    + (int) (doubleToLongBits2 ^ doubleToLongBits2 >>> 32)) * 59
                    + (int) (doubleToLongBits3 ^ doubleToLongBits3 >>> 32)) * 59
                    + (int) (doubleToLongBits4 ^ doubleToLongBits4 >>> 32)) * 59
                    + (int) (doubleToLongBits5 ^ doubleToLongBits5 >>> 32)) * 59
                    + (foodRemark == null ? 43 : foodRemark.hashCode());
            ArrayList<BanquetFoodTimeModel> bookOrderModels = getBookOrderModels();
            int hash34 = hash33 * 59 + (bookOrderModels == null ? 43 : bookOrderModels.hashCode());
            String roomBudget = getRoomBudget();
            int hash35 = (hash34 * 59 + (roomBudget == null ? 43 : roomBudget.hashCode())) * 59 + getRoomNum();
            long doubleToLongBits6 = Double.doubleToLongBits(getRoomFeeTotal());
            String roomRemark = getRoomRemark();
            int hash36 = (hash35 * 59 + (int) (doubleToLongBits6 ^ doubleToLongBits6 >>> 32)) * 59
                    + (roomRemark == null ? 43 : roomRemark.hashCode());
            ArrayList<BanquetRoomTimeModel> roomListReq = getRoomListReq();
            int hash37 = hash36 * 59 + (roomListReq == null ? 43 : roomListReq.hashCode());
            String riteBudget = getRiteBudget();
            int hash38 = hash37 * 59 + (riteBudget == null ? 43 : riteBudget.hashCode());
            long doubleToLongBits7 = Double.doubleToLongBits(getRiteFeeTotal());
            String riteRemark = getRiteRemark();
            int hash39 = (hash38 * 59 + (int) (doubleToLongBits7 ^ doubleToLongBits7 >>> 32)) * 59
                    + (riteRemark == null ? 43 : riteRemark.hashCode());
            ArrayList<BanquetCelebrateTimeModel> riteListReq = getRiteListReq();
            int hash40 = ((hash39 * 59 + (riteListReq == null ? 43 : riteListReq.hashCode())) * 59 + getIsDisAbleDeposit())
                    * 59 + getIsDisAbleGuarantor();
            ArrayList<BanquetDepositModel> chargeItemListReq = getChargeItemListReq();
            int hash41 = hash40 * 59 + (chargeItemListReq == null ? 43 : chargeItemListReq.hashCode());
            BanquetSignParamsModel signbillReq = getSignbillReq();
            int hash42 = hash41 * 59 + (signbillReq == null ? 43 : signbillReq.hashCode());
            BanquetContractModel contractReq = getContractReq();
            int hash43 = hash42 * 59 + (contractReq == null ? 43 : contractReq.hashCode());
            ArrayList<BanquetPrepareModel> prepareListReq = getPrepareListReq();
            // Fourteen values are chained in one expression, from prepareListReq to
            // outsideChannelID. Each opening parenthesis pairs with one * 59 step. A field added
            // here needs both an extra parenthesis and an extra * 59, or it gets added without
            // being multiplied.
            int hash44 = (((((((((((((hash43 * 59 + (prepareListReq == null ? 43 : prepareListReq.hashCode())) * 59
                    + getCityID()) * 59 + getPeoples()) * 59 + getDepositAmount()) * 59 + getGoodDayLevel()) * 59
                    + getIsChekced()) * 59 + getIsImportant()) * 59 + getIsSendSms()) * 59 + getLockPositionSeviceID())
                    * 59 + getOfferEndDate()) * 59 + getOrderEndDate()) * 59 + getOrderStartDate()) * 59 + getOrderTag())
                    * 59 + getOutsideChannelID();
            String outsideChannelUserName = getOutsideChannelUserName();
            int hash45 = ((hash44 * 59 + (outsideChannelUserName == null ? 43 : outsideChannelUserName.hashCode())) * 59
                    + getPurpose()) * 59 + getBookerTypeID();
            String bookerTypeName = getBookerTypeName();
            int hash46 = (((hash45 * 59 + (bookerTypeName == null ? 43 : bookerTypeName.hashCode())) * 59 + getRfmID()) * 59
                    + getRfmSubTypeID()) * 59 + getRfmTypeID();
            String shopName = getShopName();
            int hash47 = hash46 * 59 + (shopName == null ? 43 : shopName.hashCode());
            String shopTel = getShopTel();
            int hash48 = (hash47 * 59 + (shopTel == null ? 43 : shopTel.hashCode())) * 59 + getShopID();
            String taskOrderRemark = getTaskOrderRemark();
            int hash49 = (hash48 * 59 + (taskOrderRemark == null ? 43 : taskOrderRemark.hashCode())) * 59 + getTaskorderID();
            String contractRefuseRemark = getContractRefuseRemark();
            int hash50 = hash49 * 59 + (contractRefuseRemark == null ? 43 : contractRefuseRemark.hashCode());
            List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList = getStoreNameList();
            int hash51 = ((hash50 * 59 + (storeNameList == null ? 43 : storeNameList.hashCode())) * 59 + getIsTargetCustomer())
                    * 59 + getCancelOrderType();
            String auditRemark = getAuditRemark();
            int hash52 = ((((hash51 * 59 + (auditRemark == null ? 43 : auditRemark.hashCode())) * 59 + getIsOpenHotel()) * 59
                    + getIsChangeRoom()) * 59 + getIsBringIntoCourt()) * 59 + getIsNeedSalesAudit();
            String reasonForArraignment = getReasonForArraignment();
            int hash53 = (((hash52 * 59 + (reasonForArraignment == null ? 43 : reasonForArraignment.hashCode())) * 59
                    + getIsApplyCancelOrder()) * 59 + getEnteringSituation()) * 59 + getFollowStage();
            String cardLevelName = getCardLevelName();
            int hash54 = hash53 * 59 + (cardLevelName == null ? 43 : cardLevelName.hashCode());
            String cardNO = getCardNO();
            int hash55 = (hash54 * 59 + (cardNO == null ? 43 : cardNO.hashCode())) * 59 + getSalesLabeID();
            String salesLabel = getSalesLabel();
            // Final step. The condition is written the other way round from the others, but null
            // still adds 43.
            return hash55 * 59 + (salesLabel != null ? salesLabel.hashCode() : nullHash);
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public void setBanquetTime(int banquetTime) {
            this.banquetTime = banquetTime;
        }

        public void setBanquetType(String banquetType) {
            this.banquetType = banquetType;
        }

        /**
         * Keeps the caller's list reference as given. Later changes to that list show up in this
         * model and shift its hashCode.
         */
        public void setBookOrderModels(ArrayList<BanquetFoodTimeModel> bookOrderModels) {
            this.bookOrderModels = bookOrderModels;
        }

        public void setBookerCompany(String bookerCompany) {
            this.bookerCompany = bookerCompany;
        }

        public void setBookerGender(int bookerGender) {
            this.bookerGender = bookerGender;
        }

        /**
         * Accepts the full long range; hashCode keeps information from both 32-bit halves.
         */
        public void setBookerID(long bookerID) {
            this.bookerID = bookerID;
        }

        public void setBookerName(String bookerName) {
            this.bookerName = bookerName;
        }

        public void setBookerSource(String bookerSource) {
            this.bookerSource = bookerSource;
        }

        public void setBookerTel(String bookerTel) {
            this.bookerTel = bookerTel;
        }

        public void setBookerTypeID(int bookerTypeID) {
            this.bookerTypeID = bookerTypeID;
        }

        public void setBookerTypeName(String bookerTypeName) {
            this.bookerTypeName = bookerTypeName;
        }

        public void setCancelOrderType(int cancelOrderType) {
            this.cancelOrderType = cancelOrderType;
        }

        public void setCardLevelName(String cardLevelName) {
            this.cardLevelName = cardLevelName;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        /**
         * Stores the given list reference as is, with the same sharing as setBookOrderModels.
         */
        public void setChargeItemListReq(ArrayList<BanquetDepositModel> chargeItemListReq) {
            this.chargeItemListReq = chargeItemListReq;
        }

        public void setCityID(int cityID) {
            this.cityID = cityID;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setContactTime(int contactTime) {
            this.contactTime = contactTime;
        }

        public void setContractRefuseRemark(String contractRefuseRemark) {
            this.contractRefuseRemark = contractRefuseRemark;
        }

        public void setContractReq(BanquetContractModel contractReq) {
            this.contractReq = contractReq;
        }

        public void setDepositAmount(int depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setEatType(int eatType) {
            this.eatType = eatType;
        }

        public void setEnterShop(String enterShop) {
            this.enterShop = enterShop;
        }

        public void setEnteringSituation(int enteringSituation) {
            this.enteringSituation = enteringSituation;
        }

        public void setFieldBudget(String fieldBudget) {
            this.fieldBudget = fieldBudget;
        }

        /**
         * The stored value is hashed by bit pattern. Passing -0.0 instead of 0.0 changes hashCode
         * even though the two compare equal with ==.
         */
        public void setFieldFeeTotal(double fieldFeeTotal) {
            this.fieldFeeTotal = fieldFeeTotal;
        }

        public void setFieldPlanPersonCount(int fieldPlanPersonCount) {
            this.fieldPlanPersonCount = fieldPlanPersonCount;
        }

        public void setFieldRemark(String fieldRemark) {
            this.fieldRemark = fieldRemark;
        }

        public void setFollowStage(int followStage) {
            this.followStage = followStage;
        }

        public void setFoodBudget(String foodBudget) {
            this.foodBudget = foodBudget;
        }

        public void setFoodFeeTotal(double foodFeeTotal) {
            this.foodFeeTotal = foodFeeTotal;
        }

        public void setFoodPlanTableCount(int foodPlanTableCount) {
            this.foodPlanTableCount = foodPlanTableCount;
        }

        public void setFoodPriceStandard(double foodPriceStandard) {
            this.foodPriceStandard = foodPriceStandard;
        }

        public void setFoodRemark(String foodRemark) {
            this.foodRemark = foodRemark;
        }

        public void setGiftFeeTotal(double giftFeeTotal) {
            this.giftFeeTotal = giftFeeTotal;
        }

        public void setGoodDayLevel(int goodDayLevel) {
            this.goodDayLevel = goodDayLevel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsApplyCancelOrder(int isApplyCancelOrder) {
            this.isApplyCancelOrder = isApplyCancelOrder;
        }

        public void setIsBringIntoCourt(int isBringIntoCourt) {
            this.isBringIntoCourt = isBringIntoCourt;
        }

        public void setIsChangeRoom(int isChangeRoom) {
            this.isChangeRoom = isChangeRoom;
        }

        public void setIsChekced(int isChekced) {
            this.isChekced = isChekced;
        }

        public void setIsDisAbleDeposit(int isDisAbleDeposit) {
            this.isDisAbleDeposit = isDisAbleDeposit;
        }

        public void setIsDisAbleGuarantor(int isDisAbleGuarantor) {
            this.isDisAbleGuarantor = isDisAbleGuarantor;
        }

        public void setIsImportant(int isImportant) {
            this.isImportant = isImportant;
        }

        public void setIsNeedSalesAudit(int isNeedSalesAudit) {
            this.isNeedSalesAudit = isNeedSalesAudit;
        }

        public void setIsOpenHotel(int isOpenHotel) {
            this.isOpenHotel = isOpenHotel;
        }

        public void setIsSendSms(int isSendSms) {
            this.isSendSms = isSendSms;
        }

        /**
         * Replaces the default of 1. Passing 0 makes this field match the zero default of the
         * other int fields.
         */
        public void setIsTargetCustomer(int isTargetCustomer) {
            this.isTargetCustomer = isTargetCustomer;
        }

        public void setJieqinAddress(String jieqinAddress) {
            this.jieqinAddress = jieqinAddress;
        }

        public void setLockPositionSeviceID(int lockPositionSeviceID) {
            this.lockPositionSeviceID = lockPositionSeviceID;
        }

        public void setOfferEndDate(int offerEndDate) {
            this.offerEndDate = offerEndDate;
        }

        public void setOrderEndDate(int orderEndDate) {
            this.orderEndDate = orderEndDate;
        }

        public void setOrderFollowUser(int orderFollowUser) {
            this.orderFollowUser = orderFollowUser;
        }

        public void setOrderFollowUserName(String orderFollowUserName) {
            this.orderFollowUserName = orderFollowUserName;
        }

        public void setOrderReceiveUser(int orderReceiveUser) {
            this.orderReceiveUser = orderReceiveUser;
        }

        public void setOrderReceiveUserName(String orderReceiveUserName) {
            this.orderReceiveUserName = orderReceiveUserName;
        }

        public void setOrderStartDate(int orderStartDate) {
            this.orderStartDate = orderStartDate;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTag(int orderTag) {
            this.orderTag = orderTag;
        }

        public void setOtherIntentionHotel(String otherIntentionHotel) {
            this.otherIntentionHotel = otherIntentionHotel;
        }

        public void setOutsideChannelID(int outsideChannelID) {
            this.outsideChannelID = outsideChannelID;
        }

        public void setOutsideChannelUserName(String outsideChannelUserName) {
            this.outsideChannelUserName = outsideChannelUserName;
        }

        public void setPeoples(int peoples) {
            this.peoples = peoples;
        }

        public void setPhotographCompany(String photographCompany) {
            this.photographCompany = photographCompany;
        }

        /**
         * Stores the given list reference as is. Mutating the list afterwards changes this model's
         * hashCode.
         */
        public void setPlaceItemListReq(ArrayList<BanquetPlaceModel> placeItemListReq) {
            this.placeItemListReq = placeItemListReq;
        }

        public void setPlanUser(int planUser) {
            this.planUser = planUser;
        }

        public void setPlanUserName(String planUserName) {
            this.planUserName = planUserName;
        }

        public void setPlannerID(int plannerID) {
            this.plannerID = plannerID;
        }

        public void setPlannerName(String plannerName) {
            this.plannerName = plannerName;
        }
    }
}
