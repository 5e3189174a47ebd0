/*
 * Wraps a single contract template, identified by display name, URL and numeric id, as the typed
 * data part of a BaseResponse. DataDTO's equals, hashCode and toString all cover the same three
 * fields, so templates that agree on all three behave as the same key in sets and maps.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import lombok.Getter;
import lombok.Setter;

public class ElectronContractWrapModel extends BaseResponse<ElectronContractWrapModel.DataDTO> {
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
            // The two strings are compared with null-safe equals and the long id by value. Any
            // difference returns false at once, and canEqual on the other side lets a subclass
            // refuse equality.
            final Object this$fileName = this.getFileName();
            final Object other$fileName = other.getFileName();
            if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
            final Object this$fileUrl = this.getFileUrl();
            final Object other$fileUrl = other.getFileUrl();
            if (this$fileUrl == null ? other$fileUrl != null : !this$fileUrl.equals(other$fileUrl)) return false;
            if (this.getId() != other.getId()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $fileName = this.getFileName();
            result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
            final Object $fileUrl = this.getFileUrl();
            result = result * PRIME + ($fileUrl == null ? 43 : $fileUrl.hashCode());
            final long $id = this.getId();
            // Folds the long id into an int by XORing its upper 32 bits into the lower ones. With
            // both strings null and id 0 the hash is ((1*59+43)*59+43)*59+0 = 357599.
            result = result * PRIME + (int) ($id >>> 32 ^ $id);
            return result;
        }

        @Getter
        @Setter
        private String fileName; // 模板显示名称
        @Getter
        @Setter
        private String fileUrl; // 模板地址
        @Getter
        @Setter
        private long id;    // 模板id

        @Override
        public java.lang.String toString() {
            return "ElectronContractWrapModel.DataDTO(fileName=" + this.getFileName() + ", fileUrl=" + this.getFileUrl() + ", id=" + this.getId() + ")";
        }
    }
}
