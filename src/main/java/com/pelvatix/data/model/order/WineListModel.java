/*
 * Defines the payload of a response that carries a list of stored-item records plus a booker name,
 * with WineListModel.Data as the BaseResponse data type. Each WineModel record pairs booker
 * contact fields with store and take details (handler, room, time) and three quantity fields. Its
 * equals and hashCode read all 24 fields in the same order, so records that compare equal always
 * hash alike. Lombok generates the accessors and toString for both nested types, and the
 * hand-written equals and hashCode take the place of the ones @lombok.Data would otherwise add.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

import lombok.ToString;

/**
 * The generic argument makes Data the payload type that BaseResponse carries.
 */
public class WineListModel extends BaseResponse<WineListModel.Data> {

    @lombok.Data
    @ToString
    public static class Data {
        /**
         * Has no initializer, so it stays null until a setter or deserializer fills it.
         */
        private List<WineModel> resModels;
        private String bookerName;
    }

    @lombok.Data
    @ToString
    public static class WineModel implements Serializable {
        private long id;
        /**
         * bookerCompany, bookerName, bookerTel and the four time fields start as null, unlike the
         * fields below that default to an empty string.
         */
        private String bookerCompany;
        private String bookerName;
        private String bookerTel;
        /**
         * Fields given an empty-string default start non-null. Because equals tells "" apart from
         * null, a fresh record never matches one whose same fields are null.
         */
        private String brandName = "";
        private String createUser = "";
        private double duration;
        private String imageUrl = "";
        private String modUser = "";
        private double remainNumber;
        private double number;
        private String remark = "";
        private int status;
        private String storeBarman = "";
        private String storeTime;
        private String storeTimeHHmmss;
        private String storeRoom = "";
        private String takeBarman = "";
        private String takeRoom = "";
        private String takeTime;
        private String takeTimeHHmmss;
        private String unit = "";
        private String shopName = "";
        /**
         * Defaults to -1 rather than 0, and equals compares it, so a fresh record is not equal to
         * one whose takeNumber was set to 0.
         */
        private double takeNumber = -1;

        /**
         * Checks field by field in declaration order and returns false at the first mismatch.
         * Strings match when both are null or String.equals agrees, doubles go through
         * Double.compare, and the long and int fields use ==.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof WineListModel.WineModel)) return false;
            WineListModel.WineModel other = (WineListModel.WineModel) o;
            // Asks the other object whether it accepts this one, so a subclass that overrides
            // canEqual can refuse equality with a plain WineModel and equals stays symmetric.
            if (!other.canEqual(this)) return false;
            if (this.getId() != other.getId()) return false;
            Object this$bookerCompany = this.getBookerCompany();
            Object other$bookerCompany = other.getBookerCompany();
            if (this$bookerCompany == null ? other$bookerCompany != null : !this$bookerCompany.equals(other$bookerCompany))
                return false;
            Object this$bookerName = this.getBookerName();
            Object other$bookerName = other.getBookerName();
            if (this$bookerName == null ? other$bookerName != null : !this$bookerName.equals(other$bookerName))
                return false;
            Object this$bookerTel = this.getBookerTel();
            Object other$bookerTel = other.getBookerTel();
            if (this$bookerTel == null ? other$bookerTel != null : !this$bookerTel.equals(other$bookerTel))
                return false;
            Object this$brandName = this.getBrandName();
            Object other$brandName = other.getBrandName();
            if (this$brandName == null ? other$brandName != null : !this$brandName.equals(other$brandName))
                return false;
            Object this$createUser = this.getCreateUser();
            Object other$createUser = other.getCreateUser();
            if (this$createUser == null ? other$createUser != null : !this$createUser.equals(other$createUser))
                return false;
            // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches the bit-based hashing in hashCode; plain == would break that agreement.
            if (Double.compare(this.getDuration(), other.getDuration()) != 0) return false;
            Object this$imageUrl = this.getImageUrl();
            Object other$imageUrl = other.getImageUrl();
            if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
                return false;
            Object this$modUser = this.getModUser();
            Object other$modUser = other.getModUser();
            if (this$modUser == null ? other$modUser != null : !this$modUser.equals(other$modUser)) return false;
            if (Double.compare(this.getRemainNumber(), other.getRemainNumber()) != 0) return false;
            if (Double.compare(this.getNumber(), other.getNumber()) != 0) return false;
            Object this$remark = this.getRemark();
            Object other$remark = other.getRemark();
            if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
            // status is a plain int, so == is exact here.
            if (this.getStatus() != other.getStatus()) return false;
            Object this$storeBarman = this.getStoreBarman();
            Object other$storeBarman = other.getStoreBarman();
            if (this$storeBarman == null ? other$storeBarman != null : !this$storeBarman.equals(other$storeBarman))
                return false;
            Object this$storeTime = this.getStoreTime();
            Object other$storeTime = other.getStoreTime();
            if (this$storeTime == null ? other$storeTime != null : !this$storeTime.equals(other$storeTime))
                return false;
            Object this$storeTimeHHmmss = this.getStoreTimeHHmmss();
            Object other$storeTimeHHmmss = other.getStoreTimeHHmmss();
            if (this$storeTimeHHmmss == null ? other$storeTimeHHmmss != null : !this$storeTimeHHmmss.equals(other$storeTimeHHmmss))
                return false;
            Object this$storeRoom = this.getStoreRoom();
            Object other$storeRoom = other.getStoreRoom();
            if (this$storeRoom == null ? other$storeRoom != null : !this$storeRoom.equals(other$storeRoom))
                return false;
            Object this$takeBarman = this.getTakeBarman();
            Object other$takeBarman = other.getTakeBarman();
            if (this$takeBarman == null ? other$takeBarman != null : !this$takeBarman.equals(other$takeBarman))
                return false;
            Object this$takeRoom = this.getTakeRoom();
            Object other$takeRoom = other.getTakeRoom();
            if (this$takeRoom == null ? other$takeRoom != null : !this$takeRoom.equals(other$takeRoom)) return false;
            Object this$takeTime = this.getTakeTime();
            Object other$takeTime = other.getTakeTime();
            if (this$takeTime == null ? other$takeTime != null : !this$takeTime.equals(other$takeTime)) return false;
            Object this$takeTimeHHmmss = this.getTakeTimeHHmmss();
            Object other$takeTimeHHmmss = other.getTakeTimeHHmmss();
            if (this$takeTimeHHmmss == null ? other$takeTimeHHmmss != null : !this$takeTimeHHmmss.equals(other$takeTimeHHmmss))
                return false;
            Object this$unit = this.getUnit();
            Object other$unit = other.getUnit();
            if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
            Object this$shopName = this.getShopName();
            Object other$shopName = other.getShopName();
            if (this$shopName == null ? other$shopName != null : !this$shopName.equals(other$shopName)) return false;
            // A fresh record's -1 here differs from any real count, so it fails to match a record
            // whose takeNumber was set.
            if (Double.compare(this.getTakeNumber(), other.getTakeNumber()) != 0) return false;
            return true;
        }

        /**
         * Returning true for any WineModel, subclasses included, is what the canEqual check in
         * equals depends on.
         */
        protected boolean canEqual(Object other) {
            return other instanceof WineListModel.WineModel;
        }

        /**
         * Folds each field in as result * 59 + fieldHash, in the same order equals uses, with 43
         * standing in for a null object. Example: id 1 gives 1 * 59 + 1 = 60, and a null
         * bookerCompany then gives 60 * 59 + 43 = 3583.
         */
        public int hashCode() {
            int result = 1;
            final long $id = this.getId();
            // (int) (x >>> 32 ^ x) XORs the high 32 bits into the low 32 and keeps the low half,
            // the same result as Long.hashCode, so both halves of id affect the hash.
            result = result * 59 + (int) ($id >>> 32 ^ $id);
            final Object $bookerCompany = this.getBookerCompany();
            result = result * 59 + ($bookerCompany == null ? 43 : $bookerCompany.hashCode());
            final Object $bookerName = this.getBookerName();
            result = result * 59 + ($bookerName == null ? 43 : $bookerName.hashCode());
            final Object $bookerTel = this.getBookerTel();
            result = result * 59 + ($bookerTel == null ? 43 : $bookerTel.hashCode());
            final Object $brandName = this.getBrandName();
            result = result * 59 + ($brandName == null ? 43 : $brandName.hashCode());
            final Object $createUser = this.getCreateUser();
            result = result * 59 + ($createUser == null ? 43 : $createUser.hashCode());
            // doubleToLongBits maps every NaN to one bit pattern and gives 0.0 and -0.0 different
            // ones, matching Double.compare in equals. For example, 0.0 folds to 0 while -0.0
            // folds to Integer.MIN_VALUE.
            final long $duration = Double.doubleToLongBits(this.getDuration());
            result = result * 59 + (int) ($duration >>> 32 ^ $duration);
            final Object $imageUrl = this.getImageUrl();
            result = result * 59 + ($imageUrl == null ? 43 : $imageUrl.hashCode());
            final Object $modUser = this.getModUser();
            result = result * 59 + ($modUser == null ? 43 : $modUser.hashCode());
            final long $remainNumber = Double.doubleToLongBits(this.getRemainNumber());
            result = result * 59 + (int) ($remainNumber >>> 32 ^ $remainNumber);
            final long $number = Double.doubleToLongBits(this.getNumber());
            result = result * 59 + (int) ($number >>> 32 ^ $number);
            final Object $remark = this.getRemark();
            result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
            // status is added as is. Like every step here, overflow wraps around under int
            // arithmetic, which changes only the hash value, not whether it agrees with equals.
            result = result * 59 + this.getStatus();
            final Object $storeBarman = this.getStoreBarman();
            result = result * 59 + ($storeBarman == null ? 43 : $storeBarman.hashCode());
            final Object $storeTime = this.getStoreTime();
            result = result * 59 + ($storeTime == null ? 43 : $storeTime.hashCode());
            final Object $storeTimeHHmmss = this.getStoreTimeHHmmss();
            result = result * 59 + ($storeTimeHHmmss == null ? 43 : $storeTimeHHmmss.hashCode());
            final Object $storeRoom = this.getStoreRoom();
            result = result * 59 + ($storeRoom == null ? 43 : $storeRoom.hashCode());
            final Object $takeBarman = this.getTakeBarman();
            result = result * 59 + ($takeBarman == null ? 43 : $takeBarman.hashCode());
            final Object $takeRoom = this.getTakeRoom();
            result = result * 59 + ($takeRoom == null ? 43 : $takeRoom.hashCode());
            final Object $takeTime = this.getTakeTime();
            result = result * 59 + ($takeTime == null ? 43 : $takeTime.hashCode());
            final Object $takeTimeHHmmss = this.getTakeTimeHHmmss();
            result = result * 59 + ($takeTimeHHmmss == null ? 43 : $takeTimeHHmmss.hashCode());
            final Object $unit = this.getUnit();
            result = result * 59 + ($unit == null ? 43 : $unit.hashCode());
            final Object $shopName = this.getShopName();
            result = result * 59 + ($shopName == null ? 43 : $shopName.hashCode());
            final long $takeNumber = Double.doubleToLongBits(this.getTakeNumber());
            result = result * 59 + (int) ($takeNumber >>> 32 ^ $takeNumber);
            return result;
        }
    }
}
