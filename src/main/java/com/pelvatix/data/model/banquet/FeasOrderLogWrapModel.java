/*
 * Carries an order's operation log as the typed data part of a BaseResponse. DataDTO holds a list
 * of LogListDTO entries, each recording the operation type, order number, operator, time and
 * content of one logged action. Content appears in three forms: a list of strings, a single string
 * and a separate order-content string, all kept as received. Every class compares, hashes and
 * prints all of its fields, so two logs are equal only when every entry matches in the same order.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class FeasOrderLogWrapModel extends BaseResponse<FeasOrderLogWrapModel.DataDTO> {
    public static class DataDTO {
        protected boolean canEqual(Object other) {
            return other instanceof DataDTO;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DataDTO)) return false;
            final DataDTO other = (DataDTO) o;
            if (!other.canEqual(this)) return false;
            // List.equals compares the sizes and then each pair of entries in order with
            // LogListDTO.equals; two null lists are equal.
            final Object this$logList = this.getLogList();
            final Object other$logList = other.getLogList();
            if (this$logList == null ? other$logList != null : !this$logList.equals(other$logList)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $logList = this.getLogList();
            // A null logList hashes to 102. A non-null list hashes from its entries, so changing
            // any field of an entry changes this DataDTO's hash too.
            result = result * PRIME + ($logList == null ? 43 : $logList.hashCode());
            return result;
        }

        @Getter
        @Setter
        private List<LogListDTO> logList;

        @Override
        public java.lang.String toString() {
            return "FeasOrderLogWrapModel.DataDTO(logList=" + this.getLogList() + ")";
        }

        @Getter
        public static class LogListDTO {
            protected boolean canEqual(final Object other) {
                return other instanceof LogListDTO;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof LogListDTO)) return false;
                final LogListDTO other = (LogListDTO) o;
                if (!other.canEqual(this)) return false;
                // Checks the seven fields in declaration order and stops at the first mismatch.
                // Each comparison is null-safe, so a field that is null on both sides counts as
                // equal.
                final Object this$optType = this.getOptType();
                final Object other$optType = other.getOptType();
                if (this$optType == null ? other$optType != null : !this$optType.equals(other$optType)) return false;
                final Object this$orderNo = this.getOrderNo();
                final Object other$orderNo = other.getOrderNo();
                if (this$orderNo == null ? other$orderNo != null : !this$orderNo.equals(other$orderNo)) return false;
                final Object this$optUser = this.getOptUser();
                final Object other$optUser = other.getOptUser();
                if (this$optUser == null ? other$optUser != null : !this$optUser.equals(other$optUser)) return false;
                // logContent is a List, so it is compared element by element in order.
                // logContentStr is a separate String compared on its own, and the two are never
                // checked against each other.
                final Object this$logContent = this.getLogContent();
                final Object other$logContent = other.getLogContent();
                if (this$logContent == null ? other$logContent != null : !this$logContent.equals(other$logContent))
                    return false;
                final Object this$logContentStr = this.getLogContentStr();
                final Object other$logContentStr = other.getLogContentStr();
                if (this$logContentStr == null ? other$logContentStr != null : !this$logContentStr.equals(other$logContentStr))
                    return false;
                // optTime is a String, so times compare by exact text rather than as instants, and
                // two spellings of the same moment are unequal.
                final Object this$optTime = this.getOptTime();
                final Object other$optTime = other.getOptTime();
                if (this$optTime == null ? other$optTime != null : !this$optTime.equals(other$optTime)) return false;
                final Object this$orderContent = this.getOrderContent();
                final Object other$orderContent = other.getOrderContent();
                if (this$orderContent == null ? other$orderContent != null : !this$orderContent.equals(other$orderContent))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Folds the seven fields in the same order as equals: 59 times the running total
                // plus each field's hash, or 43 for null. With all fields null the first two steps
                // give 102 and then 6061, continuing likewise. Int overflow wraps silently, which
                // does not affect hashing.
                final int PRIME = 59;
                int result = 1;
                final Object $optType = this.getOptType();
                result = result * PRIME + ($optType == null ? 43 : $optType.hashCode());
                final Object $orderNo = this.getOrderNo();
                result = result * PRIME + ($orderNo == null ? 43 : $orderNo.hashCode());
                final Object $optUser = this.getOptUser();
                result = result * PRIME + ($optUser == null ? 43 : $optUser.hashCode());
                final Object $logContent = this.getLogContent();
                result = result * PRIME + ($logContent == null ? 43 : $logContent.hashCode());
                final Object $logContentStr = this.getLogContentStr();
                result = result * PRIME + ($logContentStr == null ? 43 : $logContentStr.hashCode());
                final Object $optTime = this.getOptTime();
                result = result * PRIME + ($optTime == null ? 43 : $optTime.hashCode());
                final Object $orderContent = this.getOrderContent();
                result = result * PRIME + ($orderContent == null ? 43 : $orderContent.hashCode());
                return result;
            }

            @Setter
            private String optType; //操作类型
            @Setter
            private String orderNo; //订单号
            @Setter
            private String optUser; //操作人
            /**
             * May be null or empty. toString prints it through List.toString, so the entries
             * appear in square brackets, separated by commas.
             */
            @Setter
            private List<String> logContent; //日志内容
            @Setter
            private String logContentStr;
            /**
             * Kept as plain text, with no parsing or format check.
             */
            @Setter
            private String optTime;
            @Setter
            private String orderContent;

            @Override
            public java.lang.String toString() {
                return "FeasOrderLogWrapModel.DataDTO.LogListDTO(optType=" + this.getOptType() + ", orderNo=" + this.getOrderNo() + ", optUser=" + this.getOptUser() + ", logContent=" + this.getLogContent() + ", logContentStr=" + this.getLogContentStr() + ", optTime=" + this.getOptTime() + ", orderContent=" + this.getOrderContent() + ")";
            }
        }
    }
}
