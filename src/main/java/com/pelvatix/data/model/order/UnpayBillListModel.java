/*
 * Response model for a list of unpaid bills: Data holds the bill list, and each UnpayBillModel
 * carries the details of one bill, including its food lines and amount. Both classes are plain
 * holders with setters, getters and value equality over every field. hashCode mixes the same
 * fields in the same order, so equal objects hash alike. Lists are kept by reference, so changing
 * a list after storing it changes the holder's equality and hash.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.mine.PosOrderDetailResModel;

import java.io.Serializable;
import java.util.List;

public class UnpayBillListModel extends BaseResponse<UnpayBillListModel.Data> {
    /**
     * Serializable, so a bill can be written with Java serialization. That succeeds only if the
     * stored list and its food entries are serializable too.
     */
    public static class UnpayBillModel implements Serializable {
        private String areaName;
        private double billAmount;
        private String billNo;
        private String createBy;
        private List<PosOrderDetailResModel.FoodModel> foodList;
        /**
         * Plain int with no range check; zero or negative values are stored as given.
         */
        private int people;
        /**
         * Kept as a raw string, and equals compares the text exactly. The same moment written in
         * two formats makes two bills unequal.
         */
        private String startTime;
        private String tableName;

        protected boolean canEqual(final Object other) {
            return other instanceof UnpayBillListModel.UnpayBillModel;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBillAmount(double billAmount) {
            this.billAmount = billAmount;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setFoodList(List<PosOrderDetailResModel.FoodModel> foodList) {
            this.foodList = foodList;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof UnpayBillListModel.UnpayBillModel)) return false;
            final UnpayBillListModel.UnpayBillModel other = (UnpayBillListModel.UnpayBillModel) o;
            // Asks the other object whether it accepts this type. A subclass overriding canEqual
            // can therefore refuse equality in both directions.
            if (!other.canEqual(this)) return false;
            final Object this$areaName = this.getAreaName();
            final Object other$areaName = other.getAreaName();
            if (this$areaName == null ? other$areaName != null : !this$areaName.equals(other$areaName)) return false;
            // Double.compare is used rather than == so this agrees with the doubleToLongBits hash.
            // Here 0.0 and -0.0 differ and NaN matches NaN, where == would say the opposite.
            if (Double.compare(this.getBillAmount(), other.getBillAmount()) != 0) return false;
            final Object this$billNo = this.getBillNo();
            final Object other$billNo = other.getBillNo();
            if (this$billNo == null ? other$billNo != null : !this$billNo.equals(other$billNo)) return false;
            final Object this$createBy = this.getCreateBy();
            final Object other$createBy = other.getCreateBy();
            if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
            final Object this$foodList = this.getFoodList();
            final Object other$foodList = other.getFoodList();
            // List equality is element by element in order, so the same food lines in a different
            // order make two bills unequal.
            if (this$foodList == null ? other$foodList != null : !this$foodList.equals(other$foodList)) return false;
            if (this.getPeople() != other.getPeople()) return false;
            final Object this$startTime = this.getStartTime();
            final Object other$startTime = other.getStartTime();
            if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
            final Object this$tableName = this.getTableName();
            final Object other$tableName = other.getTableName();
            if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $areaName = this.getAreaName();
            result = result * PRIME + ($areaName == null ? 43 : $areaName.hashCode());
            // Folds the 64 bits into 32 by XORing the high half into the low half. 0.0 adds 0,
            // while -0.0 has only the sign bit set and adds Integer.MIN_VALUE, matching the
            // distinction equals makes.
            final long $billAmount = Double.doubleToLongBits(this.getBillAmount());
            result = result * PRIME + (int) ($billAmount >>> 32 ^ $billAmount);
            final Object $billNo = this.getBillNo();
            result = result * PRIME + ($billNo == null ? 43 : $billNo.hashCode());
            final Object $createBy = this.getCreateBy();
            result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
            final Object $foodList = this.getFoodList();
            result = result * PRIME + ($foodList == null ? 43 : $foodList.hashCode());
            // The head count is added directly. Int overflow in this running sum just wraps, which
            // is harmless for a hash.
            result = result * PRIME + this.getPeople();
            final Object $startTime = this.getStartTime();
            result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
            final Object $tableName = this.getTableName();
            result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Prints the whole food list through its toString, so the output grows with the number
            // of food lines.
            return "UnpayBillListModel.UnpayBillModel(areaName=" + this.getAreaName() + ", billAmount=" + this.getBillAmount() + ", billNo=" + this.getBillNo() + ", createBy=" + this.getCreateBy() + ", foodList=" + this.getFoodList() + ", people=" + this.getPeople() + ", startTime=" + this.getStartTime() + ", tableName=" + this.getTableName() + ")";
        }

        public String getAreaName() {
            return this.areaName;
        }

        public double getBillAmount() {
            return this.billAmount;
        }

        public String getBillNo() {
            return this.billNo;
        }

        public String getCreateBy() {
            return this.createBy;
        }

        public List<PosOrderDetailResModel.FoodModel> getFoodList() {
            return this.foodList;
        }

        public int getPeople() {
            return this.people;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getTableName() {
            return this.tableName;
        }
    }

    /**
     * Holds the unpaid bill list. A null list and an empty list are different states: equals tells
     * them apart, and they hash to 102 and 60.
     */
    public static class Data {
        private List<UnpayBillListModel.UnpayBillModel> resModels;

        protected boolean canEqual(final Object other) {
            return other instanceof UnpayBillListModel.Data;
        }

        /**
         * Stores the given list itself, so later edits by the caller are seen through
         * getResModels.
         */
        public void setResModels(List<UnpayBillModel> resModels) {
            this.resModels = resModels;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof UnpayBillListModel.Data)) return false;
            final UnpayBillListModel.Data other = (UnpayBillListModel.Data) o;
            if (!other.canEqual(this)) return false;
            final List<UnpayBillListModel.UnpayBillModel> this$resModels = this.getResModels();
            final List<UnpayBillListModel.UnpayBillModel> other$resModels = other.getResModels();
            if (this$resModels == null ? other$resModels != null : !this$resModels.equals(other$resModels)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final List<UnpayBillListModel.UnpayBillModel> $resModels = this.getResModels();
            // Each bill contributes through its own hashCode, so the result changes if any bill in
            // the list is modified after being stored.
            result = result * PRIME + ($resModels == null ? 43 : $resModels.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "UnpayBillListModel.Data(resModels=" + this.getResModels() + ")";
        }

        public List<UnpayBillListModel.UnpayBillModel> getResModels() {
            return this.resModels;
        }
    }
}
