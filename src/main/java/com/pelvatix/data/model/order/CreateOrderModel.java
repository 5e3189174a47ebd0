/*
 * Models the body of a create-order response. The class hands its Data type to BaseResponse, Data
 * wraps one MqDataModel, and MqDataModel pairs an order id with a list of ResModelsRecord entries
 * and one SmsVoEntity holding text-message fields. Each nested type is a mutable holder filled
 * through setters, with no constructor logic and no checks, so any field never set stays null or
 * zero. Their equals, hashCode and toString each walk the fields in declaration order and call
 * into the nested objects, so equality and hashing of a Data cover the whole tree beneath it.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

/**
 * Declares nothing beyond the type argument; the shape of this response lives in the static nested
 * classes below, which need no outer instance to be created.
 */
public class CreateOrderModel extends BaseResponse<CreateOrderModel.Data> {
    public static class MqDataModel {
        private int orderID;
        /**
         * Compared and hashed through the list's own equals and hashCode, which for a
         * java.util.List go element by element in order; a null list and an empty list therefore
         * count as different.
         */
        private List<ResModelsRecord> beans;
        private SmsVoEntity smsVo;

        /**
         * Lets equals ask the other object whether it accepts this type; a subclass that overrides
         * it to demand its own type keeps equality symmetric between parent and child instances.
         */
        protected boolean canEqual(Object other) {
            return other instanceof CreateOrderModel.MqDataModel;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof CreateOrderModel.MqDataModel)) {
                return false;
            } else {
                CreateOrderModel.MqDataModel other = (CreateOrderModel.MqDataModel)o;
                // Calls canEqual on the other object, not on this one, so a.equals(b) and
                // b.equals(a) both fail when only one side is a subclass that narrows canEqual.
                if(!other.canEqual(this)) {
                    return false;
                } else if(this.getOrderID() != other.getOrderID()) {
                    return false;
                } else {
                    Object this$beans = this.getBeans();
                    Object other$beans = other.getBeans();
                    // Null-safe comparison: two nulls match, a null against a non-null fails, and
                    // otherwise the list's equals decides.
                    if(this$beans == null) {
                        if(other$beans != null) {
                            return false;
                        }
                    } else if(!this$beans.equals(other$beans)) {
                        return false;
                    }

                    Object this$smsVo = this.getSmsVo();
                    Object other$smsVo = other.getSmsVo();
                    if(this$smsVo == null) {
                        if(other$smsVo != null) {
                            return false;
                        }
                    } else if(!this$smsVo.equals(other$smsVo)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Folds in the same three fields that equals checks, so equal objects give equal hashes.
         * With orderID 5 and both references null: 1*59+5=64, then 64*59+43=3819, then
         * 3819*59+43=225364.
         */
        public int hashCode() {
            int result1 = 1;
            result1 = result1 * 59 + this.getOrderID();
            Object $beans = this.getBeans();
            result1 = result1 * 59 + ($beans == null?43:$beans.hashCode());
            Object $smsVo = this.getSmsVo();
            result1 = result1 * 59 + ($smsVo == null?43:$smsVo.hashCode());
            return result1;
        }

        /**
         * Setters store values as given; changing a field after the object is held in a HashSet or
         * used as a HashMap key changes its hash, and the entry can no longer be found.
         */
        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public void setBeans(List<ResModelsRecord> beans) {
            this.beans = beans;
        }

        public void setSmsVo(SmsVoEntity smsVo) {
            this.smsVo = smsVo;
        }

        /**
         * String concatenation prints null fields as the text null and calls toString on the list
         * and on SmsVoEntity, so their descriptions appear nested inside this one.
         */
        public String toString() {
            return "CreateOrderModel.MqDataModel(orderID=" + this.getOrderID() + ", beans=" + this.getBeans() + ", smsVo=" + this.getSmsVo() + ")";
        }

        public int getOrderID() {
            return this.orderID;
        }

        public List<ResModelsRecord> getBeans() {
            return this.beans;
        }

        public SmsVoEntity getSmsVo() {
            return this.smsVo;
        }
    }

    /**
     * Sits between the response wrapper and the payload; its only field is the MqDataModel.
     */
    public static class Data {
        private MqDataModel mqData;

        protected boolean canEqual(Object other) {
            return other instanceof CreateOrderModel.Data;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof CreateOrderModel.Data)) {
                return false;
            } else {
                CreateOrderModel.Data other = (CreateOrderModel.Data)o;
                if(!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$mqData = this.getMqData();
                    Object other$mqData = other.getMqData();
                    if(this$mqData == null) {
                        if(other$mqData != null) {
                            return false;
                        }
                    } else if(!this$mqData.equals(other$mqData)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // With mqData null the result is 1*59+43=102; otherwise it is 59 plus MqDataModel's
            // hash, which itself covers the nested list and SMS entity.
            int result = 1;
            Object $mqData = this.getMqData();
            int result3 = result * 59 + ($mqData == null?43:$mqData.hashCode());
            return result3;
        }

        public void setMqData(MqDataModel mqData) {
            this.mqData = mqData;
        }

        public String toString() {
            return "CreateOrderModel.Data(mqData=" + this.getMqData() + ")";
        }

        public MqDataModel getMqData() {
            return this.mqData;
        }
    }

    /**
     * Ints default to 0 when never set, so equals cannot tell a group, type or shop id of 0 from
     * one that was never assigned.
     */
    public static class SmsVoEntity {
        private String toMobile;
        private int groupID;
        private String smsContent;
        private int smsType;
        private String createUser;
        private int shopID;

        protected boolean canEqual(Object other) {
            return other instanceof CreateOrderModel.SmsVoEntity;
        }

        @Override
        public boolean equals(Object o) {
            // Checks run in declaration order, alternating string and int fields, and the first
            // mismatch returns false; the string fields use the same null-safe pattern as the
            // other equals methods here.
            if(o == this) {
                return true;
            } else if(!(o instanceof CreateOrderModel.SmsVoEntity)) {
                return false;
            } else {
                CreateOrderModel.SmsVoEntity other = (CreateOrderModel.SmsVoEntity)o;
                if(!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$toMobile = this.getToMobile();
                    Object other$toMobile = other.getToMobile();
                    if(this$toMobile == null) {
                        if(other$toMobile != null) {
                            return false;
                        }
                    } else if(!this$toMobile.equals(other$toMobile)) {
                        return false;
                    }

                    if(this.getGroupID() != other.getGroupID()) {
                        return false;
                    } else {
                        Object this$smsContent = this.getSmsContent();
                        Object other$smsContent = other.getSmsContent();
                        if(this$smsContent == null) {
                            if(other$smsContent != null) {
                                return false;
                            }
                        } else if(!this$smsContent.equals(other$smsContent)) {
                            return false;
                        }

                        if(this.getSmsType() != other.getSmsType()) {
                            return false;
                        } else {
                            Object this$createUser = this.getCreateUser();
                            Object other$createUser = other.getCreateUser();
                            if(this$createUser == null) {
                                if(other$createUser != null) {
                                    return false;
                                }
                            } else if(!this$createUser.equals(other$createUser)) {
                                return false;
                            }

                            if(this.getShopID() != other.getShopID()) {
                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Hashes the six fields in the order equals compares them. With every field unset the
            // first steps give 1*59+43=102, then 102*59+0=6018; later multiplications by 59 can
            // exceed the int range and wrap, which Java int arithmetic allows without error.
            int result = 1;
            Object $toMobile = this.getToMobile();
            int result1 = result * 59 + ($toMobile == null?43:$toMobile.hashCode());
            result1 = result1 * 59 + this.getGroupID();
            Object $smsContent = this.getSmsContent();
            result1 = result1 * 59 + ($smsContent == null?43:$smsContent.hashCode());
            result1 = result1 * 59 + this.getSmsType();
            Object $createUser = this.getCreateUser();
            result1 = result1 * 59 + ($createUser == null?43:$createUser.hashCode());
            result1 = result1 * 59 + this.getShopID();
            return result1;
        }

        public void setToMobile(String toMobile) {
            this.toMobile = toMobile;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setSmsContent(String smsContent) {
            this.smsContent = smsContent;
        }

        public void setSmsType(int smsType) {
            this.smsType = smsType;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setShopID(int shopID) {
            this.shopID = shopID;
        }

        public String toString() {
            return "CreateOrderModel.SmsVoEntity(toMobile=" + this.getToMobile() + ", groupID=" + this.getGroupID() + ", smsContent=" + this.getSmsContent() + ", smsType=" + this.getSmsType() + ", createUser=" + this.getCreateUser() + ", shopID=" + this.getShopID() + ")";
        }

        public String getToMobile() {
            return this.toMobile;
        }

        public int getGroupID() {
            return this.groupID;
        }

        public String getSmsContent() {
            return this.smsContent;
        }

        public int getSmsType() {
            return this.smsType;
        }

        public String getCreateUser() {
            return this.createUser;
        }

        public int getShopID() {
            return this.shopID;
        }
    }
}
