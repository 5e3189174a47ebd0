package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class CreatePreOrderModel extends BaseResponse<CreatePreOrderModel.Data> {
    /**
     * The empty body still runs BaseResponse's no-argument constructor through the implicit
     * super() call.
     */
    public CreatePreOrderModel() {
    }

    public static class MqDataModel {
        private int orderID;
        /**
         * Holds one record, not a list, so equality and hashing defer to ResModelsRecord's own
         * equals and hashCode.
         */
        private ResModelsRecord beans;
        private SmsVoEntity smsVo;

        /**
         * Checked on the other object by equals; a subclass overriding this to require its own
         * type stops a plain instance and a subclass instance from being judged equal in one
         * direction only.
         */
        protected boolean canEqual(Object other) {
            return other instanceof CreatePreOrderModel.MqDataModel;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof CreatePreOrderModel.MqDataModel)) {
                return false;
            } else {
                CreatePreOrderModel.MqDataModel other = (CreatePreOrderModel.MqDataModel)o;
                // Asking the other side keeps the result symmetric when only one of the two
                // objects is a subclass.
                if(!other.canEqual(this)) {
                    return false;
                } else if(this.getOrderID() != other.getOrderID()) {
                    return false;
                } else {
                    Object this$beans = this.getBeans();
                    Object other$beans = other.getBeans();
                    // Two null records match, one null against a non-null fails, and otherwise
                    // ResModelsRecord's equals decides.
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
         * Uses the same fields as equals, so equal objects hash alike. With everything unset:
         * 1*59+0=59, then 59*59+43=3524, then 3524*59+43=207959.
         */
        public int hashCode() {
            int result = 1;
            int result1 = result * 59 + this.getOrderID();
            Object $beans = this.getBeans();
            result1 = result1 * 59 + ($beans == null?43:$beans.hashCode());
            Object $smsVo = this.getSmsVo();
            result1 = result1 * 59 + ($smsVo == null?43:$smsVo.hashCode());
            return result1;
        }

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        /**
         * Stores the reference as passed; mutating it or calling a setter after this object has
         * gone into a hash-based collection changes its hash and strands the entry.
         */
        public void setBeans(ResModelsRecord beans) {
            this.beans = beans;
        }

        public void setSmsVo(SmsVoEntity smsVo) {
            this.smsVo = smsVo;
        }

        /**
         * Nested toString calls print the record and SMS entity inline; unset references appear as
         * null.
         */
        public String toString() {
            return "CreatePreOrderModel.MqDataModel(orderID=" + this.getOrderID() + ", beans=" + this.getBeans() + ", smsVo=" + this.getSmsVo() + ")";
        }

        public int getOrderID() {
            return this.orderID;
        }

        public ResModelsRecord getBeans() {
            return this.beans;
        }

        public SmsVoEntity getSmsVo() {
            return this.smsVo;
        }
    }

    public static class Data {
        private MqDataModel mqData;

        /**
         * Leaves mqData null, so a fresh Data hashes to 1*59+43=102 and prints mqData=null.
         */
        public Data() {
        }

        protected boolean canEqual(Object other) {
            return other instanceof CreatePreOrderModel.Data;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof CreatePreOrderModel.Data)) {
                return false;
            } else {
                CreatePreOrderModel.Data other = (CreatePreOrderModel.Data)o;
                if(!other.canEqual(this)) {
                    return false;
                } else {
                    // Equality of the wrapper reduces to a null-safe equals on its single
                    // MqDataModel.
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

        public int hashCode() {
            int result = 1;
            Object $mqData = this.getMqData();
            int result1 = result * 59 + ($mqData == null?43:$mqData.hashCode());
            return result1;
        }

        public void setMqData(MqDataModel mqData) {
            this.mqData = mqData;
        }

        public String toString() {
            return "CreatePreOrderModel.Data(mqData=" + this.getMqData() + ")";
        }

        public MqDataModel getMqData() {
            return this.mqData;
        }
    }

    /**
     * Same six fields as the SMS entity in CreateOrderModel, but a distinct type: canEqual and the
     * instanceof test reject that class, so instances of the two never compare equal.
     */
    public static class SmsVoEntity {
        private String toMobile;
        private int groupID;
        private String smsContent;
        private int smsType;
        private String createUser;
        private int shopID;

        protected boolean canEqual(Object other) {
            return other instanceof CreatePreOrderModel.SmsVoEntity;
        }

        /**
         * Compares phone, group, text, type, creator and shop in that order, returning false at
         * the first difference; strings are compared null-safely and ints with !=.
         */
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof CreatePreOrderModel.SmsVoEntity)) {
                return false;
            } else {
                CreatePreOrderModel.SmsVoEntity other = (CreatePreOrderModel.SmsVoEntity)o;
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

        /**
         * Starts at 1, multiplies by 59 before adding each field, and adds 43 for a null string;
         * large intermediate values wrap around the int range instead of failing.
         */
        public int hashCode() {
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

        /**
         * No trimming or format check; whatever string is passed is exactly what equals, hashCode
         * and toString use.
         */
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
            return "CreatePreOrderModel.SmsVoEntity(toMobile=" + this.getToMobile() + ", groupID=" + this.getGroupID() + ", smsContent=" + this.getSmsContent() + ", smsType=" + this.getSmsType() + ", createUser=" + this.getCreateUser() + ", shopID=" + this.getShopID() + ")";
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
