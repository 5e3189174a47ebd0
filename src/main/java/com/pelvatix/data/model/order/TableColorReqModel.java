/*
 * Response models for a list of named setting entries, each pairing a name string with a group of
 * eight string values (free, booked, customer arrived, success, takeup, lock, enquiry, reserve).
 * The outer class inherits its envelope from BaseResponse and carries Data as its payload. Data
 * holds the list, and each TableColorListModel holds one name and one TableColorModel. All three
 * types are mutable holders filled through setters, with value-based equals and hashCode built the
 * same way: canEqual keeps equality symmetric across subclasses, and each hash starts at 1,
 * multiplies by 59 per field and uses 43 for a null field. TableColorModel is also reused by
 * TableOrderListReqModel as its tableColor field.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Typed response whose payload is Data; everything beyond the payload type comes from
 * BaseResponse.
 */
public class TableColorReqModel extends BaseResponse<TableColorReqModel.Data> {

    /**
     * Payload holding the setting list; its equality and hash depend on that one list alone.
     */
    public static class Data {
        /**
         * Public as well as exposed through accessors, so code may assign it directly; equals,
         * hashCode and toString read it through getSettingList, so both routes give the same
         * result. A null list is allowed.
         */
        public List<TableColorListModel> settingList;

        public void setSettingList(List<TableColorListModel> settingList) {
            this.settingList = settingList;
        }

        public List<TableColorListModel> getSettingList() {
            return settingList;
        }

        /**
         * Builds the text from the getter, so a null list prints as settingList=null and a filled
         * list prints each element through that element's own toString.
         */
        @Override
        public String toString() {
            return "TableColorReqModel.Data(settingList=" + this.getSettingList() + ")";
        }

        /**
         * Called from equals on the other object; a subclass that overrides this to demand its own
         * type keeps a.equals(b) and b.equals(a) in agreement.
         */
        protected boolean canEqual(Object other) {
            return other instanceof Data;
        }

        /**
         * Two Data objects are equal when both lists are null or the lists are equal element by
         * element in order, as List.equals defines; the canEqual call on the other object comes
         * after the instanceof test so a subclass can refuse the match.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Data)) return false;
            final Data other = (Data) o;
            if (!other.canEqual(this)) return false;
            final Object this$settingList = this.getSettingList();
            final Object other$settingList = other.getSettingList();
            if (this$settingList == null ? other$settingList != null : !this$settingList.equals(other$settingList))
                return false;
            return true;
        }

        /**
         * Matches equals: a null list contributes 43, so a Data with no list hashes to 1 * 59 + 43
         * = 102; otherwise the list's own hashCode is added, and int overflow simply wraps.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $settingList = this.getSettingList();
            result = result * PRIME + ($settingList == null ? 43 : $settingList.hashCode());
            return result;
        }
    }

    /**
     * One named entry: a name string and its TableColorModel group, either of which may be null.
     */
    public static class TableColorListModel implements Serializable {
        private String name;
        private TableColorModel colourSettingVO;

        public void setName(String name) {
            this.name = name;
        }

        public void setColourSettingVO(TableColorModel colourSettingVO) {
            this.colourSettingVO = colourSettingVO;
        }

        public String getName() {
            return name;
        }

        public TableColorModel getColourSettingVO() {
            return colourSettingVO;
        }

        @Override
        public String toString() {
            return "TableColorReqModel.TableColorListModel(name=" + this.getName() + ", colourSettingVO=" + this.getColourSettingVO() + ")";
        }

        protected boolean canEqual(Object other) {
            return other instanceof TableColorListModel;
        }

        /**
         * Equal only when name and colourSettingVO both match, each compared null-safely; name is
         * checked first, so a mismatch there skips the nested eight-field comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof TableColorListModel)) return false;
            final TableColorListModel other = (TableColorListModel) o;
            if (!other.canEqual(this)) return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            final Object this$colourSettingVO = this.getColourSettingVO();
            final Object other$colourSettingVO = other.getColourSettingVO();
            if (this$colourSettingVO == null ? other$colourSettingVO != null : !this$colourSettingVO.equals(other$colourSettingVO))
                return false;
            return true;
        }

        /**
         * Folds name, then colourSettingVO, in that order; with both null the result is (1 * 59 +
         * 43) * 59 + 43 = 6061.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $colourSettingVO = this.getColourSettingVO();
            result = result * PRIME + ($colourSettingVO == null ? 43 : $colourSettingVO.hashCode());
            return result;
        }
    }

    /**
     * Eight independent string values, each read and written only through its own accessor pair;
     * no value is checked or defaulted, so any of them may be null.
     */
    public static class TableColorModel implements Serializable {
        public String getFree() {
            return free;
        }

        public String getBooked() {
            return booked;
        }

        public String getCustomerArrived() {
            return customerArrived;
        }

        public String getSuccess() {
            return success;
        }

        public String getTakeup() {
            return takeup;
        }

        public String getLock() {
            return lock;
        }

        public String getEnquiry() {
            return enquiry;
        }

        public String getReserve() {
            return reserve;
        }

        /**
         * Declared after the getters, which has no effect; equals, hashCode and toString all visit
         * the fields in this same order, free through reserve.
         */
        private String free;
        private String booked;
        private String customerArrived;
        private String success;
        private String takeup;
        private String lock;
        private String enquiry;
        private String reserve;

        public void setFree(String free) {
            this.free = free;
        }

        public void setBooked(String booked) {
            this.booked = booked;
        }

        public void setCustomerArrived(String customerArrived) {
            this.customerArrived = customerArrived;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public void setTakeup(String takeup) {
            this.takeup = takeup;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        public void setEnquiry(String enquiry) {
            this.enquiry = enquiry;
        }

        public void setReserve(String reserve) {
            this.reserve = reserve;
        }

        /**
         * Lists all eight values by name, so an unset value shows as the text null.
         */
        @Override
        public String toString() {
            return "TableColorReqModel.TableColorModel(free=" + this.getFree() + ", booked=" + this.getBooked() + ", customerArrived=" + this.getCustomerArrived() + ", success=" + this.getSuccess() + ", takeup=" + this.getTakeup() + ", lock=" + this.getLock() + ", enquiry=" + this.getEnquiry() + ", reserve=" + this.getReserve() + ")";
        }

        protected boolean canEqual(Object other) {
            return other instanceof TableColorModel;
        }

        /**
         * Compares all eight strings null-safely and returns false at the first difference, so two
         * groups that differ only in reserve are already unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof TableColorModel)) return false;
            final TableColorModel other = (TableColorModel) o;
            if (!other.canEqual(this)) return false;
            final Object this$free = this.getFree();
            final Object other$free = other.getFree();
            if (this$free == null ? other$free != null : !this$free.equals(other$free)) return false;
            final Object this$booked = this.getBooked();
            final Object other$booked = other.getBooked();
            if (this$booked == null ? other$booked != null : !this$booked.equals(other$booked)) return false;
            final Object this$customerArrived = this.getCustomerArrived();
            final Object other$customerArrived = other.getCustomerArrived();
            if (this$customerArrived == null ? other$customerArrived != null : !this$customerArrived.equals(other$customerArrived))
                return false;
            final Object this$success = this.getSuccess();
            final Object other$success = other.getSuccess();
            if (this$success == null ? other$success != null : !this$success.equals(other$success)) return false;
            final Object this$takeup = this.getTakeup();
            final Object other$takeup = other.getTakeup();
            if (this$takeup == null ? other$takeup != null : !this$takeup.equals(other$takeup)) return false;
            final Object this$lock = this.getLock();
            final Object other$lock = other.getLock();
            if (this$lock == null ? other$lock != null : !this$lock.equals(other$lock)) return false;
            final Object this$enquiry = this.getEnquiry();
            final Object other$enquiry = other.getEnquiry();
            if (this$enquiry == null ? other$enquiry != null : !this$enquiry.equals(other$enquiry)) return false;
            final Object this$reserve = this.getReserve();
            final Object other$reserve = other.getReserve();
            if (this$reserve == null ? other$reserve != null : !this$reserve.equals(other$reserve)) return false;
            return true;
        }

        /**
         * Each of the eight steps computes result * 59 plus the field's hash, or 43 for null;
         * all-null groups therefore all share one fixed hash, and any overflow on the later steps
         * wraps in int arithmetic.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $free = this.getFree();
            result = result * PRIME + ($free == null ? 43 : $free.hashCode());
            final Object $booked = this.getBooked();
            result = result * PRIME + ($booked == null ? 43 : $booked.hashCode());
            final Object $customerArrived = this.getCustomerArrived();
            result = result * PRIME + ($customerArrived == null ? 43 : $customerArrived.hashCode());
            final Object $success = this.getSuccess();
            result = result * PRIME + ($success == null ? 43 : $success.hashCode());
            final Object $takeup = this.getTakeup();
            result = result * PRIME + ($takeup == null ? 43 : $takeup.hashCode());
            final Object $lock = this.getLock();
            result = result * PRIME + ($lock == null ? 43 : $lock.hashCode());
            final Object $enquiry = this.getEnquiry();
            result = result * PRIME + ($enquiry == null ? 43 : $enquiry.hashCode());
            final Object $reserve = this.getReserve();
            result = result * PRIME + ($reserve == null ? 43 : $reserve.hashCode());
            return result;
        }
    }
}
