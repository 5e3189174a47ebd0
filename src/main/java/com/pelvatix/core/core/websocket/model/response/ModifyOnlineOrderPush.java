/*
 * Has the same two-level shape as ChangeOrderToMtPush. The outer class holds one
 * ModifyOnlineOrderTablePushData, which holds mealDate, mealTimeTypeID and one
 * ModifyOnlineOrderTablePushBeans. Unlike that class, the data level has no show-message fields,
 * and the beans add a single tableNames String and an orderItemID. The beans also start most int
 * fields at -1 instead of 0. Equality and hashing work field by field at both nested levels, and
 * toString nests the same way.
 */
package com.pelvatix.core.core.websocket.model.response;

public class ModifyOnlineOrderPush extends BasePushData {

    private ModifyOnlineOrderTablePushData mqData;

    @Override
    public String toString() {
        return "ModifyOnlineOrderPush(mqData=" + this.getMqData() + ")";
    }

    public void setMqData(ModifyOnlineOrderTablePushData mqData) {
        this.mqData = mqData;
    }

    public ModifyOnlineOrderTablePushData getMqData() {
        return mqData;
    }

    /**
     * Static nested value object holding one beans reference plus two ints, compared and hashed by
     * those three fields only.
     */
    public static class ModifyOnlineOrderTablePushData {

        private int mealDate;
        /**
         * Declared between the two ints, but equals and hashCode handle it last, after both int
         * fields.
         */
        private ModifyOnlineOrderTablePushBeans beans;
        private int mealTimeTypeID;

        @Override
        public String toString() {
            // Prints mealTimeTypeID before beans, and a null beans prints as null.
            return "ModifyOnlineOrderPush.ModifyOnlineOrderTablePushData(mealDate=" + this.getMealDate() + ", mealTimeTypeID=" + this.getMealTimeTypeID() + ", beans=" + this.getBeans() + ")";
        }

        public void setMealDate(int mealDate) {
            this.mealDate = mealDate;
        }

        public void setBeans(ModifyOnlineOrderTablePushBeans beans) {
            this.beans = beans;
        }

        public void setMealTimeTypeID(int mealTimeTypeID) {
            this.mealTimeTypeID = mealTimeTypeID;
        }

        public int getMealDate() {
            return mealDate;
        }

        public ModifyOnlineOrderTablePushBeans getBeans() {
            return beans;
        }

        public int getMealTimeTypeID() {
            return mealTimeTypeID;
        }

        protected boolean canEqual(Object other) {
            return other instanceof ModifyOnlineOrderTablePushData;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ModifyOnlineOrderTablePushData)) return false;
            ModifyOnlineOrderTablePushData other = (ModifyOnlineOrderTablePushData) o;
            // Uses the other object's canEqual, as in the sibling classes, so equality stays
            // symmetric when a subclass narrows canEqual.
            if (!other.canEqual(this)) return false;
            if (this.getMealDate() != other.getMealDate()) return false;
            if (this.getMealTimeTypeID() != other.getMealTimeTypeID()) return false;
            final Object this$beans = this.getBeans();
            final Object other$beans = other.getBeans();
            // Null-safe delegation to the beans' equals, which then compares thirteen more fields.
            if (this$beans == null ? other$beans != null : !this$beans.equals(other$beans)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With mealDate 0, mealTimeTypeID 0 and beans null, the result goes 1, 59, 3481, then
            // 3481*59+43 = 205422. A non-null beans adds its own hashCode instead of 43.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getMealDate();
            result = result * PRIME + this.getMealTimeTypeID();
            final Object $beans = this.getBeans();
            result = result * PRIME + ($beans == null ? 43 : $beans.hashCode());
            return result;
        }
    }


    /**
     * Per-order fields. Nine of the int fields start at -1 while id starts at 0, so on a fresh
     * instance most ints read -1 until their setter runs.
     */
    public static class ModifyOnlineOrderTablePushBeans {

        /**
         * A single String, not a list. Nothing here splits it or inspects its contents.
         */
        private String tableNames;
        /**
         * With the -1 start, a field that was never set differs from one explicitly set to 0 in
         * equals, hashCode and toString.
         */
        private int bookerGender = -1;
        private int isAgree = -1;
        private int mealTime = -1;
        private int orderID = -1;
        private String bookerTel;
        private int orderStatus = -1;
        private String bookerName;
        /**
         * Exists only in this beans class. It is compared, hashed and printed like the other ints.
         */
        private int orderItemID = -1;
        /**
         * Has no initializer, so unlike its neighbouring ints it starts at 0.
         */
        private int id;
        private String requirement;
        private int people = -1;
        private String tableTypeName;

        @Override
        public String toString() {
            // Prints orderItemID right after orderID, although it is declared later; unset String
            // fields print as null.
            return "ModifyOnlineOrderPush.ModifyOnlineOrderTablePushBeans(tableNames=" + this.getTableNames() + ", bookerGender=" + this.getBookerGender() + ", isAgree=" + this.getIsAgree() + ", mealTime=" + this.getMealTime() + ", orderID=" + this.getOrderID() + ", orderItemID=" + this.getOrderItemID() + ", bookerTel=" + this.getBookerTel() + ", orderStatus=" + this.getOrderStatus() + ", bookerName=" + this.getBookerName() + ", id=" + this.getId() + ", requirement=" + this.getRequirement() + ", people=" + this.getPeople() + ", tableTypeName=" + this.getTableTypeName() + ")";
        }

        public void setTableNames(String tableNames) {
            this.tableNames = tableNames;
        }

        public void setBookerGender(int bookerGender) {
            this.bookerGender = bookerGender;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        public void setMealTime(int mealTime) {
            this.mealTime = mealTime;
        }

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public void setBookerTel(String bookerTel) {
            this.bookerTel = bookerTel;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setBookerName(String bookerName) {
            this.bookerName = bookerName;
        }

        public void setOrderItemID(int orderItemID) {
            this.orderItemID = orderItemID;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public void setTableTypeName(String tableTypeName) {
            this.tableTypeName = tableTypeName;
        }

        public String getTableNames() {
            return tableNames;
        }

        public int getBookerGender() {
            return bookerGender;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public int getMealTime() {
            return mealTime;
        }

        public int getOrderID() {
            return orderID;
        }

        public String getBookerTel() {
            return bookerTel;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getBookerName() {
            return bookerName;
        }

        public int getOrderItemID() {
            return orderItemID;
        }

        public int getId() {
            return id;
        }

        public String getRequirement() {
            return requirement;
        }

        public int getPeople() {
            return people;
        }

        public String getTableTypeName() {
            return tableTypeName;
        }

        protected boolean canEqual(Object other) {
            return other instanceof ModifyOnlineOrderTablePushBeans;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ModifyOnlineOrderTablePushBeans)) return false;
            ModifyOnlineOrderTablePushBeans other = (ModifyOnlineOrderTablePushBeans) o;
            if (!other.canEqual(this)) return false;
            // tableNames is compared first, before the ints. Check order only decides which
            // mismatch returns first, not the outcome.
            final Object this$tableNames = this.getTableNames();
            final Object other$tableNames = other.getTableNames();
            if (this$tableNames == null ? other$tableNames != null : !this$tableNames.equals(other$tableNames))
                return false;
            if (this.getBookerGender() != other.getBookerGender()) return false;
            if (this.getIsAgree() != other.getIsAgree()) return false;
            if (this.getMealTime() != other.getMealTime()) return false;
            if (this.getOrderID() != other.getOrderID()) return false;
            // orderItemID is checked right after orderID, matching the order used in hashCode.
            if (this.getOrderItemID() != other.getOrderItemID()) return false;
            final Object this$bookerTel = this.getBookerTel();
            final Object other$bookerTel = other.getBookerTel();
            if (this$bookerTel == null ? other$bookerTel != null : !this$bookerTel.equals(other$bookerTel))
                return false;
            if (this.getOrderStatus() != other.getOrderStatus()) return false;
            final Object this$bookerName = this.getBookerName();
            final Object other$bookerName = other.getBookerName();
            if (this$bookerName == null ? other$bookerName != null : !this$bookerName.equals(other$bookerName))
                return false;
            if (this.getId() != other.getId()) return false;
            final Object this$requirement = this.getRequirement();
            final Object other$requirement = other.getRequirement();
            if (this$requirement == null ? other$requirement != null : !this$requirement.equals(other$requirement))
                return false;
            if (this.getPeople() != other.getPeople()) return false;
            final Object this$tableTypeName = this.getTableTypeName();
            final Object other$tableTypeName = other.getTableTypeName();
            if (this$tableTypeName == null ? other$tableTypeName != null : !this$tableTypeName.equals(other$tableTypeName))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Fresh-instance example: the null tableNames gives 1*59+43 = 102. Each -1 int then
            // applies *59-1, giving 6017, then 355002, then 20945117, then 1235761902 after
            // orderID. The multiply for orderItemID overflows and wraps.
            final int PRIME = 59;
            int result = 1;
            final Object $tableNames = this.getTableNames();
            result = result * PRIME + ($tableNames == null ? 43 : $tableNames.hashCode());
            result = result * PRIME + this.getBookerGender();
            result = result * PRIME + this.getIsAgree();
            result = result * PRIME + this.getMealTime();
            result = result * PRIME + this.getOrderID();
            result = result * PRIME + this.getOrderItemID();
            final Object $bookerTel = this.getBookerTel();
            result = result * PRIME + ($bookerTel == null ? 43 : $bookerTel.hashCode());
            result = result * PRIME + this.getOrderStatus();
            final Object $bookerName = this.getBookerName();
            result = result * PRIME + ($bookerName == null ? 43 : $bookerName.hashCode());
            result = result * PRIME + this.getId();
            final Object $requirement = this.getRequirement();
            result = result * PRIME + ($requirement == null ? 43 : $requirement.hashCode());
            result = result * PRIME + this.getPeople();
            final Object $tableTypeName = this.getTableTypeName();
            result = result * PRIME + ($tableTypeName == null ? 43 : $tableTypeName.hashCode());
            return result;
        }

    }
}
