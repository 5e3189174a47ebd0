/*
 * Paged response model whose payload pairs a list of unit records with page counters; Lombok
 * generates accessors, equals and hashCode for each nested class.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

public class CompanyWrapModel extends BaseResponse<CompanyWrapModel.DataDTO> {

    @EqualsAndHashCode
    @Data
    public static class DataDTO {
        private List<ResModelsDTO> resModels;

        private PageInfoDTO pageInfo;

        @EqualsAndHashCode
        @Data
        public static class PageInfoDTO {
            private int pageCount;
            private int totalSize;
            private int pageNo;
            private int pageSize;
        }

        @EqualsAndHashCode
        @Data
        public static class ResModelsDTO {
            private int agreementType;
            private String rightsAndInterests;
            private String unitMemberId;
            private String unitName;
            private int groupID;
            private String phones;
            private String contactPerson;
            private int shopUserId;
            private int isActive;
            private String shopRealName;
            private String password;
            private String modUser;
            private String workPhone;
            private String createUser;
            private int id;
            private int shopID;
        }
    }
}
