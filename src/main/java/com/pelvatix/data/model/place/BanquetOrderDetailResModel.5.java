package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BanquetOrderDetailResModel extends BaseResponse<BanquetOrderDetailResModel.Data> {

    /**
     * Serializable detail model whose equals compares scalar fields by value, text and object
     * fields null-safely, totals with Double.compare, and nested lists in order. Changing a
     * field's type means updating its comparison below to match.
     */
    public static class BanquetOrderDetailModel implements Serializable {
        /**
         * These list fields may be null. The equals below treats a null list and an empty list as
         * different values.
         */
        private ArrayList<BanquetFoodTimeModel> bookOrderModels;
        private ArrayList<BanquetDepositModel> chargeItemListReq;
        private ArrayList<BanquetPlaceModel> placeItemListReq;
        private ArrayList<BanquetPrepareModel> prepareListReq;
        private ArrayList<BanquetCelebrateTimeModel> riteListReq;
        private ArrayList<BanquetRoomTimeModel> roomListReq;
        /**
         * Declared as List rather than ArrayList, so its comparison relies on the List equals
         * contract. That contract matches any List implementation holding equal elements in the
         * same order.
         */
        private List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList;
        private ArrayList<GuestModel> vipguestListReq;
        /**
         * Same-instance check first, so comparing an object with itself skips every field
         * comparison below.
         */
        @Override         public boolean equals(final Object o) {             if (o == this) return true;
            // instanceof is false for null, so equals(null) returns false without a separate null
            // test. It also lets subclasses through, which is why the canEqual call follows.
            if (!(o instanceof BanquetOrderDetailModel)) return false;
            final BanquetOrderDetailModel other = (BanquetOrderDetailModel) o;
            // The check is made on the other object, with this as the argument. A subclass that
            // overrides canEqual to reject this class therefore fails the match from either side,
            // and a.equals(b) cannot be true while b.equals(a) is false.
            if (!other.canEqual(this)) return false;
            // The != checks compare values only while these getters return primitive types. If one
            // is changed to return Integer or Long, != compares references instead. Equal values
            // outside the small boxed cache, such as 1000 and 1000, would then make two otherwise
            // identical orders unequal. The same rule applies to every != comparison below.
            if (this.getId() != other.getId()) return false;
            if (this.getOrderStatus() != other.getOrderStatus()) return false;
            if (this.getClientType() != other.getClientType()) return false;
            final Object this$bookerTel = this.getBookerTel();
            final Object other$bookerTel = other.getBookerTel();
            // Null-safe comparison used for every object field: two nulls count as equal, null
            // against a non-null value counts as unequal, and otherwise the field's own equals
            // decides. The same three-way rule repeats for each object getter below.
            if (this$bookerTel == null ? other$bookerTel != null : !this$bookerTel.equals(other$bookerTel)) return false;
            final Object this$bookerName = this.getBookerName();
            final Object other$bookerName = other.getBookerName();
            if (this$bookerName == null ? other$bookerName != null : !this$bookerName.equals(other$bookerName))
                return false;
            if (this.getBookerID() != other.getBookerID()) return false;
            if (this.getBookerGender() != other.getBookerGender()) return false;
            final Object this$bookerCompany = this.getBookerCompany();
            final Object other$bookerCompany = other.getBookerCompany();
            if (this$bookerCompany == null ? other$bookerCompany != null : !this$bookerCompany.equals(other$bookerCompany))
                return false;
            final Object this$bookerSource = this.getBookerSource();
            final Object other$bookerSource = other.getBookerSource();
            if (this$bookerSource == null ? other$bookerSource != null : !this$bookerSource.equals(other$bookerSource))
                return false;
            final Object this$sourceRemark = this.getSourceRemark();
            final Object other$sourceRemark = other.getSourceRemark();
            if (this$sourceRemark == null ? other$sourceRemark != null : !this$sourceRemark.equals(other$sourceRemark))
                return false;
            final Object this$underTake = this.getUnderTake();
            final Object other$underTake = other.getUnderTake();
            if (this$underTake == null ? other$underTake != null : !this$underTake.equals(other$underTake))
                return false;
            final Object this$enterShop = this.getEnterShop();
            final Object other$enterShop = other.getEnterShop();
            if (this$enterShop == null ? other$enterShop != null : !this$enterShop.equals(other$enterShop))
                return false;
            final Object this$subject = this.getSubject();
            final Object other$subject = other.getSubject();
            if (this$subject == null ? other$subject != null : !this$subject.equals(other$subject)) return false;
            final Object this$waterLabel = this.getWaterLabel();
            final Object other$waterLabel = other.getWaterLabel();
            if (this$waterLabel == null ? other$waterLabel != null : !this$waterLabel.equals(other$waterLabel))
                return false;
            if (this.getWaterLabelIsArrived() != other.getWaterLabelIsArrived()) return false;
            if (this.getWaterLabelIsDo() != other.getWaterLabelIsDo()) return false;
            final Object this$userFeastCard = this.getUserFeastCard();
            final Object other$userFeastCard = other.getUserFeastCard();
            if (this$userFeastCard == null ? other$userFeastCard != null : !this$userFeastCard.equals(other$userFeastCard))
                return false;
            if (this.getContactTime() != other.getContactTime()) return false;
            if (this.getBanquetTime() != other.getBanquetTime()) return false;
            if (this.getEatType() != other.getEatType()) return false;
            final Object this$banquetType = this.getBanquetType();
            final Object other$banquetType = other.getBanquetType();
            if (this$banquetType == null ? other$banquetType != null : !this$banquetType.equals(other$banquetType))
                return false;
            if (this.getUserSeviceID() != other.getUserSeviceID()) return false;
            final Object this$userSeviceName = this.getUserSeviceName();
            final Object other$userSeviceName = other.getUserSeviceName();
            if (this$userSeviceName == null ? other$userSeviceName != null : !this$userSeviceName.equals(other$userSeviceName))
                return false;
            final Object this$userSeviceMobile = this.getUserSeviceMobile();
            final Object other$userSeviceMobile = other.getUserSeviceMobile();
            if (this$userSeviceMobile == null ? other$userSeviceMobile != null : !this$userSeviceMobile.equals(other$userSeviceMobile))
                return false;
            final Object this$userSevicePosition = this.getUserSevicePosition();
            final Object other$userSevicePosition = other.getUserSevicePosition();
            if (this$userSevicePosition == null ? other$userSevicePosition != null : !this$userSevicePosition.equals(other$userSevicePosition))
                return false;
            if (this.getUserServiceShopID() != other.getUserServiceShopID()) return false;
            final Object this$userServiceShopName = this.getUserServiceShopName();
            final Object other$userServiceShopName = other.getUserServiceShopName();
            if (this$userServiceShopName == null ? other$userServiceShopName != null : !this$userServiceShopName.equals(other$userServiceShopName))
                return false;
            if (this.getOrderFollowUser() != other.getOrderFollowUser()) return false;
            final Object this$orderFollowUserName = this.getOrderFollowUserName();
            final Object other$orderFollowUserName = other.getOrderFollowUserName();
            if (this$orderFollowUserName == null ? other$orderFollowUserName != null : !this$orderFollowUserName.equals(other$orderFollowUserName))
                return false;
            if (this.getOrderReceiveUser() != other.getOrderReceiveUser()) return false;
            final Object this$orderReceiveUserName = this.getOrderReceiveUserName();
            final Object other$orderReceiveUserName = other.getOrderReceiveUserName();
            if (this$orderReceiveUserName == null ? other$orderReceiveUserName != null : !this$orderReceiveUserName.equals(other$orderReceiveUserName))
                return false;
            if (this.getPlanUser() != other.getPlanUser()) return false;
            final Object this$planUserName = this.getPlanUserName();
            final Object other$planUserName = other.getPlanUserName();
            if (this$planUserName == null ? other$planUserName != null : !this$planUserName.equals(other$planUserName))
                return false;
            if (this.getPlannerID() != other.getPlannerID()) return false;
            final Object this$plannerName = this.getPlannerName();
            final Object other$plannerName = other.getPlannerName();
            if (this$plannerName == null ? other$plannerName != null : !this$plannerName.equals(other$plannerName))
                return false;
            if (this.getSupervisorID() != other.getSupervisorID()) return false;
            final Object this$supervisorName = this.getSupervisorName();
            final Object other$supervisorName = other.getSupervisorName();
            if (this$supervisorName == null ? other$supervisorName != null : !this$supervisorName.equals(other$supervisorName))
                return false;
            final Object this$photographCompany = this.getPhotographCompany();
            final Object other$photographCompany = other.getPhotographCompany();
            if (this$photographCompany == null ? other$photographCompany != null : !this$photographCompany.equals(other$photographCompany))
                return false;
            final Object this$riteCompany = this.getRiteCompany();
            final Object other$riteCompany = other.getRiteCompany();
            if (this$riteCompany == null ? other$riteCompany != null : !this$riteCompany.equals(other$riteCompany))
                return false;
            final Object this$requirement = this.getRequirement();
            final Object other$requirement = other.getRequirement();
            if (this$requirement == null ? other$requirement != null : !this$requirement.equals(other$requirement))
                return false;
            // List fields compare element by element and in order, so the same guests in a
            // different order make the orders unequal. A null list and an empty list also count as
            // different.
            final Object this$vipguestListReq = this.getVipguestListReq();
            final Object other$vipguestListReq = other.getVipguestListReq();
            if (this$vipguestListReq == null ? other$vipguestListReq != null : !this$vipguestListReq.equals(other$vipguestListReq))
                return false;
            final Object this$otherIntentionHotel = this.getOtherIntentionHotel();
            final Object other$otherIntentionHotel = other.getOtherIntentionHotel();
            if (this$otherIntentionHotel == null ? other$otherIntentionHotel != null : !this$otherIntentionHotel.equals(other$otherIntentionHotel))
                return false;
            final Object this$jieqinAddress = this.getJieqinAddress();
            final Object other$jieqinAddress = other.getJieqinAddress();
            if (this$jieqinAddress == null ? other$jieqinAddress != null : !this$jieqinAddress.equals(other$jieqinAddress))
                return false;
            final Object this$fieldBudget = this.getFieldBudget();
            final Object other$fieldBudget = other.getFieldBudget();
            if (this$fieldBudget == null ? other$fieldBudget != null : !this$fieldBudget.equals(other$fieldBudget))
                return false;
            if (this.getFieldPlanPersonCount() != other.getFieldPlanPersonCount()) return false;
            // Double.compare is used instead of == so that two NaN totals count as equal and 0.0
            // and -0.0 count as different. For example, Double.compare(NaN, NaN) is 0 while NaN ==
            // NaN is false, and Double.compare(0.0, -0.0) is 1. Every fee and price total below
            // follows the same rule.
            if (Double.compare(this.getFieldFeeTotal(), other.getFieldFeeTotal()) != 0) return false;
            final Object this$fieldRemark = this.getFieldRemark();
            final Object other$fieldRemark = other.getFieldRemark();
            if (this$fieldRemark == null ? other$fieldRemark != null : !this$fieldRemark.equals(other$fieldRemark))
                return false;
            final Object this$placeItemListReq = this.getPlaceItemListReq();
            final Object other$placeItemListReq = other.getPlaceItemListReq();
            if (this$placeItemListReq == null ? other$placeItemListReq != null : !this$placeItemListReq.equals(other$placeItemListReq))
                return false;
            final Object this$foodBudget = this.getFoodBudget();
            final Object other$foodBudget = other.getFoodBudget();
            if (this$foodBudget == null ? other$foodBudget != null : !this$foodBudget.equals(other$foodBudget))
                return false;
            if (this.getFoodPlanTableCount() != other.getFoodPlanTableCount()) return false;
            if (Double.compare(this.getFoodPriceStandard(), other.getFoodPriceStandard()) != 0) return false;
            if (Double.compare(this.getSetMenuFeeTotal(), other.getSetMenuFeeTotal()) != 0) return false;
            if (Double.compare(this.getWineFeeTotal(), other.getWineFeeTotal()) != 0) return false;
            if (Double.compare(this.getGiftFeeTotal(), other.getGiftFeeTotal()) != 0) return false;
            if (Double.compare(this.getFoodFeeTotal(), other.getFoodFeeTotal()) != 0) return false;
            final Object this$foodRemark = this.getFoodRemark();
            final Object other$foodRemark = other.getFoodRemark();
            if (this$foodRemark == null ? other$foodRemark != null : !this$foodRemark.equals(other$foodRemark))
                return false;
            // Nested lists are equal only as far as their element types define equals. If an
            // element type keeps Object's identity equals, two lists holding separately built but
            // identical elements never compare equal.
            final Object this$bookOrderModels = this.getBookOrderModels();
            final Object other$bookOrderModels = other.getBookOrderModels();
            if (this$bookOrderModels == null ? other$bookOrderModels != null : !this$bookOrderModels.equals(other$bookOrderModels))
                return false;
            final Object this$roomBudget = this.getRoomBudget();
            final Object other$roomBudget = other.getRoomBudget();
            if (this$roomBudget == null ? other$roomBudget != null : !this$roomBudget.equals(other$roomBudget))
                return false;
            if (this.getRoomNum() != other.getRoomNum()) return false;
            if (Double.compare(this.getRoomFeeTotal(), other.getRoomFeeTotal()) != 0) return false;
            final Object this$roomRemark = this.getRoomRemark();
            final Object other$roomRemark = other.getRoomRemark();
            if (this$roomRemark == null ? other$roomRemark != null : !this$roomRemark.equals(other$roomRemark))
                return false;
            final Object this$roomListReq = this.getRoomListReq();
            final Object other$roomListReq = other.getRoomListReq();
            if (this$roomListReq == null ? other$roomListReq != null : !this$roomListReq.equals(other$roomListReq))
                return false;
            final Object this$riteBudget = this.getRiteBudget();
            final Object other$riteBudget = other.getRiteBudget();
            if (this$riteBudget == null ? other$riteBudget != null : !this$riteBudget.equals(other$riteBudget))
                return false;
            if (Double.compare(this.getRiteFeeTotal(), other.getRiteFeeTotal()) != 0) return false;
            final Object this$riteRemark = this.getRiteRemark();
            final Object other$riteRemark = other.getRiteRemark();
            if (this$riteRemark == null ? other$riteRemark != null : !this$riteRemark.equals(other$riteRemark))
                return false;
            final Object this$riteListReq = this.getRiteListReq();
            final Object other$riteListReq = other.getRiteListReq();
            if (this$riteListReq == null ? other$riteListReq != null : !this$riteListReq.equals(other$riteListReq))
                return false;
            if (this.getIsDisAbleDeposit() != other.getIsDisAbleDeposit()) return false;
            if (this.getIsDisAbleGuarantor() != other.getIsDisAbleGuarantor()) return false;
            final Object this$chargeItemListReq = this.getChargeItemListReq();
            final Object other$chargeItemListReq = other.getChargeItemListReq();
            if (this$chargeItemListReq == null ? other$chargeItemListReq != null : !this$chargeItemListReq.equals(other$chargeItemListReq))
                return false;
            final Object this$signbillReq = this.getSignbillReq();
            final Object other$signbillReq = other.getSignbillReq();
            if (this$signbillReq == null ? other$signbillReq != null : !this$signbillReq.equals(other$signbillReq))
                return false;
            final Object this$contractReq = this.getContractReq();
            final Object other$contractReq = other.getContractReq();
            if (this$contractReq == null ? other$contractReq != null : !this$contractReq.equals(other$contractReq))
                return false;
            final Object this$prepareListReq = this.getPrepareListReq();
            final Object other$prepareListReq = other.getPrepareListReq();
            if (this$prepareListReq == null ? other$prepareListReq != null : !this$prepareListReq.equals(other$prepareListReq))
                return false;
            if (this.getCityID() != other.getCityID()) return false;
            if (this.getPeoples() != other.getPeoples()) return false;
            // The deposit amount and the order and offer dates further down are compared with !=.
            // This holds only while their getters return primitives.
            if (this.getDepositAmount() != other.getDepositAmount()) return false;
            if (this.getGoodDayLevel() != other.getGoodDayLevel()) return false;
            if (this.getIsChekced() != other.getIsChekced()) return false;
            if (this.getIsImportant() != other.getIsImportant()) return false;
            if (this.getIsSendSms() != other.getIsSendSms()) return false;
            if (this.getLockPositionSeviceID() != other.getLockPositionSeviceID()) return false;
            if (this.getOfferEndDate() != other.getOfferEndDate()) return false;
            if (this.getOrderEndDate() != other.getOrderEndDate()) return false;
            if (this.getOrderStartDate() != other.getOrderStartDate()) return false;
            if (this.getOrderTag() != other.getOrderTag()) return false;
            if (this.getOutsideChannelID() != other.getOutsideChannelID()) return false;
            final Object this$outsideChannelUserName = this.getOutsideChannelUserName();
            final Object other$outsideChannelUserName = other.getOutsideChannelUserName();
            if (this$outsideChannelUserName == null ? other$outsideChannelUserName != null : !this$outsideChannelUserName.equals(other$outsideChannelUserName))
                return false;
            if (this.getPurpose() != other.getPurpose()) return false;
            if (this.getBookerTypeID() != other.getBookerTypeID()) return false;
            final Object this$bookerTypeName = this.getBookerTypeName();
            final Object other$bookerTypeName = other.getBookerTypeName();
            if (this$bookerTypeName == null ? other$bookerTypeName != null : !this$bookerTypeName.equals(other$bookerTypeName))
                return false;
            if (this.getRfmID() != other.getRfmID()) return false;
            if (this.getRfmSubTypeID() != other.getRfmSubTypeID()) return false;
            if (this.getRfmTypeID() != other.getRfmTypeID()) return false;
            final Object this$shopName = this.getShopName();
            final Object other$shopName = other.getShopName();
            if (this$shopName == null ? other$shopName != null : !this$shopName.equals(other$shopName)) return false;
            final Object this$shopTel = this.getShopTel();
            final Object other$shopTel = other.getShopTel();
            if (this$shopTel == null ? other$shopTel != null : !this$shopTel.equals(other$shopTel)) return false;
            if (this.getShopID() != other.getShopID()) return false;
            final Object this$taskOrderRemark = this.getTaskOrderRemark();
            final Object other$taskOrderRemark = other.getTaskOrderRemark();
            if (this$taskOrderRemark == null ? other$taskOrderRemark != null : !this$taskOrderRemark.equals(other$taskOrderRemark))
                return false;
            if (this.getTaskorderID() != other.getTaskorderID()) return false;
            final Object this$contractRefuseRemark = this.getContractRefuseRemark();
            final Object other$contractRefuseRemark = other.getContractRefuseRemark();
            if (this$contractRefuseRemark == null ? other$contractRefuseRemark != null : !this$contractRefuseRemark.equals(other$contractRefuseRemark))
                return false;
            final Object this$storeNameList = this.getStoreNameList();
            final Object other$storeNameList = other.getStoreNameList();
            // The store list is compared through List equals, so element order matters here as for
            // the ArrayList fields.
            if (this$storeNameList == null ? other$storeNameList != null : !this$storeNameList.equals(other$storeNameList))
                return false;
            if (this.getIsTargetCustomer() != other.getIsTargetCustomer()) return false;
            if (this.getCancelOrderType() != other.getCancelOrderType()) return false;
            final Object this$auditRemark = this.getAuditRemark();
            final Object other$auditRemark = other.getAuditRemark();
            if (this$auditRemark == null ? other$auditRemark != null : !this$auditRemark.equals(other$auditRemark))
                return false;
            if (this.getIsOpenHotel() != other.getIsOpenHotel()) return false;
            if (this.getIsChangeRoom() != other.getIsChangeRoom()) return false;
            if (this.getIsBringIntoCourt() != other.getIsBringIntoCourt()) return false;
            if (this.getIsNeedSalesAudit() != other.getIsNeedSalesAudit()) return false;
            final Object this$reasonForArraignment = this.getReasonForArraignment();
            final Object other$reasonForArraignment = other.getReasonForArraignment();
            if (this$reasonForArraignment == null ? other$reasonForArraignment != null : !this$reasonForArraignment.equals(other$reasonForArraignment))
                return false;
            if (this.getIsApplyCancelOrder() != other.getIsApplyCancelOrder()) return false;
            if (this.getEnteringSituation() != other.getEnteringSituation()) return false;
            if (this.getFollowStage() != other.getFollowStage()) return false;
            final Object this$cardLevelName = this.getCardLevelName();
            final Object other$cardLevelName = other.getCardLevelName();
            if (this$cardLevelName == null ? other$cardLevelName != null : !this$cardLevelName.equals(other$cardLevelName))
                return false;
            final Object this$cardNO = this.getCardNO();
            final Object other$cardNO = other.getCardNO();
            if (this$cardNO == null ? other$cardNO != null : !this$cardNO.equals(other$cardNO)) return false;
            if (this.getSalesLabeID() != other.getSalesLabeID()) return false;
            final Object this$salesLabel = this.getSalesLabel();
            final Object other$salesLabel = other.getSalesLabel();
            if (this$salesLabel == null ? other$salesLabel != null : !this$salesLabel.equals(other$salesLabel))
                return false;
            // Reached only when every compared field matches. A field added to the class is
            // ignored by equality until a check for it is added above.
            return true;
        }

    }
}
