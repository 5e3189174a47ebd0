/*
 * Holds the data part of a response that carries a list of contract templates and a list of
 * name/value settings for electronic signing, typed through BaseResponse's parameter as the nested
 * DataDTO. DataDTO owns the two lists. FilesDTO describes one template by name, URL, id and two
 * flags, and SettingBeansDTO is a plain name/value pair. All three classes define equals, hashCode
 * and toString over their own fields. Two payloads therefore compare equal only when both lists
 * match element by element, in the same order.
 */
package com.pelvatix.data.model.banquet;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class ElectronContractSettingWrapModel extends BaseResponse<ElectronContractSettingWrapModel.DataDTO> {
    @Getter
    public static class DataDTO {
        /**
         * Lets equals reject objects whose class narrows equality. equals asks the other side's
         * canEqual, so a subclass that overrides it can refuse to equal a plain DataDTO and keep
         * equals symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof DataDTO;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DataDTO)) return false;
            final DataDTO other = (DataDTO) o;
            if (!other.canEqual(this)) return false;
            // Compares files first, then settingBeans, each through List.equals, which checks size
            // and then each element pair in order using FilesDTO or SettingBeansDTO equals. Two
            // null lists count as equal; one null and one non-null do not.
            final Object this$files = this.getFiles();
            final Object other$files = other.getFiles();
            if (this$files == null ? other$files != null : !this$files.equals(other$files)) return false;
            final Object this$settingBeans = this.getSettingBeans();
            final Object other$settingBeans = other.getSettingBeans();
            if (this$settingBeans == null ? other$settingBeans != null : !this$settingBeans.equals(other$settingBeans))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Multiplies the running result by 59 and adds each list's hash, using 43 for a null
            // list, so two null lists give (1*59+43)*59+43 = 6061. The fields used here are the
            // same ones equals uses, so equal objects share a hash.
            final int PRIME = 59;
            int result = 1;
            final Object $files = this.getFiles();
            result = result * PRIME + ($files == null ? 43 : $files.hashCode());
            final Object $settingBeans = this.getSettingBeans();
            result = result * PRIME + ($settingBeans == null ? 43 : $settingBeans.hashCode());
            return result;
        }

        /**
         * Has no default, so it stays null until set. equals, hashCode and toString all handle a
         * null list.
         */
        @Setter
        private List<FilesDTO> files; // 合同模板列表
        @Setter
        private List<SettingBeansDTO> settingBeans; //电子签章相关设置信息

        @Override
        public java.lang.String toString() {
            return "ElectronContractSettingWrapModel.DataDTO(files=" + this.getFiles() + ", settingBeans=" + this.getSettingBeans() + ")";
        }

        @Getter
        public static class FilesDTO {
            protected boolean canEqual(final Object other) {
                return other instanceof FilesDTO;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof FilesDTO)) return false;
                final FilesDTO other = (FilesDTO) o;
                if (!other.canEqual(this)) return false;
                final Object this$fileName = this.getFileName();
                final Object other$fileName = other.getFileName();
                if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
                final Object this$fileUrl = this.getFileUrl();
                final Object other$fileUrl = other.getFileUrl();
                if (this$fileUrl == null ? other$fileUrl != null : !this$fileUrl.equals(other$fileUrl)) return false;
                // The long id and the int isActive compare by value with !=. The boolean flag is
                // checked last and decides the result.
                if (this.getId() != other.getId()) return false;
                if (this.getIsActive() != other.getIsActive()) return false;
                return this.isEnable() == other.isEnable();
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
                // Folds the 64-bit id into an int by XORing its high 32 bits onto its low 32 bits.
                // For id 5 the high half is 0, so this step adds 5.
                result = result * PRIME + (int) ($id >>> 32 ^ $id);
                result = result * PRIME + this.getIsActive();
                // A true flag adds 79 and a false flag adds 97, so two templates that differ only
                // in this flag get different hashes.
                result = result * PRIME + (this.isEnable() ? 79 : 97);
                return result;
            }

            @Setter
            private String fileName; //模板显示名称
            @Setter
            private String fileUrl; //模板地址
            @Setter
            private long id; //模板id
            @Setter
            private int isActive; //是否启用
            /**
             * Starts as true, unlike the other fields, so a FilesDTO built without setting it
             * counts as enabled. Its getter is isEnable() rather than getIsEnable().
             */
            @Setter
            private boolean isEnable = true;

            @Override
            public java.lang.String toString() {
                return "ElectronContractSettingWrapModel.DataDTO.FilesDTO(fileName=" + this.getFileName() + ", fileUrl=" + this.getFileUrl() + ", id=" + this.getId() + ", isActive=" + this.getIsActive() + ", isEnable=" + this.isEnable() + ")";
            }
        }

        @Getter
        public static class SettingBeansDTO {
            protected boolean canEqual(final Object other) {
                return other instanceof SettingBeansDTO;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof SettingBeansDTO)) return false;
                final SettingBeansDTO other = (SettingBeansDTO) o;
                if (!other.canEqual(this)) return false;
                // Equality and hash use only name and value. A pair with both fields null hashes
                // to 6061, the same as a DataDTO with two null lists.
                final Object this$name = this.getName();
                final Object other$name = other.getName();
                if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
                final Object this$value = this.getValue();
                final Object other$value = other.getValue();
                if (this$value == null ? other$value != null : !this$value.equals(other$value)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $name = this.getName();
                result = result * PRIME + ($name == null ? 43 : $name.hashCode());
                final Object $value = this.getValue();
                result = result * PRIME + ($value == null ? 43 : $value.hashCode());
                return result;
            }

            @Setter
            private String name;
            @Setter
            private String value;

            @Override
            public java.lang.String toString() {
                return "ElectronContractSettingWrapModel.DataDTO.SettingBeansDTO(name=" + this.getName() + ", value=" + this.getValue() + ")";
            }
        }
    }
}
