package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.banquet.GetUserSmsShopsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A response whose payload type is the nested Data class. The static nested models below are the
 * parts an order detail is built from.
 */
public class BanquetOrderDetailResModel extends BaseResponse<BanquetOrderDetailResModel.Data> {

    /**
     * One place booking inside an order, as listed in BanquetOrderDetailModel.placeItemListReq. It
     * is a mutable value object whose equality covers every declared field.
     */
    public static class BanquetPlaceModel implements Serializable {

        private int fieldID;
        private int timeID;
        private String fieldName;
        private int arriveDate;
        private int beginTime;
        private int endTime;
        private double referencePrice;
        private String fieldLayout;
        private int fieldLayoutOfPeoples;
        private long entryTime;
        private int peoples;
        private double agreePrice;
        private String remark;
        private int fieldSortKey;
        private int useTime;
        private ArrayList<AccessoryModel> imgListReq;

        private List<PlaceOrderListModel.PlaceLayoutModel> placeFieldTags;

        private int putTableNum;
        private int id;
        private int orderStatus;

        private String subject;

        private int originFieldID;

        /**
         * A subclass that adds fields to equals must override this to test for its own type.
         * Otherwise a base instance and a subclass instance could compare equal one way only.
         */
        protected boolean canEqual(Object o) {
            return o instanceof BanquetPlaceModel;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof BanquetPlaceModel)) {
                return false;
            }
            BanquetPlaceModel other = (BanquetPlaceModel) o;
            // The other side is asked too. If it is a subclass whose canEqual admits only its own
            // type, both a.equals(b) and b.equals(a) return false, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            }
            if (getFieldID() != other.getFieldID()) {
                return false;
            }
            if (getTimeID() != other.getTimeID()) {
                return false;
            }
            String thisFieldName = getFieldName();
            String otherFieldName = other.getFieldName();
            // Null-safe comparison, so two null names are equal and a null never equals a non-null
            // name. The same pattern is used for every reference field below.
            if (thisFieldName == null ? otherFieldName != null : !thisFieldName.equals(otherFieldName)) {
                return false;
            }
            if (getArriveDate() != other.getArriveDate()) {
                return false;
            }
            if (getBeginTime() != other.getBeginTime()) {
                return false;
            }
            if (getEndTime() != other.getEndTime()) {
                return false;
            }
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This matches the bit-based hash at 147, so equal objects always hash alike.
            if (Double.compare(getReferencePrice(), other.getReferencePrice()) != 0) {
                return false;
            }
            String thisFieldLayout = getFieldLayout();
            String otherFieldLayout = other.getFieldLayout();
            if (thisFieldLayout == null ? otherFieldLayout != null : !thisFieldLayout.equals(otherFieldLayout)) {
                return false;
            }
            if (getFieldLayoutOfPeoples() != other.getFieldLayoutOfPeoples()) {
                return false;
            }
            if (getEntryTime() != other.getEntryTime()) {
                return false;
            }
            if (getPeoples() != other.getPeoples()) {
                return false;
            }
            if (Double.compare(getAgreePrice(), other.getAgreePrice()) != 0) {
                return false;
            }
            String thisRemark = getRemark();
            String otherRemark = other.getRemark();
            if (thisRemark == null ? otherRemark != null : !thisRemark.equals(otherRemark)) {
                return false;
            }
            if (getFieldSortKey() != other.getFieldSortKey()) {
                return false;
            }
            if (getUseTime() != other.getUseTime()) {
                return false;
            }
            ArrayList<AccessoryModel> thisImgListReq = getImgListReq();
            ArrayList<AccessoryModel> otherImgListReq = other.getImgListReq();
            // ArrayList.equals compares size, then each element in order with the element's own
            // equals. The same images in a different order are not equal.
            if (thisImgListReq == null ? otherImgListReq != null : !thisImgListReq.equals(otherImgListReq)) {
                return false;
            }
            List<PlaceOrderListModel.PlaceLayoutModel> thisPlaceFieldTags = getPlaceFieldTags();
            List<PlaceOrderListModel.PlaceLayoutModel> otherPlaceFieldTags = other.getPlaceFieldTags();
            // Same rule for the tag list: order and element equality both count, and an empty list
            // does not equal null.
            if (thisPlaceFieldTags == null ? otherPlaceFieldTags != null : !thisPlaceFieldTags.equals(otherPlaceFieldTags)) {
                return false;
            }
            if (getPutTableNum() != other.getPutTableNum()) {
                return false;
            }
            if (getId() != other.getId()) {
                return false;
            }
            if (getOrderStatus() != other.getOrderStatus()) {
                return false;
            }
            String thisSubject = getSubject();
            String otherSubject = other.getSubject();
            if (thisSubject == null ? otherSubject != null : !thisSubject.equals(otherSubject)) {
                return false;
            }
            // originFieldID is compared last and, being a primitive, needs no null check.
            return getOriginFieldID() == other.getOriginFieldID();
        }

        @Override
        public int hashCode() {
            // Hash over the same 22 fields as equals, with multiplier 59 and 43 for any null
            // reference. Any field added to or removed from equals must change here too, or equal
            // objects may hash differently.
            final int prime = 59;
            int result = 1;
            // Worked start: result 1 with fieldID 5 gives 1 * 59 + 5 = 64. Each later step
            // multiplies by 59 again and overflows silently, which is harmless for a hash.
            result = result * prime + getFieldID();
            result = result * prime + getTimeID();
            String thisFieldName = getFieldName();
            result = result * prime + (thisFieldName == null ? 43 : thisFieldName.hashCode());
            result = result * prime + getArriveDate();
            result = result * prime + getBeginTime();
            result = result * prime + getEndTime();
            long referencePriceBits = Double.doubleToLongBits(getReferencePrice());
            // A double is folded to an int through its raw bits. For 1.0 the bits are
            // 0x3FF0000000000000, and high XOR low gives 0x3FF00000 = 1072693248.
            result = result * prime + (int) (referencePriceBits ^ (referencePriceBits >>> 32));
            String thisFieldLayout = getFieldLayout();
            result = result * prime + (thisFieldLayout == null ? 43 : thisFieldLayout.hashCode());
            result = result * prime + getFieldLayoutOfPeoples();
            long thisEntryTime = getEntryTime();
            // A long is folded the same way, high 32 bits XOR low 32 bits. An entryTime under 2^31
            // therefore hashes as its own value.
            result = result * prime + (int) (thisEntryTime ^ (thisEntryTime >>> 32));
            result = result * prime + getPeoples();
            long agreePriceBits = Double.doubleToLongBits(getAgreePrice());
            result = result * prime + (int) (agreePriceBits ^ (agreePriceBits >>> 32));
            String thisRemark = getRemark();
            result = result * prime + (thisRemark == null ? 43 : thisRemark.hashCode());
            result = result * prime + getFieldSortKey();
            result = result * prime + getUseTime();
            ArrayList<AccessoryModel> thisImgListReq = getImgListReq();
            result = result * prime + (thisImgListReq == null ? 43 : thisImgListReq.hashCode());
            List<PlaceOrderListModel.PlaceLayoutModel> thisPlaceFieldTags = getPlaceFieldTags();
            result = result * prime + (thisPlaceFieldTags == null ? 43 : thisPlaceFieldTags.hashCode());
            result = result * prime + getPutTableNum();
            result = result * prime + getId();
            result = result * prime + getOrderStatus();
            String thisSubject = getSubject();
            result = result * prime + (thisSubject == null ? 43 : thisSubject.hashCode());
            result = result * prime + getOriginFieldID();
            return result;
        }

        /**
         * Every setter changes a field that equals and hashCode read. An instance changed while it
         * is a key in a HashMap or a member of a HashSet can no longer be found there.
         */
        public void setAgreePrice(double agreePrice) {
            this.agreePrice = agreePrice;
        }

        public void setArriveDate(int arriveDate) {
            this.arriveDate = arriveDate;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setEntryTime(long entryTime) {
            this.entryTime = entryTime;
        }

        public void setFieldID(int fieldID) {
            this.fieldID = fieldID;
        }

        public void setFieldLayout(String fieldLayout) {
            this.fieldLayout = fieldLayout;
        }

        public void setFieldLayoutOfPeoples(int fieldLayoutOfPeoples) {
            this.fieldLayoutOfPeoples = fieldLayoutOfPeoples;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFieldSortKey(int fieldSortKey) {
            this.fieldSortKey = fieldSortKey;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgListReq(ArrayList<AccessoryModel> imgListReq) {
            this.imgListReq = imgListReq;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOriginFieldID(int originFieldID) {
            this.originFieldID = originFieldID;
        }

        public void setPeoples(int peoples) {
            this.peoples = peoples;
        }

        public void setPlaceFieldTags(List<PlaceOrderListModel.PlaceLayoutModel> placeFieldTags) {
            this.placeFieldTags = placeFieldTags;
        }

        public void setPutTableNum(int putTableNum) {
            this.putTableNum = putTableNum;
        }

        public void setReferencePrice(double referencePrice) {
            this.referencePrice = referencePrice;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTimeID(int timeID) {
            this.timeID = timeID;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        @Override
        public String toString() {
            // Lists print through their elements' toString, so output length grows with imgListReq
            // and placeFieldTags. The remark and subject text appear verbatim.
            return "BanquetOrderDetailResModel.BanquetPlaceModel(fieldID=" + getFieldID() + ", timeID=" + getTimeID()
                    + ", fieldName=" + getFieldName() + ", arriveDate=" + getArriveDate() + ", beginTime="
                    + getBeginTime() + ", endTime=" + getEndTime() + ", referencePrice=" + getReferencePrice()
                    + ", fieldLayout=" + getFieldLayout() + ", fieldLayoutOfPeoples=" + getFieldLayoutOfPeoples()
                    + ", entryTime=" + getEntryTime() + ", peoples=" + getPeoples() + ", agreePrice=" + getAgreePrice()
                    + ", remark=" + getRemark() + ", fieldSortKey=" + getFieldSortKey() + ", useTime=" + getUseTime()
                    + ", imgListReq=" + getImgListReq() + ", placeFieldTags=" + getPlaceFieldTags() + ", putTableNum="
                    + getPutTableNum() + ", id=" + getId() + ", orderStatus=" + getOrderStatus() + ", subject="
                    + getSubject() + ", originFieldID=" + getOriginFieldID() + ")";
        }

        public int getFieldID() {
            return fieldID;
        }

        public int getTimeID() {
            return timeID;
        }

        public String getFieldName() {
            return fieldName;
        }

        public int getArriveDate() {
            return arriveDate;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public double getReferencePrice() {
            return referencePrice;
        }

        public String getFieldLayout() {
            return fieldLayout;
        }

        public int getFieldLayoutOfPeoples() {
            return fieldLayoutOfPeoples;
        }

        public long getEntryTime() {
            return entryTime;
        }

        public int getPeoples() {
            return peoples;
        }

        public double getAgreePrice() {
            return agreePrice;
        }

        public String getRemark() {
            return remark;
        }

        public int getFieldSortKey() {
            return fieldSortKey;
        }

        public int getUseTime() {
            return useTime;
        }

        public ArrayList<AccessoryModel> getImgListReq() {
            return imgListReq;
        }

        public List<PlaceOrderListModel.PlaceLayoutModel> getPlaceFieldTags() {
            return placeFieldTags;
        }

        public int getPutTableNum() {
            return putTableNum;
        }

        public int getId() {
            return id;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getSubject() {
            return subject;
        }

        public int getOriginFieldID() {
            return originFieldID;
        }
    }

    /**
     * The order detail payload, holding the nested place, room, rite, deposit and guest lists.
     * Equality is by identity, since equals and hashCode come from Object.
     */
    public static class BanquetOrderDetailModel implements Serializable {

        private int id;
        private int taskorderID;
        private ArrayList<BanquetFoodTimeModel> bookOrderModels;
        private String userFeastCard;
        private int bookerGender;
        private String bookerTel;
        private long bookerID;
        private String bookerName;
        private int peoples;
        /**
         * Elements use BanquetPlaceModel's value equality, so contains and indexOf on this list
         * match by content, not identity.
         */
        private ArrayList<BanquetPlaceModel> placeItemListReq;
        private ArrayList<BanquetPrepareModel> prepareListReq;
        private int planUser;
        private String planUserName;
        private int fieldPlanPersonCount;
        private int foodPlanTableCount;
        private int orderReceiveUser;
        private String orderReceiveUserName;
        private int orderFollowUser;
        private String orderFollowUserName;
        private String cardNO;
        private int lockPositionSeviceID;
        private String sourceRemark;
        private String taskOrderRemark;
        private String roomRemark;
        private String fieldRemark;
        private int orderStartDate;
        private int orderEndDate;
        private int clientType;
        private String banquetType;
        private String userSeviceName;
        private String userSevicePosition;
        private String userSeviceMobile;
        private String bookerCompany;
        private int contactTime;
        private String cardLevelName;
        private int banquetTime;
        private String contractRefuseRemark;
        private ArrayList<GuestModel> vipguestListReq;
        private ArrayList<BanquetDepositModel> chargeItemListReq;
        private BanquetContractModel contractReq;
        private BanquetSignParamsModel signbillReq;
        private ArrayList<BanquetRoomTimeModel> roomListReq;
        private ArrayList<BanquetCelebrateTimeModel> riteListReq;
        private double riteFeeTotal;
        private double setMenuFeeTotal;
        private double foodFeeTotal;
        private double roomFeeTotal;
        private double fieldFeeTotal;
        private double wineFeeTotal;
        private double giftFeeTotal;
        private int isSendSms;
        private String requirement;
        private String waterLabel;
        private int waterLabelIsArrived;
        private int waterLabelIsDo;
        private int isBringIntoCourt;
        private int eatType;
        private int isChangeRoom;
        private String jieqinAddress;
        private String photographCompany; //摄影公司
        private int plannerID; //策划师 id
        private String plannerName; //策划师名字
        private int orderStatus; //预订状态

        private int isOpenHotel;
        private String otherIntentionHotel;
        private String reasonForArraignment;
        private String enterShop;  //进入门店
        /**
         * shopID is a plain int, so 0 is what an unset shop reads as.
         */
        private int shopID;
        private String shopTel;
        private String shopName;


        private int rfmTypeID;
        private int rfmSubTypeID;
        private int rfmID;
        private int goodDayLevel;

        private String userServiceShopName;

        private String subject;

        private int cityID;
        /**
         * This is the only field with an initializer: a new instance starts at 1, while every
         * other int field starts at 0.
         */
        private int isTargetCustomer = 1;

        private String bookerSource;
        private int salesLabeID;
        private String salesLabel;

        private int isNeedSalesAudit;


        private int purpose;

        private String auditRemark;


        private double foodPriceStandard;


        private String riteCompany;
        private String riteBudget;

        private String fieldBudget;

        private String foodBudget;

        private String roomBudget;

        private String riteRemark;

        private String foodRemark;


        private int bookerTypeID;

        private String bookerTypeName;
        private String outsideChannelUserName; //外部渠道
        private int outsideChannelID; //外部渠道

        private int supervisorID;
        private String supervisorName;
        private int isImportant;

        private int followStage;

        private int isChekced;

        private int orderTag;
        private int cancelOrderType;

        private int isApplyCancelOrder;
        private int isDisAbleDeposit;

        private int isDisAbleGuarantor;

        private int userServiceShopID;

        private int roomNum;

        private int userSeviceID;
        private int depositAmount;
        private String underTake;
        private int enteringSituation;
        private int offerEndDate;

        /**
         * A list field with no initializer stays null until assigned, as do all the ArrayList
         * fields above.
         */
        private List<GetUserSmsShopsModel.DataDTO.UserShopsDTO.ShopListDTO> storeNameList;

        protected boolean canEqual(Object o) {
            return o instanceof BanquetOrderDetailModel;
        }
    }
}
