/*
 * Response model for a two-level label/value tree. Each banquet type in feastVOS carries a label,
 * a value and its child entries.
 */
package com.pelvatix.data.model.order;

import com.pelvatix.data.entity.BaseResponse;

import java.util.List;

@lombok.ToString
public class BanquetTypeListResModel extends BaseResponse<BanquetTypeListResModel.Data> {

    @lombok.Data
    public static class Data {
        private List<BanquetTypeModel> feastVOS;
    }

    @lombok.Data
    public static class BanquetTypeModel {
        private String label;
        private String value;
        private List<ChildrenEntity> children;
    }

    @lombok.Data
    public static class ChildrenEntity {
        /**
         * Beside its own label and value, each child keeps exactParent as a string.
         */
        private String exactParent;

        private String label;

        private String value;
    }
}
