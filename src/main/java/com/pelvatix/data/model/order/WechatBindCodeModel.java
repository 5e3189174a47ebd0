/*
 * Response model whose BaseResponse type argument is the nested Data class, which carries one
 * string, mpID. Equality and hashing are based on that string alone.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

public class WechatBindCodeModel extends BaseResponse<WechatBindCodeModel.Data> {
    public static class Data {
        private String mpID;

        /**
         * Used by equals on the other side, so both objects must agree to be equal even when one
         * is a subclass.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof WechatBindCodeModel.Data;
        }
        public void setMpID(String mpID) {
            this.mpID = mpID;
        }
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof WechatBindCodeModel.Data)) return false;
            final WechatBindCodeModel.Data other = (WechatBindCodeModel.Data) o;
            if (!other.canEqual(this)) return false;
            final Object this$mpID = this.getMpID();
            final Object other$mpID = other.getMpID();
            if (this$mpID == null ? other$mpID != null : !this$mpID.equals(other$mpID)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $mpID = this.getMpID();
            // A null mpID gives 102. Otherwise the result is 59 plus the string's hashCode, which
            // may overflow and wrap.
            result = result * PRIME + ($mpID == null ? 43 : $mpID.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Includes mpID verbatim, so log output shows its full value.
            return "WechatBindCodeModel.Data(mpID=" + this.getMpID() + ")";
        }

        public String getMpID() {
            return this.mpID;
        }
    }
}
