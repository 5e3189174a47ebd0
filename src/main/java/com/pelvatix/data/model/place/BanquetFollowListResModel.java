/*
 * Describes a paged list of follow-up records carried by a response wrapper. Data holds paging
 * info, three int status values and a list of BanquetFollowModel records. Each record holds an int
 * id, a long followDate and six text fields. Both classes define equals, hashCode and toString
 * over all of their fields. Two Data objects compare equal when their ints match, their record
 * lists match element by element in order, and PageInfo's own equals accepts their paging info.
 */
package com.pelvatix.data.model.place;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.base.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 跟进信息列表数据对象
 *
 */
public class BanquetFollowListResModel extends BaseResponse<BanquetFollowListResModel.Data> {

    /**
     * Page payload. isTargetCustomer, enteringSituation and followStage are plain ints with no
     * range check, and an absent value reads as 0.
     */
    public static class Data {
        /**
         * pageInfo : {"pageNo":1,"pageSize":15,"pages":1,"total":3}
         * isTargetCustomer : 0
         * followList : [{"id":117,"followDate":1522492800000,"followMethod":"facetoface","followContent":"ddddddddddddddddddddddddddddddddddd","followEvent":"dddddddddddddddddddddddddddddddddddddd","wishWarn":"dddddddddddddddddddddddddddddddddddd","adviceOfLeaders":"ddddddddddddddddddddddddddddddddddddddd"},{"id":44,"followDate":1521216000000,"followUser":"1","followMethod":"sdf","followContent":"sdfsfsdf","followEvent":"sdfsd","wishWarn":"sdfsdf","adviceOfLeaders":"sdfsdf"}]
         * enteringSituation : 1
         * followStage : 1
         */

        private PageInfo pageInfo;
        private int isTargetCustomer;
        /**
         * followList may be null or empty, and the two hash differently: an empty list hashes to 1
         * by the List contract, while null contributes 43.
         */
        private List<BanquetFollowModel> followList;
        private int enteringSituation;
        private int followStage;

        public void setEnteringSituation(int enteringSituation) {
            this.enteringSituation = enteringSituation;
        }

        public void setFollowList(List<BanquetFollowModel> followList) {
            this.followList = followList;
        }

        public void setFollowStage(int followStage) {
            this.followStage = followStage;
        }

        public void setIsTargetCustomer(int isTargetCustomer) {
            this.isTargetCustomer = isTargetCustomer;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Prints through the getters. Nested records use BanquetFollowModel.toString, so the
         * output includes every text field of every record in the list.
         */
        @Override
        public String toString() {
            return "BanquetFollowListResModel.Data(pageInfo=" + this.getPageInfo() + ", isTargetCustomer=" + this.getIsTargetCustomer() + ", followList=" + this.getFollowList() + ", enteringSituation=" + this.getEnteringSituation() + ", followStage=" + this.getFollowStage() + ")";
        }

        public PageInfo getPageInfo() {
            return this.pageInfo;
        }

        public int getIsTargetCustomer() {
            return this.isTargetCustomer;
        }

        public List<BanquetFollowModel> getFollowList() {
            return this.followList;
        }

        public int getEnteringSituation() {
            return this.enteringSituation;
        }

        public int getFollowStage() {
            return this.followStage;
        }

        /**
         * Checks identity, then type, then the other side's canEqual, then each field in
         * declaration order. Object fields are compared null-safely, and followList by
         * List.equals, which calls BanquetFollowModel.equals on each pair in order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Data)) return false;
            final Data other = (Data) o;
            if (!other.canEqual(this)) return false;
            final Object this$pageInfo = this.getPageInfo();
            final Object other$pageInfo = other.getPageInfo();
            if (this$pageInfo == null ? other$pageInfo != null : !this$pageInfo.equals(other$pageInfo))
                return false;
            if (this.getIsTargetCustomer() != other.getIsTargetCustomer()) return false;
            final Object this$followList = this.getFollowList();
            final Object other$followList = other.getFollowList();
            if (this$followList == null ? other$followList != null : !this$followList.equals(other$followList))
                return false;
            if (this.getEnteringSituation() != other.getEnteringSituation()) return false;
            if (this.getFollowStage() != other.getFollowStage()) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof Data;
        }

        /**
         * Combines the same five fields as equals with multiplier 59, using 43 for a null object
         * field. With pageInfo and followList null and the three ints 0: 102, then 6018, then
         * 355105, then 20951195, then 1236120505.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $pageInfo = this.getPageInfo();
            result = result * PRIME + ($pageInfo == null ? 43 : $pageInfo.hashCode());
            result = result * PRIME + this.getIsTargetCustomer();
            final Object $followList = this.getFollowList();
            result = result * PRIME + ($followList == null ? 43 : $followList.hashCode());
            result = result * PRIME + this.getEnteringSituation();
            result = result * PRIME + this.getFollowStage();
            return result;
        }
    }

    /**
     * One follow-up record. Every field is a primitive or a String, so Java object serialization
     * can write it. No serialVersionUID is declared, so the runtime computes one from the class
     * structure, and a change to the fields changes that ID.
     */
    public static class BanquetFollowModel implements Serializable {
        /**
         * id : 117
         * followDate : 1522492800000
         * followMethod : facetoface
         * followContent : ddddddddddddddddddddddddddddddddddd
         * followEvent : dddddddddddddddddddddddddddddddddddddd
         * wishWarn : dddddddddddddddddddddddddddddddddddd
         * adviceOfLeaders : ddddddddddddddddddddddddddddddddddddddd
         */

        private int id;
        /**
         * followUser is missing from the first sample record above, so it can arrive as null;
         * equals and hashCode handle that case.
         */
        private String followUser;
        private long followDate;
        private String followMethod;
        private String followEvent;
        private String followContent;
        private String wishWarn;
        private String adviceOfLeaders;

        public void setAdviceOfLeaders(String adviceOfLeaders) {
            this.adviceOfLeaders = adviceOfLeaders;
        }

        public void setFollowContent(String followContent) {
            this.followContent = followContent;
        }

        public void setFollowDate(long followDate) {
            this.followDate = followDate;
        }

        public void setFollowEvent(String followEvent) {
            this.followEvent = followEvent;
        }

        public void setFollowMethod(String followMethod) {
            this.followMethod = followMethod;
        }

        public void setFollowUser(String followUser) {
            this.followUser = followUser;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setWishWarn(String wishWarn) {
            this.wishWarn = wishWarn;
        }

        /**
         * Lists all eight fields in declaration order, with every text field printed in full.
         */
        @Override
        public String toString() {
            return "BanquetFollowListResModel.BanquetFollowModel(id=" + this.getId() + ", followUser=" + this.getFollowUser() + ", followDate=" + this.getFollowDate() + ", followMethod=" + this.getFollowMethod() + ", followEvent=" + this.getFollowEvent() + ", followContent=" + this.getFollowContent() + ", wishWarn=" + this.getWishWarn() + ", adviceOfLeaders=" + this.getAdviceOfLeaders() + ")";
        }

        public int getId() {
            return this.id;
        }

        public String getFollowUser() {
            return this.followUser;
        }

        public long getFollowDate() {
            return this.followDate;
        }

        public String getFollowMethod() {
            return this.followMethod;
        }

        public String getFollowEvent() {
            return this.followEvent;
        }

        public String getFollowContent() {
            return this.followContent;
        }

        public String getWishWarn() {
            return this.wishWarn;
        }

        public String getAdviceOfLeaders() {
            return this.adviceOfLeaders;
        }

        /**
         * Compares id and followDate as primitives and the six String fields null-safely, in
         * declaration order, stopping at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof BanquetFollowModel)) return false;
            final BanquetFollowModel other = (BanquetFollowModel) o;
            if (!other.canEqual(this)) return false;
            if (this.getId() != other.getId()) return false;
            final Object this$followUser = this.getFollowUser();
            final Object other$followUser = other.getFollowUser();
            if (this$followUser == null ? other$followUser != null : !this$followUser.equals(other$followUser))
                return false;
            if (this.getFollowDate() != other.getFollowDate()) return false;
            final Object this$followMethod = this.getFollowMethod();
            final Object other$followMethod = other.getFollowMethod();
            if (this$followMethod == null ? other$followMethod != null : !this$followMethod.equals(other$followMethod))
                return false;
            final Object this$followEvent = this.getFollowEvent();
            final Object other$followEvent = other.getFollowEvent();
            if (this$followEvent == null ? other$followEvent != null : !this$followEvent.equals(other$followEvent))
                return false;
            final Object this$followContent = this.getFollowContent();
            final Object other$followContent = other.getFollowContent();
            if (this$followContent == null ? other$followContent != null : !this$followContent.equals(other$followContent))
                return false;
            final Object this$wishWarn = this.getWishWarn();
            final Object other$wishWarn = other.getWishWarn();
            if (this$wishWarn == null ? other$wishWarn != null : !this$wishWarn.equals(other$wishWarn))
                return false;
            final Object this$adviceOfLeaders = this.getAdviceOfLeaders();
            final Object other$adviceOfLeaders = other.getAdviceOfLeaders();
            if (this$adviceOfLeaders == null ? other$adviceOfLeaders != null : !this$adviceOfLeaders.equals(other$adviceOfLeaders))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof BanquetFollowModel;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getId();
            final Object $followUser = this.getFollowUser();
            result = result * PRIME + ($followUser == null ? 43 : $followUser.hashCode());
            // Folds the 64-bit followDate into 32 bits by XOR of its high and low halves, the same
            // folding Long.hashCode uses. For followDate = 2^32 + 5, the high half is 1 and the
            // low half is 5, so 1 ^ 5 gives 4.
            final long $followDate = this.getFollowDate();
            result = result * PRIME + (int) ($followDate >>> 32 ^ $followDate);
            final Object $followMethod = this.getFollowMethod();
            result = result * PRIME + ($followMethod == null ? 43 : $followMethod.hashCode());
            final Object $followEvent = this.getFollowEvent();
            result = result * PRIME + ($followEvent == null ? 43 : $followEvent.hashCode());
            final Object $followContent = this.getFollowContent();
            result = result * PRIME + ($followContent == null ? 43 : $followContent.hashCode());
            final Object $wishWarn = this.getWishWarn();
            result = result * PRIME + ($wishWarn == null ? 43 : $wishWarn.hashCode());
            final Object $adviceOfLeaders = this.getAdviceOfLeaders();
            result = result * PRIME + ($adviceOfLeaders == null ? 43 : $adviceOfLeaders.hashCode());
            return result;
        }
    }
}
