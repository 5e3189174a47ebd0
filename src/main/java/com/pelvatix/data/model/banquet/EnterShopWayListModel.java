/*
 * Carries the list of ways a customer can enter the shop as the typed data part of a BaseResponse.
 * Data holds a list of EnterShopWayModel items, each of which is just a name. Equality on Data is
 * list equality, so two responses match only when they list the same names in the same order.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class EnterShopWayListModel extends BaseResponse<EnterShopWayListModel.Data> {
    public static class EnterShopWayModel {
        /**
         * Called on the other object from equals, so equality holds only when each side accepts
         * the other's type.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof EnterShopWayModel;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof EnterShopWayModel)) return false;
            final EnterShopWayModel other = (EnterShopWayModel) o;
            if (!other.canEqual(this)) return false;
            final Object this$enterShop = this.getEnterShop();
            final Object other$enterShop = other.getEnterShop();
            if (this$enterShop == null ? other$enterShop != null : !this$enterShop.equals(other$enterShop))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $enterShop = this.getEnterShop();
            // A null name contributes 43, giving 1*59+43 = 102; otherwise the result is 59 plus
            // the String hash.
            result = result * PRIME + ($enterShop == null ? 43 : $enterShop.hashCode());
            return result;
        }

        @Getter
        @Setter
        private String enterShop; //进店方式名称
        @Override
        public java.lang.String toString() {
            return "EnterShopWayListModel.EnterShopWayModel(enterShop=" + this.getEnterShop() + ")";
        }
    }

    public static class Data {
        protected boolean canEqual(final Object other) {
            return other instanceof Data;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Data)) return false;
            final Data other = (Data) o;
            if (!other.canEqual(this)) return false;
            // Delegates to List.equals for the item list. null equals only null; otherwise the
            // sizes must match and each element pair, compared by enterShop, must be equal.
            final Object this$enterShopDOs = this.getEnterShopDOs();
            final Object other$enterShopDOs = other.getEnterShopDOs();
            if (this$enterShopDOs == null ? other$enterShopDOs != null : !this$enterShopDOs.equals(other$enterShopDOs))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $enterShopDOs = this.getEnterShopDOs();
            result = result * PRIME + ($enterShopDOs == null ? 43 : $enterShopDOs.hashCode());
            return result;
        }

        /**
         * Has no default, so it stays null until set; until then hashCode yields 102 and toString
         * prints null.
         */
        @Getter
        @Setter
        private List<EnterShopWayModel> enterShopDOs;
        @Override
        public java.lang.String toString() {
            return "EnterShopWayListModel.Data(enterShopDOs=" + this.getEnterShopDOs() + ")";
        }
    }
}
