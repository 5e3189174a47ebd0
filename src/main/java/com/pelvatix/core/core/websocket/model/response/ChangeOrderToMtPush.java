/*
 * Models a push message with a two-level payload. The outer class holds one
 * ChangeOrderToMtPushData, which carries the meal-level fields and a single
 * ChangeOrderToMtPushBeans with the per-order fields. Both nested classes compare and hash field
 * by field, and the outer toString reaches down through both levels by calling the nested toString
 * methods. Setters and getters only store and return references, so one data or beans object can
 * be shared by several pushes, and a change made through any reference shows up in all of them.
 */
package com.pelvatix.core.core.websocket.model.response;

public class ChangeOrderToMtPush extends BasePushData {

    /**
     * Stays null until setMqData runs, and toString then prints mqData=null, because string
     * concatenation renders a null reference as "null".
     */
    private ChangeOrderToMtPushData mqData;

    @Override
    public String toString() {
        return "ChangeOrderToMtPush(mqData=" + this.getMqData() + ")";
    }

    public void setMqData(ChangeOrderToMtPushData mqData) {
        this.mqData = mqData;
    }

    public ChangeOrderToMtPushData getMqData() {
        return mqData;
    }

    /**
     * Declared static, so it can be created without an outer instance. Each instance holds the
     * meal-level values plus at most one beans object.
     */
    public static class ChangeOrderToMtPushData {

        private int isShowMessage;
        private int mealDate;
        private String showMessage;
        private int mealTimeTypeID;
        /**
         * Compared and hashed through the beans' own equals and hashCode, so two data objects
         * match only when their beans also match field by field.
         */
        private ChangeOrderToMtPushBeans beans;

        @Override
        public String toString() {
            // Prints mealTimeTypeID before showMessage, which differs from the declaration order.
            // A null showMessage or beans prints as null instead of throwing.
            return "ChangeOrderToMtPush.ChangeOrderToMtPushData(isShowMessage=" + this.getIsShowMessage() + ", mealDate=" + this.getMealDate() + ", mealTimeTypeID=" + this.getMealTimeTypeID() + ", showMessage=" + this.getShowMessage() + ", beans=" + this.getBeans() + ")";
        }

        public void setIsShowMessage(int isShowMessage) {
            this.isShowMessage = isShowMessage;
        }

        public void setMealDate(int mealDate) {
            this.mealDate = mealDate;
        }

        public void setShowMessage(String showMessage) {
            this.showMessage = showMessage;
        }

        public void setMealTimeTypeID(int mealTimeTypeID) {
            this.mealTimeTypeID = mealTimeTypeID;
        }

        public void setBeans(ChangeOrderToMtPushBeans beans) {
            this.beans = beans;
        }

        public int getIsShowMessage() {
            return isShowMessage;
        }

        public int getMealDate() {
            return mealDate;
        }

        public String getShowMessage() {
            return showMessage;
        }

        public int getMealTimeTypeID() {
            return mealTimeTypeID;
        }

        public ChangeOrderToMtPushBeans getBeans() {
            return beans;
        }

        /**
         * Returns true only for instances of this class or its subclasses. equals asks the other
         * object this question, so a subclass that narrows canEqual can refuse equality from both
         * sides.
         */
        protected boolean canEqual(Object other) {
            return other instanceof ChangeOrderToMtPushData;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ChangeOrderToMtPushData)) return false;
            ChangeOrderToMtPushData other = (ChangeOrderToMtPushData) o;
            // The call goes to the other object's canEqual, not this one's. That keeps a.equals(b)
            // and b.equals(a) in agreement when only one side is a subclass.
            if (!other.canEqual(this)) return false;
            // The int fields are compared first, so most mismatches return before any object
            // equals call is made.
            if (this.getIsShowMessage() != other.getIsShowMessage()) return false;
            if (this.getMealDate() != other.getMealDate()) return false;
            if (this.getMealTimeTypeID() != other.getMealTimeTypeID()) return false;
            final Object this$showMessage = this.getShowMessage();
            final Object other$showMessage = other.getShowMessage();
            // Null-safe comparison: two nulls count as equal, null against non-null does not, and
            // equals is only called on a non-null value.
            if (this$showMessage == null ? other$showMessage != null : !this$showMessage.equals(other$showMessage))
                return false;
            final Object this$beans = this.getBeans();
            final Object other$beans = other.getBeans();
            if (this$beans == null ? other$beans != null : !this$beans.equals(other$beans)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses multiplier 59, and a null reference adds the fixed 43. With all ints 0 and both
            // references null, the result goes 1, 59, 3481, 205379, then 205379*59+43 = 12117404,
            // then 12117404*59+43 = 714926879. Larger values overflow and wrap silently in int
            // arithmetic. Reordering the terms changes the hash but not equality.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getIsShowMessage();
            result = result * PRIME + this.getMealDate();
            result = result * PRIME + this.getMealTimeTypeID();
            final Object $showMessage = this.getShowMessage();
            result = result * PRIME + ($showMessage == null ? 43 : $showMessage.hashCode());
            final Object $beans = this.getBeans();
            result = result * PRIME + ($beans == null ? 43 : $beans.hashCode());
            return result;
        }
    }


    /**
     * All int fields here start at 0, so a field that was never set reads the same as one set to
     * 0. ModifyOnlineOrderTablePushBeans instead starts most of its ints at -1.
     */
    public static class ChangeOrderToMtPushBeans {

        private int bookerGender;
        private int isAgree;
        private int mealTime;
        private int orderID;
        private String bookerTel;
        private int orderStatus;
        private String bookerName;
        private int id;
        private String requirement;
        private int people;
        private String tableTypeName;

        @Override
        public String toString() {
            // Lists all eleven fields in declaration order; any unset String field prints as null.
            return "ChangeOrderToMtPush.ChangeOrderToMtPushBeans(bookerGender=" + this.getBookerGender() + ", isAgree=" + this.getIsAgree() + ", mealTime=" + this.getMealTime() + ", orderID=" + this.getOrderID() + ", bookerTel=" + this.getBookerTel() + ", orderStatus=" + this.getOrderStatus() + ", bookerName=" + this.getBookerName() + ", id=" + this.getId() + ", requirement=" + this.getRequirement() + ", people=" + this.getPeople() + ", tableTypeName=" + this.getTableTypeName() + ")";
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
            return other instanceof ChangeOrderToMtPushBeans;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ChangeOrderToMtPushBeans)) return false;
            ChangeOrderToMtPushBeans other = (ChangeOrderToMtPushBeans) o;
            if (!other.canEqual(this)) return false;
            // Ints and Strings are checked in declaration order, and the first mismatch returns
            // false at once.
            if (this.getBookerGender() != other.getBookerGender()) return false;
            if (this.getIsAgree() != other.getIsAgree()) return false;
            if (this.getMealTime() != other.getMealTime()) return false;
            if (this.getOrderID() != other.getOrderID()) return false;
            final Object this$bookerTel = this.getBookerTel();
            final Object other$bookerTel = other.getBookerTel();
            // Uses String.equals, which is exact and case-sensitive, so values that differ only in
            // letter case are unequal.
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
            // Same 59/43 scheme as the data class, applied to all eleven fields in declaration
            // order. On a fresh instance the four leading zero ints give 59^4 = 12117361, and the
            // null bookerTel makes that 714924342. The next multiply already overflows and wraps.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getBookerGender();
            result = result * PRIME + this.getIsAgree();
            result = result * PRIME + this.getMealTime();
            result = result * PRIME + this.getOrderID();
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
