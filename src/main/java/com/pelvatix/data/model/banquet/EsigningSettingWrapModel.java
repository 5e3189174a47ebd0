/*
 * Carries electronic signing settings as the typed data part of a BaseResponse. The values sit in
 * one nested ResModelDTO holding an active flag and a minimum table count. DataDTO compares and
 * hashes only through that nested object, so two responses are equal when both nested objects are
 * null or both hold the same two numbers.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Getter;
import lombok.Setter;

public class EsigningSettingWrapModel extends BaseResponse<EsigningSettingWrapModel.DataDTO> {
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
            final Object this$resModel = this.getResModel();
            final Object other$resModel = other.getResModel();
            // A null resModel on both sides counts as equal; otherwise ResModelDTO.equals compares
            // the two ints.
            if (this$resModel == null ? other$resModel != null : !this$resModel.equals(other$resModel)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $resModel = this.getResModel();
            result = result * PRIME + ($resModel == null ? 43 : $resModel.hashCode());
            return result;
        }

        @Getter
        @Setter
        private ResModelDTO resModel; //电子签章相关设置信息

        @Override
        public java.lang.String toString() {
            return "EsigningSettingWrapModel.DataDTO(resModel=" + this.getResModel() + ")";
        }

        @Getter
        public static class ResModelDTO {
            protected boolean canEqual(final Object other) {
                return other instanceof ResModelDTO;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof ResModelDTO)) return false;
                final ResModelDTO other = (ResModelDTO) o;
                if (!other.canEqual(this)) return false;
                // Both fields are ints compared by value; with no reference fields, null never
                // arises at this level.
                if (this.getIsActive() != other.getIsActive()) return false;
                if (this.getMinTableNum() != other.getMinTableNum()) return false;
                return true;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // Adds each int straight into the running hash, so isActive 1 and minTableNum 10
                // give (1*59+1)*59+10 = 3550.
                result = result * PRIME + this.getIsActive();
                result = result * PRIME + this.getMinTableNum();
                return result;
            }

            /**
             * A plain int that defaults to 0, so an object whose fields were never set reads as
             * isActive 0 and minTableNum 0.
             */
            @Setter
            private int isActive; //是否启用
            @Setter
            private int minTableNum; //合同生效桌数

            @Override
            public java.lang.String toString() {
                return "EsigningSettingWrapModel.DataDTO.ResModelDTO(isActive=" + this.getIsActive() + ", minTableNum=" + this.getMinTableNum() + ")";
            }
        }
    }
}
