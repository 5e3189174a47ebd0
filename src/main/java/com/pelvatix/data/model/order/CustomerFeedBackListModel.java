package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CustomerFeedBackListModel extends BaseResponse<CustomerFeedBackListModel.Data> {

    /**
     * Every field is a String or an int, so default Java serialization writes the whole record
     * without extra code.
     */
    public static class CustomerFeedBackModel implements Serializable {
        private int bookerID;
        /**
         * Time values are plain strings, so equality is textual: the same moment written in two
         * formats compares unequal, and no parsing happens here.
         */
        private String createTime;
        private int groupID;
        private int id;
        private int orderID;
        private int shopID;
        private String visitContent;
        private int status;
        private String modUser;
        private String visitTimeStr;

        /**
         * Used by equals on the other object; a subclass narrowing it to its own type prevents
         * one-sided equality with plain instances.
         */
        protected boolean canEqual(Object other) {
            return other instanceof CustomerFeedBackListModel.CustomerFeedBackModel;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof CustomerFeedBackListModel.CustomerFeedBackModel)) {
                return false;
            } else {
                CustomerFeedBackListModel.CustomerFeedBackModel other = (CustomerFeedBackListModel.CustomerFeedBackModel)o;
                // The other object's canEqual is asked, so both directions of equals agree when a
                // subclass is involved.
                if(!other.canEqual(this)) {
                    return false;
                } else if(this.getBookerID() != other.getBookerID()) {
                    return false;
                } else {
                    Object this$createTime = this.getCreateTime();
                    Object other$createTime = other.getCreateTime();
                    if(this$createTime == null) {
                        if(other$createTime != null) {
                            return false;
                        }
                    } else if(!this$createTime.equals(other$createTime)) {
                        return false;
                    }

                    // groupID, id, orderID and shopID are chained so each is compared only if the
                    // previous one matched.
                    if(this.getGroupID() != other.getGroupID()) {
                        return false;
                    } else if(this.getId() != other.getId()) {
                        return false;
                    } else if(this.getOrderID() != other.getOrderID()) {
                        return false;
                    } else if(this.getShopID() != other.getShopID()) {
                        return false;
                    } else {
                        Object this$content = this.getVisitContent();
                        Object other$content = other.getVisitContent();
                        if(this$content == null) {
                            if(other$content != null) {
                                return false;
                            }
                        } else if(!this$content.equals(other$content)) {
                            return false;
                        }

                        if(this.getStatus() != other.getStatus()) {
                            return false;
                        } else {
                            Object this$modUser = this.getModUser();
                            Object other$modUser = other.getModUser();
                            if(this$modUser == null) {
                                if(other$modUser != null) {
                                    return false;
                                }
                            } else if(!this$modUser.equals(other$modUser)) {
                                return false;
                            }

                            Object this$visitTimeStr = this.getVisitTimeStr();
                            Object other$visitTimeStr = other.getVisitTimeStr();
                            if(this$visitTimeStr == null) {
                                if(other$visitTimeStr != null) {
                                    return false;
                                }
                            } else if(!this$visitTimeStr.equals(other$visitTimeStr)) {
                                return false;
                            }

                            return true;
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Mirrors equals over all ten fields so equal records hash alike. With everything
            // unset the first steps are 1*59+0=59, 59*59+43=3524, 3524*59+0=207916; later steps
            // can overflow and wrap within int.
            int result = 1;
            int result1 = result * 59 + this.getBookerID();
            Object $createTime = this.getCreateTime();
            result1 = result1 * 59 + ($createTime == null?43:$createTime.hashCode());
            result1 = result1 * 59 + this.getGroupID();
            result1 = result1 * 59 + this.getId();
            result1 = result1 * 59 + this.getOrderID();
            result1 = result1 * 59 + this.getShopID();
            Object $content = this.getVisitContent();
            result1 = result1 * 59 + ($content == null?43:$content.hashCode());
            result1 = result1 * 59 + this.getStatus();
            Object $modUser = this.getModUser();
            result1 = result1 * 59 + ($modUser == null?43:$modUser.hashCode());
            Object $visitTimeStr = this.getVisitTimeStr();
            result1 = result1 * 59 + ($visitTimeStr == null?43:$visitTimeStr.hashCode());
            return result1;
        }

        public void setBookerID(int bookerID) {
            this.bookerID = bookerID;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public void setShopID(int shopID) {
            this.shopID = shopID;
        }

        /**
         * The parameter is named content but fills visitContent, which getVisitContent reads back
         * and equals compares.
         */
        public void setVisitContent(String content) {
            this.visitContent = content;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setModUser(String modUser) {
            this.modUser = modUser;
        }

        public void setVisitTimeStr(String visitTimeStr) {
            this.visitTimeStr = visitTimeStr;
        }

        @Override
        public String toString() {
            // Lists all ten fields in declaration order; unset strings show as the text null.
            return "CustomerFeedBackListModel.CustomerFeedBackModel(bookerID=" + this.getBookerID() + ", createTime=" + this.getCreateTime() + ", groupID=" + this.getGroupID() + ", id=" + this.getId() + ", orderID=" + this.getOrderID() + ", shopID=" + this.getShopID() + ", visitContent=" + this.getVisitContent() + ", status=" + this.getStatus() + ", modUser=" + this.getModUser() + ", visitTimeStr=" + this.getVisitTimeStr() + ")";
        }

        public int getBookerID() {
            return this.bookerID;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public int getGroupID() {
            return this.groupID;
        }

        public int getId() {
            return this.id;
        }

        public int getOrderID() {
            return this.orderID;
        }

        public int getShopID() {
            return this.shopID;
        }

        public String getVisitContent() {
            return this.visitContent;
        }

        public int getStatus() {
            return this.status;
        }

        public String getModUser() {
            return this.modUser;
        }

        public String getVisitTimeStr() {
            return this.visitTimeStr;
        }
    }

    /**
     * Wraps the list of records returned inside the response.
     */
    public static class Data {
        /**
         * Public, so code can read or assign it directly as well as through setResModels and
         * getResModels; equals, hashCode and toString read it through the getter either way.
         */
        public List<CustomerFeedBackModel> resModels;

        protected boolean canEqual(Object other) {
            return other instanceof CustomerFeedBackListModel.Data;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof CustomerFeedBackListModel.Data)) {
                return false;
            } else {
                CustomerFeedBackListModel.Data other = (CustomerFeedBackListModel.Data)o;
                if(!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$resModels = this.getResModels();
                    Object other$resModels = other.getResModels();
                    // A null list equals only another null, while an empty list equals any other
                    // empty list.
                    if(this$resModels == null) {
                        if(other$resModels != null) {
                            return false;
                        }
                    } else if(!this$resModels.equals(other$resModels)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // A null list gives 1*59+43=102; an empty list gives 1*59+1=60, because an empty
            // java.util.List hashes to 1.
            int result = 1;
            Object $resModels = this.getResModels();
            int result1 = result * 59 + ($resModels == null?43:$resModels.hashCode());
            return result1;
        }

        /**
         * Keeps the caller's list reference, so later additions or removals on that list show up
         * in this object and change its hash.
         */
        public void setResModels(List<CustomerFeedBackModel> resModels) {
            this.resModels = resModels;
        }

        @Override
        public String toString() {
            return "CustomerFeedBackListModel.Data(resModels=" + this.getResModels() + ")";
        }

        public List<CustomerFeedBackModel> getResModels() {
            return this.resModels;
        }
    }
}
